/*
 * Runs SignInPresenter against a local server that answers any query containing 10303 with
 * signAnswer, and every other query with a fixed 10305 state (score 30, a streak tip, todaystate
 * 1). sign() records the view's callbacks as text and polls until a result arrives, so each case
 * is checked as one string.
 */
package presenters;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.brivivia.android.common.entity.SignInInfo;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;

import app.context.SdkContext;
import core.AppContext;

/**
 * Signing in on the welfare tab against a local server: status 1 of 10303 shows the state 10305
 * answers again; another status, or a failed 10303, shows the answer's message over the state
 * as loaded.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class SignInPresenterTest {

    private HttpServer server;
    private volatile String signAnswer;
    private final StringBuilder calls = new StringBuilder();

    @Before
    public void setUp() throws Exception {
        AppContext.init(RuntimeEnvironment.getApplication());
        SdkContext.appContext = RuntimeEnvironment.getApplication();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // The match is on the raw query text; the command number inside the encoded params
            // selects the answer.
            String answer = exchange.getRequestURI().getRawQuery().contains("10303") ? signAnswer
                    : "[{\"cmd\":10305,\"code\":1,\"message\":\"ok\",\"data\":{\"score\":30,\"signinsorce\":3,"
                    + "\"signintip\":\"已连续签到3天\",\"tip\":\"规则\",\"todaystate\":1,\"signinlist\":[]}}]";
            byte[] body = answer.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(body);
            }
        });
        server.start();
        System.setProperty("server.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/?");
    }

    @After
    public void tearDown() {
        server.stop(0);
        System.clearProperty("server.url");
    }

    private String sign() throws InterruptedException {
        // Cleared each time, so one case's callbacks do not leak into the next expected string.
        calls.setLength(0);
        new SignInPresenter(new SignInPresenter.SignInView() {
            public void showLoading() {
            }

            public void hideLoading() {
                calls.append("hide;");
            }

            public void onEmpty() {
            }

            public void onSignInSuccess(long score, int days, String rules, String summary, int today,
                                        List<SignInInfo> infos) {
                calls.append("ok ").append(score).append(' ').append(summary)
                        .append(' ').append(today);
            }

            public void onSignInError(long score, int days, String summary, String msg, int today,
                                      List<SignInInfo> infos) {
                // Records the second and fourth arguments, so the expected strings show which
                // texts the presenter passes in those positions.
                calls.append("error ").append(summary).append(' ').append(msg);
            }
        }).sign();
        // Polls at most 250 times with 20 ms sleeps, about five seconds, idling the main looper
        // each round; a lone "hide;" keeps it waiting for the result callback.
        for (int i = 0; i < 250 && (calls.length() == 0 || calls.toString().equals("hide;")); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return calls.toString();
    }

    @Test
    public void signShowsTheNewStateOrTheReason() throws Exception {
        signAnswer = "[{\"cmd\":10303,\"code\":1,\"message\":\"ok\",\"data\":{\"status\":1}}]";
        // Status 1: the loader is hidden, then 10305's state comes back with score 30 and today's
        // state 1.
        assertEquals("hide;ok 30 已连续签到3天 1", sign());

        signAnswer = "[{\"cmd\":10303,\"code\":1,\"message\":\"您今天已签到\",\"data\":{\"status\":0}}]";
        // Status 0: the error carries the 10303 message first and the loaded streak tip second,
        // with no hide recorded.
        assertEquals("error 您今天已签到 已连续签到3天", sign());

        signAnswer = "[{\"cmd\":10303,\"code\":0}]";
        // A failed 10303 with no message yields a fixed fallback text in the message's place.
        assertEquals("error 连接失败 已连续签到3天", sign());
    }
}

/*
 * Runs the request client against an HttpServer on the loopback interface. setUp points the
 * server.url property at it, each test sets the body the server answers, and then it issues a
 * batch and reads back the decoded query the server captured. Requests carry a params JSON array
 * of commands plus common parameters such as platform, sign and, once logged in, token. Answers
 * are arrays of per-command objects with cmd, code, message and data.
 */
package net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.brivivia.sdk.common.user.UserInfo;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import account.UserSession;
import api.remote.LoginByPassword;
import app.context.SdkContext;
import app.request.MultiRequestBuilder;
import core.AppContext;
import paging.PageResult;

/**
 * The command-batch protocol against a local server of the test's own: what goes out (common
 * parameters, params, sign), how the answer array is read (code 1, other codes, 200011), a page,
 * and the session that a login keeps and a token-invalid answer ends.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class ServerProtocolTest {

    /** An item of a page, as Gson reads it. */
    public static class Item {
        public String name;
    }

    private HttpServer server;
    /**
     * Written by the test thread and read by the server's handler thread, hence volatile; query
     * flows the other way.
     */
    private volatile String answer;
    private volatile Map<String, String> query;

    @Before
    public void setUp() throws Exception {
        AppContext.init(RuntimeEnvironment.getApplication());
        SdkContext.appContext = RuntimeEnvironment.getApplication();
        // Port 0 lets the system pick a free port, which is read back below for the URL.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            Map<String, String> q = parse(exchange.getRequestURI().getRawQuery());
            // The app's own start-up request (10606) may come in meanwhile; it is not the one checked.
            if (!q.get("params").contains("\"cmd\":10606")) {
                // Only the latest non-start-up query is kept; each batch overwrites it.
                query = q;
            }
            byte[] body = answer.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(body);
            }
        });
        server.start();
        // The URL ends in "/?", the path the handler is registered on followed by the query
        // separator.
        System.setProperty("server.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/?");
    }

    @After
    public void tearDown() {
        server.stop(0);
        System.clearProperty("server.url");
    }

    /**
     * Splits on '&' and at each pair's first '=', URL-decoding only the value as UTF-8, so
     * "params=%5B..." yields the JSON array text under the key params.
     */
    private static Map<String, String> parse(String raw) throws java.io.UnsupportedEncodingException {
        Map<String, String> m = new HashMap<>();
        for (String kv : raw.split("&")) {
            int i = kv.indexOf('=');
            m.put(kv.substring(0, i), URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
        }
        return m;
    }

    /**
     * One batch of two commands: 10102 is decoded as a page of Item with page 1, size 10 and
     * lastid "0", and 10209 is decoded as a plain String.
     */
    private static ApiResult homeBatch() {
        return new MultiRequestBuilder()
                .addRequest(10102, PageResult.typeOf(Item.class))
                .setPage(10102, 1, 10, "0")
                .addRequest(10209, String.class)
                .executeAll();
    }

    @Test
    public void batchIsEncodedAndItsPageDecoded() throws Exception {
        answer = "[{\"cmd\":10102,\"code\":1,\"message\":\"ok\",\"data\":{\"list\":[{\"name\":\"a\"},{\"name\":\"b\"}],"
                + "\"lastid\":\"7\",\"hasnext\":1}},{\"cmd\":10209,\"code\":1,\"message\":\"\",\"data\":\"raw\"}]";
        ApiResult result = homeBatch();

        JSONArray params = new JSONArray(query.get("params"));
        // Both commands travel in one params array, in the order they were added.
        assertEquals(2, params.length());
        JSONObject first = params.getJSONObject(0);
        assertEquals(10102, first.getInt("cmd"));
        assertEquals(1, first.getInt("page"));
        assertEquals(10, first.getInt("pagesize"));
        assertEquals("0", first.getString("lastid"));
        assertEquals(10209, params.getJSONObject(1).getInt("cmd"));
        assertEquals("1", query.get("platform"));
        // The sign is 32 characters, the length of the hex digests HashUtil.hash returns.
        assertEquals(32, query.get("sign").length());

        assertTrue(result.isSuccess());
        PageResult<Item> page = result.getData(10102);
        assertEquals(2, page.list.size());
        assertEquals("b", page.list.get(1).name);
        // The answer's lastid key lands in the page's lastId field.
        assertEquals("7", page.lastId);
        assertEquals("raw", result.getData(10209));
    }

    @Test
    public void failureCodeFailsTheBatchWithItsMessage() {
        answer = "[{\"cmd\":10102,\"code\":1,\"message\":\"ok\",\"data\":{\"list\":[]}},"
                + "{\"cmd\":10209,\"code\":40001,\"message\":\"参数错误\"}]";
        ApiResult result = homeBatch();
        assertFalse(result.isSuccess());
        assertEquals("参数错误", result.getMessage());
        // One command's failure code fails the whole batch with that command's message, yet the
        // command that answered code 1 still yields its data, and the failed one yields null.
        assertNotNull(result.getData(10102));
        assertNull(result.getData(10209));

        // An answer that is an object rather than an array also fails the batch, taking its
        // message.
        answer = "{\"message\":\"服务器维护\"}";
        result = homeBatch();
        assertFalse(result.isSuccess());
        assertEquals("服务器维护", result.getMessage());
    }

    @Test
    public void loginIsKeptUntilTheTokenIsInvalid() throws Exception {
        // The login answers three commands; the resulting user combines the 102 entry's token with
        // the 802 entry's nickname.
        answer = "[{\"cmd\":102,\"code\":1,\"message\":\"登录成功\",\"data\":{\"userid\":\"42\",\"username\":\"u1\",\"token\":\"t1\"}},"
                + "{\"cmd\":802,\"code\":1,\"data\":{\"userid\":\"42\",\"username\":\"u1\",\"nickname\":\"小明\"}},{\"cmd\":208,\"code\":1,\"data\":{}}]";
        LoginByPassword login = new LoginByPassword().loginWithPassword("u1", "secret");
        assertEquals(102, new JSONArray(query.get("params")).getJSONObject(0).getInt("cmd"));
        assertTrue(login.isSuccess());
        UserInfo user = login.getUser();
        assertEquals("t1", user.getToken());
        assertEquals("小明", user.getNickName());
        UserSession.saveUser(user);

        // Kept across a restart; the next request names the user in its common parameters.
        UserSession.reload();
        assertTrue(UserSession.isLogin());
        // Code 200011 on the first command ends the session for the whole batch.
        answer = "[{\"cmd\":10102,\"code\":200011,\"message\":\"登录已失效\"},{\"cmd\":10209,\"code\":1,\"data\":\"x\"}]";
        ApiResult result = homeBatch();
        assertEquals("t1", query.get("token"));

        assertFalse(result.isSuccess());
        assertEquals("登录已失效", result.getMessage());
        // 10209 answered code 1 but, after the token-invalid code, counts as no response.
        assertFalse(result.hasResponse(10209));
        assertFalse(UserSession.isLogin());
        UserSession.reload();
        // The logout persists: reloading does not bring the session back.
        assertFalse(UserSession.isLogin());
    }
}

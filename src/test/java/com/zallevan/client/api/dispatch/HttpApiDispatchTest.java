/*
 * Each test points the client at a local server through the cloud.host system property and sends
 * its results to one listener, which keeps the last success payload and the last error message in
 * two fields. The test then reads those fields to check the answer. Most dispatch calls have
 * filled the listener by the time they return. The fix version query answers on another thread, so
 * that test polls for its result. The CloudRequests singleton and the static client and stream
 * configs outlive a single test, so setUp resets or sets them every time.
 */
package com.zallevan.client.api.dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import android.app.Application;
import android.os.Bundle;

import com.cylara.utils.ContextHolder;
import com.zallevan.client.api.IRequestListener;
import com.zallevan.client.exception.AcsPlayerException;
import com.zallevan.client.player.CloudAppClientInternal;
import com.zallevan.client.player.StreamConfig;
import com.zallevan.client.request.cpc.CloudRequests;
import com.zallevan.client.request.cpc.clientapi.ClientApiRequest;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import cloudstub.CloudVendorServer;

/**
 * The CPC calls against the cloud vendor stand-in (started here on a free port): the user's device
 * list, a temp client token, and the announcement, refused without that token and with the
 * warning type added to its data with it; the SDK fix version and an app start on a phone.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class HttpApiDispatchTest {

    /**
     * JUnit builds a new test instance per method, so each test gets its own server and fresh
     * listener fields.
     */
    private final CloudVendorServer server = new CloudVendorServer();
    private String success;
    private String error;
    private final IRequestListener listener = new IRequestListener() {
        @Override
        public void onSuccess(String data) {
            success = data;
        }

        @Override
        public void onError(String message) {
            error = message;
        }
    };

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the server take any free port; the value start returns becomes the port in
        // the host URL.
        System.setProperty("cloud.host", "http://127.0.0.1:" + server.start(0));
        // The singleton's openApi and clientApi fields are nulled so nothing from a previous
        // test's host is left in them.
        CloudRequests.getInstance().openApi = null;
        CloudRequests.getInstance().clientApi = null;
        ContextHolder.init(RuntimeEnvironment.getApplication());
        CloudAppClientInternal.clientConfig.isCpcMode = true;
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty("cloud.host");
    }

    /**
     * Arguments come in key, value pairs, e.g. args("userId", "u1001") puts one string; an odd
     * count throws at keyValues[i + 1].
     */
    private Bundle args(String... keyValues) {
        Bundle bundle = new Bundle();
        for (int i = 0; i < keyValues.length; i += 2) {
            bundle.putString(keyValues[i], keyValues[i + 1]);
        }
        return bundle;
    }

    @Test
    public void deviceListTokenAndAnnouncement() throws Exception {
        HttpApiDispatch.reqDeviceList(args("userId", "u1001"), listener);
        // The result is read straight after the call, so this request has called the listener
        // before returning.
        JSONArray list = new JSONObject(success).getJSONObject("data").getJSONArray("list");
        assertEquals(2, list.length());
        assertEquals("p1", list.getJSONObject(0).getString("userPhoneId"));
        assertEquals("d-p2", list.getJSONObject(1).getString("deviceId"));

        // This token was never issued, so the call must go to onError.
        HttpApiDispatch.reqSystemAnnocument(args("userPhoneId", "p1", "accessToken", "not-issued"), listener);
        assertNotNull(error);

        HttpApiDispatch.reqTempAuthToken(args("userId", "u1001"), listener);
        String token = new JSONObject(success).getString("token");
        // Both fields are cleared so the assertions below see only the next call's outcome, not
        // the token response or the earlier refusal.
        success = null;
        error = null;
        HttpApiDispatch.reqSystemAnnocument(args("userPhoneId", "p1", "accessToken", token), listener);
        assertNull(error);
        JSONObject announcement = new JSONObject(success);
        assertEquals(5, announcement.getInt("labelType"));
        assertEquals(2, announcement.getInt("warnType"));
    }

    /** The fix version is the newest of the sent version's line; an app starts only on a phone that has it. */
    @Test
    public void fixVersionAndAppStartFollowWhatTheVendorHolds() throws Exception {
        HttpApiDispatch.reqSdkLatestFixVersion(args("sdkVersion", "1.0.1"), listener); // answered on a worker thread
        // Polls at most 100 times 50 ms, about 5 seconds, before parsing whatever success holds.
        for (int i = 0; i < 100 && success == null; i++) {
            Thread.sleep(50);
        }
        assertEquals("1.0.3", new JSONObject(success).getString("data"));

        HttpApiDispatch.reqTempAuthToken(args("userId", "u1001"), listener);
        ClientApiRequest api = (ClientApiRequest) CloudRequests.getInstance().getClientApi();
        // The client API takes the phone and the freshly issued token as common headers for every
        // later request it makes.
        api.setCommonHeaderParams(args("userPhoneId", "p1", "accessToken", new JSONObject(success).getString("token")));
        StreamConfig.ConfigItem loops = StreamConfig.configItem;
        // Zero intervals let the start and retry loops run without waiting; finally sets both to
        // 1000 whatever they held before.
        loops.httpStartLoopInterval = loops.httpApiFailRetryInterval = 0;
        try {
            assertEquals(2, new JSONObject(api.requestApplyCloudApp(args("userPhoneId", "p1", "pkgName", "com.example.starsea"))).getInt("status"));
            // p1 has no com.example.fire installed
            api.requestApplyCloudApp(args("userPhoneId", "p1", "pkgName", "com.example.fire"));
            // fail throws an AssertionError, which the AcsPlayerException catch does not take, so
            // reaching it ends the test.
            fail();
        } catch (AcsPlayerException e) {
            assertEquals("云机未安装该应用", e.getMessage());
        } finally {
            loops.httpStartLoopInterval = loops.httpApiFailRetryInterval = 1000;
        }
    }
}

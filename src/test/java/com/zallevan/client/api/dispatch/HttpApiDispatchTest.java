package com.zallevan.client.api.dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.os.Bundle;

import com.cylara.utils.ContextHolder;
import com.zallevan.client.api.IRequestListener;
import com.zallevan.client.player.CloudAppClientInternal;
import com.zallevan.client.request.cpc.CloudRequests;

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
 * warning type added to its data with it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class HttpApiDispatchTest {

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
        System.setProperty("cloud.host", "http://127.0.0.1:" + server.start(0));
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
        JSONArray list = new JSONObject(success).getJSONObject("data").getJSONArray("list");
        assertEquals(2, list.length());
        assertEquals("p1", list.getJSONObject(0).getString("userPhoneId"));
        assertEquals("d-p2", list.getJSONObject(1).getString("deviceId"));

        HttpApiDispatch.reqSystemAnnocument(args("userPhoneId", "p1", "accessToken", "not-issued"), listener);
        assertNotNull(error);

        HttpApiDispatch.reqTempAuthToken(args("userId", "u1001"), listener);
        String token = new JSONObject(success).getString("token");
        success = null;
        error = null;
        HttpApiDispatch.reqSystemAnnocument(args("userPhoneId", "p1", "accessToken", token), listener);
        assertNull(error);
        JSONObject announcement = new JSONObject(success);
        assertEquals(5, announcement.getInt("labelType"));
        assertEquals(2, announcement.getInt("warnType"));
    }
}

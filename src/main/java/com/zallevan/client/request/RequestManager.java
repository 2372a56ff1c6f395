package com.zallevan.client.request;

import android.content.Context;
import android.os.Bundle;

import com.sq.api.ApiClient;
import com.sq.api.ApiManager;
import com.sq.api.core.HttpResponse;
import com.sq.api.sign.RequestSigner;
import com.zallevan.client.api.CloudAppClient;
import com.zallevan.client.request.cpc.BaseRequest;
import com.zallevan.client.request.cpc.CpcConstants;
import com.zallevan.client.request.cpc.HttpConfig;

import org.json.JSONObject;

import java.io.IOException;
import java.util.HashMap;

/**
 * The older (non-CPC) API: the session's shared request bundle (accessToken, secretKey, userId,
 * userPhoneId, token, traceCode, ...) and the client "api" on HttpConfig's host that sends it.
 */
public final class RequestManager {

    private static final RequestManager INSTANCE = new RequestManager();

    private volatile Bundle bundle;

    public static RequestManager getInstance() {
        return INSTANCE;
    }

    /** The session's shared request bundle; null before a session set it. */
    public Bundle getBundle() {
        return bundle;
    }

    public void setBundle(Bundle bundle) {
        this.bundle = bundle;
    }

    /** The member id the last opened stream gave. */
    public String getMemId() {
        return CloudAppClient.getMemberId();
    }

    /** Sends the params to the path (relative to the host) as the session's user. */
    public HttpResponse send(String path, Bundle params) {
        return client().post(path, toMap(params));
    }

    /** Restarts the session's cloud phone; the answer's body, or null. */
    public String reboot(Context context) {
        HttpResponse response = send("api/device/reboot", bundle);
        return response.getStatusCode() == 200 ? response.getBodyByteString() : null;
    }

    /** Records the session's codec for its phone. */
    public void recordNewCodec(Context context) {
        send("api/device/codec/record", bundle);
    }

    /** Renews the session's access token; a new one in the answer's data replaces it in the shared bundle. */
    public void renewalToken(Context context) {
        HttpResponse response = send("api/auth/renewal/token", bundle);
        try {
            JSONObject data = new JSONObject(response.getBodyByteString()).optJSONObject("data");
            if (response.getStatusCode() == 200 && data != null && bundle != null && data.has("accessToken")) {
                bundle.putString("accessToken", data.getString("accessToken"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** GETs the language file at the path (relative to the host); a failure is thrown. */
    public String downloadDefaultI18Config(Context context, String path) throws IOException {
        HttpResponse response = client().get(path);
        if (response.getStatusCode() != 200) {
            throw new IOException(response.getStatusCode() + " " + response.getError());
        }
        return response.getBodyByteString();
    }

    private ApiClient client() {
        ApiClient client = ApiManager.getInstance().getClient("api");
        if (client == null) {
            String host = HttpConfig.getHost();
            client = new ApiClient.Builder("api").setHost(host).setApiUrl(host + "/")
                    .setAppId(HttpConfig.getAppId()).setChannel(HttpConfig.getChannel())
                    .setSigner(new RequestSigner(CpcConstants.SIGN_KEY)).build();
            ApiManager.getInstance().register(client);
        }
        Bundle session = bundle;
        if (session != null) {
            client.setUserId(session.getString("userId"));
            client.setAccessToken(session.getString("accessToken"));
            client.setSecretKey(session.getString("secretKey"));
        }
        return client;
    }

    private static HashMap<String, Object> toMap(Bundle params) {
        HashMap<String, Object> map = new HashMap<>();
        if (params != null) {
            for (String key : params.keySet()) {
                if (params.get(key) != null) {
                    map.put(key, params.get(key));
                }
            }
        }
        return map;
    }
}

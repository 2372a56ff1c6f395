package com.zallevan.client.request.cpc;

import android.os.Bundle;
import android.text.TextUtils;

import com.cylara.utils.ContextHolder;
import com.cylara.utils.Log;
import com.sq.api.ApiClient;
import com.sq.api.ApiManager;
import com.sq.api.core.HttpResponse;
import com.sq.api.core.callbak.RequestCallback;
import com.sq.sdk.cloudgame.R;
import com.zallevan.client.exception.AcsPlayerException;
import com.zallevan.client.utils.Utils;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Sends the cloud API's requests through the client registered under {@link #getApiName()}: a
 * request's bundle goes as a JSON object, and an answer counts only with HTTP 200.
 */
public abstract class BaseRequest {

    /** The path of the codec kept for the device's category (data = codec id, 32 is HEVC). */
    public static final String CODEC_RECORD_PATH = "/clientapi/cp/v1/user/device/codec/get";

    public String baseUrl;

    /** The name the API client is registered under. */
    public abstract String getApiName();

    public abstract String getSocProfilePath();

    /** Sends the bundle's values to the path; with no client registered the answer carries the error. */
    public HttpResponse sendRequest(String path, Bundle params) {
        ApiClient client = ApiManager.getInstance().getClient(getApiName());
        if (client == null) {
            return new HttpResponse(path, 0, null, new IllegalStateException(getApiName() + " is not initialised"));
        }
        Log.info(StreamLog.TAG, "sendRequest " + path);
        return client.post(path, toMap(params));
    }

    /** Throws 5021102 (connect failed) unless the answer came with HTTP 200. */
    public void checkResponse(HttpResponse response) throws AcsPlayerException {
        if (response == null || response.getStatusCode() != 200) {
            String message = ContextHolder.getContext().getString(R.string.streamsdk_dialog_api_msg_connect_failed);
            throw new AcsPlayerException(5021102, message, message,
                    response == null ? null : String.valueOf(response.getStatusCode()))
                    .setRequestUrl(response == null ? null : response.getUrl());
        }
    }

    /** Fills userDeviceId from userPhoneId when it is missing, as the phone endpoints need it. */
    public void prepareBundle(Bundle bundle) {
        if (Utils.isEmpty(bundle, "userDeviceId") && !Utils.isEmpty(bundle, "userPhoneId")) {
            bundle.putString("userDeviceId", bundle.getString("userPhoneId"));
        }
    }

    /** Fetches the SoC profile (data {content | jsonContent}). */
    public String requestProfile(Bundle params, RequestCallback callback) {
        return call(getSocProfilePath(), params, callback);
    }

    /** The codec id the server keeps for this device's category; "" when there is none or the call fails. */
    public String getCategoryCodingRecord(Bundle params) {
        try {
            String body = call(CODEC_RECORD_PATH, params, null);
            return TextUtils.isEmpty(body) ? "" : new JSONObject(body).optString("data");
        } catch (Exception e) {
            Log.error(StreamLog.TAG, "getCategoryCodingRecord " + e);
            return "";
        }
    }

    /** Sends, hands the answer to the callback (when given) and returns the body of a 200 answer, else null. */
    public String call(String path, Bundle params, RequestCallback callback) {
        HttpResponse response = sendRequest(path, params);
        if (callback != null) {
            callback.onResponse(response);
        }
        return response.getStatusCode() == 200 ? response.getBodyByteString() : null;
    }

    /** The bundle's non-null values by key, as the client sends them. */
    public static Map<String, Object> toMap(Bundle bundle) {
        Map<String, Object> map = new HashMap<>();
        if (bundle != null) {
            for (String key : bundle.keySet()) {
                Object value = bundle.get(key);
                if (value != null) {
                    map.put(key, value);
                }
            }
        }
        return map;
    }

    /** The stream requests' log tag; the newest request object sets it to its class name. */
    public static class StreamLog {
        public static String TAG = "BaseOpenStreamRequest";
    }
}

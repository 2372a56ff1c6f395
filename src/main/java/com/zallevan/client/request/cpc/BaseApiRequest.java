/*
 * The abstract path getters feed the supertype's URL hooks, so the inherited open-stream loops
 * post to the paths the subclass chooses. The remaining calls are built on BaseRequest's
 * sendRequest, checkResponse and call. Most calls go through call(), which returns the body only
 * on HTTP 200. The instance apply and the listening check use sendRequest followed by
 * checkResponse instead, and throw AcsPlayerException. HEADER is one static map shared by every
 * instance and thread, so each setCommonHeaderParams call replaces the two ids for the requests
 * that follow.
 */
package com.zallevan.client.request.cpc;

import android.os.Bundle;

import com.cylara.utils.ThreadExecutor;
import com.sq.api.ApiClient;
import com.sq.api.ApiManager;
import com.sq.api.core.HttpResponse;
import com.sq.api.core.callbak.RequestCallback;
import com.zallevan.client.exception.AcsPlayerException;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * The client API's calls on the paths a subclass names. The calls that take a callback refresh the
 * common headers from their params first (through {@link #setCommonHeaderParams}), except where
 * the subclass says otherwise. Paths the subclass does not name are fixed here.
 */
public abstract class BaseApiRequest extends BaseOpenStreamRequest implements BaseApi {

    /**
     * These paths are fixed for every subclass; only the getters below vary with the subclass.
     */
    public static final String SYSTEM_ANNOUNCEMENT_PATH = "/clientapi/cp/v1/user/system/announcement";
    public static final String CODEC_SAVE_PATH = "/clientapi/cp/v1/user/device/codec/record";
    public static final String CLIENT_DATA_PATH = "/clientapi/cp/v1/user/client/data";
    public static final String CLIENT_INFO_PATH = "/clientapi/cp/v1/user/client/info";
    public static final String RESTART_STATUS_PATH = "/clientapi/cp/v1/user/device/restart/status";
    public static final String STOP_PATH = "/clientapi/cp/v1/user/device/stop";
    public static final String APP_LISTENING_PATH = "/clientapi/cp/v1/user/phone/app/listening";

    /** The headers every request of the client carries; setCommonHeaderParams fills them. */
    public static final Map<String, String> HEADER = Collections.synchronizedMap(new HashMap<>());

    /**
     * The host, environment and key are passed unchanged to BaseOpenStreamRequest.
     */
    public BaseApiRequest(String host, HttpConfig.CloudEnv env, String key) {
        super(host, env, key);
    }

    public abstract String getApplyAppPath();

    public abstract String getApplyAppResultPath();

    public abstract String getApplyInstancePath();

    public abstract String getApplyResultPath();

    public abstract String getOpenStreamingPath();

    public abstract String getCheckReadyPath();

    public abstract String getCheckMaintenancePath();

    public abstract String getScreenshotFrequencyPath();

    public abstract String getLogUploadUrlPath();

    public abstract String getDeviceMappingPath();

    public abstract String getRenewTokenPath();

    public abstract String getSaveLogRecordPath();

    public abstract String getBlackWhiteListPath();

    public abstract String getRestartPath();

    public abstract String getI18nPath(String deviceName, String language);

    /**
     * These hooks override the supertype's URL methods by returning the subclass's paths, so the
     * open-stream steps and this class's own calls use the same endpoints.
     */
    @Override
    public String applyCloudAppUrl() {
        return getApplyAppPath();
    }

    @Override
    public String applyCloudAppResultUrl() {
        return getApplyAppResultPath();
    }

    @Override
    public String openUrl() {
        return getOpenStreamingPath();
    }

    @Override
    public String applyPhoneUrl() {
        return getApplyInstancePath();
    }

    @Override
    public String checkStatusUrl() {
        return getCheckReadyPath();
    }

    @Override
    public String applyResultUrl() {
        return getApplyResultPath();
    }

    /** Puts the phone and trace ids of params into the common headers. */
    public void setCommonHeaderParams(Bundle params) {
        // A missing key puts null into the map, which the synchronized HashMap accepts, so an
        // earlier id is cleared rather than kept.
        HEADER.put("USER_DEVICE_ID", params.getString("userDeviceId"));
        HEADER.put("TRACE_CODE", params.getString("traceCode"));
    }

    /** True only when the phone is ready (status 1); see requestCheckCloudPhoneStatus. */
    public boolean checkPhoneStatus(Bundle params) throws AcsPlayerException {
        return requestCheckCloudPhoneStatus(params);
    }

    /** Polls the phone apply result from attempt {@code count} to {@code maxCount}; returns the device id. */
    public String pollApplyResult(Bundle params, int count, int maxCount, long sleep) throws AcsPlayerException, InterruptedException {
        // The count, maxCount and sleep values go unchanged to the inherited loop.
        return requestApplyResultInLoop(params, count, maxCount, sleep);
    }

    /** Applies for an instance; the answer's body, or 5551 with the server's message when it is not code "1". */
    public String requestApplyInstance(Bundle params) throws AcsPlayerException, InterruptedException, JSONException {
        HttpResponse response = sendRequest(getApplyInstancePath(), params);
        // A non-200 answer throws 5021102 here before the body is parsed.
        checkResponse(response);
        // A body that is not JSON throws JSONException to the caller.
        JSONObject json = new JSONObject(response.getBodyByteString());
        // optString turns a numeric code into text, so both {"code":1} and {"code":"1"} pass. For
        // {"code":"0","message":"busy"}, the exception carries 5551 with message "busy" and origin
        // code "0".
        if (!"1".equals(json.optString("code"))) {
            String message = json.optString("message");
            throw new AcsPlayerException(5551, message, message, json.optString("code")).setRequestUrl(response.getUrl());
        }
        return response.getBodyByteString();
    }

    /** Whether the apply-instance call was answered with code "1". */
    public boolean postApplyInstance(Bundle params) {
        try {
            String body = call(getApplyInstancePath(), params, null);
            // A non-200 answer gives a null body and returns false, as does a body that is not
            // JSON.
            return body != null && "1".equals(new JSONObject(body).optString("code"));
        } catch (JSONException e) {
            return false;
        }
    }

    /** Applies for an instance on a background thread; the callback hears the answer there. Returns null. */
    public String applyInstanceAsync(Bundle params, RequestCallback callback) {
        // The method returns before the request is sent, and call's return value is discarded.
        // Only the callback, running on the executor thread, sees the answer.
        ThreadExecutor.getInstance().execute(() -> call(getApplyInstancePath(), params, callback));
        return null;
    }

    /** Whether the cloud app is up and listening (data true); a failed call is 5021102. */
    public boolean isAppListening(Bundle params) throws AcsPlayerException, InterruptedException {
        // Unlike the BaseApi calls below, this call leaves the common headers as they are.
        HttpResponse response = sendRequest(APP_LISTENING_PATH, params);
        checkResponse(response);
        try {
            // A missing or non-boolean data field gives false, while the string "true" gives true.
            return new JSONObject(response.getBodyByteString()).optBoolean("data");
        } catch (JSONException e) {
            // A body that cannot be parsed is reported with the same code as a connect failure.
            throw new AcsPlayerException(5021102, e.getMessage()).setRequestUrl(response.getUrl());
        }
    }

    /**
     * These wrappers do not refresh HEADER, so they carry whatever ids the last
     * setCommonHeaderParams call stored.
     */
    public String queryMaintenance(Bundle params, RequestCallback callback) {
        return call(getCheckMaintenancePath(), params, callback);
    }

    public String restartInstance(Bundle params, RequestCallback callback) {
        return call(getRestartPath(), params, callback);
    }

    public String queryRestartStatus(Bundle params, RequestCallback callback) {
        return call(RESTART_STATUS_PATH, params, callback);
    }

    public String stopInstance(Bundle params, RequestCallback callback) {
        return call(STOP_PATH, params, callback);
    }

    public String fetchClientData(Bundle params, RequestCallback callback) {
        return call(CLIENT_DATA_PATH, params, callback);
    }

    public String fetchClientInfo(Bundle params, RequestCallback callback) {
        return call(CLIENT_INFO_PATH, params, callback);
    }

    public String getUploadLogTempUrl(Bundle params, RequestCallback callback) {
        return call(getLogUploadUrlPath(), params, callback);
    }

    /** GETs the language file; its text, or null when it could not be had. */
    public String fetchI18n(String deviceName, String language, Bundle params) {
        // Any non-200 answer, including the status-0 answer for a missing client, comes back as
        // null instead of an exception.
        HttpResponse response = getI18n(deviceName, language);
        return response.getStatusCode() == 200 ? response.getBodyByteString() : null;
    }

    private HttpResponse getI18n(String deviceName, String language) {
        ApiClient client = ApiManager.getInstance().getClient(getApiName());
        String path = getI18nPath(deviceName, language);
        // When the client is missing, a status-0 answer is built instead of throwing, so callers
        // take their ordinary non-200 path.
        return client == null ? new HttpResponse(path, 0, null, new IllegalStateException(getApiName() + " is not initialised"))
                : client.get(path);
    }

    @Override
    public String requestReboot(Bundle params, RequestCallback callback) {
        // The headers are set before the request so that it carries this params' device id and
        // trace code.
        setCommonHeaderParams(params);
        // The request goes to the subclass's restart path through restartInstance, with the same
        // callback.
        return restartInstance(params, callback);
    }

    @Override
    public String requestUserPhoneIp(Bundle params, RequestCallback callback) {
        setCommonHeaderParams(params);
        return call(getDeviceMappingPath(), params, callback);
    }

    @Override
    public String requestInstallBlackList(Bundle params, RequestCallback callback) {
        setCommonHeaderParams(params);
        return call(getBlackWhiteListPath(), params, callback);
    }

    @Override
    public String requestRecordCodec(Bundle params) {
        setCommonHeaderParams(params);
        // No callback is passed, so the returned body is the only result.
        return call(CODEC_SAVE_PATH, params, null);
    }

    @Override
    public String requestSystemAnnouncement(Bundle params, RequestCallback callback) {
        setCommonHeaderParams(params);
        return call(SYSTEM_ANNOUNCEMENT_PATH, params, callback);
    }

    @Override
    public String requestRenewalClientToken(Bundle params, RequestCallback callback) {
        setCommonHeaderParams(params);
        return call(getRenewTokenPath(), params, callback);
    }

    @Override
    public String requestReportObsLogRecord(Bundle params, RequestCallback callback) {
        setCommonHeaderParams(params);
        return call(getSaveLogRecordPath(), params, callback);
    }

    @Override
    public String requestNotifyScreenshot(Bundle params, RequestCallback callback) {
        setCommonHeaderParams(params);
        return call(getScreenshotFrequencyPath(), params, callback);
    }

    @Override
    public String downloadI18LanguageConfig(String packageName, String lang, Bundle params) throws IOException {
        HttpResponse response = getI18n(packageName, lang);
        // With no registered client the status is 0, so the message starts with "0 " followed by
        // the error.
        if (response.getStatusCode() != 200) {
            throw new IOException(response.getStatusCode() + " " + response.getError());
        }
        return response.getBodyByteString();
    }
}

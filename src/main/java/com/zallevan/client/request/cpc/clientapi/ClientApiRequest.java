/*
 * Implements ClientApi over BaseApiRequest. Most request methods copy userPhoneId into
 * userDeviceId when the latter is empty, push shared headers and tokens onto the ApiClient
 * registered under this class's api name, and then delegate to a base-class method. initSdk must
 * register that client first, because setCommonHeaderParams looks it up by the same name and skips
 * client setup when none is found. checkPhoneStatus, requestApplyCloudApp and requestApplyPhone
 * send the base class a new Bundle holding only selected keys; other methods pass the caller's
 * Bundle on. The path getters return fixed endpoint path strings.
 */
package com.zallevan.client.request.cpc.clientapi;

import android.os.Bundle;
import android.text.TextUtils;

import com.zallevan.client.exception.AcsPlayerException;
import com.zallevan.client.request.cpc.BaseApiRequest;
import com.zallevan.client.request.cpc.CpcConstants;
import com.zallevan.client.request.cpc.HttpConfig;
import com.zallevan.client.utils.Utils;
import com.cylara.utils.Log;
import com.sq.sdk.cloudgame.R;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 客户端网络接口实现
 */
public class ClientApiRequest extends BaseApiRequest implements ClientApi {

    public ClientApiRequest(String host, HttpConfig.CloudEnv env, String key) {
        super(host, env, key);
    }


    @Override
    public boolean checkPhoneStatus(Bundle params) throws AcsPlayerException {

        // The user id prefers userPhoneId and falls back to userDeviceId, which may be null if
        // absent.
        String deviceId = params.getString("deviceId", "");
        String userDeviceId = params.getString("userPhoneId", "");
        if (TextUtils.isEmpty(userDeviceId)) {
            userDeviceId = params.getString("userDeviceId");
        }

        Log.info(CpcConstants.TAG, "checkPhoneStatus " + deviceId + ", " + userDeviceId);

        // Empty ids and the literal text "null" are both rejected with code 5021102 before any
        // request is made.
        if (TextUtils.isEmpty(deviceId) || "null".equals(deviceId) || "null".equals(userDeviceId) || TextUtils.isEmpty(userDeviceId)) {
            throw new AcsPlayerException(5021102, "\u8be5\u4e91\u673a\u4e0d\u5b58\u5728\uff0c\u8bf7\u8054\u7cfb\u5ba2\u670d\uff01");
        }

        Bundle param = new Bundle();
        param.putString("deviceId", deviceId);
        param.putString("userDeviceId", userDeviceId);

        return super.checkPhoneStatus(param);
    }

    @Override
    public String requestApplyCloudApp(Bundle params) throws AcsPlayerException, InterruptedException, JSONException {

        // This mutates the caller's Bundle, and unlike fillUserDeviceId it copies userPhoneId even
        // when that key is missing.
        if (Utils.isEmpty(params, "userDeviceId")) {
            params.putString("userDeviceId", params.getString("userPhoneId"));
        }

        Bundle param = new Bundle();
        param.putString("userDeviceId", params.getString("userDeviceId"));
        // Only two values reach the base call, with pkgName sent under the key "pkg".
        param.putString("pkg", params.getString("pkgName"));

        //申请应用
        String result = super.requestApplyCloudApp(param);
        Log.info(CpcConstants.TAG, "End of requestApplyCloudApp result " + result);
        try {
            JSONObject jo = new JSONObject(result);
            Bundle resultBundle = com.zallevan.client.cache.BundleParser.parse(jo);
            // Every top-level response field is merged into the caller's params, so the caller
            // reads the apply result from its own Bundle as well as from the returned string.
            params.putAll(resultBundle);

            // If a non-empty config string came back, the response's appOssTaskInfo object is
            // added into it. For example, config {"a":1} becomes {"a":1,"appOssTaskInfo":{...}}.
            // If config is not JSON, or getJSONObject throws because the key is absent, the inner
            // catch ignores the error and config keeps its merged value.
            if (!Utils.isEmpty(params, "config")) {
                try {
                    String configJsonString = params.getString("config");
                    JSONObject configJson = new JSONObject(configJsonString);
                    JSONObject ossTaskInfoJo = jo.getJSONObject("appOssTaskInfo");
                    if (ossTaskInfoJo != null) {
                        configJson.put("appOssTaskInfo", ossTaskInfoJo);
                        params.putString("config", configJson.toString());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        } catch (Exception e) {
            // Any failure while parsing the response turns into code 5021102 with the localized
            // start-failed message, and the original exception is not kept.
            throw new AcsPlayerException(5021102, com.cylara.utils.ContextHolder.getContext().getString(R.string.streamsdk_ui_dialog_start_game_failed));
        }


        return result;
    }


    @Override
    public String requestApplyInstance(Bundle params) throws AcsPlayerException, InterruptedException, JSONException {
        // The whole caller Bundle is forwarded after the id fill, with no header setup here.
        if (Utils.isEmpty(params, "userDeviceId")) {
            params.putString("userDeviceId", params.getString("userPhoneId"));
        }

        return super.requestApplyInstance(params);
    }


    @Override
    public String requestUploadLogTempUrl(Bundle params, com.sq.api.core.callbak.RequestCallback sQCallback) {
        // Headers and tokens are applied before the base upload-URL request runs.
        setCommonHeaderParams(params);
        return super.getUploadLogTempUrl(params, sQCallback);
    }

    @Override
    public void initSdk(boolean isTest) {
        // Registers an ApiClient under getApiName() with the API URL formed as baseUrl plus
        // "/sc/cp/"; for example, base "h" gives "h/sc/cp/". Requests are signed with
        // CpcConstants.SIGN_KEY.
        com.sq.api.ApiManager streamSdk = com.sq.api.ApiManager.getInstance();
        //应用信息基本配置
        com.sq.api.ApiClient config = new com.sq.api.ApiClient.Builder(getApiName())
                .setHost(baseUrl)
                .setApiUrl(baseUrl + "/sc/cp/")
                .setAppId(HttpConfig.getAppId())
                .setAppKey("YOUR_APP_KEY")
                .setChannel(HttpConfig.getChannel())
                .setSigner(new com.sq.api.sign.RequestSigner(CpcConstants.SIGN_KEY))
                .build();

        streamSdk.register(config);
    }

    @Override
    public void setCommonHeaderParams(Bundle params) {
        Log.info(CpcConstants.TAG, "setCommonHeaderParams begin ");
        // The id is filled first so that the base header setup sees userDeviceId.
        fillUserDeviceId(params);

        super.setCommonHeaderParams(params);
        //客户端token
        HEADER.put("CLIENT_TOKEN", params.getString("accessToken"));

        // When no client is found under this api name, only the HEADER map is updated.
        com.sq.api.ApiClient mSdk = com.sq.api.ApiManager.getInstance().getClient(getApiName());
        if (mSdk != null) {
            //设置通用header
            mSdk.setHeaders(HEADER);

            // Each token is set only when its key is non-empty, so a missing key leaves that
            // client setting unchanged by this call.
            if (!Utils.isEmpty(params, "userToken")) {
                mSdk.setUserToken(params.getString("userToken"));
            }
            if (!Utils.isEmpty(params, "userId")) {
                mSdk.setUserId(params.getString("userId"));
            }
            if (!Utils.isEmpty(params, "accessToken")) {
                mSdk.setAccessToken(params.getString("accessToken"));
            }
            if (!Utils.isEmpty(params, "secretKey")) {
                mSdk.setSecretKey(params.getString("secretKey"));
            }
        }
    }

    @Override
    public String getI18nPath(String deviceName, String language) {
        // For example, deviceName "p1" and language "en" give
        // "/clientapi/lang/p1/android_i18n_en.json".
        return String.format("/clientapi/lang/%s/android_i18n_%s.json", deviceName, language);
    }

    @Override
    public String requestI18n(String deviceName, String language, Bundle params) {
        // Unlike most request methods, no common headers are applied before fetching.
        return super.fetchI18n(deviceName, language, params);
    }

    @Override
    public String requestRestartStatus(Bundle params, com.sq.api.core.callbak.RequestCallback sQCallback) {
        setCommonHeaderParams(params);
        return super.queryRestartStatus(params, sQCallback);
    }

    @Override
    public String requestClientData(Bundle params, com.sq.api.core.callbak.RequestCallback sQCallback) {
        setCommonHeaderParams(params);
        return super.fetchClientData(params, sQCallback);
    }

    @Override
    public String pollApplyResult(Bundle params, int retry, int delta, long timeout) throws AcsPlayerException, InterruptedException {
        return super.pollApplyResult(params, retry, delta, timeout);
    }

    @Override
    public String requestApplyInstanceAsync(Bundle params, com.sq.api.core.callbak.RequestCallback sQCallback) {
        // Passes the Bundle straight through with neither the id fill nor header setup.
        return super.applyInstanceAsync(params, sQCallback);
    }

    @Override
    public String requestRestart(Bundle params, com.sq.api.core.callbak.RequestCallback sQCallback) {
        setCommonHeaderParams(params);
        return super.restartInstance(params, sQCallback);
    }

    @Override
    public boolean isAppListening(Bundle params) throws AcsPlayerException, InterruptedException {
        setCommonHeaderParams(params);
        return super.isAppListening(params);
    }

    @Override
    public boolean requestApplyPhone(Bundle params, int phoneStatus, int retry, long timeout) throws AcsPlayerException, InterruptedException {
        // Only userPhoneId is read here; a value present only under userDeviceId is rejected.
        String userDeviceId = params.getString("userPhoneId");
        Log.info(CpcConstants.TAG, "requestApplyPhone userPhoneId = " + userDeviceId);
        if ("null".equals(userDeviceId) || TextUtils.isEmpty(userDeviceId)) {
            throw new AcsPlayerException(5021102, "\u8be5\u4e91\u673a\u4e0d\u5b58\u5728\uff0c\u8bf7\u8054\u7cfb\u5ba2\u670d\uff01");
        }
        Bundle param = new Bundle();
        // cloudRegionIds is copied as-is and is null when the caller did not supply it.
        param.putLongArray("cloudRegionIds", params.getLongArray("cloudRegionIds"));
        param.putString("userDeviceId", userDeviceId);
        // The same id goes under both keys so the base call can read either one.
        param.putString("userPhoneId", userDeviceId);

        return super.requestApplyPhone(param, phoneStatus, retry, timeout);
    }

    @Override
    public String checkMaintenance(Bundle params, com.sq.api.core.callbak.RequestCallback sQCallback) {
        setCommonHeaderParams(params);
        return super.queryMaintenance(params, sQCallback);
    }

    @Override
    public String requestStopInstance(Bundle params, com.sq.api.core.callbak.RequestCallback sQCallback) {
        setCommonHeaderParams(params);
        return super.stopInstance(params, sQCallback);
    }

    @Override
    public String requestClientInfo(Bundle params, com.sq.api.core.callbak.RequestCallback sQCallback) {
        setCommonHeaderParams(params);
        return super.fetchClientInfo(params, sQCallback);
    }

    @Override
    public boolean applyInstanceWithoutResult(Bundle params) {
        // The id is filled, but headers are not applied before the post.
        fillUserDeviceId(params);
        return super.postApplyInstance(params);
    }

    /**
     * Copies only when userDeviceId is empty and userPhoneId is non-empty, so an existing
     * userDeviceId is never overwritten.
     */
    private void fillUserDeviceId(Bundle params) {
        //userDeviceId 为空时使用 userPhoneId 代替
        if (Utils.isEmpty(params, "userDeviceId")) {
            if (!Utils.isEmpty(params, "userPhoneId")) {
                params.putString("userDeviceId", params.getString("userPhoneId"));
            }
        }
    }

    @Override
    public String getApplyAppPath() {
        return "/clientapi/cp/v1/user/phone/app/apply";
    }

    @Override
    public String getApplyInstancePath() {
        return "/clientapi/cp/v1/user/phone/apply/instance";
    }

    @Override
    public String getCheckMaintenancePath() {
        return "/clientapi/cp/v1/user/device/checkIsMaintenance";
    }

    @Override
    public String getApplyResultPath() {
        return "/clientapi/cp/v1/user/phone/apply/result";
    }

    @Override
    public String getOpenStreamingPath() {
        return "/clientapi/cp/v1/user/phone/open/streaming";
    }

    @Override
    public String getCheckReadyPath() {
        return "/clientapi/cp/v1/user/phone/check/ready";
    }

    @Override
    public String getScreenshotFrequencyPath() {
        return "/clientapi/cp/v1/user/device/frequency/screenshot";
    }

    @Override
    public String getLogUploadUrlPath() {
        return "/clientapi/client/OBS/getLogUploadUrl";
    }

    @Override
    public String getSocProfilePath() {
        return "/clientapi/v1/socProfile/getProfile";
    }

    @Override
    public String getApiName() {
        return "clientapi";
    }

    @Override
    public String getDeviceMappingPath() {
        return "/clientapi/cp/v1/user/phone/get/device/mapping";
    }

    @Override
    public String getApplyAppResultPath() {
        return "/clientapi/cp/v1/user/phone/app/apply/result";
    }

    @Override
    public String getRenewTokenPath() {
        return "/clientapi/cp/v1/auth/renewal/client/token";
    }

    @Override
    public String getSaveLogRecordPath() {
        return "/clientapi/client/OBS/saveLogRecord";
    }

    @Override
    public String getBlackWhiteListPath() {
        return "/clientapi/member/group/blackAndWhitelist/api/list";
    }

    @Override
    public String getRestartPath() {
        return "clientapi/cp/v1/user/device/restart";
    }
}

/*
 * Drives the HTTP steps that get a cloud phone or cloud app ready, and turns the server's
 * open-stream reply into the Android Bundle the player reads. A single Bundle is passed through
 * the calls and changed along the way: defaults are filled in before the open request, the phone
 * steps write deviceId and bindStatus, and address, token and related keys are copied from the
 * reply. The phone path applies, then polls for a device id, then checks the boot status; the app
 * path applies for a task id, then polls its result. Each retrying method calls itself with a
 * count that starts at 0 and sleeps between tries, and a count of -1 turns retrying off.
 */
package com.zallevan.client.request.cpc;

import android.os.Bundle;
import android.text.TextUtils;

import com.zallevan.client.api.CloudAppClient;
import com.zallevan.client.cache.LicenseCache;
import com.zallevan.client.exception.AcsPlayerException;
import com.zallevan.client.launch.AccessInfoParser;
import com.zallevan.client.player.PlayerType;
import com.zallevan.client.player.StreamConfig;
import com.zallevan.client.request.RequestSettings;
import com.zallevan.client.request.cpc.resp.RespDataBean;
import com.zallevan.client.trace.ElkCpcStreamTracer;
import com.zallevan.client.trace.TraceUtils;
import com.zallevan.client.utils.SpUtils;
import com.zallevan.client.utils.Utils;
import com.cylara.acsdk.core.AcsConfig;
import com.cylara.utils.ContextHolder;
import com.cylara.utils.Log;
import com.sq.api.HttpResult;
import com.sq.api.core.HttpResponse;
import com.sq.api.core.util.JsonUtils;
import com.sq.sdk.cloudgame.R;

import java.io.File;
import java.lang.reflect.Type;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Subclasses supply the five endpoint URLs; sending, response checking and bundle preparation come
 * from BaseRequest.
 */
public abstract class BaseOpenStreamRequest extends BaseRequest {

    /**
     * Reset at the start of every startStreamingFlow call, retries included, so the logged cost
     * covers only the last attempt.
     */
    public long startTime = 0;

    /**
     * Writes the subclass name into the static StreamLog.TAG, so every instance logs under the
     * name of the most recently constructed request.
     */
    public BaseOpenStreamRequest(String url, HttpConfig.CloudEnv cloudEnv, String backupUrl) {
        StreamLog.TAG = this.getClass().getSimpleName();
        baseUrl = url;
    }

    /**
     * Fetches a profile through requestProfile and saves its text as profile.json in the SDK data
     * directory, taking data.content or, when that key is absent, data.jsonContent. An empty reply
     * counts as success with nothing written. Empty or literal "null" content returns false. True
     * is returned even when the write reports failure, and any exception, such as a missing data
     * object, yields false.
     */
    private boolean downloadProfile(Bundle bundle) {
        try {
            String profileResp = requestProfile(bundle, null);
            if (!TextUtils.isEmpty(profileResp)) {
                JSONObject jsonObject = new JSONObject(profileResp);
                JSONObject data = jsonObject.optJSONObject("data");
                String content = null;
                if (data.has("content")) {
                    content = data.optString("content");
                } else {
                    content = data.optString("jsonContent");
                }

                if (TextUtils.isEmpty(content) || "null".equals(content)) {
                    Log.info(StreamLog.TAG, "====== downloadProfile  content is  null ======");
                    return false;
                }

                boolean isWrite = Utils.writeText(content, AcsConfig.getDataDir() + File.separator + "profile.json");
                Log.info(StreamLog.TAG, "====== downloadProfile write complete======" + content + " write result ==" + isWrite);
            }
            return true;
        } catch (Exception e) {
            Log.info(StreamLog.TAG, "====== downloadProfile Exception ======" + e);
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Sets useHEVC in the bundle, starting from the device default and letting a server codec
     * record override it: "32" gives true, any other value such as "16" gives false, and an empty
     * or "null" record keeps the default.
     */
    private void applyCodec(Bundle bundle) {
        String codecId = this.getCategoryCodingRecord(bundle);
        Log.info(StreamLog.TAG, "getCategoryCodingRecord codecId = " + codecId);
        boolean isHevcSupport = Utils.isHevcDefault();
        if (!TextUtils.isEmpty(codecId) && !"null".equals(codecId)) {
            // codec id 32 selects HEVC
            isHevcSupport =
                    String.valueOf(32).equals(codecId);
        }
        Log.info(StreamLog.TAG, "getCategoryCodingRecord useHevc == " + isHevcSupport);
        bundle.putBoolean("useHEVC", isHevcSupport);
    }

    /**
     * Only an AcsPlayerException with code 5551 counts; that is the code thrown here for a failed
     * open, apply or status check, so it is what makes startStreamingFlow start over.
     */
    private boolean isPhoneNotReady(Exception e) {
        if(e instanceof AcsPlayerException) {
            AcsPlayerException acsPlayerException = (AcsPlayerException) e;
            int code = acsPlayerException.getCode();
            String message = acsPlayerException.getMessage();
            if (code == 5551) {
                return true;
            }
        }
        return false;
    }

    /**
     * Opens the stream and returns the reply's data object as a JSON string. The same bundle is
     * reused on every retry, so defaults are written only for missing keys and earlier values
     * survive. The codec choice, profile download and bundle assembly run once, on the successful
     * attempt. Any AcsPlayerException triggers another try while count <= maxCount; with maxCount
     * 2 that allows attempts at counts 0 through 3, four in all. A JSONException from parsing is
     * not retried.
     */
    private String requestOpenStreaming(Bundle bundle, int count, int maxCount, long sleep)
            throws AcsPlayerException, InterruptedException, JSONException {
        try {
            long start = System.currentTimeMillis();

            // Orientation 0 means landscape; a missing orientation defaults to 1, giving false.
            // Unlike the keys below, this is recomputed on every attempt.
            bundle.putBoolean("appLandscape", bundle.getInt("orientation", 1) == 0);
            if (!bundle.containsKey("pkg")) {
                bundle.putString("pkg", bundle.getString("pkgs", "qcom.android"));
            }
            if (!bundle.containsKey("frameAspect")) {
                bundle.putString("frameAspect", Utils.getFrameAspect());
            }
            if (!bundle.containsKey("authFeature")) {
                bundle.putString("authFeature", bundle.getString("cloud_type", "cloudphone"));
            }
            if (!bundle.containsKey("protocolType")) {
                // RTSA players get protocol 30, every other player 10.
                if (RequestSettings.getPlayerType() == PlayerType.PLAYER_RTSA_V3 || RequestSettings.getPlayerType() == PlayerType.PLAYER_RTSA) {
                    bundle.putInt("protocolType", 30);
                } else {
                    bundle.putInt("protocolType", 10);
                }
            }
            if (!bundle.containsKey("enableConnectInKeepingTime")) {
                bundle.putBoolean("enableConnectInKeepingTime", true);
            }
            prepareBundle(bundle);
            HttpResponse response = sendRequest(openUrl(), bundle);
            this.checkResponse(response);
            JSONObject jsonObject = new JSONObject(response.getBodyByteString());
            String code = jsonObject.optString("code");
            String message = jsonObject.optString("message");
            JSONObject dataJson = jsonObject.optJSONObject("data");
            // A reply without data, whatever its code, is thrown as 5551 so the retry below
            // applies to it.
            if (dataJson == null) {
                throw new AcsPlayerException(5551, message, message, code).setRequestUrl(response.getUrl());
            }
            applyCodec(bundle);
            downloadProfile(bundle);

            assembleStreamBundle(bundle, dataJson);
            Log.info(StreamLog.TAG, "openStreaming success ===>  " + bundle.toString());
            ElkCpcStreamTracer.getInstance().trace(ElkCpcStreamTracer.StreamingSteps.API_REQ_OPEN_STREAMING_INFO, bundle, response.getStatusCode(),
                    response.getError() != null ? response.getError().getMessage() : "", TraceUtils.buildTrace(response), count);
            return dataJson.toString();
        } catch (Exception e) {
            // The recursive call sits in the catch block, so if it fails its exception leaves this
            // method directly instead of being caught again here.
            if (e instanceof AcsPlayerException && -1 != count && count <= maxCount) {
                count += 1;
                Thread.sleep(sleep);
                Log.info(StreamLog.TAG, String.format("looping requestOpenStreaming count is %d maxCount is %d", count, maxCount));
                return this.requestOpenStreaming(bundle, count, maxCount, sleep);
            }
            throw e;
        }
    }

    /**
     * Brings the phone to a running state and returns true, or false when the thread is
     * interrupted on entry to an attempt. On a 5551 failure the license is pushed back to
     * LicenseCache and the whole flow restarts while count <= maxCount. Because the status check
     * resets bindStatus to 0 before it throws, a restart goes through a fresh phone application.
     */
    private boolean startStreamingFlow(Bundle bundle, int count, int maxCount, long sleep) throws AcsPlayerException, InterruptedException {
        if (Thread.currentThread().isInterrupted()) {
            Log.info(StreamLog.TAG, " =====isInterrupted==== ");
            return false;
        }

        this.startTime = System.currentTimeMillis();
        Log.info(StreamLog.TAG, "startStreaming BEGIN " + bundle.toString());
        Log.info(StreamLog.TAG, "startStreaming start  = " + this.startTime);
        boolean checkCloudPhoneStatus = false;
        try {
            int bindStatus = bundle.getInt("bindStatus");
            Log.info(StreamLog.TAG, "bindStatus " + bindStatus);
            // bindStatus 0, which is also what getInt returns when the key is missing, means no
            // phone is bound yet. requestApplyPhone has its own retries, so one flow attempt may
            // send several applications.
            if (bindStatus == 0) {
                checkCloudPhoneStatus =
                        requestApplyPhone(bundle, 0, StreamConfig.configItem.httpApiFailRetryMaxCount, StreamConfig.configItem.httpApiFailRetryInterval);
            } else {
                // wait one loop interval before checking, except for bindStatus 50
                if (bindStatus != 50) {
                    Thread.sleep(StreamConfig.configItem.httpApiLoopInterval);
                }
                checkCloudPhoneStatus = requestCheckCloudPhoneStatus(bundle);
            }



            long costTime = System.currentTimeMillis() - this.startTime;
            Log.info(StreamLog.TAG, "------- Execute task " + "startStreamingFlow" + " finish costTime = " + costTime + "ms, isCheckPhoneOk = " + checkCloudPhoneStatus);
        } catch (Exception e) {
            e.printStackTrace();
            if (isPhoneNotReady(e)) {
                LicenseCache.getInstance().pushLicense(bundle);
                if (-1 != count && count <= maxCount) {
                    count++;
                    Thread.sleep(sleep);
                    Log.info(StreamLog.TAG, String.format("looping startStreamingFlow count is %d maxCount is %d", count, maxCount));
                    return startStreamingFlow(bundle, count, maxCount, sleep);
                }
            }
            String originMsg = "";
            String traceContent = "";
            int errorStep = 0;
            // errorStep prefers the server's origin code parsed as a number, so "5021" gives 5021;
            // an empty or non-numeric origin code falls back to the exception's own code.
            if(e instanceof AcsPlayerException) {
                AcsPlayerException acsE = (AcsPlayerException) e;
                if (!TextUtils.isEmpty(acsE.getOriginCode())) {
                    try {
                        errorStep = Integer.parseInt(acsE.getOriginCode());
                    } catch (Exception ex) {
                        errorStep = acsE.getCode();
                    }
                } else {
                    errorStep = acsE.getCode();
                }
                originMsg = e.getMessage();
                traceContent = TraceUtils.buildTrace(
                        acsE.getRequestUrl(),
                        acsE.getRequestHeaders(),
                        acsE.getRequestBody());
            } else {
                // Exceptions that are not AcsPlayerException, such as an InterruptedException from
                // a sleep, are reported with step 5021102 and a fixed connection-failed message.
                traceContent = "";
                errorStep = 5021102;
                originMsg = "连接失败，请刷新重试";
            }
            ElkCpcStreamTracer.getInstance().trace(ElkCpcStreamTracer.StreamingSteps.API_REQ_FAILED,
                    bundle, errorStep, originMsg,
                    traceContent, count);
            // Only the deepest failing attempt reaches the trace: the retries above run inside the
            // catch block, so outer attempts pass the exception on without tracing it again.
            throw e;
        }
        return checkCloudPhoneStatus;
    }

    /**
     * 申请手机
     */
    public boolean requestApplyPhone(Bundle bundle, int count, int maxCount, long sleep) throws AcsPlayerException, InterruptedException {
        // Sends the phone application. When a successful reply carries true, this polls for the
        // device id and then returns the boot check's result; any other reply throws 5551 with the
        // server's message and code. The request is re-sent from the top on any AcsPlayerException
        // while count <= maxCount, including one raised by the polling or the status check, so one
        // call can run several full apply-poll-check cycles.
        HttpResponse response = sendRequest(applyPhoneUrl(), bundle);
        try {
            checkResponse(response);
            boolean result = false;
            String bodyString = response.getBodyByteString();
            String errorMsg = "连接失败，请刷新重试";
            // Used only when the body is empty; otherwise the server's message and code replace
            // them.
            String errorCode = Integer.toString(5021102);
            if (!TextUtils.isEmpty(bodyString)) {
                HttpResult<Boolean> httpResult = (HttpResult<Boolean>) JsonUtils.fromJson(bodyString,
                        JsonUtils.parameterized(HttpResult.class, new Type[]{Boolean.class}));
                errorMsg = httpResult.getMessage();
                errorCode = httpResult.getCode();
                if (httpResult.isSuccess() && (httpResult.getData() instanceof Boolean)) {
                    result = (boolean) httpResult.getData();
                    if (result) {
                        Log.info(StreamLog.TAG, " requestApplyPhone response success !");
                        String deviceId = requestApplyResultInLoop(bundle, 0,
                                StreamConfig.configItem.httpApiLoopRetryMaxCount, StreamConfig.configItem.httpApiLoopInterval);
                        Log.info(StreamLog.TAG, "requestGetApplyResultInLoop result = " + deviceId);
                        if (!TextUtils.isEmpty(deviceId)) {
                            // The device id is stored first because the boot check sends this same
                            // bundle.
                            bundle.putString("deviceId", deviceId);
                            return requestCheckCloudPhoneStatus(bundle);
                        }
                    }
                }
            }
            throw new AcsPlayerException(5551, errorMsg, errorMsg, errorCode).setRequestUrl(response.getUrl());
        } catch (Exception e) {
            if (e instanceof AcsPlayerException && -1 != count && count <= maxCount) {
                count += 1;
                Thread.sleep(sleep);
                Log.info(StreamLog.TAG, String.format("looping  requestApplyPhone count is %d maxCount is %d", count, maxCount));
                return requestApplyPhone(bundle, count, maxCount, sleep);
            }
            throw e;
        }
    }

    /**
     * 轮询获取设备ID
     */
    public String requestApplyResultInLoop(Bundle bundle, int count, int maxCount, long sleep)
            throws AcsPlayerException, InterruptedException {
        // Polls until the application yields a device id and returns it. Status 2 with a non-empty
        // id is success. Status 0 throws at once with code 0, and this method does not retry it.
        // Any other status, an unsuccessful reply or a null parse result sleeps and polls again
        // while count <= maxCount, then throws 5551 with the last message and code. For example,
        // status 1 on every poll with maxCount 3 gives polls at counts 0 to 4 before the 5551.
        try {
            Log.info(StreamLog.TAG, "requestGetApplyResultInLoop " + count);
            prepareBundle(bundle);
            HttpResponse response = sendRequest(applyResultUrl(), bundle);
            checkResponse(response);

            String errorMsg = null;
            String errorCode = Integer.toString(5021102);

            String data = response.getBodyByteString();
            HttpResult<RespDataBean> httpResult = (HttpResult<RespDataBean>) JsonUtils.fromJson(data,
                    JsonUtils.parameterized(HttpResult.class, new Type[]{RespDataBean.class}));
            if (httpResult != null) {
                errorCode = httpResult.getCode();
                errorMsg = httpResult.getMessage();
                RespDataBean dataBean = httpResult.getData();
                if (httpResult.isSuccess() && dataBean != null) {
                    int status = dataBean.getStatus();
                    String deviceId = dataBean.getDeviceId();
                    errorMsg = dataBean.getMessage();
                    if (status == 2 && !TextUtils.isEmpty(deviceId)) {
                        return deviceId;
                    }
                    // Status 2 with an empty device id also ends up here, reporting "2" as the
                    // code and polling again.
                    errorCode = status + "";


                    if (status == 0) {
                        throw new AcsPlayerException(status, errorMsg).setRequestUrl(response.getUrl());
                    }
                }
            } else {
                // The default code 5021102 is kept with a generic API-error message.
                errorMsg = "api接口请求报错";
            }

            if (-1 != count && count <= maxCount) {
                count++;
                Thread.sleep(sleep);
                Log.info(StreamLog.TAG, String.format("looping requestGetApplyResultInLoop count is %d maxCount is %d",
                        count,
                        maxCount));
                return requestApplyResultInLoop(bundle, count, maxCount, sleep);
            } else {
                Log.error(StreamLog.TAG, "UP exception failed");
                throw new AcsPlayerException(5551, errorMsg, errorMsg, errorCode)
                        .setRequestUrl(response.getUrl());
            }
        } catch (Exception e) {
            // Only logs and rethrows; the retries come from the loop in the body, not from
            // exceptions.
            Log.info(StreamLog.TAG, e.getMessage());
            throw e;
        }
    }


    /**
     * 查询云手机的开机状态
     */
    public boolean requestCheckCloudPhoneStatus(Bundle bundle) throws AcsPlayerException {
        // One status check with no retry of its own, returning true only for status 1. Every other
        // result sets bindStatus to 0 in the bundle and throws 5551. An unsuccessful reply reports
        // the server's code and message. A successful reply reports its status as the code, so
        // status 0 gives "0", together with the default phone-preparing message. A missing data
        // object or null parse result gives the connection-failed message.
        try {

            HttpResponse response = sendRequest(checkStatusUrl(), bundle);
            checkResponse(response);
            String bodyString = response.getBodyByteString();
            HttpResult<RespDataBean> httpResult = (HttpResult<RespDataBean>) JsonUtils.fromJson(bodyString,
                    JsonUtils.parameterized(HttpResult.class, new Type[]{RespDataBean.class}));
            String errorMsg = "云手机准备中，请稍等";
            String errorCode = Integer.toString(5021102);
            if (httpResult != null) {
                if (!httpResult.isSuccess()) {
                    errorCode = httpResult.getCode();
                    errorMsg = httpResult.getMessage();
                } else {
                    RespDataBean dataBean = httpResult.getData();
                    if (dataBean != null) {
                        int status = dataBean.getStatus();
                        switch (status) {
                            case 0:
                                errorCode = "0";
                                break;
                            case 1:
                                Log.info(StreamLog.TAG, " check status is true ");
                                return true;
                            case 2:
                                errorCode = "2";
                                break;
                            default:
                                errorCode = "" + dataBean.getStatus();
                                break;
                        }
                    } else {
                        errorMsg = "连接失败，请刷新重试";
                    }
                }
            } else {
                errorMsg = "连接失败，请刷新重试";
            }

            Log.error(StreamLog.TAG, " up exception line 377");
            bundle.putInt("bindStatus", 0);
            throw new AcsPlayerException(5551, errorMsg, errorMsg, errorCode)
                    .setRequestUrl(response.getUrl());
        } catch (Exception e) {
            Log.info(StreamLog.TAG, "requestCheckCloudPhoneStatus " + e.getMessage());
            throw e;
        }
    }

    /**
     * Public entry for the phone flow, using the failure-retry limits from StreamConfig; it
     * returns true or throws, except for false on an interrupt at the start of an attempt.
     */
    public boolean startStreaming(Bundle bundle) throws AcsPlayerException, InterruptedException {
        return this.startStreamingFlow(bundle, 0, StreamConfig.configItem.httpApiFailRetryMaxCount, StreamConfig.configItem.httpApiFailRetryInterval);
    }

    /**
     * 轮询云应用的申请状态
     *
     * @return jsonObj to string
     */
    private String requestApplyCloudAppResultLoop(Bundle bundle, int count, int maxCount, long sleep)
            throws AcsPlayerException, InterruptedException, JSONException {
        // Polls the cloud app task until data.status is 2 and returns the data object as a JSON
        // string. Every other outcome throws 5553, and the catch retries while count < maxCount,
        // one try fewer than the <= used elsewhere. A failed code, missing data or an unexpected
        // status swaps in the failure limits, which are passed on and stay for the rest of the
        // loop: with a loop limit of 60 and a failure limit of 3, a failure at count 10 ends
        // polling because 10 < 3 is false.
        try {
            HttpResponse response = sendRequest(applyCloudAppResultUrl(), bundle);
            checkResponse(response);
            JSONObject jsonObject = new JSONObject(response.getBodyByteString());
            String code = jsonObject.optString("code");
            String message = jsonObject.optString("message");
            JSONObject dataJson = jsonObject.optJSONObject("data");
            // Anything but code "1" together with a data object is a failed poll.
            if (TextUtils.isEmpty(code) || !"1".equals(code) || dataJson == null) {
                Log.info(StreamLog.TAG, "requestApplyCloudAppResult failed code = " + code);
                sleep = StreamConfig.configItem.httpApiFailRetryInterval;
                maxCount = StreamConfig.configItem.httpApiFailRetryMaxCount;
            } else {
                Log.info(StreamLog.TAG, "requestApplyCloudAppResult success");
                int status = dataJson.optInt("status");
                message = dataJson.optString("message");
                if (status == 2) {
                    Log.info(StreamLog.TAG, "requestApplyCloudAppResult success");
                    return dataJson.toString();
                } else if (status != 1) {
                    Log.info(StreamLog.TAG, "requestApplyCloudAppResult failed update maxCount");
                    maxCount = StreamConfig.configItem.httpApiFailRetryMaxCount;
                    sleep = StreamConfig.configItem.httpApiFailRetryInterval;

                    if (TextUtils.isEmpty(message)) {
                        // Falls back to the localized start-failed text when the server sends no
                        // message.
                        message = ContextHolder.getContext().getString(R.string.streamsdk_ui_dialog_start_game_failed);
                    }
                } else {
                    // Status 1 means still pending: the limit is kept and the normal loop interval
                    // is used.
                    Log.info(StreamLog.TAG, "requestApplyCloudAppResult status = 1 continue loop in normal maxCount and sleep ");
                    sleep = StreamConfig.configItem.httpApiLoopInterval;
                    // A pending poll carries the app-not-found text, which is what the caller sees
                    // if the limit runs out while the task is still pending.
                    message = ContextHolder.getContext().getString(R.string.streamsdk_dialog_app_not_found);
                }
            }
            throw new AcsPlayerException(5553, message, message, code).setRequestUrl(response.getUrl());
        } catch (Exception e) {
            if (e instanceof AcsPlayerException && -1 != count && count < maxCount) {
                count++;
                Thread.sleep(sleep);
                Log.info(StreamLog.TAG, String.format("In looping  requestApplyCloudAppResult count is %d maxCount is %d wait %d", count, maxCount, sleep));
                return requestApplyCloudAppResultLoop(bundle, count, maxCount, sleep);
            }
            throw e;
        }
    }

    /**
     * Public entry for opening the stream with the failure-retry limits; the bundle is filled in
     * place and the data JSON is returned.
     */
    public String openStreaming(Bundle bundle) throws AcsPlayerException, InterruptedException, JSONException {
        return requestOpenStreaming(bundle, 0, StreamConfig.configItem.httpApiFailRetryMaxCount, StreamConfig.configItem.httpApiFailRetryInterval);
    }

    /**
     * Copies the open-stream reply into the bundle. streamToken goes under both token and
     * roomPlayerSession, and missing ids become empty strings. Address, port and fallback type are
     * set only when the reply has an external object. When they are set, a non-empty address,
     * non-zero port and non-empty userPhoneId also save the phone's connection info through
     * SpUtils.
     */
    public static void assembleStreamBundle(Bundle bundle, JSONObject dataJson) throws JSONException {
        String userPhoneId = bundle.getString("userPhoneId");
        Log.info(StreamLog.TAG, "assembleStreamBundle " + bundle.toString());
        String deviceId = dataJson.optString("deviceId", "");
        bundle.putString("deviceId", deviceId);
        bundle.putString("instanceId", dataJson.optString("instanceId", ""));
        bundle.putString("token", dataJson.optString("streamToken"));
        bundle.putString("roomPlayerSession", dataJson.optString("streamToken"));


        // portmaps is copied only when present, not JSON null and not empty; otherwise any earlier
        // value in the bundle stays.
        if (dataJson.has("portmaps") && !dataJson.isNull("portmaps") && !TextUtils.isEmpty(dataJson.getString("portmaps"))) {
            bundle.putString("portmaps", dataJson.getString("portmaps"));
        }

        String memberId = dataJson.optString("memberId", "");
        Log.info(StreamLog.TAG, "openstream memberId = " + memberId);
        // The isNull test matters because Android's optString turns a JSON null into the text
        // "null", which would pass the empty check.
        if (!TextUtils.isEmpty(memberId) && !dataJson.isNull("memberId")) {
            // The member id is also handed to CloudAppClient through a static call.
            CloudAppClient.setMemberId(memberId);
            bundle.putString("memberId", memberId);
        }

        JSONObject externalJson = dataJson.optJSONObject("external");
        if (externalJson != null) {
            String cloudAddress = externalJson.optString("address");
            int cloudAddressPort = externalJson.optInt("aport", 0);
            int cloudAddressFallback = externalJson.optInt("atype", 0);

            JSONArray accessInfosArray = dataJson.optJSONArray("accessInfos");
            try {
                // prefer address and port parsed from accessInfos when available
                String[] detailedIpPorts = AccessInfoParser.parseIpPorts(accessInfosArray);
                // A null result keeps the external address and port; a parsing exception is logged
                // and the values held at that point are used.
                if (detailedIpPorts != null) {
                    Log.info(StreamLog.TAG, " using tencentIpPorts");
                    cloudAddress = detailedIpPorts[0];
                    cloudAddressPort = Integer.parseInt(detailedIpPorts[1]);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            bundle.putString("address", cloudAddress);
            bundle.putInt("aport", cloudAddressPort);
            bundle.putInt("atype", cloudAddressFallback);
            // Runs after address, aport and atype are stored; its failures are logged without
            // stopping assembly.
            try {
                AccessInfoParser.applyToBundle(bundle);
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (!cloudAddress.isEmpty() && cloudAddressPort != 0 && !userPhoneId.isEmpty()) {
                Log.info(StreamLog.TAG, "openStreaming addUserPhoneInfo ");
                SpUtils.addUserPhoneInfo(userPhoneId, cloudAddress, cloudAddressPort, deviceId);
                // A license is pushed only when Utils.hasBundleKey reports the bundle has no
                // token.
                if (!Utils.hasBundleKey(bundle, "token")) {
                    Log.info(StreamLog.TAG, "openStreaming pushLicense token ");
                    LicenseCache.getInstance().pushLicense(userPhoneId, bundle);
                }
            }
        }
    }

    /**
     * 申请云应用
     */
    public String requestApplyCloudApp(Bundle bundle) throws AcsPlayerException, InterruptedException, JSONException {
        // Public entry for the cloud app path: it applies with the failure-retry limits, then
        // polls the task, and returns the result data as a JSON string.
        return requestApplyCloudAppLoop(bundle, 0, StreamConfig.configItem.httpApiFailRetryMaxCount, StreamConfig.configItem.httpApiFailRetryInterval);
    }

    /**
     * Applies for a cloud app task. A successful reply (code "1") carries the task id as a number
     * in data, and optLong yields 0 when data is missing or not numeric, which counts as failure
     * and throws 5552. On success it waits the start-loop interval and polls with a new bundle
     * holding only applyAppTaskId. A 5553 from polling is rethrown at once, so a failed poll never
     * leads to a new application; other AcsPlayerExceptions retry the application while count <=
     * maxCount.
     */
    private String requestApplyCloudAppLoop(Bundle bundle, int count, int maxCount, long sleep) throws AcsPlayerException, InterruptedException, JSONException {
        try {
            HttpResponse response = sendRequest(applyCloudAppUrl(),
                    bundle);
            checkResponse(response);
            JSONObject jsonObject = new JSONObject(response.getBodyByteString());
            String code = jsonObject.optString("code");
            String message = jsonObject.optString("message");
            long taskId = jsonObject.optLong("data");
            if (!TextUtils.isEmpty(code) && "1".equals(code) && taskId != 0) {
                Log.info(StreamLog.TAG, "requestApplyCloudApp success and to loop get ApplyAppResult ... taskId " + taskId);
                Bundle taskBundle = new Bundle();
                taskBundle.putLong("applyAppTaskId", taskId);

                Thread.sleep(StreamConfig.configItem.httpStartLoopInterval);
                return requestApplyCloudAppResult(taskBundle);
            } else {
                throw new AcsPlayerException(5552, message, message, code)
                        .setRequestUrl(response.getUrl());
            }
        } catch (Exception e) {
            if (e instanceof AcsPlayerException) {
                if ((((AcsPlayerException) e).getCode() == 5553) ) {
                    Log.info(StreamLog.TAG, "requestApplyCloudAppResult fail, throw e");
                    throw e;
                }
                if (-1 != count && count <= maxCount) {
                    count++;
                    Thread.sleep(sleep);
                    Log.info(StreamLog.TAG, String.format("looping  requestApplyCloudApp count is %d maxCount is %d", count, maxCount));
                    return requestApplyCloudAppLoop(bundle, count, maxCount, sleep);
                }
            }
            throw e;
        }
    }

    /**
     * Endpoint for the application request, sent with the caller's bundle.
     */
    public abstract String applyCloudAppUrl();

    /**
     * 返回jsonObj to string
     */
    public String requestApplyCloudAppResult(Bundle bundle) throws AcsPlayerException, InterruptedException, JSONException {
        // Polls with the cloud-game loop limit and the normal loop interval; inside the loop,
        // failures switch to the failure limits.
        return this.requestApplyCloudAppResultLoop(
                bundle,
                0,
                StreamConfig.configItem.httpApiReqCloudGameLoopRetryMaxCount,
                StreamConfig.configItem.httpApiLoopInterval);
    }

    /**
     * Endpoint polled for the task result; requestApplyCloudAppLoop sends it a bundle that holds
     * only applyAppTaskId.
     */
    public abstract String applyCloudAppResultUrl();

    /**
     * Endpoint for the open request, sent after defaults are filled in and prepareBundle has run.
     */
    public abstract String openUrl();

    /**
     * Endpoint for the phone application, sent with the bundle as given, without prepareBundle.
     */
    public abstract String applyPhoneUrl();

    /**
     * Endpoint for the single boot-status check, also sent without prepareBundle.
     */
    public abstract String checkStatusUrl();

    /**
     * Endpoint polled for the device id; prepareBundle runs before each poll.
     */
    public abstract String applyResultUrl();
}

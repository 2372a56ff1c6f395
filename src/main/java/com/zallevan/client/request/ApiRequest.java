/*
 * Every call in this class runs on the caller's thread except the screenshot-URL poll, and each
 * one dispatches exactly one answer to its listener. The other calls differ only in the fixed path
 * under "api/" that is paired with the caller's bundle. Nothing is stored here. The session's user
 * id, access token and secret key come from RequestManager's shared bundle, which its client()
 * copies onto the API client before every send. So a renewed token affects the next call made
 * through this class.
 */
package com.zallevan.client.request;

import android.os.Bundle;

import com.cylara.utils.ThreadExecutor;
import com.sq.api.core.HttpResponse;
import com.zallevan.client.api.CloudShareApiType;
import com.zallevan.client.api.IRequestListener;
import com.zallevan.client.api.dispatch.HttpApiDispatch;

import org.json.JSONObject;

/**
 * The older (non-CPC) API's calls: each sends its params to its path through RequestManager on the
 * caller's thread and hands the answer to the listener as HttpApiDispatch.dispatchResponse does.
 */
public final class ApiRequest {

    /**
     * The request blocks until the answer arrives, so callers on the main thread wait for the
     * network. The listener is reached before this method returns.
     */
    private static void request(String path, Bundle params, IRequestListener listener) {
        HttpApiDispatch.dispatchResponse(listener, RequestManager.getInstance().send(path, params));
    }

    public static void requestSdkInitConfig(Bundle params, IRequestListener listener) {
        request("api/sdk/init/config", params, listener);
    }

    public static void requestDeviceList(Bundle params, IRequestListener listener) {
        request("api/device/list", params, listener);
    }

    public static void requestDeviceDistribute(Bundle params, IRequestListener listener) {
        request("api/device/distribute", params, listener);
    }

    public static void requestDeviceRenewal(Bundle params, IRequestListener listener) {
        request("api/device/renewal", params, listener);
    }

    public static void requestDeviceFreeze(Bundle params, IRequestListener listener) {
        request("api/device/freeze", params, listener);
    }

    public static void requestDeviceRecycle(Bundle params, IRequestListener listener) {
        request("api/device/recycle", params, listener);
    }

    public static void requestUserPhoneIp(Bundle params, IRequestListener listener) {
        request("api/device/mapping", params, listener);
    }

    public static void requestInstallBlackList(Bundle params, IRequestListener listener) {
        request("api/member/group/blackAndWhitelist", params, listener);
    }

    public static void requestSystemAnnouncement(Bundle params, IRequestListener listener) {
        request("api/system/announcement", params, listener);
    }

    public static void requestLogUploadObsUrl(Bundle params, IRequestListener listener) {
        request("api/obs/logUploadUrl", params, listener);
    }

    public static void requestReportObsLogRecord(Bundle params, IRequestListener listener) {
        request("api/obs/logRecord", params, listener);
    }

    public static void requestTempAuthToken(Bundle params, IRequestListener listener) {
        request("api/auth/tempToken", params, listener);
    }

    public static void requestCaptureScreenshot(Bundle params, IRequestListener listener) {
        request("api/screenshot/capture", params, listener);
    }

    public static void requestNotifyScreenshot(Bundle params, IRequestListener listener) {
        request("api/screenshot/notify", params, listener);
    }

    public static void requestRoomRightRefresh(Bundle params, IRequestListener listener) {
        request("api/room/right/refresh", params, listener);
    }

    public static void requestRoomRightGrant(Bundle params, IRequestListener listener) {
        request("api/room/right/grant", params, listener);
    }

    /**
     * The type supplies the rest of the path. For example, a type whose path is "share/list" is
     * sent to "api/share/list".
     */
    public static void requestCloudShareApi(CloudShareApiType type, Bundle params, IRequestListener listener) {
        request("api/" + type.path, params, listener);
    }

    /**
     * Asks for the screenshot's URL on a background thread up to {@code times} times, {@code interval}
     * ms apart, until an answer carries data; the listener hears that answer, or the last one.
     */
    public static void requestPollingCaptureScreenshotUrl(Bundle params, IRequestListener listener, int times, long interval) {
        // The whole loop runs on one executor task, so the caller returns at once and the listener
        // hears the answer on that background thread.
        ThreadExecutor.getInstance().execute(() -> {
            HttpResponse response = null;
            // The loop keeps only the last answer. With times 0 no request is sent and response
            // stays null when it is dispatched.
            for (int i = 0; i < times; i++) {
                response = RequestManager.getInstance().send("api/screenshot/url", params);
                // A 200 answer with empty data still counts as a miss and is retried. Only a 200
                // answer whose data is present ends the loop early.
                if (response.getStatusCode() == 200 && hasData(response.getBodyByteString())) {
                    break;
                }
                try {
                    // The sleep also follows the final failed attempt. With times 3 and interval
                    // 1000, three misses take about three seconds plus the request time before the
                    // listener is called.
                    Thread.sleep(interval);
                } catch (InterruptedException e) {
                    // An interrupt stops polling at once and the last answer received is
                    // dispatched. The interrupt flag was already cleared by the sleep throwing.
                    break;
                }
            }
            HttpApiDispatch.dispatchResponse(listener, response);
        });
    }

    private static boolean hasData(String body) {
        try {
            Object data = new JSONObject(body).opt("data");
            // Missing data, JSON null and an empty string all count as no data. A body such as
            // {"data":{}} counts as data, because "{}" is not empty. A body that is not JSON is
            // caught below and also counts as no data.
            return data != null && data != JSONObject.NULL && !data.toString().isEmpty();
        } catch (Exception e) {
            return false;
        }
    }
}

/*
 * Fetches one app's details by id in a blocking call and copies the request's success flag,
 * message and data into a plain result holder that the caller reads.
 */
package app.api;

import net.ApiResult;

import com.brivivia.sdk.common.entity.AppInfo;

import app.request.RequestBuilder;

public class AppInfoLoader {

    public static AppInfoResult fetchAppInfo(String appId) {
        ApiResult apiResult = new RequestBuilder(10701, AppInfo.class)
                .addParam("id", "" + appId)
                .execute();

        AppInfoResult result = new AppInfoResult();
        result.setSuccess(apiResult.isSuccess());
        result.setMessage(apiResult.getMessage());
        // The request was built with AppInfo.class as its expected type, which this cast relies
        // on.
        result.setAppInfo((AppInfo) apiResult.getData());
        return result;
    }

    public static class AppInfoResult {
        /**
         * These defaults mean a holder that is never filled reads as failed, with an empty message
         * and no app.
         */
        public boolean success = false;
        public String message = "";
        public AppInfo appInfo;

        public AppInfo getAppInfo() {
            return appInfo;
        }

        public String getMessage() {
            return message;
        }

        public boolean isSuccess() {
            return success;
        }

        public void setAppInfo(AppInfo appInfo) {
            this.appInfo = appInfo;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setSuccess(boolean success) {
            this.success = success;
        }
    }
}

/*
 * Sends API 10801 with a data id and type and reduces the reply to the success flag and message
 * held in CheckResult. The call runs on the caller's thread, so fetchCheckResult blocks until
 * execute() returns.
 */
package app.api;

import app.manager.RequestManager;
import net.ApiRequest;
import net.ApiCall.ResponseBuilder;
import net.ApiResult;

public class CheckStatusApi {

    public static CheckResult fetchCheckResult(String dataId, int type) {

        ApiRequest req = RequestManager.getBuilder()
                .newApiRequest()
                .setApi(10801)
                .addParam("dataid", dataId)
                .addParam("type", type)
                .build();
        ApiResult apiResult = new ResponseBuilder()
                .setRequest(req)
                .build()
                .execute();
        // Only the flag and message are copied; any payload the result carries is dropped.
        CheckResult res = new CheckResult();
        res.setSuccess(apiResult.isSuccess());
        res.setMessage(apiResult.getMessage());

        return res;
    }


    public static class CheckResult {
        public boolean success = false;
        public String message = "";

        public String getMessage() {
            return message;
        }

        public boolean isSuccess() {
            return success;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setSuccess(boolean success) {
            this.success = success;
        }
    }
}

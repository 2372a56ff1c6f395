/*
 * Sends two account requests: a verification under code 127 and a cancellation under code 128.
 * Each has a blocking method that returns the ApiResult and an async wrapper that runs it through
 * TaskRunner.postTask and reports on EventBus. The verify path is shared by two callers.
 * verifyPhoneOrAccountAsync sends the user's SMS code or password as a check, while
 * verifyBeforeApplyAsync sends the same code without any check fields.
 */
package app.api;

import android.text.TextUtils;

import bean.CancellationResult;

import util.EventBus;
import app.request.RequestBuilder;

import net.ApiResult;

import app.popup.TaskRunner;

import util.PasswordUtils;

public class AccountVerifyApi {

    public static ApiResult verifyRequest(String smsCode, String password, boolean isCheck) {
        return buildVerifyRequest(smsCode, password, isCheck);
    }

    public static ApiResult cancellationRequest() {
        return buildCancellationRequest();
    }

    public static ApiResult buildVerifyRequest(String smsCode, String password, boolean isCheck) {
        RequestBuilder requestBuilder = new RequestBuilder(127);
        // The request carries checktype 1 and credentials only when isCheck is true; with isCheck
        // false, smsCode and password are ignored entirely.
        if (isCheck) {
            requestBuilder.put("checktype", 1);
            // Empty or null values are left out rather than sent blank, so a caller may supply
            // just one of the two. Each value that is sent goes through PasswordUtils.encode
            // first.
            if (!TextUtils.isEmpty(smsCode)) {
                requestBuilder.put("smscode", PasswordUtils.encode(smsCode));
            }
            if (!TextUtils.isEmpty(password)) {
                requestBuilder.put("password", PasswordUtils.encode(password));
            }
        }
        return requestBuilder.sendAccountRequest();
    }

    public static ApiResult buildCancellationRequest() {
        // The reply is parsed into CancellationResult, and the whole ApiResult is forwarded by
        // postResult rather than split into a flag and a message.
        RequestBuilder requestBuilder = new RequestBuilder(128, CancellationResult.class);
        return requestBuilder.sendAccountRequest();
    }

    public static void verifyPhoneOrAccountAsync(final String smsCode, final String password) {
        TaskRunner.postTask(new Runnable() {
            @Override
            public void run() {
                ApiResult apiResult = verifyRequest(smsCode, password, true);
                // Listeners receive the success flag and the server message, with null in the last
                // slot.
                EventBus.post("BUS_VERIFY_PHONE_OR_ACCOUNT_RESULT", apiResult.isSuccess(), apiResult.getMessage(), null);
            }
        });
    }

    public static void commitCancellationAsync() {
        TaskRunner.postTask(new Runnable() {
            @Override
            public void run() {
                ApiResult apiResult = cancellationRequest();
                EventBus.postResult(apiResult, "BUS_COMMIT_CANCELLATION_RESULT");
            }
        });
    }

    public static void verifyBeforeApplyAsync() {
        TaskRunner.postTask(new Runnable() {
            @Override
            public void run() {
                // The empty strings never reach the request, because isCheck false skips both
                // fields.
                ApiResult apiResult = verifyRequest("", "", false);
                EventBus.post("BUS_VERIFY_BEFORE_APPLY_RESULT", apiResult.isSuccess(), apiResult.getMessage(), null);
            }
        });
    }
}

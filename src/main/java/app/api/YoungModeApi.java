/*
 * Switches young mode on or off under code 124 and changes its password under code 125, both
 * through account requests. Every password is passed through PasswordUtils.encode before it is
 * sent. Each blocking build method has an async wrapper that runs on TaskRunner and posts one of
 * three outcomes: no result, success, or an error message.
 */
package app.api;

import util.EventBus;
import app.request.RequestBuilder;

import net.ApiResult;

import app.popup.TaskRunner;

import util.PasswordUtils;

public class YoungModeApi {

    public static ApiResult switchModeRequest(boolean isEnable, String youngModePwd) {
        return buildSwitchModeRequest(isEnable, youngModePwd);
    }

    public static ApiResult changePwdRequest(String oldPwd, String newPwd) {
        return buildChangePwdRequest(oldPwd, newPwd);
    }

    public static ApiResult buildSwitchModeRequest(boolean isEnable, String youngModePwd) {
        RequestBuilder requestBuilder = new RequestBuilder(124);
        // The flag is sent as 1 or 0. The password is sent in both directions, since
        // enableYoungModeAsync and disableYoungModeAsync just pass it through.
        requestBuilder.put("young_mod", isEnable ? 1 : 0);
        requestBuilder.put("young_pwd", PasswordUtils.encode(youngModePwd));
        return requestBuilder.sendAccountRequest();
    }

    public static ApiResult buildChangePwdRequest(String oldPwd, String newPwd) {
        RequestBuilder requestBuilder = new RequestBuilder(125);
        // The old and new passwords go under separate keys, and the old one uses the same
        // young_pwd key as the switch request.
        requestBuilder.put("young_pwd", PasswordUtils.encode(oldPwd));
        requestBuilder.put("newyoung_pwd", PasswordUtils.encode(newPwd));
        return requestBuilder.sendAccountRequest();
    }

    public static void switchYoungModeAsync(final boolean isEnable, final String youngModePwd) {
        TaskRunner.postTask(new Runnable() {
            @Override
            public void run() {
                ApiResult result = switchModeRequest(isEnable, youngModePwd);
                // A null result is posted with postNoResult, which keeps it apart from a server
                // failure that carries a message.
                if (result == null) {
                    EventBus.postNoResult("BUS_SWITCH_YOUNG_MODE");
                } else {
                    if (result.isSuccess()) {
                        EventBus.postSuccess("BUS_SWITCH_YOUNG_MODE");
                    } else {
                        EventBus.postError("BUS_SWITCH_YOUNG_MODE", result.getMessage());
                    }
                }
            }
        });
    }

    public static void changeYoungModePwdAsync(final String oldPwd, final String newPwd) {
        TaskRunner.postTask(new Runnable() {
            @Override
            public void run() {
                ApiResult result = changePwdRequest(oldPwd, newPwd);
                if (result == null) {
                    EventBus.postNoResult("BUS_CHANGE_YOUNG_MODE_PWD");
                } else {
                    if (result.isSuccess()) {
                        EventBus.postSuccess("BUS_CHANGE_YOUNG_MODE_PWD");
                    } else {
                        EventBus.postError("BUS_CHANGE_YOUNG_MODE_PWD", result.getMessage());
                    }
                }
            }
        });
    }

    public static void disableYoungModeAsync(String youngModePwd) {
        // These wrappers only fix isEnable, so enabling and disabling both report on
        // BUS_SWITCH_YOUNG_MODE.
        switchYoungModeAsync(false, youngModePwd);
    }

    public static void enableYoungModeAsync(String youngModePwd) {
        switchYoungModeAsync(true, youngModePwd);
    }
}

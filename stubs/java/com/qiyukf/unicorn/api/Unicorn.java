/*
 * Stand-in for com.qiyukf.unicorn.api.Unicorn (customer-service chat, a vendor service). There is no
 * service to reach: handing over the user fails, and opening the chat does nothing.
 */
package com.qiyukf.unicorn.api;

import android.content.Context;

import com.qiyukf.nimlib.sdk.RequestCallback;

/** Entry of the customer-service SDK. */
public class Unicorn {
    /** Failure code handed back by setUserInfo: the service cannot be reached. */
    public static final int CODE_UNAVAILABLE = 1000;

    public static void setUserInfo(YSFUserInfo userInfo, RequestCallback<Void> callback) {
        if (callback != null) {
            callback.onFailed(CODE_UNAVAILABLE);
        }
    }

    public static void openServiceActivity(Context context, String title, ConsultSource source) {
    }

    public static void logout() {
    }
}

/*
 * Stand-in for com.qiyukf.unicorn.api.Unicorn (customer-service chat, a vendor service that can't be
 * had here): it takes the user handed over, and opening the chat shows a plain page saying that the
 * chat is a stand-in (no chat is rebuilt).
 */
package com.qiyukf.unicorn.api;

import android.app.AlertDialog;
import android.content.Context;

import com.qiyukf.nimlib.sdk.RequestCallback;

/** Entry of the customer-service SDK. */
public class Unicorn {
    /** The user handed over for the service staff, until logout. */
    public static YSFUserInfo userInfo;

    public static void setUserInfo(YSFUserInfo userInfo, RequestCallback<Void> callback) {
        Unicorn.userInfo = userInfo;
        if (callback != null) {
            callback.onSuccess(null);
        }
    }

    /** Shows the chat's page: the title handed to it, and that this chat is a stand-in. */
    public static void openServiceActivity(Context context, String title, ConsultSource source) {
        new AlertDialog.Builder(context).setTitle(title).setMessage("此客服聊天为替身，未接入客服服务")
                .setPositiveButton("确定", null).show();
    }

    public static void logout() {
        userInfo = null;
    }
}

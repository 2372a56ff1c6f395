/*
 * Stand-in for com.baidu.mobads.action.BaiduAction (ad-conversion SDK, a vendor service): no-ops.
 */
package com.baidu.mobads.action;

import android.content.Context;

import org.json.JSONObject;

/** Conversion actions; this stand-in sends nothing. */
public class BaiduAction {
    /**
     * The id and key are dropped here; the real SDK starts its reporting with them.
     */
    public static void init(Context context, long appId, String appKey) {
    }

    public static void logAction(String action) {
    }

    public static void logAction(String action, JSONObject params) {
    }

    public static void setPrintLog(boolean print) {
    }

    public static void setActivateInterval(Context context, int days) {
    }

    public static void setPrivacyStatus(int status) {
    }

    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] results) {
    }

    public static void setOaid(String oaid) {
    }
}

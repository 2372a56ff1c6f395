/*
 * Stand-in for com.qq.gdt.action.GDTAction (ad user-action SDK, a vendor service): no-ops.
 */
package com.qq.gdt.action;

import android.content.Context;

import org.json.JSONObject;

/** User actions; this stand-in sends nothing. */
public class GDTAction {
    public static void init(Context context, String userActionSetId, String secretKey) {
    }

    public static void logAction(String actionType) {
    }

    public static void logAction(String actionType, JSONObject params) {
    }
}

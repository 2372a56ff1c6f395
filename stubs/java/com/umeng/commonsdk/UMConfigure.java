/*
 * Stand-in for com.umeng.commonsdk.UMConfigure (Umeng common SDK, a vendor service): no-ops.
 */
package com.umeng.commonsdk;

import android.content.Context;

/** Umeng SDK set-up; this stand-in starts nothing. */
public class UMConfigure {
    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
    }

    public static void setLogEnabled(boolean enabled) {
    }
}

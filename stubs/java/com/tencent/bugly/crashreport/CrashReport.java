/*
 * Stand-in for com.tencent.bugly.crashreport.CrashReport (crash-report service): no-op.
 */
package com.tencent.bugly.crashreport;

import android.content.Context;

/** Crash reporting; this stand-in reports nothing. */
public class CrashReport {
    public static void setDeviceModel(Context context, String deviceModel) {
    }
}

/*
 * Stand-in for com.umeng.analytics.MobclickAgent (Umeng analytics, a vendor service): events are
 * accepted and dropped, nothing is sent.
 */
package com.umeng.analytics;

import android.content.Context;

import java.util.Map;

/** Umeng's event and page agent; this stand-in sends nothing. */
public class MobclickAgent {

    /** How pages are collected. */
    public enum PageMode {
        AUTO, MANUAL
    }

    public static void setPageCollectionMode(PageMode mode) {
    }

    public static void onKillProcess(Context context) {
    }

    /** Custom event with its attributes (the app's analytics layer hands every event here). */
    public static void onEventObject(Context context, String eventId, Map<String, Object> attributes) {
    }
}

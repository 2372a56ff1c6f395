/*
 * Stand-in for com.bytedance.hume.readapk.HumeSDK (ad-channel reader): reads a channel written into
 * the APK by the vendor; this build carries none.
 */
package com.bytedance.hume.readapk;

import android.content.Context;

/** Channel reader; answers no channel. */
public class HumeSDK {
    public static String getChannel(Context context) {
        return "";
    }
}

/*
 * Stand-in for com.kwai.monitor.payload.TurboHelper (ad-monitoring SDK): reads a channel written
 * into the APK by the vendor; this build carries none.
 */
package com.kwai.monitor.payload;

import android.content.Context;

/** Channel reader; answers no channel. */
public class TurboHelper {
    public static String getChannel(Context context) {
        return "";
    }
}

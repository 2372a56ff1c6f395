package com.brivivia.sdk.common.utils;

import android.content.Context;

import app.price.ActivityUtils;
import app.price.DeviceUtil;

/** Screen measures: dp to pixels (rounded), screen size, status bar height. */
public class DisplayUtil {

    public static int dpToPx(float dp) {
        return DeviceUtil.dpToPx(dp);
    }

    public static int dp2px(float dp) {
        return DeviceUtil.dpToPx(dp);
    }

    public static int dp(float dp) {
        return DeviceUtil.dpToPx(dp);
    }

    /** Width, then height, in pixels. */
    public static int[] getScreenSize() {
        return DeviceUtil.getScreenSize();
    }

    public static int getStatusBarHeight(Context context) {
        return ActivityUtils.getStatusBarHeight(context);
    }
}

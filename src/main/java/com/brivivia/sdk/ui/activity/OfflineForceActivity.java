package com.brivivia.sdk.ui.activity;

import android.os.Bundle;

import com.brivivia.framework.base.BaseActivity;

/**
 * Forced-offline notice of the anti-addiction control. Nothing in the app opens it; the notice
 * poller only reads isShowing so as not to stack another control screen on it.
 */
public class OfflineForceActivity extends BaseActivity {

    /** Whether the page is on screen. */
    public static boolean isShowing;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isShowing = true;
    }

    @Override
    protected void onDestroy() {
        isShowing = false;
        super.onDestroy();
    }
}

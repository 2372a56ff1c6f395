package com.brivivia.android.ui.activity;

import android.os.Bundle;

import com.brivivia.sdk.common.base.BaseTitleActivity;

/**
 * Bridge through which another app (extra INTENT_KEY_PACKAGE_NAME, its package) asks this app to
 * sign it in. The authorising service is not available here, so the page answers at once that
 * sign-in was cancelled (RESULT_CANCELED) and closes.
 */
public class AuthBridgeActivity extends BaseTitleActivity {

    public String packageName;

    @Override
    public void getIntentData() {
        packageName = getIntent().getStringExtra("INTENT_KEY_PACKAGE_NAME");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}

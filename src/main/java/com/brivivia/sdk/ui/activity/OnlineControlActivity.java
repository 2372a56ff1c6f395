package com.brivivia.sdk.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.brivivia.android.R;
import com.brivivia.framework.base.BaseActivity;

import model.FcmInfo;

/**
 * Anti-addiction control notice (extra key_fcminfo; key_from 1 when a refused order opened it):
 * shows the control's message until the player closes it. isShowing keeps the notice poller from
 * stacking another one on it.
 */
public class OnlineControlActivity extends BaseActivity {

    /** Whether the notice is on screen. */
    public static boolean isShowing;

    public FcmInfo fcmInfo;

    @Override
    public void getIntentData() {
        fcmInfo = getIntent().getParcelableExtra("key_fcminfo");
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_online_control;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isShowing = true;
        ((TextView) findViewById(R.id.tv_message)).setText(fcmInfo == null ? "" : fcmInfo.getMessage());
        findViewById(R.id.btn_confirm).setOnClickListener(v -> finish());
    }

    @Override
    protected void onDestroy() {
        isShowing = false;
        super.onDestroy();
    }
}

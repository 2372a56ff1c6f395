package com.brivivia.sdk.ui.activity;

import android.os.Bundle;

import com.brivivia.android.R;
import com.brivivia.sdk.common.base.BaseSideTitleActivity;

/**
 * In-game charge panel (jump 3; opened only while payment is enabled). No charge command is
 * known, so the panel shows its empty state; nothing is paid or granted.
 */
public class ChargeSideActivity extends BaseSideTitleActivity {

    @Override
    public int getSideLayoutId() {
        return R.layout.app_activity_empty_page;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("充值");
    }
}

package com.brivivia.android.ui.activity;

import android.os.Bundle;

import com.brivivia.android.R;
import com.brivivia.sdk.common.base.BaseTitleActivity;

/**
 * 充值 (jump 3; opened only while payment is allowed). No charge command is known, so the page shows its empty state; nothing is paid or granted.
 */
public class ChargeActivity extends BaseTitleActivity {

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_empty_page;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle2("充值");
    }
}

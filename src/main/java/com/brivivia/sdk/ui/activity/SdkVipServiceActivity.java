package com.brivivia.sdk.ui.activity;

import android.os.Bundle;

import com.brivivia.android.R;
import com.brivivia.sdk.common.base.BaseSideTitleActivity;

/**
 * In-game VIP service description. No command for its text is known, so the panel shows its
 * empty state.
 */
public class SdkVipServiceActivity extends BaseSideTitleActivity {

    @Override
    public int getSideLayoutId() {
        return R.layout.app_activity_empty_page;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("VIP服务");
    }
}

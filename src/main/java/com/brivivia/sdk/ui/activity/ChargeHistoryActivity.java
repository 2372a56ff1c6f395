package com.brivivia.sdk.ui.activity;

import android.os.Bundle;

import com.brivivia.android.R;
import com.brivivia.sdk.common.base.BaseTitleActivity;

/**
 * 充值记录: the user's charges. No command for them is known, so the page shows its empty state.
 */
public class ChargeHistoryActivity extends BaseTitleActivity {

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_empty_page;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("充值记录");
    }
}

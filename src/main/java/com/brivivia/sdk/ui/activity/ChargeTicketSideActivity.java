package com.brivivia.sdk.ui.activity;

import android.os.Bundle;

import com.brivivia.android.R;
import com.brivivia.sdk.common.base.BaseSideTitleActivity;

/**
 * In-game panel of the user's charge tickets. No command for them is known, so the panel shows
 * its empty state.
 */
public class ChargeTicketSideActivity extends BaseSideTitleActivity {

    @Override
    public int getSideLayoutId() {
        return R.layout.app_activity_empty_page;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("充值券");
    }
}

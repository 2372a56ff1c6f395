package com.brivivia.android.ui.activity;

import android.os.Bundle;

import com.brivivia.android.R;
import com.brivivia.sdk.common.base.BaseTitleActivity;

/**
 * 充值券: the user's charge tickets (opened from the mine tab and the pay page). No command for them is known, so the page shows its empty state.
 */
public class ChargeTicketActivity extends BaseTitleActivity {

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_empty_page;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle2("充值券");
    }
}

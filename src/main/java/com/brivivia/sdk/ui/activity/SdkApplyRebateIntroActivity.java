/*
 * Hosts the rebate questions-and-answers fragment in the side panel, under the title 返利说明.
 */
package com.brivivia.sdk.ui.activity;

import android.os.Bundle;

import com.brivivia.android.R;
import com.brivivia.sdk.common.base.BaseSideTitleActivity;
import com.brivivia.sdk.ui.fragment.SdkRebateFaqFragment;

/**
 * In-game rebate intro (jump 15, login gate): the rebate questions and answers (cmd 806) of
 * SdkRebateFaqFragment.
 */
public class SdkApplyRebateIntroActivity extends BaseSideTitleActivity {

    @Override
    public int getSideLayoutId() {
        return R.layout.app_activity_fragment_page;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("返利说明");
        // After a recreation, the fragment manager restores the fragment it had added, so adding
        // it again would stack a second list.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_page_content, SdkRebateFaqFragment.newInstance()).commit();
        }
    }
}

package com.brivivia.android.ui2.market;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.brivivia.android.R;
import com.brivivia.android.ui.fragment.HomeMarketFragment;
import com.brivivia.framework.base.BaseActivity;

public class MarketMainActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Adds a new market fragment on first creation only. commitAllowingStateLoss avoids an
        // exception after state is saved, but then the add can be lost.
        if (savedInstanceState == null) {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.add(R.id.root_view, HomeMarketFragment.newInstance());
            fragmentTransaction.commitAllowingStateLoss();
        }
    }


    @Override
    public int getLayoutResId() {
        return R.layout.app_activity_market_main;
    }
}

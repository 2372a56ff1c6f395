/*
 * Hosts MyAllMedalListFragment in layout_frame, passing it the medal total read from the intent;
 * the screen itself has no presenter and loads nothing.
 */
package com.brivivia.android.ui2.medal;

import android.content.Intent;
import android.os.Bundle;

import com.brivivia.android.R;
import com.brivivia.sdk.common.base.BaseTitleActivity;

import util.StatusBarUtil;

import mvp.BasePresenter;

public class MyAllMedalsActivity extends BaseTitleActivity {
    public int medalTotal;

    @Override
    public void getIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            // A missing extra gives 0, which also keeps the fragment's title fade switched off.
            medalTotal = intent.getIntExtra("KEY_MEDAL_TOTAL", 0);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleBarShadow(false);
        StatusBarUtil.setDarkMode(this, false);

        // Added on first create only; a re-created screen gets its list back from the saved state.
        if (savedInstanceState == null) {
            MyAllMedalListFragment fragment = MyAllMedalListFragment.newInstance(medalTotal);
            getSupportFragmentManager().beginTransaction().add(R.id.layout_frame, fragment).commitAllowingStateLoss();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_my_all_medal;
    }

    @Override
    public BasePresenter createPresenter() {
        // No presenter is created; all loading happens in the fragment.
        return null;
    }

}

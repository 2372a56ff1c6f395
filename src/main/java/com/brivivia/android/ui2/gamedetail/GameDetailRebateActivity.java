/*
 * Shows a game's top-up rebate terms from two intent extras: an HTML description and an apply
 * type. The apply type sets the confirm button's label and background. Only type 2 makes the
 * button open the rebate list. A service button opens the service center and logs an analytics
 * event. No presenter is used.
 */
package com.brivivia.android.ui2.gamedetail;

import android.os.Bundle;
import android.text.Html;
import android.view.View;

import com.brivivia.android.R;
import com.brivivia.android.databinding.AppActivityGameDetailRebateBinding;
import com.brivivia.sdk.common.base.BaseTitleActivity;

import stats.Analytics;
import mvp.BasePresenter;
import app.util2.ActivityNavigator;
import app.price.AppResources;

public class GameDetailRebateActivity extends BaseTitleActivity {
    public AppActivityGameDetailRebateBinding binding;
    public int applyType;
    public String rebateText;

    @Override
    public View createContentView() {
        this.binding = AppActivityGameDetailRebateBinding.inflate(getLayoutInflater());
        return this.binding.getRoot();
    }

    @Override
    public void getIntentData() {
        // Defaults to 0 when the extra is missing. That gives the "申请返利" label, but the button
        // does nothing when tapped.
        this.applyType = getIntent().getIntExtra("KEY_APPLY_TYPE", 0);
        this.rebateText = getIntent().getStringExtra("KEY_REBATE_TEXT");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle2("充值返利");
        setViewClickListener(AppResources.IdRes.serviceButton, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Analytics.track("ACTION_CLICK_HOME_SERVICE_CENTER");
                ActivityNavigator.openServiceCenter2();
            }
        });
        // Prefixing "" turns a missing text into the string "null" before HTML parsing.
        this.binding.rebateDescText.setText(Html.fromHtml("" + this.rebateText));
        // Apply type 1 means the rebate is granted automatically
        if (this.applyType == 1) {
            this.binding.confirmButton.setText("自动发放");
            this.binding.confirmButton.setBackground(getResources().getDrawable(R.drawable.app_shape_c9c9c9_r24));
        } else {
            this.binding.confirmButton.setText("申请返利");
            this.binding.confirmButton.setBackground(getResources().getDrawable(R.drawable.ppx_bg_theme_18));
        }
        this.binding.confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (GameDetailRebateActivity.this.applyType == 2) {
                    ActivityNavigator.openRebateList();
                }
            }
        });
    }

    @Override
    public BasePresenter createPresenter() {
        // The screen makes no requests, so it has no presenter.
        return null;
    }
}

/*
 * Shows the sign-in rules page: it sets the title and renders the rule text, which is passed in as
 * HTML through an intent extra. No presenter is used.
 */
package com.brivivia.android.ui2.sign;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.brivivia.android.databinding.AppActivitySignRuleBinding;
import com.brivivia.sdk.common.base.BaseTitleActivity;

import mvp.BasePresenter;

/**
 * 签到规则页面
 * */
public class SignRuleActivity extends BaseTitleActivity {

    public AppActivitySignRuleBinding binding;

    public String ruleText;

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public View createView() {
        binding = AppActivitySignRuleBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle2("签到规则");

        // If the extra is missing or empty, tvRule keeps whatever text the layout gives it.
        ruleText = getIntent().getStringExtra("INTENT_SIGN_RULE_STRING");
        if (!TextUtils.isEmpty(ruleText)) {
            binding.tvRule.setText(Html.fromHtml(ruleText));
        }
    }
}

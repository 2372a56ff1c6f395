/*
 * Hosts the FAQ fragment in a page of its own, under the title 常见问题. The page has no presenter.
 */
package com.brivivia.sdk.ui.activity;

import android.os.Bundle;

import com.brivivia.android.R;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.ui.fragment.RebateFaqFragment;

import mvp.BasePresenter;

/**
 * 常见问题: the FAQ list (cmd 806) in a page of its own; initView sets it up.
 */
public class ServiceqFaqActivity extends BaseTitleActivity {

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_fragment_holder;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    public void initView() {
        setTitle2("常见问题");
        // Checking the container, not the saved state, means a fragment restored after recreation
        // is reused. A new one is added only when the holder is empty, so two lists never stack.
        if (getSupportFragmentManager().findFragmentById(R.id.layout_fragment_holder) == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.layout_fragment_holder, RebateFaqFragment.newInstance())
                    .commit();
        }
    }
}

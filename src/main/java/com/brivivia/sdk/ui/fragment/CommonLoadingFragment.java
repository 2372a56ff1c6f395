/*
 * Shows a loading panel with a message; showLoading makes the panel visible and sets its text, and
 * it relies on onViewCreated having found both views first.
 */
package com.brivivia.sdk.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.price.AppResources;

import com.brivivia.framework.base.BaseFragment;

public class CommonLoadingFragment extends BaseFragment {

    public View loadingView;

    public TextView loadingText;

    public static CommonLoadingFragment newInstance() {
        return new CommonLoadingFragment();
    }

    @Override
    public int getLayoutId() {
        return AppResources.LayoutRes.fragment_common_loading;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Both views are looked up only here, so calling showLoading before this point finds them
        // null.
        loadingView = view.findViewById(AppResources.IdRes.layout_loading);
        loadingText = view.findViewById(AppResources.IdRes.tv_loading_tip);
    }

    public void showLoading(String text) {
        loadingView.setVisibility(View.VISIBLE);
        loadingText.setText(text);
    }
}

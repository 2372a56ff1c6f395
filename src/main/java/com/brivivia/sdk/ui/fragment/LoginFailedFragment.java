/*
 * Login-failure screen whose retry and cancel buttons forward to the host LoginActivity's login
 * presenter. The cancel button is hidden on restricted devices, and setErrorMessage fills the
 * message view once the views are bound.
 */
package com.brivivia.sdk.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.brivivia.framework.base.BaseFragment;
import com.brivivia.sdk.ui.activity.LoginActivity;

import app.price.DeviceUtil;
import app.price.AppResources;

public class LoginFailedFragment extends BaseFragment implements View.OnClickListener {
    public LoginActivity loginActivity;

    public TextView errorTextView;

    public TextView retryButton;

    public TextView cancelButton;

    @Override
    public int getLayoutId() {
        return AppResources.LayoutRes.fragment_login_failed;
    }

    public static LoginFailedFragment newInstance() {
        return new LoginFailedFragment();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Throws ClassCastException if the host is not a LoginActivity; onClick depends on this
        // being set.
        loginActivity = (LoginActivity) getActivity();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        errorTextView = view.findViewById(AppResources.IdRes.tv_message);
        retryButton = view.findViewById(AppResources.IdRes.tv_retry);
        cancelButton = view.findViewById(AppResources.IdRes.tv_cancel);

        cancelButton.setOnClickListener(this);
        retryButton.setOnClickListener(this);
        // The retry label is fixed here and does not depend on the error text.
        retryButton.setText("登录失败，请点击重试");

        if (DeviceUtil.isRestrictedDevice()) {
            cancelButton.setVisibility(View.GONE);
        } else {
            cancelButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        if (v == retryButton) {
            loginActivity.getLoginPresenter().retryLogin();
        } else if (v == cancelButton) {
            loginActivity.getLoginPresenter().resetState();
        }
    }

    /**
     * errorTextView is bound in onViewCreated, so calling this before then throws
     * NullPointerException.
     */
    public void setErrorMessage(String msg) {
        errorTextView.setText(msg);
    }
}

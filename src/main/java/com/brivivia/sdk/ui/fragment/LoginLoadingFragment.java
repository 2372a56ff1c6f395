/*
 * Login-in-progress screen showing a message and a cancel button that resets the login presenter's
 * state. A message may arrive before or after the views exist: it is kept in a field and applied
 * in onViewCreated, or written straight to the view.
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

public class LoginLoadingFragment extends BaseFragment implements View.OnClickListener {

    public LoginActivity loginActivity;

    public TextView loadingTextView;

    public TextView cancelButton;

    public String message;

    public static LoginLoadingFragment newInstance() {
        return new LoginLoadingFragment();
    }

    @Override
    public int getLayoutId() {
        return AppResources.LayoutRes.fragment_login_loading;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        loginActivity = (LoginActivity) getActivity();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        loadingTextView = view.findViewById(AppResources.IdRes.tv_message);
        cancelButton = view.findViewById(AppResources.IdRes.tv_cancel);

        cancelButton.setOnClickListener(this);

        // Applies a message stored by setMessage before the view was created.
        if (message != null) {
            loadingTextView.setText(message);
        }

        if (DeviceUtil.isRestrictedDevice()) {
            cancelButton.setVisibility(View.GONE);
        } else {
            cancelButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        if (v == cancelButton) {
            loginActivity.getLoginPresenter().resetState();
        }
    }

    /**
     * Stores the message for later and also updates the view when it is already bound, so the call
     * is safe at any point in the lifecycle.
     */
    public void setMessage(String msg) {
        this.message = msg;
        if (loadingTextView != null) {
            loadingTextView.setText(msg);
        }
    }
}

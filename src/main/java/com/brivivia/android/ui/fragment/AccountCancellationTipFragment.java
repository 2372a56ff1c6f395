/*
 * Shows the second page of the cancellation flow on the shared step layout: a fixed reminder text
 * and a 下一步 button whose click is passed to the host activity.
 */
package com.brivivia.android.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivivia.android.R;
import com.brivivia.framework.base.BaseFragment;

import app.presenter.AccountCancelBus;

/**
 * Step 2 of account cancellation: the last reminder; the button goes on to verification (the host's showLoading).
 */
public class AccountCancellationTipFragment extends BaseFragment {

    public static AccountCancellationTipFragment newInstance() {
        return new AccountCancellationTipFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_fragment_cancellation_step;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // As in the other steps, the activity must implement AccountCancelView, or this cast
        // throws ClassCastException.
        final AccountCancelBus.AccountCancelView host = (AccountCancelBus.AccountCancelView) getActivity();
        ((TextView) view.findViewById(R.id.tv_cancel_step_text)).setText("提交注销申请后账号将无法登录，请确认账号内没有未完成的交易和未使用的权益。");
        Button button = view.findViewById(R.id.btn_cancel_step);
        button.setText("下一步");
        // The click only calls the host's showLoading, and starting the next step is left to the
        // host.
        button.setOnClickListener(v -> host.showLoading());
    }
}

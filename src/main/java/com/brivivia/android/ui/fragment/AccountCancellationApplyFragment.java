/*
 * Shows the first page of the cancellation flow. It shares one step layout with the other steps,
 * sets its own warning text and button label, and hands the button's click to the host activity.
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
 * Step 1 of account cancellation: what is lost; the button asks the server whether the account may be cancelled (the host's hideLoading).
 */
public class AccountCancellationApplyFragment extends BaseFragment {

    public static AccountCancellationApplyFragment newInstance() {
        return new AccountCancellationApplyFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_fragment_cancellation_step;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The host activity must implement AccountCancelView, otherwise this cast throws. The host
        // is taken once, when the view is made.
        final AccountCancelBus.AccountCancelView host = (AccountCancelBus.AccountCancelView) getActivity();
        ((TextView) view.findViewById(R.id.tv_cancel_step_text)).setText("注销账号后，该账号下的游戏小号、余额、代金券、礼包等数据将被清空且无法恢复。");
        Button button = view.findViewById(R.id.btn_cancel_step);
        button.setText("申请注销");
        // The click only calls the host's hideLoading, and whatever follows is up to the host.
        button.setOnClickListener(v -> host.hideLoading());
    }
}

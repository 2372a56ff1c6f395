/*
 * Shows the last page of the cancellation flow on the same step layout. It displays the reason
 * text the host holds and lets the host finish when the button is tapped.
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
 * Step 4 of account cancellation: the server's answer; the button closes the page.
 */
public class AccountCancellationResultFragment extends BaseFragment {

    public static AccountCancellationResultFragment newInstance() {
        return new AccountCancellationResultFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_fragment_cancellation_step;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The reason is read from the host once, while the view is made. The host must hold it
        // before this page appears, and a later change is not shown.
        final AccountCancelBus.AccountCancelView host = (AccountCancelBus.AccountCancelView) getActivity();
        ((TextView) view.findViewById(R.id.tv_cancel_step_text)).setText(host.getCancelReason());
        Button button = view.findViewById(R.id.btn_cancel_step);
        button.setText("完成");
        button.setOnClickListener(v -> host.onFinish());
    }
}

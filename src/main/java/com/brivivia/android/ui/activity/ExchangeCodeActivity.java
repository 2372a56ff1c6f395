/*
 * Redeem-code page: the submit button sends the typed code to ExchangeCodePresenter, which reports
 * back through the three view callbacks. Start shows the shared progress dialog, and both result
 * and failure dismiss it. A null item list counts as a plain success and shows a toast; a non-null
 * list opens a dialog listing the redeemed items.
 */
package com.brivivia.android.ui.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.android.databinding.AppActivityRedeemCodeBinding;
import com.brivivia.android.ui.dialog.ExchangeCodeDialog;
import com.brivivia.sdk.common.base.BaseTitleActivity;

import java.util.List;

import app.presenter.ExchangeCodePresenter;

import app.util2.ActivityNavigator;
import app.util2.ProgressDialogManager;

import exchange.ExchangeCodeItem;

/**
 * 兑换码页面
 */
public class ExchangeCodeActivity extends BaseTitleActivity<ExchangeCodePresenter>
    implements ExchangeCodePresenter.ExchangeCodeView {
    /**
     * Created in createContentView and read on submit for the code field.
     */
    public AppActivityRedeemCodeBinding binding;

    @Override
    public View createContentView() {
        binding = AppActivityRedeemCodeBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle2("兑换码");

        setViewClickListener(R.id.iv_title_service, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityNavigator.openServiceCenter2();
            }
        });
    }

    @Override
    public void onStop() {
        super.onStop();
        // Hides the soft keyboard whenever the page leaves the screen.
        hideKeyboard(this);
    }

    /**
     * This handler is wired by ExchangeCodeActivity_ViewBinding, which debounces the button.
     */
    @OnClick(
            {R.id.btn_submit}
    )
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.btn_submit:
                // The code is sent exactly as typed, with no trimming and no empty check here.
                presenter.exchangeCode(binding.cardEditText.getText().toString());
                break;
            default:
                break;
        }
    }

    @Override
    public ExchangeCodePresenter createPresenter() {
        return new ExchangeCodePresenter(this);
    }

    @Override
    public void onExchangeStart() {
        ProgressDialogManager.getInstance().show("正在兑换中...");
    }

    @Override
    public void onExchangeResult(List<ExchangeCodeItem> itemList) {
        ProgressDialogManager.getInstance().dismiss();
        // Only null means "no items"; an empty non-null list still opens the dialog, with nothing
        // in it.
        if (itemList == null) {
            showToast("兑换成功");
        } else {
            showExchangeDialog(itemList);
        }
    }

    @Override
    public void onExchangeFailed(String msg) {
        // Only closes the dialog opened in onExchangeStart; the failure message is not shown here.
        ProgressDialogManager.getInstance().dismiss();
    }

    public final void showExchangeDialog(List<ExchangeCodeItem> exchangeCodeItems) {
        ExchangeCodeDialog dialog = ExchangeCodeDialog.create(this, exchangeCodeItems);
        dialog.show();
    }
}

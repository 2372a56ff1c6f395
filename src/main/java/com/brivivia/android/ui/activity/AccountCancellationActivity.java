/*
 * Runs account cancellation as a four-screen flow inside one container, swapping fragments as the
 * presenter reports results. The user verifies a phone or account and confirms in a dialog. The
 * presenter's callbacks then move to the result step or show a toast. The success message is kept
 * so it can be read back through getCancelReason. Closing the activity while the result screen is
 * showing logs the user out and opens settings.
 */
package com.brivivia.android.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.brivivia.android.R;
import com.brivivia.android.ui.fragment.AccountCancellationApplyFragment;
import com.brivivia.android.ui.fragment.AccountCancellationResultFragment;
import com.brivivia.android.ui.fragment.AccountCancellationTipFragment;
import com.brivivia.android.ui.fragment.AccountCancellationVerifyFragment;
import com.brivivia.sdk.common.base.BaseTitleActivity;

import app.presenter.AccountCancelBus;

import app.ui.dialog.TipDialog;

import app.util2.ActivityNavigator;
import app.util2.ProgressDialogManager;
import app.util2.SettingManager;

import app.analytics.EventTracker;

import account.UserSession;

public class AccountCancellationActivity extends BaseTitleActivity<AccountCancelBus> implements AccountCancelBus.AccountCancelView {
    public AccountCancellationApplyFragment applyFragment;
    public String cancelMessage;
    public AccountCancellationResultFragment resultFragment;
    public AccountCancellationTipFragment tipFragment;
    public AccountCancellationVerifyFragment verifyFragment;

    /**
     * Checks which fragment the container holds right now; finish relies on this to decide whether
     * to log out.
     */
    public final boolean isResultShowing() {
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        if (supportFragmentManager != null) {
            return supportFragmentManager.findFragmentById(R.id.layout_container) instanceof AccountCancellationResultFragment;
        }
        return false;
    }

    /**
     * Creates each step fragment once per activity instance, so showStep reuses the same objects
     * when moving between steps; it must run before showStep.
     */
    public final void initFragments() {
        this.applyFragment = AccountCancellationApplyFragment.newInstance();
        this.tipFragment = AccountCancellationTipFragment.newInstance();
        this.verifyFragment = AccountCancellationVerifyFragment.newInstance();
        this.resultFragment = AccountCancellationResultFragment.newInstance();
    }

    // Steps: 1 apply, 2 tip, 3 verify, 4 result
    public final void showStep(int step) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (step == 1) {
            transaction.replace(R.id.layout_container, this.applyFragment).commitAllowingStateLoss();
            setTitle2("申请注销账号");
        } else if (step == 2) {
            transaction.replace(R.id.layout_container, this.tipFragment).commitAllowingStateLoss();
            setTitle2("注销账号提醒");
        } else if (step == 3) {
            transaction.replace(R.id.layout_container, this.verifyFragment).commitAllowingStateLoss();
        } else if (step == 4) {
            transaction.replace(R.id.layout_container, this.resultFragment).commitAllowingStateLoss();
            setTitle2("注销账号结果");
        }
    }

    /**
     * Moves the flow to the verify step (step 3).
     */
    @Override
    public void showLoading() {
        showStep(3);
    }

    @Override
    public void onCancelResult(boolean isSuccess, String message) {
        ProgressDialogManager.getInstance().dismiss();
        if (isSuccess) {
            this.cancelMessage = message;
            showStep(4);
            return;
        }
        if (TextUtils.isEmpty(message)) {
            message = "注销失败";
        }
        showToast(message);
    }

    @Override
    public void onVerifyPhoneResult(boolean isPhoneEnter, String phoneOrAccount) {
        hideSoftInput(this);
        ProgressDialogManager.getInstance().show(isPhoneEnter ? "正在验证手机号..." : "正在验证账号...");
        this.presenter.showVerifyResult(isPhoneEnter, phoneOrAccount);
    }

    @Override
    public void hideLoading() {
        ProgressDialogManager.getInstance().show("正在验证中...");
        this.presenter.commitCancel();
    }

    @Override
    public void onPhoneOrAccountResult(boolean isSuccess, String tips) {
        ProgressDialogManager.getInstance().dismiss();
        if (isSuccess) {
            TipDialog tipDialog = new TipDialog(this, tips) {
                @Override
                public void onCreate(Bundle bundle) {
                    super.onCreate(bundle);
                    setSize(0.8d, 0.6d);
                }
            };
            tipDialog.setTitle("注销账号确认");
            tipDialog.setHtml(true);
            tipDialog.setNegativeText("取消");
            tipDialog.setPositiveButton("确认注销", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ProgressDialogManager.getInstance().show("正在注销...");
                    AccountCancellationActivity.this.presenter.startVerification();
                }
            });
            tipDialog.show();
            return;
        }
        if (TextUtils.isEmpty(tips)) {
            tips = "验证失败";
        }
        showToast(tips);
    }

    @Override
    public void onBeforeApplyResult(boolean isSuccess, String tips) {
        ProgressDialogManager.getInstance().dismiss();
        if (isSuccess) {
            showStep(2);
            return;
        }
        TipDialog tipDialog = new TipDialog(this, tips);
        tipDialog.setNegativeText("我知道了");
        tipDialog.setButtonTextColor(getResources().getColor(R.color.ppx_theme));
        tipDialog.show();
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_account_cancellation;
    }

    @Override
    public void setTitle2(String title) {
        super.setTitle2(title);
    }

    @Override
    public String getCancelReason() {
        return this.cancelMessage;
    }

    /**
     * The starting step comes from the cancellation_key extra and defaults to 1 when the intent or
     * extra is missing; an extra of 4 opens straight on the result screen.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        initFragments();
        Intent intent = getIntent();
        showStep(intent != null ? intent.getIntExtra("cancellation_key", 1) : 1);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        if (getIntent() != null) {
            showStep(getIntent().getIntExtra("cancellation_key", 1));
        } else {
            showStep(1);
        }
    }

    @Override
    public void finish() {
        if (isResultShowing()) {
            EventTracker.trackLogout();
            UserSession.logout();
            SettingManager.getInstance().setUserLogout(true);
            ActivityNavigator.openSettings();
        }
        super.finish();
    }

    @Override
    public void onFinish() {
        finish();
    }

    @Override
    public AccountCancelBus createPresenter() {
        return new AccountCancelBus(this);
    }
}

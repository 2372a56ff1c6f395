/*
 * Shows the outcome of a recharge order. The dialog starts an order query as soon as it is created
 * and switches among loading, result and error panels as OrderQueryPresenter calls back through
 * showLoading, onPayResult, showError and showErrorWithRetry. The querying flag is true from the
 * start of each query until a result or error callback; while it is set, the close button and back
 * key refuse to close. After a successful payment it offers login, rebate, help and banner entries
 * depending on the status and SdkGlobalConfig switches. One second later it may also open a
 * one-time VIP service page.
 */
package app.ui.dialog;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.analytics.EventTracker;
import app.context.SdkCallbacks;
import app.context.SdkContext;
import log.Logger;
import app.member.OrderQueryPresenter;
import app.popup.FeatureFlags;
import app.popup.SdkNavigator;
import app.price.AppSettings;
import app.price.R;
import app.price.SdkUtils;
import account.UserSession;
import app.stats.EventReporter;
import util.LocalBroadcaster;
import toast.ToastUtils;

import com.brivivia.sdk.common.core.SDKActions;
import com.brivivia.sdk.common.core.SdkGlobalConfig;
import com.brivivia.sdk.common.entity.DownloadAppTipInfo;
import com.brivivia.sdk.common.entity.JumpInfo;
import com.brivivia.sdk.common.entity.OtherConfigInfo;
import com.brivivia.sdk.common.entity.RebateInfo;
import com.brivivia.sdk.common.entity.VipServiceConfigInfo;

public class RechargeDialog extends BaseMessageDialog implements View.OnClickListener, OrderQueryPresenter.OrderQueryListener {
    public Activity activity;
    public ImageView closeButton;
    public View errorLayout;
    /**
     * When true, each closing path (close, rebate, login and retry buttons, back key) also
     * finishes the activity passed to the constructor; changed through setFinishOnClose.
     */
    public boolean finishOnClose = true;
    public View loadingLayout;
    public Button loginButton;
    public RelativeLayout bannerLayout;
    public TextView titleText;
    public TextView subtitleText;
    public String orderId;
    public OrderQueryPresenter orderQueryPresenter;
    /**
     * Starts true because onCreate queries at once; cleared by each result or error callback and
     * set again by startQuery.
     */
    public boolean querying = true;
    /**
     * Built only for payStatus 2 and null otherwise, which the rebate click handler checks.
     */
    public RebateInfo rebateInfo;
    public Button rebateButton;
    public Button retryButton;
    public View resultLayout;
    /**
     * A value of 1 makes pay success and failure also go to SdkCallbacks.
     */
    public int sourceType;
    public TextView statusText;
    public TextView helpText;
    public DownloadAppTipInfo tipInfo;

    /**
     * Error state in which the status text itself becomes the retry control: tapping it re-runs
     * startQuery, which removes this listener again before querying.
     */
    @Override
    public void showErrorWithRetry() {
        this.querying = false;
        showState(3);
        this.statusText.setText(R.string.sdk_app_pay_status_error_with_retry);
        this.statusText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RechargeDialog.this.startQuery();
            }
        });
    }

    public RechargeDialog(Activity activity, String orderId, int sourceType) {
        super(activity);
        this.activity = activity;
        this.orderId = orderId;
        this.sourceType = sourceType;
    }

    @Override
    public View createContentView() {
        return View.inflate(this.context, R.layout.sdk_app_dialog_recharge_query, null);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Outside touches are ignored, so the remaining exits are the buttons and the back key,
        // which honours the querying flag.
        setCanceledOnTouchOutside(false);
        initViews();
        // initViews must run first, because startQuery needs orderQueryPresenter and statusText.
        startQuery();
    }

    public final void initViews() {
        this.resultLayout = findViewById(R.id.ll_result_container);
        this.loadingLayout = findViewById(R.id.ll_loading_container);
        this.errorLayout = findViewById(R.id.ll_error_container);
        this.closeButton = findViewById(R.id.iv_close);
        this.rebateButton = findViewById(R.id.btn_rebate_process);
        this.loginButton = findViewById(R.id.btn_auto_login);
        this.retryButton = findViewById(R.id.btn_retry);
        this.statusText = findViewById(R.id.tv_status_text);
        this.helpText = findViewById(R.id.tv_help_text);
        this.bannerLayout = findViewById(R.id.rl_item);
        this.titleText = findViewById(R.id.tv_title);
        this.subtitleText = findViewById(R.id.tv_sub_title);
        this.closeButton.setOnClickListener(this);
        this.rebateButton.setOnClickListener(this);
        this.loginButton.setOnClickListener(this);
        this.retryButton.setOnClickListener(this);
        this.orderQueryPresenter = new OrderQueryPresenter(this);
    }

    /**
     * Clearing the status-text listener keeps a retry tap from starting a second query while one
     * is already running.
     */
    public final void startQuery() {
        this.querying = true;
        this.statusText.setOnClickListener(null);
        this.orderQueryPresenter.queryOrder(this.orderId);
    }

    @Override
    public void showLoading() {
        showState(1);
    }

    /**
     * payStatus 1 and 2 count as success and show the result panel; any other value is a failure,
     * showing statusMessage and the retry button. Example: payStatus 2 with rebateMoney 500 fills
     * a RebateInfo with money 500 and message as its time string, and reveals the rebate button.
     */
    @Override
    public void onPayResult(int payStatus, int rebateMoney, String message, String statusMessage, DownloadAppTipInfo downloadTip) {
        this.tipInfo = downloadTip;
        this.querying = false;
        if (payStatus == 1 || payStatus == 2) {
            showState(2);
            if (this.sourceType == 1) {
                SdkCallbacks.notifyPaySuccess(this.orderId);
            }
            if (payStatus == 1) {
                // The login button appears only when no user id is stored; for a logged-in user it
                // stays hidden.
                if (TextUtils.isEmpty(UserSession.getUserId())) {
                    this.loginButton.setVisibility(View.VISIBLE);
                }
            } else if (payStatus == 2) {
                this.rebateInfo = new RebateInfo();
                this.rebateInfo.setOrderId(this.orderId);
                this.rebateInfo.setMoney(rebateMoney);
                this.rebateInfo.setTimeStr(message);
                this.rebateInfo.setAppName(SdkUtils.getAppName(SdkContext.getAppContext()));
                this.rebateInfo.setUserName(UserSession.getUserName());
                this.rebateButton.setVisibility(View.VISIBLE);
                // Broadcasts SDKActions.GET_REBATE locally so receivers registered for that action
                // can react to the new rebate.
                LocalBroadcaster.send(new Intent(SDKActions.GET_REBATE));
            }
            if (canShowHelp()) {
                this.helpText.setVisibility(View.VISIBLE);
                // setFlags replaces the whole flag set rather than adding to it.
                this.helpText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                this.helpText.setOnClickListener(this);
            } else {
                this.helpText.setVisibility(View.GONE);
            }
            // The banner appears only when the money-card shield value is 0; its title and
            // subtitle are read from config at that moment.
            if (isRebateEnabled()) {
                String moneyHelpEntranceTitle = SdkGlobalConfig.getInstance().getMoneyCardTitle();
                String moneyHelpEntranceSubTitle = SdkGlobalConfig.getInstance().getMoneyCardSubTitle();
                this.titleText.setText(moneyHelpEntranceTitle);
                this.subtitleText.setText(moneyHelpEntranceSubTitle);
                this.bannerLayout.setVisibility(View.VISIBLE);
                this.bannerLayout.setOnClickListener(this);
            }
            // Only the success path schedules the VIP check; the failure path below returns
            // without it.
            scheduleVipCheck();
            return;
        }
        // Unlike showError, this failure path also reveals the retry button, which opens the
        // service center rather than querying again.
        showState(3);
        this.statusText.setText(statusMessage);
        if (this.sourceType == 1) {
            SdkCallbacks.notifyPayFailed(statusMessage);
        }
        this.retryButton.setVisibility(View.VISIBLE);
    }

    /**
     * True only when FeatureFlags.isDisabled() returns true and the gamebox shield value is 0;
     * every other combination hides the help link.
     */
    public final boolean canShowHelp() {
        if (!FeatureFlags.isDisabled() || SdkGlobalConfig.getInstance().getSpecialShieldGamebox() != 0) {
            return false;
        }
        return true;
    }

    @Override
    public void showError(String message) {
        this.querying = false;
        showState(3);
        this.statusText.setText(message);
    }

    /**
     * 1 is loading, 2 is result, 3 is error; any other value leaves visibility unchanged. The
     * close button is hidden only in the loading state.
     */
    public final void showState(int state) {
        if (state == 1) {
            this.resultLayout.setVisibility(View.GONE);
            this.loadingLayout.setVisibility(View.VISIBLE);
            this.errorLayout.setVisibility(View.GONE);
            this.closeButton.setVisibility(View.GONE);
        } else if (state == 2) {
            this.resultLayout.setVisibility(View.VISIBLE);
            this.loadingLayout.setVisibility(View.GONE);
            this.errorLayout.setVisibility(View.GONE);
            this.closeButton.setVisibility(View.VISIBLE);
        } else if (state == 3) {
            this.resultLayout.setVisibility(View.GONE);
            this.loadingLayout.setVisibility(View.GONE);
            this.errorLayout.setVisibility(View.VISIBLE);
            this.closeButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View view) {
        if (view == this.closeButton) {
            // Closing is refused while a query runs; the dialog stays open and shows a toast
            // instead.
            if (this.querying) {
                ToastUtils.show("正在查询充值结果，请稍候...");
                return;
            }
            dismiss();
            if (this.finishOnClose) {
                this.activity.finish();
            }
        } else if (view == this.rebateButton) {
            // rebateInfo is null unless onPayResult saw payStatus 2; the dialog still closes
            // either way.
            if (this.rebateInfo != null) {
                SdkNavigator.openRebateMain();
                AppSettings.getDefault().setRebateListLastPayTime(String.valueOf(this.rebateInfo.getPayTime()));
            }
            dismiss();
            if (this.finishOnClose) {
                this.activity.finish();
            }
        } else if (view == this.loginButton) {
            // The user id is read again at click time, so a user who has logged in since the
            // result was shown gets the rebind screen.
            if (TextUtils.isEmpty(UserSession.getUserId())) {
                SdkNavigator.openSdkBindPhone();
            } else {
                SdkNavigator.openSdkReBindPhone();
            }
            dismiss();
            if (this.finishOnClose) {
                this.activity.finish();
            }
        } else if (view == this.retryButton) {
            // Retry hands off to the service center rather than querying again.
            SdkNavigator.openServiceCenter();
            dismiss();
            if (this.finishOnClose) {
                this.activity.finish();
            }
        } else if (view == this.helpText) {
            // A null JumpInfo is passed straight to routeToGameBox.
            openJump(null);
        } else if (view == this.bannerLayout) {
            // The banner tap is reported and tracked before routing with a JumpInfo of type 97
            // that carries this dialog's source label.
            EventReporter.report(24);
            EventTracker.trackEvent("完成支付后引流");
            JumpInfo jumpInfo = new JumpInfo();
            jumpInfo.setType(97);
            jumpInfo.setLocalExt("sdk充值弹窗");
            openJump(jumpInfo);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        // While a query runs, back is consumed with a toast so the result cannot be abandoned
        // mid-query.
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        }
        // When no query is running, back closes the dialog, and the activity too if finishOnClose
        // is set, before the default handling runs.
        if (!this.querying) {
            dismiss();
            if (this.finishOnClose) {
                this.activity.finish();
            }
            return super.onKeyDown(keyCode, event);
        }
        ToastUtils.show("正在查询充值结果，请稍候...");
        return true;
    }

    /**
     * Runs checkVipDialog 1000 ms after a successful result, using the dialog's handler.
     */
    public final void scheduleVipCheck() {
        getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                RechargeDialog.this.checkVipDialog();
            }
        }, 1000L);
    }

    /**
     * Opens the VIP service page at most once per stored flag. It requires the config and its VIP
     * part to be present, a relation status other than 1, and hasShownVipServiceDialog false. The
     * flag is saved before navigating, so the page counts as shown even if openVipService fails.
     */
    public final void checkVipDialog() {
        OtherConfigInfo otherScatteredConfigInfo = SdkGlobalConfig.getInstance().getOtherScatteredConfigInfo();
        if (!(otherScatteredConfigInfo == null || otherScatteredConfigInfo.getVipServiceConfigInfo() == null)) {
            VipServiceConfigInfo vipServiceConfigInfo = otherScatteredConfigInfo.getVipServiceConfigInfo();
            if (vipServiceConfigInfo != null && vipServiceConfigInfo.getRelationStatus() != 1) {
                Logger.log("==prepare open vip service dialog");
                if (!AppSettings.getDefault().hasShownVipServiceDialog()) {
                    Logger.log("==open vip service dialog");
                    AppSettings.getDefault().setHasShowVipServiceDialog(true);
                    SdkNavigator.openVipService();
                    return;
                }
                return;
            }
            return;
        }
    }

    /**
     * Read on every close path, so a change takes effect on the next close.
     */
    public void setFinishOnClose(boolean finishOnClose) {
        this.finishOnClose = finishOnClose;
    }

    public final void openJump(JumpInfo jumpInfo) {
        SdkNavigator.routeToGameBox(jumpInfo);
    }

    /**
     * Zero means the money-card banner is not shielded; any other value hides it.
     */
    public final boolean isRebateEnabled() {
        return SdkGlobalConfig.getInstance().getSpecialShieldMoneyCard() == 0;
    }
}

/*
 * Looks up the outcome of one payment order and shows it in a dialog with three panels: querying,
 * result and failure. onCreate creates an OrderQueryPresenter with this dialog as its listener and
 * starts the query. The presenter answers through showQuerying, onPayResult, showError or
 * showRechargeTip, and all of these except showQuerying clear the querying flag. That flag blocks
 * closing by the close button or the back key while a query runs. Every button path dismisses the
 * dialog and finishes the host activity when closeOnFinish is set, and dismiss may then open a
 * download-app tip taken from the last result.
 */
package dialog;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.member.OrderQueryPresenter;
import app.popup.SdkNavigator;
import app.price.AppResources;
import app.price.AppSettings;
import app.price.ActivityUtils;
import app.price.SdkUtils;
import app.context.SdkCallbacks;
import app.context.SdkContext;
import app.ui.dialog.MessageDialog;

import com.brivivia.sdk.R;
import com.brivivia.sdk.common.core.SDKActions;
import com.brivivia.sdk.common.entity.DownloadAppTipInfo;
import com.brivivia.sdk.common.entity.RebateInfo;
import com.brivivia.sdk.ui.activity.SdkBindPhoneActivity;
import com.brivivia.android.ui.activity.AppServiceCenterActivity;

import account.UserSession;

import payment.VipHelper;

import util.LocalBroadcaster;
import toast.ToastUtils;

public class PayResultDialog extends MessageDialog
        implements View.OnClickListener, OrderQueryPresenter.OrderQueryListener {
    public Activity activity;
    public String orderId;
    /**
     * When this is 1, payment success and failure are also reported through SdkCallbacks. Any
     * other value skips those reports.
     */
    public int logMode;
    /**
     * Only the button handlers check this flag before finishing the activity. The key handler
     * finishes the activity whatever its value.
     */
    public boolean closeOnFinish = true;

    /**
     * True from construction and again each time queryPayResult starts a query. The result, error
     * and recharge-tip callbacks set it to false.
     */
    public boolean querying = true;

    public OrderQueryPresenter orderQueryPresenter;
    public RebateInfo rebateInfo;
    public DownloadAppTipInfo downloadTipInfo;

    public View payResultView;
    public View queryingView;
    public View queryFailedView;
    public ImageView closeButton;
    public Button rebateButton;
    public Button bindPhoneButton;
    public Button contactServiceButton;
    public TextView tipsText;

    /**
     * State 1 shows only the querying panel, 2 only the result panel and 3 only the failure panel.
     * Any other value leaves visibility unchanged.
     */
    public final void showState(int state) {
        switch (state) {
            case 1:
                payResultView.setVisibility(View.GONE);
                queryingView.setVisibility(View.VISIBLE);
                queryFailedView.setVisibility(View.GONE);
                break;
            case 2:
                payResultView.setVisibility(View.VISIBLE);
                queryingView.setVisibility(View.GONE);
                queryFailedView.setVisibility(View.GONE);
                break;
            case 3:
                payResultView.setVisibility(View.GONE);
                queryingView.setVisibility(View.GONE);
                queryFailedView.setVisibility(View.VISIBLE);
                break;
        }
    }

    public PayResultDialog(Activity activity, String orderId, int logMode) {
        super(activity);
        this.activity = activity;
        this.orderId = orderId;
        this.logMode = logMode;
    }

    @Override
    public void showQuerying() {
        showState(1);
    }

    @Override
    public void onPayResult(
            int payResultCode,
            int money,
            String timeStr,
            String content,
            DownloadAppTipInfo downloadAppTipInfo) {
        VipHelper.refresh();
        // The tip is stored whatever the result code, so the dismiss override can use it after a
        // failed payment as well.
        downloadTipInfo = downloadAppTipInfo;

        querying = false;

        // Codes 1 and 2 both count as success and show the result panel. Any other code shows the
        // failure panel with content as the message. For example, code 2 with money 600 builds a
        // RebateInfo with this order id, 600 and the time string, shows the rebate button and
        // broadcasts GET_REBATE.
        if (payResultCode == 1 || payResultCode == 2) {
            showState(2);
            if (logMode == 1) {
                SdkCallbacks.notifyPaySuccess(orderId);
            }

            if (payResultCode == 1) {
                // The bind-phone button appears only for code 1, and only when the session has no
                // bound phone.
                if (TextUtils.isEmpty(UserSession.getBindPhone())) {
                    bindPhoneButton.setVisibility(View.VISIBLE);
                }
            } else if (payResultCode == 2) {
                // 充值返利
                rebateInfo = new RebateInfo();
                rebateInfo.setOrderId(orderId);
                rebateInfo.setMoney(money);
                rebateInfo.setTimeStr(timeStr);
                rebateInfo.setAppName(SdkUtils.getAppName(SdkContext.getAppContext()));
                rebateInfo.setUserName(UserSession.getUserName());
                rebateButton.setVisibility(View.VISIBLE);
                LocalBroadcaster.send(new Intent(SDKActions.GET_REBATE));
            }
        } else {
            showState(3);
            tipsText.setText(content);
            if (logMode == 1) {
                SdkCallbacks.notifyPayFailed(content);
            }
            // The contact-service button appears only on this failure path. showError and
            // showRechargeTip leave it as it was.
            contactServiceButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showError(String errorMsg) {
        querying = false;
        showState(3);
        tipsText.setText(errorMsg);
    }

    @Override
    public void showRechargeTip() {
        querying = false;
        showState(3);
        tipsText.setText(AppResources.Strings.rechargeTip);
        // Tapping the tip text runs the query again. queryPayResult removes this listener, so the
        // retry cannot be triggered a second time during the same query.
        tipsText.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        queryPayResult();
                    }
                });
    }

    @Override
    public void dismiss() {
        super.dismiss();

        // After the dialog closes, the download tip opens only when a tip was received with app
        // info and a package name, and the settings allow it. For mailing channel 1, the app's
        // short URL must be non-empty. For any other channel, the tip is skipped when either the
        // tip's package or the host package is already installed.
        if (downloadTipInfo != null
                && downloadTipInfo.getAppInfo() != null
                && !TextUtils.isEmpty(downloadTipInfo.getPackageName())
                && AppSettings.getDefault().shouldShowDownloadAppTip()) {
            if (downloadTipInfo.getMailingChannel() != 1) {
                if (ActivityUtils.isAppInstalled(downloadTipInfo.getPackageName())
                        || ActivityUtils.isAppInstalled(ActivityUtils.getHostPackageName())) {
                    return;
                }
            }

            if (downloadTipInfo.getMailingChannel() == 1
                    && TextUtils.isEmpty(downloadTipInfo.getAppInfo().getShortUrl())) {
                return;
            }

            SdkNavigator.openDownloadAppTip(downloadTipInfo);
        }
    }

    @Override
    public void onClick(View view) {
        if (view == closeButton) {
            // While a query is running, the close button only shows a toast, so the dialog cannot
            // be closed before an answer arrives.
            if (querying) {
                ToastUtils.show("正在查询充值结果，请稍候...");
                return;
            } else {
                dismiss();
                if (closeOnFinish) {
                    activity.finish();
                }
            }
        } else if (view == rebateButton) {
            if (rebateInfo != null) {
                SdkNavigator.openRebateMain();
                // Before closing, the rebate info's pay time is saved as a string in the default
                // settings.
                AppSettings.getDefault().setRebateListLastPayTime(String.valueOf(rebateInfo.getPayTime()));
            }
            dismiss();
            if (closeOnFinish) {
                activity.finish();
            }
        } else if (view == bindPhoneButton) {
            // With no bound phone, the bind screen opens. Otherwise the legacy rebind flow opens.
            if (TextUtils.isEmpty(UserSession.getBindPhone())) {
                Intent intent = new Intent(activity, SdkBindPhoneActivity.class);
                activity.startActivity(intent);
            } else {
                SdkNavigator.openReBindPhoneLegacy();
            }

            dismiss();
            if (closeOnFinish) {
                activity.finish();
            }
        } else if (view == contactServiceButton) {
            activity.startActivity(new Intent(activity, AppServiceCenterActivity.class));
            // An exit animation of 0 means the outgoing screen has no exit animation.
            activity.overridePendingTransition(AppResources.Anims.enterAnim, 0);
            dismiss();
            if (closeOnFinish) {
                activity.finish();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Touches outside the dialog never close it. Closing goes through onClick or onKeyDown,
        // where the querying flag is checked.
        setCanceledOnTouchOutside(false);

        payResultView = findViewById(R.id.ppx_layout_pay_result);
        queryingView = findViewById(R.id.ppx_layout_querying);
        queryFailedView = findViewById(R.id.ppx_layout_query_failed);
        closeButton = findViewById(R.id.ppx_iv_close);
        rebateButton = findViewById(R.id.ppx_btn_rebate);
        bindPhoneButton = findViewById(R.id.ppx_btn_bind_phone);
        contactServiceButton = findViewById(R.id.ppx_btn_contact_service);
        tipsText = findViewById(R.id.tv_tips);

        closeButton.setOnClickListener(this);
        rebateButton.setOnClickListener(this);
        bindPhoneButton.setOnClickListener(this);
        contactServiceButton.setOnClickListener(this);

        // The presenter must exist, and tipsText must already be found, before queryPayResult
        // runs, because it uses both.
        orderQueryPresenter = new OrderQueryPresenter(this);
        queryPayResult();
    }

    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        // Back is swallowed during a query. Once the query has finished, any key dismisses the
        // dialog and finishes the activity, whatever closeOnFinish says.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (querying) {
                ToastUtils.show("正在查询充值结果，请稍候...");
                return true;
            }
        }
        if (querying) {
            return super.onKeyDown(keyCode, event);
        }
        dismiss();
        activity.finish();

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public View createContentView() {
        return View.inflate(context, com.quwan.android.R.layout.app_dialog_pay_result_query, null);
    }

    /**
     * The dialog is marked busy before the presenter is asked, so close and back stay blocked
     * until one of the callbacks clears the flag.
     */
    public final void queryPayResult() {
        querying = true;
        tipsText.setOnClickListener(null);
        orderQueryPresenter.queryOrder(orderId);
    }

    public void setCloseOnFinish(boolean closeOnFinish) {
        this.closeOnFinish = closeOnFinish;
    }
}

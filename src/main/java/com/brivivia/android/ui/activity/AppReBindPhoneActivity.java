/*
 * Lets a logged-in user move their account to a new phone number. Each send button creates a
 * countdown presenter that requests an SMS code, for the session's old phone or for the typed new
 * phone, and drives that button's label and enabled state. Submit checks all three fields, resets
 * both countdowns and sends the account, token, new phone and joined codes to the rebind
 * presenter. The rebind callbacks show or dismiss the status overlay; on success the stored user
 * info is replaced, a change broadcast goes out and the page closes.
 */
package com.brivivia.android.ui.activity;

import app.popup.StatusViewHelper;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.common.core.SDKActions;
import com.brivivia.sdk.common.core.SdkGlobalConfig;
import com.brivivia.sdk.common.entity.OtherConfigInfo;
import com.brivivia.sdk.common.user.UserInfo;

import account.UserSession;

import app.util2.ActivityNavigator;

import app.price.AppResources;

import app.member.SmsCountdownPresenter;
import app.member.RebindPresenter;

import util.LocalBroadcaster;
import toast.ToastUtils;

/**
 * 手机号重新绑定界面
 *
 */
public class AppReBindPhoneActivity extends BaseTitleActivity<RebindPresenter> implements RebindPresenter.RebindView, View.OnClickListener {

    public ScrollView scrollView;
    public TextView accountView;
    public TextView oldPhoneView;
    public EditText oldCodeEdit;
    public EditText newPhoneEdit;
    public EditText newCodeEdit;
    public TextView sendOldCodeButton;
    public TextView sendNewCodeButton;
    public TextView tipsView;
    public Button submitButton;
    /**
     * Overlay on the scroll view, shown when the rebind starts and dismissed on failure.
     */
    public StatusViewHelper loadingHelper;

    /**
     * Null until the matching send button is first tapped. Each tap replaces it with a new
     * presenter, and onDestroy and submitRebind act only on the latest one.
     */
    public SmsCountdownPresenter oldCodeTimer;
    public SmsCountdownPresenter newCodeTimer;

    @Override
    public int getLayoutId() {
        return AppResources.LayoutRes.activity_rebind_phone;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle2("手机号绑定");
        scrollView = findViewById(AppResources.IdRes.scroll_view);
        accountView = findViewById(AppResources.IdRes.tv_account);
        oldPhoneView = findViewById(AppResources.IdRes.tv_old_phone);
        oldCodeEdit = findViewById(AppResources.IdRes.et_old_code);
        newPhoneEdit = findViewById(AppResources.IdRes.et_new_phone);
        newCodeEdit = findViewById(AppResources.IdRes.et_new_code);
        sendOldCodeButton = findViewById(AppResources.IdRes.tv_get_old_code);
        sendNewCodeButton = findViewById(AppResources.IdRes.tv_get_new_code);
        submitButton = findViewById(AppResources.IdRes.btn_submit);
        tipsView = findViewById(AppResources.IdRes.tv_tips);

        sendOldCodeButton.setOnClickListener(this);
        sendNewCodeButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        // Account and old phone come from the session rather than from input, so the old phone
        // can't be edited on this page.
        accountView.setText("账号：" + UserSession.getUserName());
        oldPhoneView.setText("原手机号：" + UserSession.getPhone());

        loadingHelper = new StatusViewHelper(scrollView);

        // 处理分散小功能的显示隐藏问题
        OtherConfigInfo otherConfigInfo = SdkGlobalConfig.getInstance().getOtherScatteredConfigInfo();
        // When the config flag equals 1, the tip is hidden and no handler is set on the title
        // service icon. Otherwise, including when there is no config, the icon opens the service
        // center and the tip points to it.
        if (otherConfigInfo != null && otherConfigInfo.getIsShowMock() == 1) {
            // 隐藏当前的客服咨询
            tipsView.setVisibility(View.GONE);
        } else {
            // 显示当前的客服咨询
            setViewClickListener(AppResources.IdRes.iv_title_service, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivityNavigator.openServiceCenter2();
                }
            });
            tipsView.setText("若有疑问，请点击右上角图标联系客服");
        }
    }

    /** The codes' countdowns stop with the page. */
    @Override
    protected void onDestroy() {
        if (oldCodeTimer != null) {
            oldCodeTimer.onDestroy();
        }
        if (newCodeTimer != null) {
            newCodeTimer.onDestroy();
        }
        super.onDestroy();
    }

    /**
     * Checks new phone, old code and new code in that order and stops with a toast at the first
     * empty one. Whitespace-only input counts as filled, because TextUtils.isEmpty does not trim.
     */
    public final void submitRebind() {
        String strNewPhone = newPhoneEdit.getText().toString();
        String strOldCode = oldCodeEdit.getText().toString();
        String strNewCode = newCodeEdit.getText().toString();
        if (TextUtils.isEmpty(strNewPhone)) {
            ToastUtils.show("请输入新手机号");
            return;
        }
        if (TextUtils.isEmpty(strOldCode)) {
            ToastUtils.show("请输入原手机验证码");
            return;
        }
        if (TextUtils.isEmpty(strNewCode)) {
            ToastUtils.show("请输入新手机验证码");
            return;
        }

        String strAccount = UserSession.getUserName();
        String strToken = UserSession.getToken();

        // 提交前，解锁倒计时
        if (oldCodeTimer != null) {
            oldCodeTimer.resetCountdown();
        }
        if (newCodeTimer != null) {
            newCodeTimer.resetCountdown();
        }
        // The two codes are sent as one string, old code first: old 1234 and new 5678 give
        // 12345678.
        presenter.rebindPhone(strAccount, strToken, strNewPhone, strOldCode + strNewCode);
        hideSoftInput(this);
    }

    @Override
    public void onClick(View v) {
        if (v == sendOldCodeButton) {
            // 发送原手机验证码
            String strOldPhone = UserSession.getPhone();
            String strAccount = UserSession.getUserName();
            String strToken = UserSession.getToken();
            oldCodeTimer = new SmsCountdownPresenter(new SmsCountdownPresenter.SmsCountdownView() {
                @Override
                public void onCountdownTick(int remainSeconds) {
                    // 计时中，按钮不可点击
                    sendOldCodeButton.setEnabled(false);
                    sendOldCodeButton.setText(remainSeconds + "s");
                }

                @Override
                public void onCountdownFinished() {
                    // 倒计时结束，按钮可点击
                    sendOldCodeButton.setEnabled(true);
                    sendOldCodeButton.setText("重新获取");
                }

                @Override
                public void onSmsSent() {
                    ToastUtils.show("验证码已发送原手机号，请注意查收");
                }

                @Override
                public void onSmsError(String msg) {
                    ToastUtils.show(msg);
                }
            });
            // Requests a code for the session's old phone with type 3. The button is disabled only
            // once the first tick arrives.
            oldCodeTimer.verifyCode(strAccount, strToken, strOldPhone, 3);
            hideSoftInput(this);
        } else if (v == sendNewCodeButton) {
            // 发送新手机验证码
            String strNewPhone = newPhoneEdit.getText().toString();
            // The new number must be typed first, and nothing beyond emptiness is checked.
            if (TextUtils.isEmpty(strNewPhone)) {
                ToastUtils.show("请输入新的手机号");
                return;
            }
            String strAccount = UserSession.getUserName();
            String strToken = UserSession.getToken();
            newCodeTimer = new SmsCountdownPresenter(new SmsCountdownPresenter.SmsCountdownView() {
                @Override
                public void onCountdownTick(int remainSeconds) {
                    // 计时中，按钮不可点击
                    sendNewCodeButton.setEnabled(false);
                    sendNewCodeButton.setText(remainSeconds + "s");
                }

                @Override
                public void onCountdownFinished() {
                    // 倒计时结束，按钮可点击
                    sendNewCodeButton.setEnabled(true);
                    sendNewCodeButton.setText("重新获取");
                }

                @Override
                public void onSmsSent() {
                    ToastUtils.show("验证码已发送新手机号，请注意查收");
                }

                @Override
                public void onSmsError(String msg) {
                    ToastUtils.show(msg);
                }
            });
            // Same flow as for the old phone, but for the typed number with type 4.
            newCodeTimer.verifyCode(strAccount, strToken, strNewPhone, 4);
            hideSoftInput(this);
        } else if (v == submitButton) {
            // 点击提交按钮
            submitRebind();
        }
    }

    @Override
    public void onRebindStart() {
        // Only the failure callback dismisses this; on success the page finishes instead.
        loadingHelper.showEmpty();
    }

    @Override
    public void onRebindFailed(String msg) {
        loadingHelper.dismiss();
        ToastUtils.show(msg);
    }

    @Override
    public void onRebindSuccess(UserInfo userInfo) {
        // A null user info still counts as success: the toast shows and the page finishes, but the
        // cache update and broadcast are skipped.
        if (userInfo != null) {
            // 修改用户信息的缓存数据
            UserSession.saveUserInfo(userInfo);
            LocalBroadcaster.sendBroadcast(new Intent(SDKActions.USER_INFO_CHANGED));
        }
        ToastUtils.show("新手机号绑定成功");
        finish();
    }

    @Override
    public RebindPresenter createPresenter() {
        return new RebindPresenter(this);
    }
}

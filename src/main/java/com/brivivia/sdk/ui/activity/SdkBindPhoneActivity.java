/*
 * Lets a signed-in user bind a phone number to the session account in two steps: request an SMS
 * code, then submit the phone and code. Both requests carry the account and token read from
 * UserSession. Each request is guarded by empty-field checks that play a prompt instead of
 * sending. SMS results and the resend countdown come back through the SmsCountdownView callbacks,
 * and the bind result arrives through LoginView. On success the new user info is saved, change
 * broadcasts go out and the screen closes.
 */
package com.brivivia.sdk.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import app.member.LoginPresenter;
import app.member.SmsCountdownPresenter;
import app.popup.FeatureFlags;
import app.popup.StatusViewHelper;
import app.price.AppResources;

import com.brivivia.sdk.common.base.BaseSideTitleActivity;
import com.brivivia.sdk.common.core.SDKActions;
import com.brivivia.sdk.common.user.UserInfo;
import com.brivivia.sdk.ui.widget.button.AlphaButton;

import account.UserSession;

import util.LocalBroadcaster;

public class SdkBindPhoneActivity extends BaseSideTitleActivity<LoginPresenter> implements View.OnClickListener, SmsCountdownPresenter.SmsCountdownView, LoginPresenter.LoginView {
    public TextView accountText;
    public EditText phoneInput;
    public EditText codeInput;
    public AlphaButton sendCodeButton;
    public AlphaButton bindButton;
    /**
     * Created at the end of onCreate over the scroll view; shown by showLoading and dismissed only
     * on a bind error.
     */
    public StatusViewHelper loadingHelper;
    public ScrollView scrollView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("手机号绑定");
        setVersionVisible(false);
        scrollView = findViewById(AppResources.IdRes.scroll_view);
        accountText = findViewById(AppResources.IdRes.tv_account);
        phoneInput = findViewById(AppResources.IdRes.et_phone);
        codeInput = findViewById(AppResources.IdRes.et_code);
        sendCodeButton = findViewById(AppResources.IdRes.btn_send_code);
        bindButton = findViewById(AppResources.IdRes.btn_bind);
        // The inputs and the bind button get drawn backgrounds here rather than from the layout;
        // the button uses the two gradient colour resources when FeatureFlags.isDisabled() is
        // true, and the default gradient otherwise.
        phoneInput.setBackground(createSolidRoundDrawable(4.0F));
        codeInput.setBackground(createSolidRoundDrawable(4.0F));
        if (FeatureFlags.isDisabled()) {
            bindButton.setBackground(createGradientDrawable(20.0F,
                    new int[]{getResources().getColor(AppResources.ColorRes.button_gradient_start), getResources().getColor(AppResources.ColorRes.button_gradient_end)}));
        } else {
            bindButton.setBackground(createDefaultGradient(20.0F));
        }
        sendCodeButton.setOnClickListener(this);
        bindButton.setOnClickListener(this);
        // Shows the account the phone will be bound to, which is the same value sent with both
        // requests.
        accountText.setText("账号：" + UserSession.getAccount());
        loadingHelper = new StatusViewHelper(this.scrollView);
    }

    @Override
    public LoginPresenter createPresenter() {
        return new LoginPresenter(this);
    }

    @Override
    public int getSideLayoutId() {
        return AppResources.LayoutRes.activity_bind_phone;
    }

    @Override
    public void onClick(View view) {
        if (view == sendCodeButton) {
            String phone = phoneInput.getText().toString();
            if (TextUtils.isEmpty(phone)) {
                playSound("请输入手机号");
            } else {
                String account = UserSession.getAccount();
                String token = UserSession.getToken();
                // A new countdown presenter is built on every send click, and it reports back to
                // this activity through the SmsCountdownView callbacks.
                SmsCountdownPresenter smsPresenter = new SmsCountdownPresenter(this);
                smsPresenter.verifyCode(account, token, phone, 4);
                hideKeyboard(this);
            }
        } else if (view == bindButton) {
            String phone = phoneInput.getText().toString();
            String code = codeInput.getText().toString();
            if (TextUtils.isEmpty(phone)) {
                playSound("请输入手机号");
            } else if (TextUtils.isEmpty(code)) {
                playSound("请输入手机验证码");
            } else {
                String account = UserSession.getAccount();
                String token = UserSession.getToken();
                // The bind goes through the activity's LoginPresenter, so its outcome arrives in
                // showLoginError or onLoginSuccess.
                presenter.login(account, token, phone, code);
                hideKeyboard(this);
            }
        }
    }

    @Override
    public void showLoading() {
        loadingHelper.showEmpty();
    }

    @Override
    public void onSmsError(String message) {
        playSound(message);
    }

    @Override
    public void onSmsSent() {
        playSound("验证码发送成功，请注意查收");
    }

    @Override
    public void onCountdownTick(int seconds) {
        // Each tick keeps the send button disabled and shows the remaining seconds, for example 59
        // becomes "59s", so no second code can be requested during the countdown.
        sendCodeButton.setEnabled(false);
        sendCodeButton.setText(seconds + "s");
    }

    @Override
    public void onCountdownFinished() {
        // Sending is re-enabled once the countdown ends, with retry text on the button.
        sendCodeButton.setEnabled(true);
        sendCodeButton.setText("重新获取");
    }

    @Override
    public void showLoginError(String message) {
        // Clears the loading state so the form is usable again before the error message plays.
        loadingHelper.dismiss();
        playSound(message);
    }

    @Override
    public void onLoginSuccess(UserInfo userInfo) {
        // A null user info skips saving and the broadcasts, yet the success message still plays
        // and the screen still closes.
        if (userInfo != null) {
            UserSession.saveUserInfo(userInfo);
            // Listeners are told in turn that user info changed, that binding succeeded, and that
            // mine info should be fetched again.
            LocalBroadcaster.sendBroadcast(new Intent(SDKActions.USER_INFO_CHANGED));
            LocalBroadcaster.sendBroadcast(new Intent(SDKActions.BIND_PHONE_SUCCESS));
            LocalBroadcaster.sendBroadcast(new Intent(SDKActions.GET_MINE_INFO));
        }
        playSound("手机号绑定成功");
        finish();
    }
}

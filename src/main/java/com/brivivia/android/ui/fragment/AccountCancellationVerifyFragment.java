/*
 * Runs the identity check before an account is cancelled. It asks for an SMS code when the session
 * has a bound phone, and for a password otherwise. Once the activity is created, the host is
 * stored weakly and updateVerifyMode picks the mode and shows the matching inputs. The next button
 * checks the input and passes it to the host through submitVerify. Asking for a code lazily
 * creates an SmsCountdownPresenter, whose callbacks update the get-code button. Every callback and
 * the submit path do nothing when the host is missing or finishing.
 */
package com.brivivia.android.ui.fragment;

import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.android.databinding.AppFragmentAccountCancellationVerifyBinding;
import com.brivivia.framework.base.BaseFragment;

import java.lang.ref.WeakReference;

import account.UserSession;

import app.ui.AppHelper;

import app.member.SmsCountdownPresenter;

import app.presenter.AccountCancelBus;

public class AccountCancellationVerifyFragment extends BaseFragment implements SmsCountdownPresenter.SmsCountdownView {

    /**
     * Set in onActivityCreated only when the activity implements AccountCancelView; while it is
     * null, every callback returns without touching the views.
     */
    public WeakReference<AccountCancelBus.AccountCancelView> activityRef;
    /**
     * Created on the first get-code click and reused for later requests.
     */
    public SmsCountdownPresenter smsCodeHelper;
    public AppFragmentAccountCancellationVerifyBinding binding;

    public final int phoneMode = 1;
    public final int passwordMode = 2;

    /**
     * Holds phoneMode or passwordMode once updateVerifyMode has run; while it is still 0, onClick
     * takes the SMS branch.
     */
    public int verifyMode;

    public static AccountCancellationVerifyFragment newInstance() {
        return new AccountCancellationVerifyFragment();
    }

    @Override
    public void onCountdownFinished() {
        if (this.getActivityCallback()  == null || this.getActivityCallback().isFinishing()) {
            return;
        }
        this.binding.tvGetCode.setEnabled(true);
        this.binding.tvGetCode.setText("重新获取");
    }

    @Override
    public void onSmsError(String errMsg) {
        if (this.getActivityCallback()  == null || this.getActivityCallback().isFinishing()) {
            return;
        }
        showToast(errMsg);
    }

    @Override
    public void onCountdownTick(int secondsRemaining) {
        if (this.getActivityCallback()  == null || this.getActivityCallback().isFinishing()) {
            return;
        }
        this.binding.tvGetCode.setEnabled(false);
        // Shows the remaining seconds, so 42 becomes "42s", and keeps the button disabled so no
        // new request starts during the countdown.
        this.binding.tvGetCode.setText(String.format("%ss", secondsRemaining));
    }

    @Override
    public View inflateContentView() {
        binding = AppFragmentAccountCancellationVerifyBinding.inflate(getLayoutInflater());
        return this.binding.getRoot();
    }

    @Override
    public void onSmsSent() {
        if (this.getActivityCallback()  == null || this.getActivityCallback().isFinishing()) {
            return;
        }
        showToast("验证码发送成功，请注意查收");
    }

    /**
     * Masks 11-character numbers as the first three characters, four asterisks and the last four:
     * "12345678901" gives "123****8901", because substring(7) keeps indices 7 to 10. Null or empty
     * input returns "", and any other length is returned unmasked.
     */
    public final String maskPhone(String phone) {
        if (!TextUtils.isEmpty(phone) && phone.length() == 11) {
            return String.format("%s****%s", phone.substring(0, 3), phone.substring(7));
        }
        return TextUtils.isEmpty(phone) ? "" : phone;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if (getActivity() instanceof AccountCancelBus.AccountCancelView) {
            this.activityRef = new WeakReference<>((AccountCancelBus.AccountCancelView)getActivity());
        }

        // Must come after the reference is stored, because updateVerifyMode reads it and returns
        // early without it.
        this.updateVerifyMode();
    }

    public AccountCancelBus.AccountCancelView getActivityCallback() {
        return this.activityRef != null ? this.activityRef.get() : null;
    }

    @OnClick
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_next) {
            // Password mode accepts 4 to 16 characters inclusive, so "abc" is rejected and "abcd"
            // passes; SMS mode only needs a non-empty code.
            if (verifyMode == passwordMode) {
                String pwd = this.binding.etPassword.getText().toString();
                if (!TextUtils.isEmpty(pwd) && pwd.length() >= 4 && pwd.length() <= 16) {
                    this.submitVerify(false, pwd);
                } else {
                    showToast("请输入4-16位密码");
                }
            } else {
                String code = this.binding.etSmsCode.getText().toString();
                if (TextUtils.isEmpty(code)) {
                    showToast("请输入短信验证码");
                } else {
                    this.submitVerify(true, code);
                }
            }

        } else if (id == R.id.tv_get_code) {
            if (this.smsCodeHelper == null) {
                this.smsCodeHelper = new SmsCountdownPresenter(this);
            }
            // Sends the session's user name, id and bound phone; the result comes back through
            // onSmsSent, onSmsError, onCountdownTick and onCountdownFinished.
            this.smsCodeHelper.verifyCode(UserSession.getUserName(), UserSession.getUserId(), UserSession.getBindPhone(), 10);
        }

    }

    public final StateListDrawable createButtonBackground(int pressedColor, int normalColor) {
        GradientDrawable pressDrawable = new GradientDrawable();
        pressDrawable.setCornerRadius(AppHelper.dp2px(23.0F));
        pressDrawable.setColor(pressedColor);
        GradientDrawable normalDrawable = new GradientDrawable();
        normalDrawable.setCornerRadius(AppHelper.dp2px(23.0F));
        normalDrawable.setColor(normalColor);
        // 创建StateListDrawable对象
        StateListDrawable drawable = new StateListDrawable();
        // 添加状态和背景
        drawable.addState(new int[]{android.R.attr.state_pressed}, pressDrawable);
        // The empty state set matches every state, so it must be added after the pressed entry;
        // StateListDrawable uses the first match, and the reverse order would never show the
        // pressed color.
        drawable.addState(new int[]{}, normalDrawable);
        return drawable;
    }

    public final void updateVerifyMode() {
        AccountCancelBus.AccountCancelView activity = this.getActivityCallback();
        if (activity == null || activity.isFinishing()) return;

        // With no bound phone an SMS cannot be sent, so the account name is shown and only the
        // password field is visible.
        if (TextUtils.isEmpty(UserSession.getBindPhone())) {
            this.verifyMode = passwordMode;
            activity.setTitle2("验证账号");
            this.binding.tvAccountTip.setText(String.format("当前账号：%s", UserSession.getUserName()));
            this.binding.layoutSmsCode.setVisibility(View.GONE);
            this.binding.etPassword.setVisibility(View.VISIBLE);
        } else {
            this.verifyMode = phoneMode;
            activity.setTitle2("验证手机号");
            this.binding.tvAccountTip.setText(String.format("验证当前绑定手机：%s", maskPhone(UserSession.getBindPhone())));
            this.binding.etPassword.setVisibility(View.GONE);
            this.binding.layoutSmsCode.setVisibility(View.VISIBLE);
        }

        this.binding.btnNext.setBackground(this.createButtonBackground(getResources().getColor(R.color.ppx_view_progress), getResources().getColor(R.color.ppx_theme)));
    }

    /**
     * The boolean tells the host whether the string is an SMS code (true) or a password (false).
     */
    public final void submitVerify(boolean isPhoneVerify, String codeOrPassword) {
        AccountCancelBus.AccountCancelView activity = this.getActivityCallback();
        if (activity == null || activity.isFinishing()) return;
        activity.onVerifyPhoneResult(isPhoneVerify, codeOrPassword);
    }
}

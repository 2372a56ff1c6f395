/*
 * Lets the user enter a phone number, request an SMS code, and submit that code with a new
 * password. The send button is enabled only for an 11-character phone number. While an
 * SmsCountdownPresenter counts down, its tick callbacks disable the button and set
 * countdownRunning so the text watcher stops re-enabling it. Submission checks the three fields in
 * order, resets the latest countdown and passes the request to the LoginActivity's login
 * presenter.
 */
package com.brivivia.sdk.ui.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.member.SmsCountdownPresenter;
import app.popup.SdkNavigator;
import app.price.AppResources;
import toast.ToastUtils;

import com.brivivia.framework.base.BaseFragment;
import com.brivivia.sdk.ui.activity.LoginActivity;

public class FindPwdFragment extends BaseFragment implements View.OnClickListener, SmsCountdownPresenter.SmsCountdownView {

    // 手机号输入框
    public EditText phoneInput;
    
    // 验证码输入框
    public EditText codeInput;
    
    // 新密码输入框
    public EditText passwordInput;
    
    // 获取验证码按钮
    public TextView sendCodeButton;
    
    // 提交按钮
    public Button submitButton;
    
    // 关闭按钮
    public ImageView closeButton;
    
    // 容器
    public LinearLayout container;
    
    // 客服中心入口
    public TextView serviceCenterLink;
    
    // 版本信息
    public TextView versionText;
    
    // Activity
    public LoginActivity loginActivity;
    
    // 短信倒计时处理器
    public SmsCountdownPresenter smsSender;

    // 倒计时是否进行中
    private boolean countdownRunning;

    /**
     * 创建 FindPwdFragment 实例
     */
    public static FindPwdFragment newInstance() {
        return new FindPwdFragment();
    }

    @Override
    public int getLayoutId() {
        return AppResources.LayoutRes.fragment_find_pwd;
    }

    @Override
    public void showToast(final String message) {
        // Posts to the UI thread so callbacks arriving on other threads can still toast; once the
        // fragment is detached from an activity, the message is dropped.
        Activity activity = getActivity();
        if (activity != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.show(message);
                }
            });
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        loginActivity = (LoginActivity) getActivity();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        
        // 初始化视图
        phoneInput = view.findViewById(AppResources.IdRes.et_phone);
        codeInput = view.findViewById(AppResources.IdRes.et_code);
        passwordInput = view.findViewById(AppResources.IdRes.et_new_pwd);
        sendCodeButton = view.findViewById(AppResources.IdRes.tv_get_code);
        submitButton = view.findViewById(AppResources.IdRes.btn_submit);
        closeButton = view.findViewById(AppResources.IdRes.iv_back);
        container = view.findViewById(AppResources.IdRes.layout_container);
        serviceCenterLink = view.findViewById(AppResources.IdRes.tv_service_center);
        versionText = view.findViewById(AppResources.IdRes.tv_version);
        
        // 显示版本信息
        versionText.setText(getString(AppResources.StringIds.version_prefix) + "3.1.32");

        // 设置点击监听
        sendCodeButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        serviceCenterLink.setOnClickListener(this);

        // 初始化按钮状态
        updateSendButtonState();

        // 手机号输入监听
        phoneInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Rechecks on every edit unless a countdown is running. Only exactly 11 characters enable the button.
                if (!countdownRunning) {
                    updateSendButtonState();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * 点击事件处理
     */
    @Override
    public void onClick(View view) {
        // Buttons are matched by reference against the views found in onViewCreated, not by id.
        if (view == submitButton) {
            // 提交找回密码
            submitPasswordReset();
        } else if (view == sendCodeButton) {
            // 发送验证码
            String phone = phoneInput.getText().toString();
            // Only emptiness is checked here; the 11-character rule is enforced by the button
            // staying disabled otherwise.
            if (TextUtils.isEmpty(phone)) {
                showToast("\u8bf7\u8f93\u5165\u624b\u673a\u53f7");
            } else {
                // A new presenter on each request. submitPasswordReset resets only the most recent one.
                smsSender = new SmsCountdownPresenter(this);
                smsSender.verifyCode("", "", phone, 2);
            }
        } else if (view == closeButton) {
            // 返回
            loginActivity.switchPage(LoginActivity.PAGE_LOGIN);
        } else if (view == serviceCenterLink) {
            // 打开客服中心
            SdkNavigator.openServiceCenter();
        }
    }

    /**
     * 提交找回密码
     */
    public final void submitPasswordReset() {
        String phone = phoneInput.getText().toString();
        String code = codeInput.getText().toString();
        String password = passwordInput.getText().toString();
        
        // Checks run in order and stop at the first failure, so each tap shows at most one toast.
        if (TextUtils.isEmpty(phone)) {
            showToast("\u8bf7\u8f93\u5165\u624b\u673a\u53f7");
        } else if (TextUtils.isEmpty(code)) {
            showToast("\u8bf7\u8f93\u5165\u77ed\u4fe1\u9a8c\u8bc1\u7801");
        } else if (TextUtils.isEmpty(password) || password.length() < 4 || password.length() > 16) {
            showToast("\u8bf7\u8f93\u51654-16\u4f4d\u65b0\u5bc6\u7801");
        } else {
            if (smsSender != null) {
                // Stops the running countdown and clears the flag so phone edits can update the
                // send button again; if no code was ever requested, there is nothing to reset.
                smsSender.resetCountdown();
                countdownRunning = false;
            }
            loginActivity.getLoginPresenter().changePassword(phone, code, password);
            hideKeyboard(getActivity());
        }
    }

    /**
     * 更新发送验证码按钮状态
     */
    public final void updateSendButtonState() {
        // length() counts characters, not digits, so any 11 characters enable the button, while 10
        // characters leave it disabled and in the disabled colour.
        if (phoneInput.getText().length() == 11) {
            sendCodeButton.setTextColor(getResources().getColor(AppResources.ColorRes.send_code_enabled));
            sendCodeButton.setEnabled(true);
        } else {
            sendCodeButton.setTextColor(getResources().getColor(AppResources.ColorRes.send_code_disabled));
            sendCodeButton.setEnabled(false);
        }
    }

    @Override
    public void onSmsSent() {
        toast.ToastUtils.show("\u9a8c\u8bc1\u7801\u53d1\u9001\u6210\u529f\uff0c\u8bf7\u6ce8\u610f\u67e5\u6536");
    }

    @Override
    public void onSmsError(String message) {
        toast.ToastUtils.show(message);
    }

    @Override
    public void onCountdownTick(int remainingSeconds) {
        // Set on every tick, so the flag stays true for the whole countdown and the text watcher
        // leaves the button alone.
        countdownRunning = true;
        sendCodeButton.setEnabled(false);
        sendCodeButton.setText(remainingSeconds + "s");
    }

    @Override
    public void onCountdownFinished() {
        countdownRunning = false;
        // Re-enabled here without checking the phone length; the next edit runs
        // updateSendButtonState again.
        sendCodeButton.setEnabled(true);
        sendCodeButton.setText("\u91cd\u65b0\u83b7\u53d6");
    }
}

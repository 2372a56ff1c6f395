/*
 * Password-reset screen. The user requests an SMS code for a phone number through
 * SmsCountdownPresenter, which is created on the first request. They then enter that code and a
 * new password, which validateAndSubmit checks before ChangePasswordPresenter sends the change.
 * Countdown callbacks lock the get-code button and show the seconds left. A status helper over the
 * content layout covers the page while the request runs and is dismissed on failure. On success
 * the page closes and opens login with the phone number, and the SMS presenter is destroyed along
 * with the page.
 */
package com.brivivia.android.ui.activity;

import app.popup.StatusViewHelper;

import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.sdk.common.base.BaseTitleActivity;

import app.util2.ActivityNavigator;

import app.member.SmsCountdownPresenter;

import toast.ToastUtils;

import app.presenter.ChangePasswordPresenter;

/**
 * 忘记密码
 */

public class FindPwdActivity extends BaseTitleActivity<ChangePasswordPresenter> implements SmsCountdownPresenter.SmsCountdownView, ChangePasswordPresenter.ChangePasswordView {


    // 输入框手机号
    @BindView(R.id.et_phone)
    public EditText mEtPhone;
    // 输入框验证码
    @BindView(R.id.et_code)
    public EditText mEtCode;
    // 输入框重置密码
    @BindView(R.id.et_new_pwd)
    public EditText mEtNewPwd;
    // 控制重置密码输入框密码明暗的标志
    @BindView(R.id.ppx_iv_toggle_pwd)
    public ImageButton mIvTogglePwd;
    // 提交
    @BindView(R.id.ppx_btn_submit)
    public Button mBtnSubmit;
    // 获取验证码
    @BindView(R.id.ppx_tv_get_code)
    public TextView mTvGetCode;
    // 联系客服
    @BindView(R.id.tv_contact)
    public TextView mTvContact;
    // 整个界面的布局
    @BindView(R.id.content_layout)
    public LinearLayout mContentLayout;

    /**
     * Wraps the whole content layout; its showEmpty call serves as the loading state.
     */
    public StatusViewHelper stateHelper;
    /**
     * Null until the first get-code tap, which is why submit and onDestroy check it.
     */
    public SmsCountdownPresenter smsSender;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle2("忘记密码");
        // When MockActivity.isActive is set, the service icon gets no click handler and the
        // contact text is hidden.
        if (!MockActivity.isActive) {
            setViewClickListener(R.id.iv_title_service, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ActivityNavigator.openServiceCenter2();
                }
            });
        } else {
            mTvContact.setVisibility(View.GONE);
        }

        stateHelper = new StatusViewHelper(mContentLayout);
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_find_pwd;
    }

    @OnClick(
            {R.id.ppx_iv_toggle_pwd,
                    R.id.ppx_btn_submit,
                    R.id.ppx_tv_get_code}
    )
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ppx_iv_toggle_pwd:
                // 密码需要明暗显示
                if (mEtNewPwd.getInputType() == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD) {
                    mEtNewPwd.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                    mIvTogglePwd.setImageResource(R.drawable.ppx_ic_pwd_hide_gray);
                } else {
                    mEtNewPwd.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    mIvTogglePwd.setImageResource(R.drawable.ppx_ic_pwd_show_gray);
                }
                // Puts the cursor back at the end of the text after the input type changes.
                if (!TextUtils.isEmpty(mEtNewPwd.getText())) {
                    mEtNewPwd.setSelection(mEtNewPwd.getText().toString().length());
                }
                break;
            case R.id.ppx_btn_submit:
                validateAndSubmit();
                break;
            case R.id.ppx_tv_get_code:
                String phone = mEtPhone.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    showToast("请输入手机号");
                    return;
                }
                if (smsSender == null) {
                    smsSender = new SmsCountdownPresenter(this);
                }
                // Only the phone number is checked, and only for being empty, before the code is
                // requested.
                smsSender.verifyCode("", "", phone, 2);
                break;
        }

    }

    /**
     * 校验输入框，并发出更改密码的请求
     */
    public final void validateAndSubmit() {
        String phone = mEtPhone.getText().toString();
        String code = mEtCode.getText().toString();
        String newPwd = mEtNewPwd.getText().toString();

        // 输入信息验证
        if (TextUtils.isEmpty(phone)) {
            showToast("请输入手机号");
            return;
        }

        if (TextUtils.isEmpty(code)) {
            showToast("请输入短信验证码");
            return;
        }

        // The password must be 4 to 16 characters long: "abc" (3) and a 17-character string are
        // rejected, while 4 and 16 pass.
        if (TextUtils.isEmpty(newPwd) || newPwd.length() < 4 || newPwd.length() > 16) {
            showToast("请输入4-16位新密码");
            return;
        }

        if (smsSender != null) {
            // Stops any running countdown before the change request is sent.
            smsSender.resetCountdown();
        }

        getPresenter().requestChangePassword(phone, code, newPwd);
        hideKeyboard(this);
    }

    @Override
    public ChangePasswordPresenter createPresenter() {
        return new ChangePasswordPresenter(this);
    }

    @Override
    public void showChangePasswordLoading() {
        // Covers the page while the request runs; only the failure path dismisses it, because
        // success closes the page.
        stateHelper.showEmpty();
    }

    @Override
    public void onChangePasswordFailed() {
        stateHelper.dismiss();
    }

    @Override
    public void onSmsSent() {
        ToastUtils.show("验证码发送成功，请注意查收");
    }

    @Override
    public void onSmsError(String error) {
        ToastUtils.show(error);
    }

    @Override
    public void onChangePasswordSuccess(String phoneNumber) {
        // Closes this page, then opens login with the phone number that the presenter returned.
        finish();
        ActivityNavigator.openLogin(phoneNumber);
    }

    @Override
    public void onCountdownTick(int seconds) {
        mTvGetCode.setEnabled(false);
        // For example, 59 shows "59s", and the button stays disabled until onCountdownFinished.
        mTvGetCode.setText(seconds + "s");
    }

    @Override
    public void onCountdownFinished() {
        mTvGetCode.setEnabled(true);
        mTvGetCode.setText("重新获取");
    }

    /** The code's countdown stops with the page. */
    @Override
    protected void onDestroy() {
        if (smsSender != null) {
            smsSender.onDestroy();
        }
        super.onDestroy();
    }
}

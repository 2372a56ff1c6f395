/*
 * Collects a username and password, checks their lengths and that the licence box is ticked, then
 * hands them to LoginPresenter.login. The presenter reports back through the LoginView callbacks
 * at the end of the file. A StatusViewHelper over the content layout is shown when a request
 * starts and dismissed on error, and success closes the screen. The licence line under the form
 * gets four clickable spans, each opening a URL from SdkGlobalConfig, and tapping the licence
 * label toggles the checkbox.
 */
package com.brivivia.android.ui.activity;

import android.os.Bundle;
import android.text.InputType;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import app.popup.StatusViewHelper;
import app.util2.ActivityNavigator;
import app.price.TextSpanLocator;
import app.presenter.LoginPresenter;

import com.brivivia.android.R;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.common.core.SdkGlobalConfig;

import log.Logger;

public class RegisterActivity extends BaseTitleActivity<LoginPresenter> implements LoginPresenter.LoginView {

    @BindView(R.id.ppx_et_username)
    public EditText mEtUserName;
    @BindView(R.id.ppx_et_pwd)
    public EditText mEtPwd;
    @BindView(R.id.ppx_iv_toggle_pwd)
    public ImageButton mTogglePwd;
    @BindView(R.id.ppx_btn_register)
    public Button mBtnRegister;
    @BindView(R.id.ppx_ll_register_content)
    public LinearLayout mContentLayout;
    @BindView(R.id.ppx_cb_register_licence)
    public CheckBox mCbLicence;
    @BindView(R.id.ppx_tv_licence_hint)
    public TextView mTvLicence;


    /**
     * Created in onCreate over the content layout. The presenter callbacks use it, so it must
     * exist before any request is sent.
     */
    public StatusViewHelper stateHelper;

    @OnClick({R.id.ppx_btn_register, R.id.ppx_iv_toggle_pwd, R.id.ppx_tv_register_licence})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ppx_btn_register:
                String userName = mEtUserName.getText().toString();
                String pwd = mEtPwd.getText().toString();
                // Only the length is checked, 4 to 16 characters inclusive: "abc" stops here with
                // a toast, while "abcd" passes.
                if (TextUtils.isEmpty(userName) || userName.length() < 4 || userName.length() > 16) {
                    showToast("请输入4-16位数字/字母账号");
                    return;
                }
                // The password follows the same 4 to 16 length rule. The username is checked
                // first, so each tap shows at most one toast.
                if (TextUtils.isEmpty(pwd) || pwd.length() < 4 || pwd.length() > 16) {
                    showToast("请输入4-16位数字/字母密码");
                    return;
                }
                // The request is blocked until the licence box is ticked.
                if(!mCbLicence.isChecked()){
                    showToast("请先勾选同意后再进行注册");
                    return;
                }

                getPresenter().login(userName, pwd);
                // The keyboard is hidden after the request has been handed to the presenter.
                hideKeyboard(this);
                break;
            case R.id.ppx_iv_toggle_pwd:
                // This is an exact comparison. The hidden state set in onCreate is PASSWORD
                // combined with CLASS_TEXT, which never equals VISIBLE_PASSWORD alone, so the
                // first tap reveals the password.
                if (mEtPwd.getInputType() == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD) {
                    // 设置为隐藏密码
                    mEtPwd.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                    mTogglePwd.setImageResource(R.drawable.ppx_ic_pwd_hide_gray);
                } else {
                    // 显示密码
                    mEtPwd.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    mTogglePwd.setImageResource(R.drawable.ppx_ic_pwd_show_gray);
                }
                break;
            case R.id.ppx_tv_register_licence:
                // Tapping the licence label flips the checkbox as if the box itself had been
                // tapped.
                mCbLicence.setChecked(!mCbLicence.isChecked());
                break;
            default:
                break;
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_register;
    }

    @Override
    public LoginPresenter createPresenter() {
        return new LoginPresenter(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle2("账号注册");
        stateHelper = new StatusViewHelper(mContentLayout);
        // Starts the password hidden, and the toggle in onClick relies on this starting value.
        mEtPwd.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
        setupLicenceText();
    }

    public final void setupLicenceText() {
        String licenceText = "已阅读并同意《用户协议》、《隐私政策》、\n《儿童协议保护指引》和《第三方SDK列表》";
        // Each non-null range supplies the start and end offsets that become span bounds below.
        int[] agreementRange = TextSpanLocator.locate(licenceText, "用户协议");
        int[] privacyRange = TextSpanLocator.locate(licenceText, "隐私政策");
        int[] childGuideRange = TextSpanLocator.locate(licenceText, "儿童协议保护指引");
        int[] sdkListRange = TextSpanLocator.locate(licenceText, "第三方SDK列表");

        // If any of the four phrases cannot be located, the text is shown plain and none of the
        // links work.
        if (agreementRange == null || privacyRange == null || childGuideRange == null || sdkListRange == null) {
            Logger.warn("===登录界面的协议，处理有异常，将不能点击链接。");
            mTvLicence.setText(licenceText);
            return;
        }

        SpannableStringBuilder licenceHint = new SpannableStringBuilder(licenceText);
        licenceHint.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                ActivityNavigator.openWebUrlNoTitle(SdkGlobalConfig.getInstance().getProtocolUrl());
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(true);
            }
        }, agreementRange[0], agreementRange[1], Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);


        licenceHint.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                ActivityNavigator.openWebUrlNoTitle(SdkGlobalConfig.getInstance().getPrivacyUrl());
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(true);
            }
        }, privacyRange[0], privacyRange[1], Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        licenceHint.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                ActivityNavigator.openWebUrlNoTitle(SdkGlobalConfig.getInstance().getProtocolChildUrl());
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(true);
            }
        }, childGuideRange[0], childGuideRange[1], Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        licenceHint.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                ActivityNavigator.openWebUrlNoTitle(SdkGlobalConfig.getInstance().getSdkUrl());
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(true);
            }
        }, sdkListRange[0], sdkListRange[1], Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Without a LinkMovementMethod the TextView would not pass taps on to the ClickableSpans.
        mTvLicence.setMovementMethod(new LinkMovementMethod());
        mTvLicence.setText(licenceHint);
    }

    @Override
    public void showLoginLoading() {
        // Called when the presenter starts a request. It shows the helper's empty state over the
        // form until onLoginSuccess or onLoginError arrives.
        stateHelper.showEmpty();
    }

    @Override
    public void onLoginSuccess() {
        // A successful login closes the screen.
        finish();
    }

    @Override
    public void onLoginError() {
        // On error the state view is dismissed, so the form can be edited and sent again.
        stateHelper.dismiss();
    }


}

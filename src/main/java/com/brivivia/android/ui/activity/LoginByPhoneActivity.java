/*
 * Runs the phone-number login screen, where the user enters a number, requests an SMS code, and
 * logs in with the number and code once the agreement box is ticked or agreed to in a dialog.
 * LoginPresenter2 loads saved accounts into showAccountList and performs the login, reporting back
 * through showLoading, showLoginError and onUserChanged. A lazily created SmsCountdownPresenter
 * sends the code and drives the countdown shown on the get-code label. The clear icon follows the
 * phone text through this activity's own TextWatcher. The saved-accounts dropdown shares
 * accountList with this activity and calls back into onAccountClick and onAccountRemove.
 */
package com.brivivia.android.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.util2.ActivityNavigator;
import app.util2.ChannelUtils;
import app.popup.StatusViewHelper;
import app.presenter.LoginPresenter2;
import app.member.SmsCountdownPresenter;
import app.ui.AppHelper;
import app.price.TextSpanLocator;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.common.core.SdkGlobalConfig;
import com.brivivia.sdk.common.user.UserInfo;

import dialog.AgreeProtocolDialog;
import dialog.LoginAccountsPopup;

import java.util.ArrayList;
import java.util.List;

import app.user.UserCache;

import log.Logger;

import lifecycle.ActivityStack;

import toast.ToastUtils;

/**
 * 登录-手机快捷
 */
public class LoginByPhoneActivity extends BaseTitleActivity<LoginPresenter2>
        implements SmsCountdownPresenter.SmsCountdownView, LoginPresenter2.LoginView, LoginAccountsPopup.AccountActionListener,
        TextWatcher {

    @BindView(R.id.content_layout)
    public LinearLayout mContentLayout;
    @BindView(R.id.et_phone)
    public EditText mEtPhone;
    @BindView(R.id.ppx_iv_clear)
    public ImageView mIvClear;
    @BindView(R.id.ppx_iv_more)
    public ImageView mIvMore;
    @BindView(R.id.ppx_btn_login)
    public Button mBtnLogin;
    @BindView(R.id.tv_register)
    public TextView mTvRegister;
    @BindView(R.id.ll_phone)
    public LinearLayout mLlPhone;
    @BindView(R.id.et_sms_code)
    public EditText mEtSmsCode;
    @BindView(R.id.ppx_tv_account_login)
    public TextView mTvAccountLogin;
    @BindView(R.id.ppx_tv_get_code)
    public TextView mTvGetCode;
    @BindView(R.id.cb_licence)
    public CheckBox mCbLicence;
    @BindView(R.id.tv_licence)
    public TextView mTvLicence;

    /**
     * Created in onCreate over mContentLayout; showLoading and showLoginError use it, so they rely
     * on onCreate having run first.
     */
    public StatusViewHelper loadingView;

    /**
     * Null until the first get-code tap, which is why onDestroy checks it before stopping the
     * countdown.
     */
    public SmsCountdownPresenter codePresenter;


    /**
     * Built on first use by showAccountPopup and reused for every later show.
     */
    public LoginAccountsPopup morePopup;

    /**
     * Local copy of the saved accounts: showAccountList replaces its contents, onAccountRemove
     * deletes from it, and the popup is handed this same list each time it shows.
     */
    public List<UserInfo> accountList = new ArrayList<UserInfo>();


    @Override
    public LoginPresenter2 createPresenter() {
        return new LoginPresenter2(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_login_by_phone;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 栈顶已是本页面时，关闭此页面
        // This page is on the stack from super.onCreate, so the one that was on top is a level down.
        Activity activity = ActivityStack.getInstance().getActivityAt(1);
        // When the activity that was on top is already a LoginByPhoneActivity, this one closes.
        // finish() only schedules the close, so the setup below still runs.
        if (activity != null && activity instanceof LoginByPhoneActivity) {
            finish();
        }

        //头部
        setTitle2("手机号登录");

        //加载View
        loadingView = new StatusViewHelper(mContentLayout);

        // The result arrives in showAccountList, which may fill the phone field with a saved
        // number.
        mPresenter.loadAccountList();

        int accessLevel = SdkGlobalConfig.getInstance().getAccessLevel();
        // The register label is hidden only when the SDK access level is 2.
        mTvRegister.setVisibility(accessLevel == 2 ? View.GONE : View.VISIBLE);
        mIvClear.setVisibility(View.GONE);

        mEtPhone.setCursorVisible(false); //初始化时光标不显示

        mEtPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    mIvClear.setVisibility(View.GONE);
                }
            }
        });
        // A press shows the cursor, and shows the clear icon if the field has text; returning
        // false lets the EditText still handle the touch, so focus and cursor placement work as
        // usual.
        mEtPhone.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    mEtPhone.setCursorVisible(true);
                    mIvClear.setVisibility(TextUtils.isEmpty(mEtPhone.getText()) ? View.GONE : View.VISIBLE);
                }
                return false;
            }
        });

        // From here on every edit, including typing, toggles the clear icon through onTextChanged.
        mEtPhone.addTextChangedListener(this);

        setupLicenceText();
    }

    @OnClick({R.id.ppx_tv_get_code, R.id.ppx_btn_login, R.id.ppx_tv_account_login, R.id.ppx_tv_account_register,
            R.id.ppx_iv_clear, R.id.ppx_iv_more, R.id.ppx_tv_register_licence})
    public void onClick(View view) {
        switch (view.getId()) {
            // 手机短信验证码
            case R.id.ppx_tv_get_code:
                String phone = mEtPhone.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    showToast("请输入手机号");
                    return;
                }
                // Created lazily and kept, so repeated taps reuse one presenter and one countdown.
                if (codePresenter == null) {
                    codePresenter = new SmsCountdownPresenter(this);
                }
                // The outcome comes back through the SmsCountdownView callbacks implemented below.
                codePresenter.verifyCode("", "", phone, 1);
                break;
            case R.id.ppx_btn_login: //登录
                String phone1 = mEtPhone.getText().toString();
                String smsCode = mEtSmsCode.getText().toString();
                if (TextUtils.isEmpty(phone1)) {
                    showToast("请输入手机号");
                    return;
                }
                if (TextUtils.isEmpty(smsCode)) {
                    showToast("请输入短信验证码");
                    return;
                }
                // True means the box is unticked; login then happens only from the agreement
                // dialog's onAgree, so it must not also be requested here.
                if (checkLicenceAndLogin(phone1, smsCode)) {
                    return;
                }
                mPresenter.requestSmsLogin(phone1, smsCode);
                break;
            case R.id.ppx_tv_account_login:
                startActivity(new Intent(getBaseContext(), LoginByAccountActivity.class));
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                // This page closes, so going back from account login does not return here.
                finish();
                break;
            case R.id.ppx_tv_account_register: //注册界面
                startActivity(new Intent(getBaseContext(), RegisterActivity.class));
                break;
            case R.id.ppx_iv_clear:
                mEtPhone.setText("");
                break;
            case R.id.ppx_iv_more:
                hideKeyboard(this);
                // The popup opens 200 ms later, after the keyboard hide was requested, and only
                // when it is not already showing, so repeated taps do not reopen it.
                mLlPhone.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (morePopup == null || (!morePopup.isShowing())) {
                            showAccountPopup();
                            mIvMore.setImageResource(R.drawable.ppx_ic_arrow_up);
                        }
                    }
                }, 200);
                break;
            case R.id.ppx_tv_register_licence:
                // Tapping the licence label toggles the checkbox as well.
                mCbLicence.setChecked(!mCbLicence.isChecked());
                break;
        }
    }

    //用户变更后，此页关闭
    @Override
    public void onUserChanged() {
        finish();
    }

    //显示已保存的账号，并填入第一个
    @Override
    public void showAccountList(List<UserInfo> accountList) {
        this.accountList.clear();
        if (accountList != null && accountList.size() > 0) {
            this.accountList.addAll(accountList);
        }
        mIvMore.setVisibility(this.accountList.size() == 0 ? View.GONE : View.VISIBLE);
        if (this.accountList.size() > 0) {
            // The watcher is detached while the saved number is filled in, so the clear icon stays
            // hidden; with saved accounts [A, B], A's bound phone goes into the field.
            mEtPhone.removeTextChangedListener(this);
            mEtPhone.setText(this.accountList.get(0).getBindPhoneNum());
            mEtPhone.addTextChangedListener(this);
        }
    }

    @Override
    public void showLoading() {
        loadingView.showLoading();
    }

    @Override
    public void showLoginError(String error, boolean isSmsLogin) {
        loadingView.dismiss();
        ToastUtils.show(error);
    }

    @Override
    public void onSmsSent() { //短信发送成功
        ToastUtils.show("验证码发送成功，请注意查收");
    }

    @Override
    public void onSmsError(String error) { //短信发生失败
        ToastUtils.show(error);
    }

    @Override
    public void onCountdownTick(int leftSeconds) {
        mTvGetCode.setEnabled(false);
        // Example: 59 shows "59s"; the label stays disabled until onCountdownFinished enables it
        // again.
        mTvGetCode.setText(leftSeconds + "s");
    }

    @Override
    public void onCountdownFinished() {
        mTvGetCode.setEnabled(true);
        mTvGetCode.setText("重新获取");
    }

    /** The code's countdown stops with the page. */
    @Override
    protected void onDestroy() {
        if (codePresenter != null) {
            codePresenter.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The clear icon is visible exactly while the phone field has text.
        mIvClear.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void onAccountRemove(int index, UserInfo info) {
        //删除账号，更新列表
        accountList.remove(index);
        // The index is applied to accountList, the list the popup shows, and the account is also
        // dropped from UserCache so it does not come back on the next load.
        UserCache.removeAccount(info);
        morePopup.setAccounts(accountList);
        // When the last account is removed, the arrow is hidden and the popup closes.
        if (this.accountList.size() == 0) {
            mIvMore.setVisibility(View.GONE);
            morePopup.dismiss();
        }
    }

    @Override
    public void onAccountClick(int index, UserInfo info) {
        // The bound phone the row shows. String concatenation turns a null phone into the text
        // "null". The cursor is then moved to the end of the text.
        mEtPhone.setText("" + info.getBindPhoneNum());
        mEtPhone.setSelection(("" + info.getBindPhoneNum()).length());
        morePopup.dismiss();
        // setText above has just made onTextChanged show the clear icon, so it is hidden again
        // here; the order matters.
        mIvClear.setVisibility(View.GONE);
    }

    public final void showAccountPopup() {
        // Built once with the phone row's width; its dismiss listener turns the arrow back down
        // whenever the popup closes.
        if (morePopup == null) {
            morePopup = new LoginAccountsPopup(this, 1);
            morePopup.setWidth(mLlPhone.getWidth());
            morePopup.setListener(this);
            morePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    mIvMore.setImageResource(R.drawable.ppx_ic_arrow_down);
                }
            });
        }

        morePopup.setAccounts(accountList);
        // The list is refreshed on each show, and the y offset of -2 dp (dpToPx(2) negated) pulls
        // the popup up so it overlaps the row's bottom edge by 2 dp.
        morePopup.showAsDropDown(mLlPhone, 0, AppHelper.dpToPx(2.0F) * -1);
    }

    //设置协议
    public final void setupLicenceText() {
        //定位各协议在文本中的位置
        int[] userInfo = TextSpanLocator.locate("已阅读并同意《用户协议》、《隐私政策》、\n《儿童协议保护指引》和《第三方SDK列表》", "用户协议");
        int[] privacy = TextSpanLocator.locate("已阅读并同意《用户协议》、《隐私政策》、\n《儿童协议保护指引》和《第三方SDK列表》", "隐私政策");
        int[] child = TextSpanLocator.locate("已阅读并同意《用户协议》、《隐私政策》、\n《儿童协议保护指引》和《第三方SDK列表》", "儿童协议保护指引");
        int[] sdk = TextSpanLocator.locate("已阅读并同意《用户协议》、《隐私政策》、\n《儿童协议保护指引》和《第三方SDK列表》", "第三方SDK列表");

        // locate yields null for a title it cannot place; if any of the four fails, the full text
        // is shown with no links at all.
        if (userInfo == null || privacy == null || child == null || sdk == null) {
            Logger.log("===登录界面的协议，处理有异常，将不能点击链接。");
            mTvLicence.setText("已阅读并同意《用户协议》、《隐私政策》、\n《儿童协议保护指引》和《第三方SDK列表》");
            return;
        }

        // Each [0] and [1] pair from locate is used as the start and end of a span over that title
        // in this same string.
        final SpannableStringBuilder span = new SpannableStringBuilder("已阅读并同意《用户协议》、《隐私政策》、\n《儿童协议保护指引》和《第三方SDK列表》");
        //用户协议
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                // Only the underline is set and super is not called, so the link keeps the
                // TextView's text colour rather than taking the link colour.
                ds.setUnderlineText(true);
            }

            @Override
            public void onClick(@NonNull View widget) {
                //点击时的处理
                ActivityNavigator.openWebUrlNoTitle(SdkGlobalConfig.getInstance().getProtocolUrl());
            }
        };
        span.setSpan(clickableSpan, userInfo[0], userInfo[1], Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        //隐私政策
        ClickableSpan privacySpan = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(true);
            }

            @Override
            public void onClick(@NonNull View widget) {
                //点击时的处理
                ActivityNavigator.openWebUrlNoTitle(SdkGlobalConfig.getInstance().getPrivacyUrl());
            }
        };
        span.setSpan(privacySpan, privacy[0], privacy[1], Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        //儿童协议保护指引
        ClickableSpan childSpan = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(true);
            }

            @Override
            public void onClick(@NonNull View widget) {
                ActivityNavigator.openWebUrlNoTitle(SdkGlobalConfig.getInstance().getProtocolChildUrl());
            }
        };
        span.setSpan(childSpan, child[0], child[1], Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        //第三方SDK列表
        ClickableSpan sdkSpan = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(true);
            }

            @Override
            public void onClick(@NonNull View widget) {
                //点击时的处理
                ActivityNavigator.openWebUrlNoTitle(SdkGlobalConfig.getInstance().getSdkUrl());
            }
        };
        span.setSpan(sdkSpan, sdk[0], sdk[1], Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the ClickableSpans would not receive taps.
        mTvLicence.setMovementMethod(new LinkMovementMethod());
        mTvLicence.setText(span);
    }

    /**
     * 检测是否已勾选协议
     *
     * @param phone
     * @param smsCode
     * @return true->没勾选协议，不走登录；false->其他正常流程走
     */
    public final boolean checkLicenceAndLogin(String phone, String smsCode) {
        // With the box ticked this returns false and the caller requests login itself.
        if (!mCbLicence.isChecked()) {
            // Either ChannelUtils check being true selects the dialog route; every other channel
            // only gets a toast.
            boolean isPpxOrZz = ChannelUtils.isStoreChannel() || ChannelUtils.isZhongzhong();
            if (isPpxOrZz) {
                //用户没勾选协议，走二次弹窗协议，再登录
                AgreeProtocolDialog.newInstance(this, new AgreeProtocolDialog.AgreeCallback() {
                    @Override
                    public void onAgree() {
                        // The phone and code captured when login was tapped are sent once the user
                        // agrees.
                        mPresenter.requestSmsLogin(phone, smsCode);
                        hideKeyboard(LoginByPhoneActivity.this);
                    }
                }).show();
            } else {
                showToast("请先勾选同意后再进行登录");
            }
            return true;
        }
        return false;
    }
}

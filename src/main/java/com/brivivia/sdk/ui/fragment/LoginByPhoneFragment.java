/*
 * Phone-number login screen that takes a phone number and an SMS code and hands them to the host
 * LoginActivity's login presenter. Saved accounts arrive through setAccountList, which can prefill
 * the phone field and feeds the dropdown popup; picking or deleting an account there comes back
 * through the LoginAccountPopup callbacks. Sending a code creates an SmsCountdownPresenter whose
 * tick and finish callbacks drive the send-code button. The countdownRunning flag is shared
 * between those callbacks and updateLoginButtonState, so typing cannot re-enable the button
 * mid-countdown. Views are bound in onViewCreated, and the activity and text watcher are attached
 * later in onActivityCreated.
 */
package com.brivivia.sdk.ui.fragment;

import app.price.DeviceUtil;
import app.popup.FeatureFlags;
import app.popup.SdkNavigator;

import android.annotation.SuppressLint;
import android.app.Activity;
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
import androidx.annotation.Nullable;

import com.brivivia.framework.base.BaseFragment;
import com.brivivia.sdk.common.core.SdkGlobalConfig;
import com.brivivia.sdk.common.user.UserInfo;
import com.brivivia.sdk.ui.activity.LoginActivity;

import java.util.ArrayList;
import java.util.List;

import app.price.AppResources;
import app.price.SdkUtils;
import app.price.TextSpanLocator;
import toast.ToastUtils;

import log.Logger;

import app.user.UserCache;

import app.member.SmsCountdownPresenter;

import app.ui.dialog.AgreementDialog;
import app.ui.dialog.LoginAccountPopup;

public class LoginByPhoneFragment extends BaseFragment implements View.OnClickListener, SmsCountdownPresenter.SmsCountdownView, LoginAccountPopup.AccountSelectListener, TextWatcher {

    /**
     * Assigned in onActivityCreated by casting the host; the click handlers, onHiddenChanged and
     * doLogin use it and assume it is set by then.
     */
    public LoginActivity loginActivity;

    public ImageView clearPhoneButton;

    public EditText phoneInput;

    public EditText smsCodeInput;

    public TextView sendCodeButton;

    public TextView loginButton;

    public Button submitButton;

    public CheckBox agreementCheckBox;

    public TextView agreementTextView;

    public Button switchLoginButton;

    public TextView versionTextView;

    public ImageView accountDropdownArrow;

    public LinearLayout accountAnchorLayout;

    /**
     * Built lazily on the first showAccountPopup call and reused afterwards, so its width is taken
     * from the anchor only once.
     */
    public LoginAccountPopup accountPopup;

    /**
     * Counts long presses on loginButton while switchLoginButton is hidden; it goes back to 0 once
     * it reaches 2 and the button is shown.
     */
    public int tapCount;

    /**
     * Replaced with a new instance on every send-code tap; doLogin resets the countdown of the
     * latest one if any exists.
     */
    public SmsCountdownPresenter smsPresenter;

    // 倒计时是否进行中
    private boolean countdownRunning;

    /**
     * Shared with the popup via setAccounts; onAccountClick removes by position, so its order must
     * match the rows the popup shows.
     */
    public List<UserInfo> accounts = new ArrayList<>();

    public static LoginByPhoneFragment newInstance() {
        return new LoginByPhoneFragment();
    }

    @Override
    public int getLayoutId() {
        return AppResources.LayoutRes.fragment_login_by_phone;
    }

    /**
     * Replaces the list; a null or empty argument empties it and hides the dropdown arrow. The
     * first account's phone is copied in only when the field is empty, so typed text is kept.
     */
    public void setAccountList(List<UserInfo> userList) {
        accounts.clear();
        if (userList != null && userList.size() > 0) {
            accounts.addAll(userList);
        }
        accountDropdownArrow.setVisibility(accounts.size() == 0 ? View.GONE : View.VISIBLE);

        if (accounts.size() > 0 && TextUtils.isEmpty(phoneInput.getText())) {
            // Detaching the watcher keeps onTextChanged from showing the clear button for this
            // filled-in text; the send-code state is then refreshed by hand below.
            this.phoneInput.removeTextChangedListener(this);
            this.phoneInput.setText(accounts.get(0).getBindPhoneNum());
            this.phoneInput.addTextChangedListener(this);

            updateLoginButtonState();
        }
    }

    @Override
    public void onSmsSent() {
        showToast("验证码发送成功，请注意查收");
    }

    @Override
    public void onSmsError(String msg) {
        showToast(msg);
    }

    /**
     * Sets the flag first so updateLoginButtonState leaves the button alone; for example 59 shows
     * as "59s" on a disabled button.
     */
    @Override
    public void onCountdownTick(int seconds) {
        countdownRunning = true;
        sendCodeButton.setEnabled(false);
        sendCodeButton.setText(seconds + "s");
    }

    @Override
    public void onCountdownFinished() {
        // Re-enables the button without checking the phone length; the next text change applies
        // the 11-character rule again.
        countdownRunning = false;
        sendCodeButton.setEnabled(true);
        sendCodeButton.setText("重新获取");
    }

    /**
     * Turns four named phrases in the agreement sentence into underlined links. Each phrase is
     * located with TextSpanLocator; if any one is not found, the plain sentence is shown with no
     * links at all.
     */
    public final void setupAgreementText() {
        // 文本内容
        String agreementText = "已阅读并同意《用户协议》、《隐私协议》、《儿童协议保护指引》和《第三方SDK列表》";
        // 匹配文本
        String userProtocol = "用户协议";
        String privatePolicy = "隐私协议";
        String protectionTips = "儿童协议保护指引";
        String sdkList = "第三方SDK列表";
        // 用于判断是否有成功匹配文本
        boolean isOk = true;
        // 用于标记匹配的位置
        int[] userProtocolRange = TextSpanLocator.locate(agreementText, userProtocol);
        if (userProtocolRange == null) {
            isOk = false;
        }
        int[] privatePolicyRange = TextSpanLocator.locate(agreementText, privatePolicy);
        if (privatePolicyRange == null) {
            isOk = false;
        }
        int[] protectionTipsRange = TextSpanLocator.locate(agreementText, protectionTips);
        if (protectionTipsRange == null) {
            isOk = false;
        }
        int[] sdkListRange = TextSpanLocator.locate(agreementText, sdkList);
        if (sdkListRange == null) {
            isOk = false;
        }
        if (!isOk) {
            Logger.log("===登录界面的协议，处理有异常，将不能点击链接。");
            // 没有成功匹配文本
            agreementTextView.setText(agreementText);
            return;
        }
        // 设置匹配的短语效果
        SpannableStringBuilder spannable = new SpannableStringBuilder(agreementText);

        // updateDrawState is overridden without calling super, so the link text is underlined but
        // not given the default link colour.
        spannable.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(true);
            }

            @Override
            public void onClick(@NonNull View view) {
                // The URL is read from SdkGlobalConfig at click time, so a URL set after setup is
                // still used.
                String url = SdkGlobalConfig.getInstance().getProtocolUrl();
                SdkNavigator.openWebUrlSideNoTitle(url);
            }
        }, userProtocolRange[0], userProtocolRange[1], Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannable.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(true);
            }

            @Override
            public void onClick(@NonNull View view) {
                String url = SdkGlobalConfig.getInstance().getPrivacyUrl();
                SdkNavigator.openWebUrlSideNoTitle(url);
            }
        }, privatePolicyRange[0], privatePolicyRange[1], Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannable.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(true);
            }

            @Override
            public void onClick(@NonNull View view) {
                String url = SdkGlobalConfig.getInstance().getProtocolChildUrl();
                SdkNavigator.openWebUrlSideNoTitle(url);
            }
        }, protectionTipsRange[0], protectionTipsRange[1], Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannable.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(true);
            }

            @Override
            public void onClick(@NonNull View view) {
                String url = SdkGlobalConfig.getInstance().getSdkUrl();
                SdkNavigator.openWebUrlSideNoTitle(url);
            }
        }, sdkListRange[0], sdkListRange[1], Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpans.
        agreementTextView.setMovementMethod(new LinkMovementMethod());
        agreementTextView.setText(spannable);
    }

    /**
     * Enables the send-code button only when the phone field holds exactly 11 characters. For
     * example, 10 or 12 characters disable it. Content is not checked. While a countdown runs the
     * button is left as it is.
     */
    public final void updateLoginButtonState() {
        // While the countdown runs, onCountdownTick owns the button's enabled state and text.
        if (countdownRunning) {
            return;
        }
        if (phoneInput.getText().length() == 11) {
            sendCodeButton.setTextColor(getResources().getColor(AppResources.ColorRes.text_enabled));
            sendCodeButton.setEnabled(true);
        } else {
            sendCodeButton.setTextColor(getResources().getColor(AppResources.ColorRes.text_disabled));
            sendCodeButton.setEnabled(false);
        }
    }

    /**
     * Shows the saved-account dropdown under the account row. The dismiss listener set at creation
     * turns the arrow back down, and the account list is handed over again on every show.
     */
    public final void showAccountPopup() {
        if (accountPopup == null) {
            accountPopup = new LoginAccountPopup(getActivity(), 1);

            accountPopup.setWidth(accountAnchorLayout.getWidth());
            accountPopup.setListener(this);
            accountPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    accountDropdownArrow.setImageResource(AppResources.DrawableIds.ic_arrow_down);
                }
            });
        }

        accountPopup.setAccounts(accounts);
        // The negative y offset moves the popup up by 2dp so it overlaps the bottom of the anchor
        // row.
        accountPopup.showAsDropDown(accountAnchorLayout, 0, SdkUtils.dpToPx(2.0F) * -1);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        accountAnchorLayout = view.findViewById(AppResources.IdRes.layout_account);
        clearPhoneButton = view.findViewById(AppResources.IdRes.iv_clear_phone);
        accountDropdownArrow = view.findViewById(AppResources.IdRes.iv_account_arrow);
        phoneInput = view.findViewById(AppResources.IdRes.et_phone);
        smsCodeInput = view.findViewById(AppResources.IdRes.et_sms_code);
        sendCodeButton = view.findViewById(AppResources.IdRes.tv_get_code);
        loginButton = view.findViewById(AppResources.IdRes.tv_login);
        switchLoginButton = view.findViewById(AppResources.IdRes.btn_switch_login);
        submitButton = view.findViewById(AppResources.IdRes.btn_submit);
        agreementCheckBox = view.findViewById(AppResources.IdRes.cb_agreement);
        agreementTextView = view.findViewById(AppResources.IdRes.tv_agreement);
        versionTextView = view.findViewById(AppResources.IdRes.tv_version);

        versionTextView.setText(getString(AppResources.StringIds.sdk_version_label) + "3.1.32");

        clearPhoneButton.setOnClickListener(this);
        accountDropdownArrow.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        loginButton.setOnClickListener(this);
        switchLoginButton.setOnClickListener(this);
        sendCodeButton.setOnClickListener(this);

        setupAgreementText();

        // With access level 2 or a restricted device the switch-login button is hidden and the
        // submit button's left margin zeroed; the cast requires submitButton's parent to be a
        // LinearLayout.
        if (SdkGlobalConfig.getInstance().getAccessLevel() == 2 || DeviceUtil.isRestrictedDevice()) {
            switchLoginButton.setVisibility(View.GONE);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) submitButton.getLayoutParams();
            layoutParams.leftMargin = 0;
            submitButton.setLayoutParams(layoutParams);
        }

        // 连续长按两次后显示注册入口
        loginButton.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Because of the short-circuit, presses only count while the button is hidden;
                // returning true consumes the press so no normal click follows it.
                if (switchLoginButton.getVisibility() == View.GONE && (++tapCount) >= 2) {
                    showToast("已开放账号注册入口");
                    switchLoginButton.setVisibility(View.VISIBLE);
                    tapCount = 0;
                }
                return true;
            }
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Throws ClassCastException if the host activity is not a LoginActivity.
        loginActivity = (LoginActivity) getActivity();

        loginActivity.getLoginPresenter().loadLocalUsers();

        clearPhoneButton.setVisibility(View.GONE);
        // The cursor stays hidden until the first touch on the field shows it.
        phoneInput.setCursorVisible(false);
        phoneInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    clearPhoneButton.setVisibility(View.GONE);
                }
            }
        });
        phoneInput.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The clear button appears on touch only when the field already has text.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    phoneInput.setCursorVisible(true);
                    clearPhoneButton.setVisibility(TextUtils.isEmpty(phoneInput.getText()) ? View.GONE : View.VISIBLE);
                }
                // Returning false lets the EditText still handle the touch for focus and cursor
                // placement.
                return false;
            }
        });

        // Registered after the views and activity are set, so onTextChanged can safely touch
        // clearPhoneButton and sendCodeButton.
        phoneInput.addTextChangedListener(this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // Saved users are reloaded each time the fragment is shown again.
        if (!hidden) {
            loginActivity.getLoginPresenter().loadLocalUsers();
        }
    }

    @Override
    public void onClick(View v) {
        if (v == submitButton) {
            doLogin();
        } else if (v == loginButton) {
            String phone = phoneInput.getText().toString();
            loginActivity.loginByPhone(phone);
        } else if (v == switchLoginButton) {
            loginActivity.getNavigator().showPage(LoginActivity.PAGE_REGISTER);
            loginActivity.setStep(21);
        } else if (v == sendCodeButton) {
            String phone = phoneInput.getText().toString();
            // Only emptiness is checked here; the 11-character rule is enforced by the button's
            // enabled state.
            if (TextUtils.isEmpty(phone)) {
                showToast("请输入手机号");
                return;
            }
            smsPresenter = new SmsCountdownPresenter(this);
            smsPresenter.verifyCode("", "", phone, 1);
        } else if (v == clearPhoneButton) {
            phoneInput.setText("");
        } else if (v == accountDropdownArrow) {
            hideKeyboard(getActivity());
            // Opens the popup 200ms after asking to hide the keyboard, and only if it is not
            // already showing, so repeated taps do not reopen it.
            accountAnchorLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (accountPopup == null || !accountPopup.isShowing()) {
                        showAccountPopup();
                        accountDropdownArrow.setImageResource(AppResources.DrawableIds.ic_arrow_up);
                    }
                }
            }, 200);
        }
    }

    /**
     * Checks that phone and code are non-empty, packs them under "phone" and "smsCode", and starts
     * login type 1. An unchecked agreement box blocks the direct call: with FeatureFlags enabled
     * only a toast shows, otherwise an AgreementDialog starts the same login when accepted.
     */
    public void doLogin() {
        String phone = phoneInput.getText().toString();
        String smsCode = smsCodeInput.getText().toString();

        if (TextUtils.isEmpty(phone)) {
            showToast("请输入手机号");
            return;
        }

        if (TextUtils.isEmpty(smsCode)) {
            showToast("请输入短信验证码");
            return;
        }

        // Declared final because the dialog's onAgree callback captures it.
        final Bundle extras = new Bundle();
        extras.putString("phone", phone);
        extras.putString("smsCode", smsCode);

        // Runs before the agreement check, so the countdown is reset even when login is then
        // blocked.
        if (smsPresenter != null) {
            // 重置
            smsPresenter.resetCountdown();
        }

        if (!agreementCheckBox.isChecked()) {
            if (FeatureFlags.isEnabled()) {
                showToast("请先阅读并勾选同意相关协议后进行登录");
            } else {
                AgreementDialog.create(getActivity(), new AgreementDialog.AgreementListener() {
                    @Override
                    public void onAgree() {
                        loginActivity.getLoginPresenter().startLogin(1, extras);
                        hideKeyboard(getActivity());
                    }
                }).show();
            }
            return;
        }

        loginActivity.getLoginPresenter().startLogin(1, extras);
        hideKeyboard(getActivity());
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Fires for user typing and for setText calls such as clearing or selecting an account.
        clearPhoneButton.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
        updateLoginButtonState();
    }

    @Override
    public void onAccountSelect(int position, UserInfo item) {
        // Concatenating with "" turns the value into a String; a null phone becomes the text
        // "null". The cursor is then placed at the end.
        phoneInput.setText(item.getBindPhoneNum() + "");
        phoneInput.setSelection((item.getBindPhoneNum() + "").length());
        accountPopup.dismiss();
        // Hidden after setText because onTextChanged has just shown it for the new non-empty text.
        clearPhoneButton.setVisibility(View.GONE);
    }

    @Override
    public void onAccountClick(int position, UserInfo item) {
        // Removes the account from both the list and UserCache; deleting the last one also hides
        // the arrow and closes the popup.
        accounts.remove(position);
        UserCache.removeUser(item);
        accountPopup.setAccounts(accounts);

        if (accounts.size() == 0) {
            accountDropdownArrow.setVisibility(View.GONE);
            accountPopup.dismiss();
        }
    }

    @Override
    public void showToast(final String msg) {
        // Posts to the UI thread so presenter callbacks may call it from any thread; if the
        // fragment is detached the message is dropped.
        Activity activity = getActivity();
        if (activity != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.show(msg);
                }
            });
        }
    }

}

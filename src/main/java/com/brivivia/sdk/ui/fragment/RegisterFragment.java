/*
 * Registration page inside LoginActivity: onViewCreated binds the views and routes all button taps
 * to one click handler. onClick checks the typed account, password, real name and ID number and
 * passes them to the activity's presenter. onHiddenChanged rebuilds the real-name section from the
 * server ControlInfo each time the page is shown. Both onClick and onHiddenChanged keep the
 * real-name section, its toggle icon and the password field's keyboard action in step. The
 * agreement line is built from clickable spans that open configured URLs, and loginActivity must
 * be set in onActivityCreated before any tap reaches the presenter or switches pages.
 */
package com.brivivia.sdk.ui.fragment;

import app.popup.FeatureFlags;
import app.popup.SdkNavigator;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.price.AppResources;
import app.price.SdkUtils;
import app.price.TextSpanLocator;
import toast.ToastUtils;

import app.ui.dialog.AgreementDialog;

import com.brivivia.framework.base.BaseFragment;
import com.brivivia.sdk.common.core.SdkGlobalConfig;
import com.brivivia.sdk.common.entity.ControlInfo;
import com.brivivia.sdk.ui.activity.LoginActivity;

import log.Logger;

/**
 * 登录界面子Fragment: 注册
 */
public class RegisterFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Page the back button returns to; it starts as the login page and can be replaced through
     * setRequestCode before the user taps back.
     */
    public int requestCode = LoginActivity.PAGE_LOGIN;
    public EditText accountInput;
    public EditText passwordInput;
    public EditText realNameInput;
    public EditText idNumberInput;
    public ImageButton passwordToggleButton;
    public Button registerButton;
    public ImageView backButton;

    public ImageView realNameToggleButton;
    public View realNameSection;
    public TextView versionText;
    public TextView serviceLinkView;
    public CheckBox agreementCheckBox;
    public TextView agreementText;
    /**
     * Host activity, cast in onActivityCreated; null until then, and the cast throws if the
     * fragment is attached to any other activity type.
     */
    public LoginActivity loginActivity;
    public ScrollView scrollView;
    public View realNameTipView;

    public static RegisterFragment newInstance() {
        return new RegisterFragment();
    }

    @Override
    public int getLayoutId() {
        return AppResources.LayoutRes.fragment_register;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * 显示吐司消息
     */
    @Override
    public void showToast(final String msg) {
        // Posts to the UI thread so callers on background threads can show messages; when the
        // fragment is detached and getActivity() returns null, the message is dropped without
        // error.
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

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        loginActivity = (LoginActivity) getActivity();
    }

    public void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
    }

    @Override
    public void onClick(View v) {
        // Identity checks against the views registered in onViewCreated; each branch handles
        // exactly one of them.
        if (v == registerButton) {
            // Values are read once into final locals, so the agreement dialog callback registers
            // what was on screen at the tap even if the fields change while the dialog is open.
            final String account = accountInput.getText().toString();
            final String password = passwordInput.getText().toString();
            final String realName = realNameInput.getText().toString();
            final String idNumber = idNumberInput.getText().toString();
            // Bounds are inclusive: "abc" (3) is rejected, "abcd" (4) up to 16 characters pass,
            // and 17 is rejected; only the length is checked here, not which characters are used.
            if (TextUtils.isEmpty(account) || account.length() < 4 || account.length() > 16) {
                showToast("请输入4-16位数字/字母账号");
                return;
            }
            if (TextUtils.isEmpty(password) || password.length() < 4 || password.length() > 16) {
                showToast("请输入4-16位数字/字母密码");
                return;
            }
            // When getMode() returns 2, both real-name fields are required and the name is checked
            // first. In any other mode they are optional but must be filled together: both empty
            // passes, while name "a" with an empty ID number stops at the ID prompt.
            if (SdkGlobalConfig.getInstance().getMode() == 2) {
                if (TextUtils.isEmpty(realName)) {
                    showToast("请输入姓名");
                    return;
                } else if (TextUtils.isEmpty(idNumber)) {
                    showToast("请输入身份证号码");
                    return;
                }
            } else {
                if (TextUtils.isEmpty(realName) && !TextUtils.isEmpty(idNumber)) {
                    showToast("请输入姓名");
                    return;
                } else if (TextUtils.isEmpty(idNumber) && !TextUtils.isEmpty(realName)) {
                    showToast("请输入身份证号码");
                    return;
                }
            }

            // With the box unchecked the method always returns here. Registration then happens
            // only through the dialog's onAgree, and not at all when the feature flag is on, which
            // only shows a toast.
            if (!agreementCheckBox.isChecked()) {
                if (app.popup.FeatureFlags.isEnabled()) {
                    showToast("请先阅读并勾选同意相关协议后进行登录");
                } else {
                    // 弹出同意对话框
                    AgreementDialog.create(getActivity(), new AgreementDialog.AgreementListener() {
                        // Makes the same register call and hides the keyboard, as the checked path
                        // does.
                        @Override
                        public void onAgree() {
                            // 立即注册
                            loginActivity.getPresenter().register(account, password, realName, idNumber);
                            hideKeyboard(getActivity());
                        }
                    }).show();
                }
                return;
            }

            //立即注册
            loginActivity.getPresenter().register(account, password, realName, idNumber);
            hideKeyboard(getActivity());

        } else if (v == passwordToggleButton) {
            // Compares against the shared HideReturnsTransformationMethod instance. Since
            // onViewCreated starts the field masked, the first tap reveals the text and shows the
            // "shown" icon, and the next tap masks it again.
            if (passwordInput.getTransformationMethod() == HideReturnsTransformationMethod.getInstance()) {
                passwordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
                passwordToggleButton.setImageResource(AppResources.DrawableIds.ic_password_hidden);
            } else {
                passwordInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                passwordToggleButton.setImageResource(AppResources.DrawableIds.ic_password_shown);
            }
        } else if (v == backButton) {
            loginActivity.switchToPage(this.requestCode);
        } else if (v == realNameToggleButton) {
            // Expanding the section sets the password field's keyboard action to Next, so the
            // keyboard can move on into the real-name inputs. Collapsing sets it to Done, because
            // the password is then the last field.
            if (realNameSection.getVisibility() == View.GONE) {
                realNameSection.setVisibility(View.VISIBLE);
                realNameToggleButton.setImageResource(AppResources.DrawableIds.ic_section_expanded);
                passwordInput.setImeOptions(EditorInfo.IME_ACTION_NEXT);
            } else {
                realNameSection.setVisibility(View.GONE);
                realNameToggleButton.setImageResource(AppResources.DrawableIds.ic_section_collapsed);
                passwordInput.setImeOptions(EditorInfo.IME_ACTION_DONE);
            }
        } else if (v == serviceLinkView) {
            // Opens the introduction URL only when ControlInfo is loaded and the URL is non-empty;
            // otherwise the tap does nothing.
            ControlInfo controlInfo = SdkGlobalConfig.getInstance().getControlInfo();
            if (controlInfo != null && !TextUtils.isEmpty(controlInfo.getRealnameauthIntroduceReg())) {
                SdkNavigator.openWebUrlSideNoTitle(controlInfo.getRealnameauthIntroduceReg());
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        {
            // Runs only when the hidden state changes through a show/hide transaction, and works
            // only when the page becomes visible, so the latest ControlInfo is applied each time
            // the page is shown.
            if (!hidden) {
                ControlInfo controlInfo = SdkGlobalConfig.getInstance().getControlInfo();
                // Missing config maps to -1, which joins 0 and anything above 2 in the first
                // branch: the section and tip are hidden, and the password field gets Done.
                int controlType = controlInfo == null ? -1 : controlInfo.getRealnameauthReg();
                if (controlType <= 0 || controlType > 2) {
                    realNameSection.setVisibility(View.GONE);
                    realNameTipView.setVisibility(View.GONE);
                    passwordInput.setImeOptions(EditorInfo.IME_ACTION_DONE);
                } else {
                    // With 1, the section and tip are shown, and the tip text falls back to a
                    // default label when the config gives none. The toggle is shown in its
                    // expanded state so the user can collapse the section.
                    if (controlType == 1) {
                        realNameSection.setVisibility(View.VISIBLE);
                        realNameTipView.setVisibility(View.VISIBLE);
                        String realNameTip = controlInfo.getRealnameauthRegtips();
                        if (TextUtils.isEmpty(realNameTip)) {
                            realNameTip = "实名认证";
                        }
                        serviceLinkView.setText(Html.fromHtml(realNameTip));
                        realNameToggleButton.setImageResource(AppResources.DrawableIds.ic_section_expanded);
                        realNameToggleButton.setVisibility(View.VISIBLE);
                    } else {
                        // With 2, the section is always shown. Without tip text, the tip view is
                        // hidden and the section gets a 15dp top margin. With tip text, the tip is
                        // rendered as HTML and the toggle is hidden, leaving no control to
                        // collapse the section.
                        realNameSection.setVisibility(View.VISIBLE);
                        if (TextUtils.isEmpty(controlInfo.getRealnameauthRegtips())) {
                            realNameTipView.setVisibility(View.GONE);
                            // The cast requires the section's parent to be a LinearLayout; any
                            // other parent type throws ClassCastException here.
                            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) realNameSection.getLayoutParams();
                            layoutParams.topMargin = SdkUtils.dpToPx(15.0F);
                            realNameSection.setLayoutParams(layoutParams);
                        } else {
                            serviceLinkView.setText(Html.fromHtml(controlInfo.getRealnameauthRegtips()));
                            realNameTipView.setVisibility(View.VISIBLE);
                            realNameToggleButton.setVisibility(View.GONE);
                        }
                    }
                }

            }
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // All views are looked up before any listener is set or setupAgreementText runs, since
        // both use these fields.
        scrollView = view.findViewById(AppResources.IdRes.scrollView);
        accountInput = view.findViewById(AppResources.IdRes.accountInput);
        passwordInput = view.findViewById(AppResources.IdRes.passwordInput);
        agreementCheckBox = view.findViewById(AppResources.IdRes.agreementCheckBox);
        agreementText = view.findViewById(AppResources.IdRes.agreementText);
        registerButton = view.findViewById(AppResources.IdRes.registerButton);

        passwordToggleButton = view.findViewById(AppResources.IdRes.passwordToggleButton);
        backButton = view.findViewById(AppResources.IdRes.backButton);
        serviceLinkView = view.findViewById(AppResources.IdRes.serviceLinkView);
        realNameSection = view.findViewById(AppResources.IdRes.realNameSection);
        realNameInput = view.findViewById(AppResources.IdRes.realNameInput);
        idNumberInput = view.findViewById(AppResources.IdRes.idNumberInput);
        versionText = view.findViewById(AppResources.IdRes.versionText);
        // The label is the string-resource prefix followed by a fixed version literal.
        versionText.setText(getString(AppResources.StringIds.register_version_prefix) + "3.1.32");
        realNameToggleButton = view.findViewById(AppResources.IdRes.realNameToggleButton);
        serviceLinkView = view.findViewById(AppResources.IdRes.serviceLinkView);
        realNameTipView = view.findViewById(AppResources.IdRes.realNameTipView);

        registerButton.setOnClickListener(this);
        passwordToggleButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        realNameToggleButton.setOnClickListener(this);
        serviceLinkView.setOnClickListener(this);

        setupAgreementText();

        // Starting masked gives the password toggle in onClick a known first state.
        passwordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());

        realNameInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(s)) {
                    // Spaces and line breaks are removed as they are typed or pasted: "a b"
                    // becomes "ab", with the caret moved to its end (2). setText fires this
                    // watcher again, but the new text has no spaces or newlines, so the second
                    // pass changes nothing and the loop ends.
                    final boolean hasControlKey = s.toString().contains(" ") || s.toString().contains("\n");
                    if (hasControlKey) {
                        String stripped = s.toString().replace(" ", "").replace("\n", "");
                        realNameInput.setText(stripped);
                        realNameInput.setSelection(stripped.length());
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        idNumberInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(s)) {
                    // Same stripping as the name field, applied to the ID number.
                    final boolean hasControlKey = s.toString().contains(" ") || s.toString().contains("\n");
                    if (hasControlKey) {
                        String stripped = s.toString().replace(" ", "").replace("\n", "");
                        idNumberInput.setText(stripped);
                        idNumberInput.setSelection(stripped.length());
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    public final void setupAgreementText() {
        // The four link labels must appear verbatim in this string. TextSpanLocator.locate returns
        // null for a label it cannot find; otherwise its [0] and [1] are used as span start and
        // end.
        String text = "已阅读并同意《用户协议》、《隐私协议》、《儿童协议保护指引》和《第三方SDK列表》";
        int[] userAgreement = TextSpanLocator.locate(text, "用户协议");
        int[] privacyPolicy = TextSpanLocator.locate(text, "隐私协议");
        int[] childrenAgreement = TextSpanLocator.locate(text, "儿童协议保护指引");
        int[] sdkList = TextSpanLocator.locate(text, "第三方SDK列表");

        // All four labels must be found. If any is missing, the whole line falls back to plain,
        // unclickable text and a log entry.
        if (userAgreement != null && privacyPolicy != null && childrenAgreement != null && sdkList != null) {
            // 创建 SpannableStringBuilder
            SpannableStringBuilder spannableString = new SpannableStringBuilder(text);
            // 添加点击事件
            spannableString.setSpan(new ClickableSpan() {
                // Each span reads its URL from SdkGlobalConfig at tap time, so a URL set after
                // this method runs is still used.
                @Override
                public void onClick(@NonNull View widget) {
                    // 跳转到用户协议界面
                    SdkNavigator.openWebUrlSideNoTitle(SdkGlobalConfig.getInstance().getProtocolUrl());
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setUnderlineText(true); // 设置下划线
                }
            }, userAgreement[0], userAgreement[1], Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);  // "《用户协议》" 的范围

            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    // 跳转到隐私协议界面
                    SdkNavigator.openWebUrlSideNoTitle(SdkGlobalConfig.getInstance().getPrivacyUrl());
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setUnderlineText(true); // 设置下划线
                }
            }, privacyPolicy[0], privacyPolicy[1], Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);  // "《隐私协议》" 的范围

            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    // 跳转到儿童协议保护指引界面
                    SdkNavigator.openWebUrlSideNoTitle(SdkGlobalConfig.getInstance().getProtocolChildUrl());
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setUnderlineText(true); // 设置下划线
                }
            }, childrenAgreement[0], childrenAgreement[1], Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);  // "《儿童协议保护指引》" 的范围

            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    // 跳转到第三方SDK列表界面
                    SdkNavigator.openWebUrlSideNoTitle(SdkGlobalConfig.getInstance().getSdkUrl());
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setUnderlineText(true); // 设置下划线
                }
            }, sdkList[0], sdkList[1], Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);  // "《第三方SDK列表》" 的范围
            // Without LinkMovementMethod, the TextView would not deliver taps to the
            // ClickableSpans.
            agreementText.setMovementMethod(new LinkMovementMethod());
            agreementText.setText(spannableString);
        } else {
            Logger.log("===登录界面的协议，处理有异常，将不能点击链接。");
            agreementText.setText(text);
        }
    }


}

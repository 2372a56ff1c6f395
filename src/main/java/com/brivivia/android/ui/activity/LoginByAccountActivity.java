/*
 * Collects an account and password, checks them locally in login, and hands them to
 * LoginPresenter2. The presenter's callbacks close the page when the user changes or toast its
 * error text. The links either switch to the SMS login page, replacing this one, or open password
 * recovery on top of it.
 */
package com.brivivia.android.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.EditText;

import com.brivivia.android.R;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.common.user.UserInfo;

import java.util.List;

import app.presenter.LoginPresenter2;
import app.user.UserCache;
import toast.ToastUtils;

/**
 * 账号登录: account (or phone) and password, cmd 102 through LoginPresenter2. Extra
 * "username" pre-fills the account; otherwise the last logged-in account does. Closes once logged in.
 */
public class LoginByAccountActivity extends BaseTitleActivity<LoginPresenter2> implements LoginPresenter2.LoginView {

    public EditText etAccount;
    public EditText etPassword;
    public CheckBox cbLicence;

    @Override
    public LoginPresenter2 createPresenter() {
        return new LoginPresenter2(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_login_account;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle2("账号登录");
        etAccount = findViewById(R.id.et_login_account);
        etPassword = findViewById(R.id.et_login_password);
        cbLicence = findViewById(R.id.cb_login_licence);
        String username = getIntent().getStringExtra("username");
        UserInfo last = UserCache.getLastUserInfo();
        // The intent's username wins. The cached last user is used only when the extra is null or
        // empty.
        if (TextUtils.isEmpty(username) && last != null) {
            username = last.getUserName();
        }
        etAccount.setText(username);
        findViewById(R.id.btn_login_account).setOnClickListener(v -> login());
        findViewById(R.id.tv_login_by_phone).setOnClickListener(v -> {
            startActivity(new Intent(this, LoginByPhoneActivity.class));
            finish();
        });
        findViewById(R.id.tv_login_find_pwd).setOnClickListener(v -> startActivity(new Intent(this, FindPwdActivity.class)));
    }

    public final void login() {
        // The account is trimmed but the password is not, so spaces typed in a password are sent
        // as they are.
        String account = etAccount.getText().toString().trim();
        String password = etPassword.getText().toString();
        // Checks run in the order account, password, licence box, and the first failure shows its
        // toast and stops. So an empty account with an unticked box only reports the account.
        if (TextUtils.isEmpty(account)) {
            showToast("请输入账号");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            showToast("请输入密码");
            return;
        }
        if (!cbLicence.isChecked()) {
            showToast("请先勾选同意后再进行登录");
            return;
        }
        mPresenter.requestPasswordLogin(account, password);
    }

    /**
     * Loading and the account list are ignored on this page.
     */
    @Override
    public void showLoading() {
    }

    @Override
    public void onUserChanged() {
        finish();
    }

    @Override
    public void showAccountList(List<UserInfo> accounts) {
    }

    @Override
    public void showLoginError(String errorMsg, boolean isCancel) {
        // Shows the presenter's message whatever isCancel says.
        ToastUtils.show(errorMsg);
    }
}

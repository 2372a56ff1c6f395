package com.brivivia.sdk.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.brivivia.android.R;
import com.brivivia.sdk.common.base.BaseSideActivity;
import com.brivivia.sdk.ui.fragment.AutoLoginFragment;
import com.brivivia.sdk.ui.fragment.LoginByPhoneFragment;
import com.brivivia.sdk.ui.fragment.LoginFailedFragment;
import com.brivivia.sdk.ui.fragment.LoginLoadingFragment;
import com.brivivia.sdk.ui.fragment.RegisterFragment;

import java.util.List;

import account.UserSession;
import app.context.SdkCallbacks;
import app.member.LoginPresenter2;
import com.brivivia.sdk.common.user.UserInfo;

/**
 * In-game login panel. It holds one page at a time: the account register page (page 16,
 * which the phone page's opened account entry shows), the phone login page (page 17, the page the
 * others go back to), the loading and failed pages while LoginPresenter2 works, and the auto-login
 * page when the panel is opened with "username", "token" and "userid" extras. A login or
 * registration that succeeds tells the game (which shows the float menu) and closes the panel.
 */
public class LoginActivity extends BaseSideActivity<LoginPresenter2> implements LoginPresenter2.LoginView {

    public static final int PAGE_REGISTER = 16;
    public static final int PAGE_LOGIN = 17;

    public LoginByPhoneFragment loginPage;
    public LoginLoadingFragment loadingPage;
    public LoginFailedFragment failedPage;
    public Fragment currentPage;

    /** The login step the phone page last set (statistics only). */
    public int step;

    @Override
    public int getSideLayoutId() {
        return R.layout.app_activity_login_page;
    }

    @Override
    public LoginPresenter2 createPresenter() {
        return new LoginPresenter2(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loginPage = LoginByPhoneFragment.newInstance();
        loadingPage = LoginLoadingFragment.newInstance();
        failedPage = LoginFailedFragment.newInstance();
        Bundle extras = getIntent().getExtras();
        if (extras != null && !TextUtils.isEmpty(extras.getString("token"))) {
            AutoLoginFragment autoPage = AutoLoginFragment.newInstance();
            autoPage.getArguments().putAll(extras);
            showFragment(autoPage);
        } else {
            showFragment(loginPage);
        }
    }

    public LoginPresenter2 getLoginPresenter() {
        return presenter;
    }

    /** The pages switch themselves through this activity. */
    public LoginActivity getNavigator() {
        return this;
    }

    public void showPage(int page) {
        switchPage(page);
    }

    public void switchToPage(int page) {
        switchPage(page);
    }

    public void switchPage(int page) {
        if (page == PAGE_REGISTER) {
            showFragment(RegisterFragment.newInstance());
        } else if (page == PAGE_LOGIN) {
            showFragment(loginPage);
        }
    }

    public void setStep(int step) {
        this.step = step;
    }

    /** The phone page's login button: logs in with the phone and SMS code typed there. */
    public void loginByPhone(String phone) {
        loginPage.doLogin();
    }

    public void loginByToken(String username, String token, String userId) {
        Bundle extras = new Bundle();
        extras.putString("username", username);
        extras.putString("token", token);
        extras.putString("userid", userId);
        presenter.startLogin(3, extras);
    }

    public final void showFragment(Fragment page) {
        if (page == currentPage) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (currentPage != null) {
            transaction.hide(currentPage);
        }
        if (page.isAdded()) {
            transaction.show(page);
        } else {
            transaction.add(R.id.fl_page_content, page);
        }
        transaction.commitAllowingStateLoss();
        currentPage = page;
    }

    @Override
    public void onLoginStart() {
        showFragment(loadingPage);
    }

    @Override
    public void onLoginVerify() {
        showFragment(loadingPage);
    }

    @Override
    public void onRequestSent() {
        showFragment(loadingPage);
    }

    @Override
    public void onLoginFailed() {
        showFragment(failedPage);
    }

    @Override
    public void onSessionExpired() {
        showFragment(failedPage);
    }

    @Override
    public void onIdle() {
        showFragment(loginPage);
    }

    @Override
    public void onStateReset() {
        showFragment(loginPage);
    }

    @Override
    public void onReturnToLogin() {
        showFragment(loginPage);
    }

    /** A password reset went through: back to the login page. */
    @Override
    public void onLoginPassed() {
        showFragment(loginPage);
    }

    @Override
    public void onLoginSuccess() {
        SdkCallbacks.notifyLoginSuccess(UserSession.getUserId(), UserSession.getToken(), false);
        finish();
    }

    @Override
    public void onLoginComplete() {
        SdkCallbacks.notifyLoginSuccess(UserSession.getUserId(), UserSession.getToken(), false);
        finish();
    }

    @Override
    public void onUsersLoaded(List<UserInfo> userInfos, int type) {
        loginPage.setAccountList(userInfos);
    }
}

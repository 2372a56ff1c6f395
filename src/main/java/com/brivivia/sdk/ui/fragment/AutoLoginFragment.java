/*
 * Shows a masked username and, two seconds after the fragment becomes visible, logs in with the
 * username, token and user id held in its arguments bundle. onVisible queues message 0 on a
 * TimeoutHandler, and onInvisible and the switch-account click remove it. When the message fires,
 * the handler calls autoLogin, which consumes the credentials and hands them to the hosting
 * LoginActivity. The handler is created in onViewCreated, so the visibility callbacks depend on
 * the view having been created first.
 */
package com.brivivia.sdk.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.price.DeviceUtil;
import app.price.AppResources;
import app.context.SdkContext;

import com.brivivia.framework.base.BaseFragment;
import com.brivivia.sdk.ui.activity.LoginActivity;

import java.lang.ref.WeakReference;

/**
 * 自动登录 Fragment
 */
public class AutoLoginFragment extends BaseFragment implements View.OnClickListener {

    // 用户名脱敏显示
    public TextView maskedUsernameView;
    
    // 取消自动登录按钮
    public TextView loginButton;
    
    // 版本信息
    public TextView versionText;
    
    // Activity
    public LoginActivity loginActivity;
    
    // 延迟登录处理器
    public TimeoutHandler timeoutHandler = null;
    
    // 用户名
    public String username = "\u9519\u8bef\u8d26\u53f7\u4fe1\u606f";

    /**
     * 创建 AutoLoginFragment 实例
     */
    public static AutoLoginFragment newInstance() {
        // The bundle starts empty, so autoLogin shows the error toast unless username, token and
        // userid are added before the delayed message fires.
        AutoLoginFragment fragment = new AutoLoginFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public void onInvisible() {
        super.onInvisible();
        // Cancels a pending login, so leaving the page within the two seconds does not log in.
        timeoutHandler.removeMessages(0);
    }

    @Override
    public void onVisible(boolean show, boolean enter) {
        super.onVisible(show, enter);
        // Removing first keeps at most one login pending, even when onVisible runs several times
        // in a row.
        timeoutHandler.removeMessages(0);
        timeoutHandler.sendEmptyMessageDelayed(0, 2000);
    }

    @Override
    public int getLayoutId() {
        return AppResources.LayoutRes.fragment_auto_login;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        loginActivity = (LoginActivity) getActivity();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Handler() binds to the looper of the constructing thread, here the main thread, so
        // autoLogin runs on the UI thread.
        timeoutHandler = new TimeoutHandler(this);
        
        // 获取用户名
        Bundle args = getArguments();
        if (args != null) {
            String usernameArg = args.getString("username");
            username = usernameArg != null ? usernameArg : "\u9519\u8bef\u8d26\u53f7\u4fe1\u606f";
        }

        // 初始化视图
        maskedUsernameView = view.findViewById(AppResources.IdRes.tv_username);
        loginButton = view.findViewById(AppResources.IdRes.tv_switch_account);
        versionText = view.findViewById(AppResources.IdRes.tv_version);

        // 显示脱敏用户名
        if (username.length() > 7) {
            // Keeps the first three characters and everything from index 7, and puts four stars in
            // place of indices 3 to 6: "12345678901" becomes "123****8901" and "abcdefgh" becomes
            // "abc****h". Names of seven or fewer characters are shown unchanged.
            maskedUsernameView.setText(username.substring(0, 3) + "****" + username.substring(7));
        } else {
            maskedUsernameView.setText(username);
        }

        // 设置点击监听
        loginButton.setOnClickListener(this);

        // 显示版本信息
        String versionLabel = SdkContext.getAppContext().getString(AppResources.StringIds.version_prefix);
        versionText.setText(versionLabel + "3.1.32");

        if (DeviceUtil.shouldHideSwitchAccount()) {
            loginButton.setVisibility(View.GONE);
        } else {
            loginButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 自动登录逻辑
     */
    public final void autoLogin() {
        Bundle args = getArguments();
        if (args == null) {
            showToast("\u767b\u5f55\u53c2\u6570\u9519\u8bef");
            return;
        }
        
        // All three keys must be present; a missing one shows the same error toast as a missing
        // bundle.
        if (args.containsKey("username") && args.containsKey("token") && args.containsKey("userid")) {
            // 获取参数
            String user = getArguments().getString("username");
            String token = getArguments().getString("token");
            String userId = getArguments().getString("userid");
            
            // 清除参数
            getArguments().remove("username");
            getArguments().remove("token");
            getArguments().remove("userid");
            
            // 执行登录
            if (loginActivity != null) {
                // With no LoginActivity attached, the credentials are still consumed but no login
                // starts.
                loginActivity.loginByToken(user, token, userId);
            }
        } else {
            showToast("\u767b\u5f55\u53c2\u6570\u9519\u8bef");
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == AppResources.IdRes.tv_switch_account) {
            // 取消自动登录并切换页面
            if (timeoutHandler != null) {
                // Cancelling first stops the queued auto login from firing after the user has
                // moved to the register page.
                timeoutHandler.removeMessages(0);
            }
            loginActivity.switchPage(LoginActivity.PAGE_REGISTER);
        }
    }

    /**
     * 延迟自动登录处理器（静态内部类，弱引用持有 Fragment）
     */
    public static class TimeoutHandler extends Handler {
        /**
         * A weak reference means a queued message does not keep a destroyed fragment alive; if the
         * fragment has been collected, the message is dropped.
         */
        public final WeakReference<AutoLoginFragment> fragmentRef;

        public TimeoutHandler(AutoLoginFragment fragment) {
            this.fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            AutoLoginFragment fragment = fragmentRef.get();
            if (fragment != null) {
                fragment.autoLogin();
            }
        }
    }
}

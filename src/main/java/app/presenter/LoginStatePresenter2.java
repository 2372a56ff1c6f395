/*
 * Notifies its view of a successful login. registerActions subscribes to LOGIN_SUCCESS, and
 * onReceive forwards only that action and ignores all others.
 */
package app.presenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.brivivia.sdk.common.core.SDKActions;

import java.util.ArrayList;

import mvp.BasePresenter;

public class LoginStatePresenter2 extends BasePresenter<LoginStatePresenter2.LoginStateView> {

    public interface LoginStateView {
        void onLoginSuccess();
    }

    public LoginStatePresenter2(LoginStateView view) {
        super(view);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        String action = intent.getAction();

        if (TextUtils.equals(SDKActions.LOGIN_SUCCESS, action)) {
            //  登录成功
            //  更新 View
            if (view != null) {
                // Skipped when the view is null, so a broadcast that arrives with no view attached
                // does nothing.
                view.onLoginSuccess();
            }
        }
    }

    @Override
    public void registerActions(ArrayList actionList) {
        // The base actions are collected first; this presenter only appends LOGIN_SUCCESS.
        super.registerActions(actionList);
        actionList.add(SDKActions.LOGIN_SUCCESS);
    }
}

/*
 * Presenter that relays login and user-info changes to its view. addActions subscribes to
 * USER_INFO_CHANGED and LOGIN_SUCCESS, and onReceive calls the view's single callback for either
 * action. The view can then re-read user state whether the profile was edited or a login just
 * completed.
 */
package app.presenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.brivivia.sdk.common.core.SDKActions;
import mvp.BasePresenter;

import java.util.ArrayList;

/**
 * 描述：登录状态 Presenter
 */
public class LoginStatePresenter extends BasePresenter<LoginStatePresenter.LoginStateView> {

    public LoginStatePresenter(LoginStateView view) {
        super(view);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        if (TextUtils.equals(SDKActions.USER_INFO_CHANGED, intent.getAction())
                || TextUtils.equals(SDKActions.LOGIN_SUCCESS, intent.getAction())) {
            // Broadcasts can arrive when no view is attached, so a null view is skipped.
            if (view != null) {
                view.onUserInfoChanged();
            }
        }
    }

    @Override
    public void addActions(ArrayList actions) {
        super.addActions(actions);
        actions.add(SDKActions.USER_INFO_CHANGED);
        actions.add(SDKActions.LOGIN_SUCCESS);
    }

    public interface LoginStateView {
        /**
         * 用户信息更新或登录成功时触发
         */
        void onUserInfoChanged();
    }
}

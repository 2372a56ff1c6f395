/*
 * Forwards login broadcasts to a view. registerActions subscribes to LOGIN_SUCCESS and LOGIN_FAIL,
 * and onReceive maps each one to the matching view callback, passing the intent's "errorMsg" extra
 * on failure.
 */
package app.presenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import mvp.BasePresenter;

import com.brivivia.sdk.common.core.SDKActions;

import java.util.ArrayList;

/**
 * 登录结果
 */
public class LoginStatusPresenter extends BasePresenter<LoginStatusPresenter.LoginStatusView>
{
    public interface LoginStatusView
    {
        void onLoginSuccess();

        void onLoginFailed(String errorMsg);
    }

    public LoginStatusPresenter(LoginStatusView view)
    {
        super(view);
    }

    @Override
    public void onReceive(Context context, Intent intent)
    {
        super.onReceive(context, intent);
        if (TextUtils.equals(SDKActions.LOGIN_SUCCESS, intent.getAction()))
        {
            view.onLoginSuccess();
        } else if (TextUtils.equals(SDKActions.LOGIN_FAIL, intent.getAction()))
        {
            // getStringExtra returns null when the broadcast has no "errorMsg" extra, so the view
            // must accept a null message.
            view.onLoginFailed(intent.getStringExtra("errorMsg"));
        }
    }

    @Override
    public void registerActions(ArrayList<String> actions)
    {
        super.registerActions(actions);
        actions.add(SDKActions.LOGIN_SUCCESS);
        actions.add(SDKActions.LOGIN_FAIL);
    }
}

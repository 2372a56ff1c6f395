/*
 * Calls its view once a login-success broadcast arrives. This is the only action the presenter
 * adds to the registered list.
 */
package app.presenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.brivivia.sdk.common.core.SDKActions;

import java.util.ArrayList;

import mvp.BasePresenter;

public class LoginCallbackPresenter extends BasePresenter<LoginCallbackPresenter.LoginCallbackView> {

    public interface LoginCallbackView {

        void onLoginDone();

    }

    public LoginCallbackPresenter(LoginCallbackView view) {
        super(view);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);

        String action = intent.getAction();

        if (TextUtils.equals(SDKActions.LOGIN_SUCCESS, action)) {
            // The null check skips the callback when no view is attached.
            if(view != null){
                view.onLoginDone();
            }
        }
    }

    @Override
    public void registerActions(ArrayList actionList) {
        super.registerActions(actionList);
        actionList.add(SDKActions.LOGIN_SUCCESS);
    }
}

/*
 * Tells the view each time the account logs in or out. addActions subscribes to both actions.
 * After the base class handles an intent, onReceive calls onAccountChanged for either action, and
 * skips the call while the view is null.
 */
package app.presenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import mvp.BasePresenter;
import com.brivivia.sdk.common.core.SDKActions;

import java.util.ArrayList;

/**
 * 功能：账号界面
 */
public class AccountPresenter extends BasePresenter<AccountPresenter.AccountView> {

    public interface AccountView {
        void onAccountChanged();
    }

    public AccountPresenter(AccountView accountView) {
        super(accountView);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        if (TextUtils.equals(SDKActions.LOGIN_SUCCESS, intent.getAction()) || TextUtils.equals(SDKActions.LOGOUT_SUCCESS, intent.getAction())) {
            if (this.view != null) {
                this.view.onAccountChanged();
            }
        }
    }

    @Override
    public void addActions(ArrayList<String> list) {
        // Both account actions are added after the base class's own actions, so the base
        // subscriptions are kept.
        super.addActions(list);
        list.add(SDKActions.LOGIN_SUCCESS);
        list.add(SDKActions.LOGOUT_SUCCESS);
    }
}

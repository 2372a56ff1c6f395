/*
 * Forwards each user-info-changed broadcast to the view as onUserInfoChanged. addReceiverActions
 * registers the action on top of the base filter, and onReceiveBroadcast passes the intent to the
 * base class before checking the action.
 */
package app.member;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.brivivia.sdk.common.core.SDKActions;

import java.util.ArrayList;

import mvp.BasePresenter;

public class UserInfoRefreshReceiver extends BasePresenter<UserInfoRefreshReceiver.UserInfoRefreshView> {

    public UserInfoRefreshReceiver(UserInfoRefreshView view) {
        super(view);
    }

    @Override
    public void addReceiverActions(ArrayList<String> filter) {
        super.addReceiverActions(filter);
        filter.add(SDKActions.USER_INFO_CHANGED);
    }

    @Override
    public void onReceiveBroadcast(Context context, Intent intent) {
        super.onReceiveBroadcast(context, intent);
        // Any other action reaching this method gets no view call.
        if (TextUtils.equals(intent.getAction(), SDKActions.USER_INFO_CHANGED)) {
            view.onUserInfoChanged();
        }
    }

    public interface UserInfoRefreshView {
        void onUserInfoChanged();
    }
}

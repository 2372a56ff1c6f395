/*
 * Turns a login-success broadcast into a view callback one second later. onReceive schedules a
 * delayed message, and when it fires handleMessage calls onDelayedLogin if a view is set.
 */
package app.presenter;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;

import com.brivivia.sdk.common.core.SDKActions;
import mvp.BasePresenter;

import java.util.ArrayList;

/**
 * 延迟登陆
 *
 */
public class DelayedLoginBus extends BasePresenter<DelayedLoginBus.DelayedLoginView> {

    public interface DelayedLoginView {
        void onDelayedLogin();
    }

    public DelayedLoginBus(DelayedLoginView view) {
        this.view = view;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        if (TextUtils.equals(SDKActions.LOGIN_SUCCESS, intent.getAction())) {
            //登陆1s后执行
            sendMessageDelayed(delayMessageWhat, 1000);
        }
    }

    @Override
    public void addActions(ArrayList<String> actions) {
        super.addActions(actions);
        // Login success is the only broadcast added on top of the base actions.
        actions.add(SDKActions.LOGIN_SUCCESS);
    }

    /**
     * Message tag shared by the scheduler in onReceive and the check in handleMessage. Both read
     * this one static field, so they always use the same value.
     */
    public static int delayMessageWhat = 6666;
    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == delayMessageWhat) {
            if (view != null) {
                view.onDelayedLogin();
            }
        }
    }
}

/*
 * Keeps a login-status view in step with the session. Login and logout broadcasts trigger refresh,
 * which tells the view a request started and posts REQUEST_CODE_BIND to the background loop. The
 * background handler requests the user profile and then posts RESPONSE_CODE_BIND_SUCCESS without
 * checking the profile result; the UI handler then calls onRelogin. requestBindCode runs
 * separately and submits a bind code through TaskRunner.
 */
package app.member;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;

import com.brivivia.sdk.common.core.SDKActions;

import java.util.ArrayList;

import api.remote.Feedback;
import api.remote.UserProfile;
import app.popup.TaskRunner;
import app.price.ActivityUtils;
import mvp.BasePresenter;

public class LoginStatusPresenter extends BasePresenter<LoginStatusPresenter.LoginStatusView> {

    public LoginStatusPresenter(LoginStatusView view) {
        super(view);
    }

    @Override
    public void addReceiverActions(ArrayList<String> filter) {
        super.addReceiverActions(filter);
        filter.add(SDKActions.LOGIN_SUCCESS);
        filter.add(SDKActions.LOGOUT_SUCCESS);
    }

    @Override
    public void onReceiveBroadcast(Context context, Intent intent) {
        if (TextUtils.equals(SDKActions.LOGIN_SUCCESS, intent.getAction()) ||
                TextUtils.equals(SDKActions.LOGOUT_SUCCESS, intent.getAction())) {
            refresh();
        }
    }

    @Override
    public void handleBackgroundMessage(Message msg) {
        if (msg.what == REQUEST_CODE_BIND) {
            new UserProfile().request();
            sendEmptyUiMessage(RESPONSE_CODE_BIND_SUCCESS);
        }
    }

    @Override
    public void handleUiMessage(Message msg) {
        if (msg.what == RESPONSE_CODE_BIND_SUCCESS) {
            // Only a view that is an Activity is checked for being alive; any other view type goes
            // straight to onRelogin.
            if (view != null && view instanceof Activity) {
                if (!ActivityUtils.isAlive((Activity) view)) {
                    return;
                }
            }
            view.onRelogin();
        }
    }

    public void refresh() {
        // With no view attached, nothing is requested at all.
        if (view != null) {
            view.onRequestStart();
            sendEmptyBackgroundMessage(REQUEST_CODE_BIND);
        }
    }

    public void requestBindCode(final String bindCode) {
        TaskRunner.runInBackground(new TaskRunner.BackgroundJob<Feedback>() {
            @Override
            public Feedback call() {
                return new Feedback().feedback(bindCode);
            }
        }, new TaskRunner.ResultCallback<Feedback>() {
            @Override
            public void onResult(Feedback result) {
            }
        });
    }

    public interface LoginStatusView {
        public void onRelogin();

        public void onRequestStart();
    }

    /**
     * These two codes separate the background work from its UI reply, and each handler matches on
     * one of them.
     */
    private static final int REQUEST_CODE_BIND = 17;
    private static final int RESPONSE_CODE_BIND_SUCCESS = 1;
}

/*
 * Turns login, install, replace and remove broadcasts, plus download callbacks, into calls on
 * AppStateView. Broadcasts enter through onReceive, limited to the actions that registerActions
 * lists. Download events arrive from the DownloadWatcher through onDownloadFailed and
 * onStatusChanged. A login broadcast makes the presenter serialise the session's UserInfo to JSON
 * and pass it to the view.
 */
package app.presenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.brivivia.android.common.core.Actions;
import com.brivivia.sdk.common.core.SDKActions;
import com.brivivia.sdk.common.user.UserInfo;
import com.google.gson.Gson;

import java.util.ArrayList;

import app.download.DownloadTask;
import mvp.BasePresenter;
import account.UserSession;
import app.download.DownloadWatcher;

/**
 * Bridges download callbacks and install/remove broadcasts to the view. The DownloadWatcher it
 * owns lives from construction until onDestroy.
 */
public class AppStatePresenter extends BasePresenter<AppStatePresenter.AppStateView> implements
        DownloadWatcher.DownloadListener {

    public interface AppStateView {

        void onPackageUpdated(String packageName);

        void onAppInstalled(String packageName);

        void onAppRemoved(String packageName);

        void onTaskChanged(DownloadTask task);

        void onInstallFinished(String packageName);

        void onUserInfoLoaded(String userInfo);
    }

    /**
     * The watcher is created with this presenter as its listener. It is public, so other code can
     * reach the same instance.
     */
    public DownloadWatcher presenter;

    public AppStatePresenter(AppStateView view) {
        super(view);
        presenter = new DownloadWatcher(this);
        presenter.register();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in the constructor and runs after the base teardown.
        presenter.unregister();
    }

    @Override
    public void registerActions(ArrayList<String> actionList) {
        super.registerActions(actionList);
        actionList.add(Actions.INSTALL_STATE_CHANGED);
        actionList.add(Actions.APP_INSTALL);
        actionList.add(Actions.APP_REMOVE);
        actionList.add(Actions.APP_REPLACE);
        actionList.add(SDKActions.LOGIN_SUCCESS);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        String action = intent.getAction();

        // 用户登录成功
        if (TextUtils.equals(SDKActions.LOGIN_SUCCESS, action)) {
            // Any exception from reading the session, serialising or the view callback is caught
            // and printed, so a failure here never escapes onReceive.
            try {
                UserInfo userInfo = UserSession.getUserInfo();
                // When no user is in the session, the view gets an empty string rather than null,
                // because Gson returns a string for any non-null object.
                String userInfoStr = "";

                if (userInfo != null) {
                    Gson gson = new Gson();
                    userInfoStr = gson.toJson(userInfo);
                }

                view.onUserInfoLoaded(userInfoStr);

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (TextUtils.equals(Actions.INSTALL_STATE_CHANGED, action)) {
            String packageName = intent.getStringExtra("packageName");
            int state = intent.getIntExtra("state", 0);
            // Only state value 2 is reported as installed. The state defaults to 0 when the extra
            // is missing, so that case is ignored, as is a null or empty package name.
            if (!TextUtils.isEmpty(packageName) && state == 2) {
                view.onAppInstalled(packageName);
            }
        } else if (TextUtils.equals(Actions.APP_INSTALL, action) || TextUtils
                .equals(Actions.APP_REPLACE, action)) {
            // Fresh installs and replacements are reported the same way, through onAppInstalled.
            String packageName = intent.getStringExtra("packageName");
            if (!TextUtils.isEmpty(packageName)) {
                view.onAppInstalled(packageName);
            }
        } else if (TextUtils.equals(Actions.APP_REMOVE, action)) {
            String packageName = intent.getStringExtra("packageName");
            if (!TextUtils.isEmpty(packageName)) {
                view.onAppRemoved(packageName);
            }
        }
    }

    @Override
    public void onDownloadFailed(DownloadTask task, int errorCode) {
        // A failure is reported only by package name; the error code does not reach the view.
        view.onPackageUpdated(task.getPackageName());
    }

    @Override
    public void onStatusChanged(DownloadTask task, int state) {
        if (task != null) {
            // State 6 is reported as a finished install by package name. Every other state passes
            // the whole task to onTaskChanged, and a null task is dropped.
            if (state == 6) {
                view.onInstallFinished(task.getPackageName());
            } else {
                view.onTaskChanged(task);
            }
        }
    }


}

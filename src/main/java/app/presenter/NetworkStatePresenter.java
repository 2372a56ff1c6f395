/*
 * Application-level presenter that reacts to connectivity and activity lifecycle events. When a
 * connectivity broadcast reports a connected, available Wi-Fi or mobile network, it queues two
 * messages. The first reloads default app config and the user profile if no service info is held
 * yet. The second starts an update check unless no activity is on top or the top one is the splash
 * or network-error screen. The activity lifecycle callbacks set up the download service and, on
 * resume, notify the deferred action runner.
 */
package app.presenter;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;

import app.api.SplashConfigTasks;
import app.common.AppManager;
import app.util2.DeferredActionRunner;
import app.util2.UpdateChecker;
import api.remote.UserProfile;
import com.brivivia.android.ThisApplication;
import com.brivivia.android.ui.activity.NetworkErrorActivity;
import com.brivivia.android.ui.activity.SplashActivity;
import com.brivivia.sdk.common.core.SdkGlobalConfig;
import mvp.BasePresenter;
import log.Logger;
import lifecycle.ActivityStack;

import java.util.ArrayList;

/**
 * 描述：网络状态 Presenter
 */
public class NetworkStatePresenter extends BasePresenter {

    /**
     * 处理服务器信息为空的情况
     */
    private static final int WHAT_HANDLE_SERVICEINFO_NULL = 1;
    /**
     * 检查更新
     */
    private static final int WHAT_CHECK_UPDATE = 2;

    /**
     * No view is passed; the presenter only listens, and the lifecycle callbacks are registered
     * once against the application here.
     */
    public NetworkStatePresenter(ThisApplication app) {
        registerLifecycleCallbacks(app);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        /**
         * 网络连接/复连成功触发
         */
        if (TextUtils.equals(ConnectivityManager.CONNECTIVITY_ACTION, intent.getAction())) {
            NetworkInfo info = intent.getParcelableExtra(ConnectivityManager.EXTRA_NETWORK_INFO);
            // A missing extra, a state other than connected, or an unavailable network is ignored;
            // other network types are filtered out below.
            if (info != null && NetworkInfo.State.CONNECTED == info.getState() && info.isAvailable()) {
                //  wifi 或者 数据流量
                if (info.getType() == ConnectivityManager.TYPE_WIFI
                        || info.getType() == ConnectivityManager.TYPE_MOBILE) {
                    // Both what codes are handled in handleMessage, so a reconnect both restores
                    // missing server config and checks for an update.
                    sendMessage(WHAT_HANDLE_SERVICEINFO_NULL);
                    sendMessage(WHAT_CHECK_UPDATE);
                }
            }
        }
    }

    @Override
    public void addActions(ArrayList actions) {
        super.addActions(actions);
        actions.add(ConnectivityManager.CONNECTIVITY_ACTION);
    }


    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case WHAT_HANDLE_SERVICEINFO_NULL: // 处理服务器信息为空的情况
                // Runs only while no service info has been loaded, so reconnects after a
                // successful startup do nothing here.
                if (SdkGlobalConfig.getInstance().getServiceInfo() == null) {
                    SplashConfigTasks.loadAppConfigDefault();
                    new UserProfile().request();
                }
                break;
            case WHAT_CHECK_UPDATE:
                /**
                 * 去检查版本更新
                 */
                Logger.info("网络连接/复连成功,检查更新");
                // No update check runs while the splash or network-error screen is on top, or when
                // the activity stack is empty.
                if (ActivityStack.getInstance().getTopActivity() != null && !(ActivityStack.getInstance().getTopActivity() instanceof SplashActivity) &&
                        !(ActivityStack.getInstance().getTopActivity() instanceof NetworkErrorActivity)) {
                    UpdateChecker.getInstance().checkUpdate(true);
                }
                break;
        }
    }

    public final void registerLifecycleCallbacks(Application application) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }
            @Override
            public void onActivityStarted(Activity activity) {
                // Called on every start and resume of any activity, so initDownloadService has to
                // tolerate repeated calls.
                AppManager.getInstance().initDownloadService();
            }
            @Override
            public void onActivityResumed(Activity activity) {
                AppManager.getInstance().initDownloadService();
                DeferredActionRunner.getInstance().onActivityResumed(activity);
            }
            @Override
            public void onActivityPaused(Activity activity) {
            }
            @Override
            public void onActivityStopped(Activity activity) {
            }
            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }
}

/*
 * Acts as the app-wide startup hub, created lazily as a singleton. init binds the download
 * service, sets up the install helper, clears the download cache, registers a receiver for package
 * add, replace and remove broadcasts, and routes view binding through ButterKnife. When the
 * service connects, the manager installs its status listener and itself as callback on
 * DownloadManager, then broadcasts that the service is bound. onServiceDestroy clears the stored
 * connection so a later initDownloadService binds again. shutdown undoes this wiring, and
 * startSplash, scheduleSplash and openDefaultPage start login with credentials read from static
 * fields of other classes.
 */
package app.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.brivivia.android.ThisApplication;
import com.brivivia.android.common.app.AppStateReceiver;
import com.brivivia.android.common.core.Actions;
import com.brivivia.android.ui.activity.SplashActivity;
import com.brivivia.framework.base.BaseApplication;
import com.brivivia.sdk.common.download.DownloadService;
import com.quwan.android.R;
import com.umeng.analytics.MobclickAgent;

import appstate.InstallStateHandler;
import appstate.DownloadStateHandler;

import app.popup.InstallHelper;

import app.ui.AppHelper;

import app.util2.SdkJumpHandler;

import app.download.DownloadStatusListener;

import app.download.DownloadManager;



import event.AppEventListener;

import util.LocalBroadcaster;

import binding.ViewBinderHelper;

/**
 * 应用统一管理入口
 *
 * <p>功能说明：统一管理应用启动、下载任务、安装通知、视图绑定与广播注册等关键流程。</p>
 *
 * <p>运行逻辑：对外暴露单例，初始化下载服务、下载监听、通知器等并串联关键组件。</p>
 */
public final class AppManager implements DownloadManager.DownloadListener, AppEventListener {

    public ThisApplication application;

    /**
     * Public and written only by getInstance, which is synchronized on the class, so concurrent
     * first calls create a single manager.
     */
    public static AppManager instance;

    /**
     * Set by registerPackageReceiver, and shutdown unregisters it when it is not null.
     */
    public AppStateReceiver appStateReceiver;

    public InstallHelper.InstallListener downloadListener;

    public DownloadStatusListener serviceConnector;

    /**
     * Connection returned by DownloadManager.bindService; null means no binding is held.
     */
    public ServiceConnection downloadTask;

    /**
     * Get singleton instance.
     */
    public synchronized static AppManager getInstance() {
        if (instance == null) {
            // The cast requires the BaseApplication instance to be a ThisApplication, otherwise a
            // ClassCastException is thrown here.
            instance = new AppManager((ThisApplication) BaseApplication.getInstance());
        }
        return instance;
    }

    public static void startSplash() {
        // TextUtils.isEmpty treats both null and "" as empty, so a missing username falls back to
        // auto login instead of account login.
        if (TextUtils.isEmpty(SplashActivity.sdkUsername)) {
            AppHelper.tryAutoLogin();
        } else {
            AppHelper.loginWithAccount(SplashActivity.sdkUsername, SplashActivity.sdkToken, SplashActivity.sdkUserId);
        }
    }

    public AppManager(ThisApplication application) {
        this.application = application;
        // Both handlers are created here but only attached later: the install listener in init and
        // the status listener in onServiceConnected.
        this.downloadListener = new InstallStateHandler();
        this.serviceConnector = new DownloadStateHandler();
    }

    public void init() {
        // The service is bound first, because its connection callback is what configures
        // DownloadManager.
        initDownloadService();
        // 安装组件
        InstallHelper.getInstance().init(application);
        InstallHelper.getInstance().setListener(downloadListener);
        // 缓存整理
        DownloadManager.cleanCache();
        // 注册事件接口
        AppHelper.registerCallback(null);
        // 监听应用安装，更新
        registerPackageReceiver();
        // 统一处理各类 Activity 的视图绑定与解绑
        ViewBinderHelper.setCallback(new ViewBinderHelper.ViewBinderCallback() {

            @Override
            public void unbind(Object target) {
                // Only values returned by the bind methods below, which are ButterKnife Unbinders,
                // are released; any other object is ignored.
                if (target != null && target instanceof Unbinder) {
                    ((Unbinder) target).unbind();
                }
            }

            @Override
            public Object bindActivity(Activity activity) {
                return ButterKnife.bind(activity);
            }

            @Override
            public Object bindView(Object target, View view) {
                return ButterKnife.bind(target, view);
            }
        });
    }

    public boolean initDownloadService() {
        // Returns false without rebinding while a connection is held and the service reports
        // bound; after onServiceDestroy nulls downloadTask this check fails and a new binding is
        // made.
        if (downloadTask != null && DownloadManager.isServiceBound()) {
            return false;
        }
        downloadTask = DownloadManager.bindService(application, this);
        DownloadManager.setNotificationIcon(R.mipmap.ic_launcher);
        return true;
    }

    public void shutdown(boolean exitApp) {
        // All steps share one catch, so an exception stops the rest: if unbindService throws, the
        // service is not stopped and the receiver stays registered.
        try {
            MobclickAgent.onKillProcess(BaseApplication.getInstance());
            DownloadManager.stopAll();
            if (exitApp) {
                if (downloadTask != null) {
                    DownloadManager.unbindService(downloadTask);
                }
                application.stopService(new Intent(application, DownloadService.class));
                if (appStateReceiver != null) {
                    application.unregisterReceiver(appStateReceiver);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onServiceConnected() {
        // Listener, callback and the task limit of 2 are set before the broadcast below, so
        // receivers of DOWNLOAD_SERVICE_BIND find DownloadManager already configured.
        DownloadManager.setStatusListener(serviceConnector);
        DownloadManager.setCallback(this);
        DownloadManager.setMaxTaskCount(2);
        // 广播下载服务已绑定
        LocalBroadcaster.sendBroadcast(new Intent(Actions.DOWNLOAD_SERVICE_BIND));
    }

    @Override
    public void onServiceDisconnected() {
    }

    /** The service is gone, so the next initDownloadService binds again. */
    @Override
    public void onServiceDestroy() {
        downloadTask = null;
    }

    public Context getContext() {
        return application.getApplicationContext();
    }

    public void scheduleSplash() {
        // Runs on the main thread 1500 ms later, whatever thread scheduleSplash is called from.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            startSplash();
        }, 1500);
    }

    public void openDefaultPage() {
        // Unlike startSplash, this does not check for an empty username and always takes the
        // account-login path.
        AppHelper.loginWithAccount(SdkJumpHandler.userName, SdkJumpHandler.token, SdkJumpHandler.userId);
    }

    public final void registerPackageReceiver() {
        IntentFilter it = new IntentFilter();
        it.addAction(Intent.ACTION_PACKAGE_ADDED);
        it.addAction(Intent.ACTION_PACKAGE_REPLACED);
        it.addAction(Intent.ACTION_PACKAGE_REMOVED);
        // Package broadcasts carry a package: URI, and a filter with no data scheme only matches
        // intents without data, so this line is needed for any of the three actions to arrive.
        it.addDataScheme("package");
        appStateReceiver = new AppStateReceiver();
        // Package broadcasts come from the system, so the receiver goes on the application, not the in-app broadcaster.
        application.registerReceiver(appStateReceiver, it);
    }
}

package com.brivivia.android;

import android.content.Context;

import com.brivivia.framework.base.BaseApplication;
import com.qiyukf.unicorn.api.YSFOptions;

import app.context.SdkContext;
import app.presenter.NetworkStatePresenter;
import sdk.core.BTGoSdk;
import sdk.core.SdkConfig;

/**
 * The app's Application: starts the SDK layer (privacy state at attach time, then the app context,
 * channel id, stores, background tasks and the download service through {@link SdkContext#init}),
 * keeps the customer-service options and watches the network for the whole process.
 */
public class ThisApplication extends BaseApplication {

    /** Set once the user allowed downloads over mobile data; kept for the life of the process. */
    public static boolean allowMobileData;

    private static YSFOptions ysfOptions;
    private static VideoCache videoCache;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        BTGoSdk.attachContext(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        BTGoSdk.onApplicationCreate(this);
        SdkContext.init(this, new SdkConfig());
        ysfOptions = new YSFOptions();
        new NetworkStatePresenter(this);
    }

    public static ThisApplication getApp() {
        return (ThisApplication) getInstance();
    }

    public static YSFOptions getYsfOptions() {
        return ysfOptions;
    }

    public static VideoCache getVideoCache(Context context) {
        if (videoCache == null) {
            videoCache = new VideoCache();
        }
        return videoCache;
    }

    /**
     * Where banner videos are played from. No caching proxy library is served to this build, so a
     * video streams straight from its own address.
     */
    public static class VideoCache {
        public String getProxyUrl(String url) {
            return url;
        }
    }
}

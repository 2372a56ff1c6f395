package com.brivivia.framework.base;

import android.app.Application;
import android.content.Context;

/**
 * Base of the app's Application class. It keeps the running instance so code without a Context
 * (helpers, presenters, stores) can reach the application context.
 */
public class BaseApplication extends Application {

    private static BaseApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Set this early so ContentProviders and attach-time code already see the instance.
        instance = this;
    }

    public static BaseApplication getInstance() {
        return instance;
    }

    /**
     * The application context; null before the application is attached.
     */
    public static Context getAppContext() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }
}

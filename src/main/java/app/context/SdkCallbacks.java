/*
 * Relays payment and login outcomes to the listeners held in SdkContext on the main thread. Each
 * notify method logs first and then posts a task through mainHandler. The task reads the listener
 * only when it runs, so the one registered at that moment is used, and a null listener means
 * nothing is called. Exceptions thrown by a listener are caught and printed so they do not escape
 * the main-thread task.
 */
package app.context;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import app.member.NoticePresenter;
import app.popup.FloatMenu;
import app.price.ActivityUtils;
import app.price.AppSettings;
import log.Logger;
import sdk.core.EventSink;
import sdk.core.PageListener;

public final class SdkCallbacks {

    public static Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Passes the given string to the pay listener's onPageChanged.
     */
    public static void notifyPaySuccess(final String errorMsg) {
        Logger.log("--notifyPaySuccess.");
        post(new Runnable() {
            @Override
            public void run() {
                PageListener pageListener = SdkContext.getPayCallback();
                if (pageListener != null) {
                    try {
                        pageListener.onPageChanged(errorMsg);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Passes the error string to the pay listener's onAccountChanged.
     */
    public static void notifyPayFailed(final String error) {
        Logger.log("--notifyPayFailed.");
        post(new Runnable() {
            @Override
            public void run() {
                PageListener pageListener = SdkContext.getPayCallback();
                if (pageListener != null) {
                    try {
                        pageListener.onAccountChanged(error);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Calls the pay listener's onLogout with no argument.
     */
    public static void notifyPayCancel() {
        Logger.log("--notifyPayCancel.");
        post(new Runnable() {
            @Override
            public void run() {
                PageListener pageListener = SdkContext.getPayCallback();
                if (pageListener != null) {
                    try {
                        pageListener.onLogout();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Logs the user name but never userInfo, and starts the notice fetch at once on the calling
     * thread. Then, on the main thread, it stores the auto-login flag and forwards both strings to
     * the login listener: onEvent when switching account, onError otherwise. Last, it shows the
     * float menu.
     */
    public static void notifyLoginSuccess(final String userName, final String userInfo, final boolean switchAccount) {
        if (switchAccount){
            Logger.log("--switchAccountSuccess. userId=" + userName + ", token=***");
        }else {
            Logger.log("--notifyLoginSuccess. userId=" + userName + ", token=***");
        }
        // The anti-addiction poll starts with the session; the server's answer says when to ask again.
        NoticePresenter.getInstance().scheduleFetch(0);
        post(new Runnable() {
            @Override
            public void run() {
                AppSettings.getDefault().setUserAutoLogin(true);

                // 通知登录成功
                EventSink sink = SdkContext.getLoginCallback();
                if (sink != null) {
                    try {
                        if (switchAccount){
                            sink.onEvent(userName, userInfo);
                        }
                        else {
                            sink.onError(userName, userInfo);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // 显示浮点
                Activity curActivity = SdkContext.getCurrentActivity();
                // The weak activity reference may be cleared or the activity no longer alive;
                // either way the menu is skipped. A listener exception does not stop this step,
                // since it is caught above.
                if (curActivity != null && ActivityUtils.isActivityAlive(curActivity)) {
                    FloatMenu.getInstance(curActivity).show();
                }
            }
        });
    }

    public static void post(Runnable runnable) {
        mainHandler.post(runnable);
    }

    public static void postDelayed(Runnable runnable, long delayMillis) {
        mainHandler.postDelayed(runnable, delayMillis);
    }

}

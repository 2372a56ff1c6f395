/*
 * Relays an event handed over in the launching intent to the BackgroundTasks reporters while
 * showing only a 1x1 pixel window. onCreate shrinks the window and checks for a key_event extra.
 * It also limits event_app_start to one report per five minutes, using the timestamp kept in
 * AppSettings. It then hands the intent to handleEvent on a new worker thread. handleEvent picks
 * the channel id, dispatches on the event name, and then schedules the activity to move its task
 * back after 1 s and to finish after 6 s on the main looper.
 */
package com.brivivia.android.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import log.Logger;
import app.price.AppSettings;
import app.price.SdkUtils;
import app.stats.BackgroundTasks;

import com.brivivia.sdk.common.user.UserInfo;

public class CollectionActivity extends Activity {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.log("sdkstatis", "--CA onCreate");

        // Pinning the window to the top-left corner at 1x1 pixel keeps this activity from covering
        // the caller's screen while it relays the event.
        Window window = getWindow();
        window.setGravity(Gravity.LEFT | Gravity.TOP);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.x = 0;
        attributes.y = 0;
        attributes.height = 1;
        attributes.width = 1;
        window.setAttributes(attributes);

        Intent intent = getIntent();
        // Without a key_event extra there is nothing to dispatch, so the activity closes before
        // starting any thread.
        if (intent == null || !intent.hasExtra("key_event")) {
            finish();
            return;
        }

        if ("event_app_start".equals(intent.getStringExtra("key_event"))) {
            // Throttle example: with a stored time of 0 and a current time of 240000 ms, dur is
            // 240000, which is below 300000 (1000*60*5), so the activity finishes without
            // reporting; at 300000 ms or later it goes on.
            long lastTime = AppSettings.getDefault().getLastReportAppStartTime();
            long newTime = System.currentTimeMillis();
            long dur = System.currentTimeMillis() - lastTime;
            long expire = 1000 * 60 * 5;
            if (dur < expire) {
                // 5分钟内，不再上报一次
                finish();
                return;
            }
            // The timestamp is saved before the worker thread runs, so a start event counts toward
            // the five-minute window even if the later report does not go through.
            AppSettings.getDefault().setLastReportAppStartTime(newTime);
        }

        // Reporting runs off the main thread; the intent captured here is the only input
        // handleEvent reads.
        new Thread(() -> handleEvent(intent)).start();
    }

    /**
     * Runs on the worker thread. Extras missing from the intent fall back to false or 0 through
     * the getXxxExtra defaults.
     */
    public final void handleEvent(Intent intent) {
        String event = intent.getStringExtra("key_event");

        UserInfo userInfo = null;
        if (intent.hasExtra("userInfo")) {
            String userInfoStr = intent.getStringExtra("userInfo");
            userInfo = UserInfo.parseJson(userInfoStr);
        }
        // When userInfo is null, because the extra is absent or parsing yields nothing, reports
        // are attributed to the APK's own channel id instead of the user's channel.
        if (userInfo != null) {
            BackgroundTasks.setChannelId(userInfo.getUserChannelId());
            Logger.log("sdkstatis", "--★游戏通过盒子上报[event= " + event + ", userinfo= " + userInfo.toChannelJson() + "]");
        } else {
            BackgroundTasks.setChannelId(String.valueOf(SdkUtils.getApkChannelId()));
            Logger.log("sdkstatis", "--★旧版游戏通过盒子上报[event= " + event + ", userinfo=null]，数据上报到盒子渠道号");
        }
        // The flag is set before any report call, so every report below carries it.
        BackgroundTasks.setReportFromBox(true);

        // An event name that matches no branch sends nothing, but the activity is still moved back
        // and finished below.
        if ("event_login".equals(event)) {
            boolean isSuccess = intent.getBooleanExtra("isSuccess", false);
            BackgroundTasks.reportLogin(isSuccess);
        } else if ("event_register".equals(event)) {
            boolean isSuccess = intent.getBooleanExtra("isSuccess", false);
            BackgroundTasks.reportRegister(isSuccess);
        } else if ("event_check_out".equals(event)) {
            boolean isSuccess = intent.getBooleanExtra("isSuccess", false);
            int coinNum = intent.getIntExtra("currencyAmount", 0);
            BackgroundTasks.reportCheckOut(isSuccess, coinNum);
        } else if ("event_purchase".equals(event)) {
            int payType = intent.getIntExtra("payType", 0);
            boolean isSuccess = intent.getBooleanExtra("isSuccess", false);
            int amount = intent.getIntExtra("currencyAmount", 0);

            // Purchase stores payType and amount in BackgroundTasks as well as passing them to
            // reportPurchase.
            BackgroundTasks.setPayType(payType);
            BackgroundTasks.setCurrencyAmount(amount);
            BackgroundTasks.reportPurchase(payType, isSuccess, amount);

        } else if ("event_update_level".equals(event)) {
            int newLevel = intent.getIntExtra("newLevel", 0);
            BackgroundTasks.reportUpdateLevel(newLevel);
        } else if ("event_app_start".equals(event)) {
            BackgroundTasks.reportAppStart();
        }

        // Posting to the main looper keeps moveTaskToBack and finish on the UI thread, although
        // handleEvent runs on the worker thread. Both delays count from when the report calls have
        // returned.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                Logger.log("sdkstatis", "--CA moveTaskToBack");
                moveTaskToBack(true);
            }
        }, 1000);

        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                Logger.log("sdkstatis", "--CA finish");
                finish();
            }
        }, 6 * 1000);
    }
}

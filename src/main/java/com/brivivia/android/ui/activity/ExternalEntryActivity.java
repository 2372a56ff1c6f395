/*
 * Entry point for external launches. If MainActivity has already started, it forwards the intent's
 * extras to that activity and clears the activities above it; otherwise it forwards them to
 * SplashActivity. It then finishes itself, and it routes both first launches and new intents the
 * same way.
 */
package com.brivivia.android.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * 处理外部跳转的入口
 */
public class ExternalEntryActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dispatchIntent(getIntent());
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        dispatchIntent(intent);
    }

    public final void dispatchIntent(Intent launchIntent) {

        // With no intent there is nothing to forward, so the activity just closes.
        if (launchIntent == null) {
            finish();
            return;
        }

        if (MainActivity.appStarted) {
            Intent mainIntent = new Intent(this, MainActivity.class);
            mainIntent.putExtras(launchIntent);
            // MainActivity reads the link as jumpAfterLogin, the name SplashActivity gives it on a cold start.
            if (launchIntent.hasExtra("jumpdata")) {
                mainIntent.putExtra("jumpAfterLogin", launchIntent.getStringExtra("jumpdata"));
            }
            // CLEAR_TOP brings the existing MainActivity forward and removes the activities
            // stacked above it.
            mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(mainIntent);
        } else {
            Intent splashIntent = new Intent(this, SplashActivity.class);
            // On a cold start the extras pass through unchanged, jumpdata included.
            splashIntent.putExtras(launchIntent);
            startActivity(splashIntent);
        }

        // Runs after either branch, so this activity never stays on the back stack.
        finish();
    }
}

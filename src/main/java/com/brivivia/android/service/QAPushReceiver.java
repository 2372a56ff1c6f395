/*
 * Handles a broadcast by opening the Q&A detail screen for the appId and qaId extras carried in
 * the intent.
 */
package com.brivivia.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.util2.ActivityNavigator;

public class QAPushReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        ActivityNavigator.openQaDetail(intent.getStringExtra("appId"), intent.getStringExtra("qaId"));
    }
}

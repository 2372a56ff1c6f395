/*
 * Service message screen that sends every jump request to ActivityNavigator.handleJump instead of
 * using the base class behaviour.
 */
package com.brivivia.android.ui.activity;

import app.util2.ActivityNavigator;

import com.brivivia.sdk.common.entity.JumpInfo;
import com.brivivia.sdk.ui.activity.ServiceMsgActivity;

public class AppServiceMsgActivity extends ServiceMsgActivity {
    @Override
    public void handleJump(JumpInfo jumpInfo) {
        ActivityNavigator.handleJump(jumpInfo);
    }
}

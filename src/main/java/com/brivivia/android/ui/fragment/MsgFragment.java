/*
 * Adapts the shared personal message list for this app. Becoming visible logs an OPEN_MSG_SYSTEM
 * analytics event, item jumps go through ActivityNavigator.handleJump, and navigateByLogin opens
 * the legacy service message screen.
 */
package com.brivivia.android.ui.fragment;

import com.brivivia.sdk.common.entity.JumpInfo;
import com.brivivia.sdk.ui.fragment.PersonalMsgFragment;

import stats.Analytics;
import app.util2.ActivityNavigator;

/**
 * 消息 系统消息
 */
public class MsgFragment extends PersonalMsgFragment {

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The event is logged on every change to visible, so each return to this page logs it
        // again.
        if (isVisibleToUser) {
            Analytics.logEvent("OPEN_MSG_SYSTEM");
        }
    }

    public static MsgFragment newInstance() {
        return new MsgFragment();
    }

    @Override
    public void onJumpClick(JumpInfo jumpInfo) {
        ActivityNavigator.handleJump(jumpInfo);
    }

    @Override
    public void navigateByLogin() {
        ActivityNavigator.openServiceMsgLegacy();
    }
}

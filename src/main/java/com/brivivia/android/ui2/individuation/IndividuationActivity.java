package com.brivivia.android.ui2.individuation;

import com.brivivia.framework.base.BaseActivity;

import account.UserSession;
import app.util2.ActivityNavigator;

/**
 * The personalisation screen (head frames and user titles). Only its gate is here: the head-frame
 * and title lists ask {@link #checkCanUse()} before putting an item on or taking it off.
 */
public class IndividuationActivity extends BaseActivity {

    /** True when a user is signed in; otherwise opens the sign-in screen and returns false. */
    public static boolean checkCanUse() {
        if (!UserSession.isLogin()) {
            ActivityNavigator.openLogin();
            return false;
        }
        return true;
    }
}

/*
 * Offers two static actions driven by string input. One parses a share payload and, if the current
 * activity passes a validity check, shows a share dialog whose selection sends a coupon-share
 * broadcast within the app. The other opens welfare tips only when its params string is non-empty.
 */
package com.brivivia.android.common.utils;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import app.price.ActivityUtils;
import app.util2.ActivityNavigator;
import dialog.ShareDialog;
import com.brivivia.sdk.common.core.SDKActions;
import com.brivivia.sdk.common.entity.ShareInfo;

import java.util.ArrayList;
import java.util.List;

import share.ShareOption;

import lifecycle.ActivityStack;

import util.LocalBroadcaster;

public class DonotProguardUtil {

    public static void shareCoupon(String appObj, String couponId) {
        ShareInfo shareInfo = null;
        // A parse failure is only printed and leaves shareInfo null, so the dialog below is then
        // skipped without any signal to the caller.
        try {
            shareInfo = ShareInfo.parse(appObj);
        } catch (Exception e) {
            e.printStackTrace();
        }

        Activity activity = ActivityStack.getInstance().getCurrentActivity();
        // Both checks must pass: a null or invalid activity, or an unparsed payload, means no
        // dialog and no broadcast.
        if (ActivityUtils.isActivityValid(activity) && shareInfo != null) {
            // Only the option ids 2 and 5 are passed to the dialog.
            List<Integer> shareList = new ArrayList<Integer>();
            shareList.add(2);
            shareList.add(5);
            ShareDialog dialog = new ShareDialog(activity, shareInfo, shareList);
            dialog.setListener(new ShareDialog.ShareSelectListener() {
                @Override
                public void onShareSelected(int position, ShareOption shareOption) {
                    // Fires for any selection, ignoring position and option, and carries the
                    // couponId captured from the outer call.
                    Intent intent = new Intent(SDKActions.SHARE_COUPON_SUCCESS);
                    intent.putExtra("couponId", couponId);
                    LocalBroadcaster.sendBroadcast(intent);
                }
            });
            dialog.show();
        }
    }

    public static void showWelfareActivity(String params, Integer type) {
        // Null or empty params do nothing; type is passed through unchecked and may be null.
        if (!TextUtils.isEmpty(params)) {
            ActivityNavigator.openWelfareTips(type, params);
        }
    }
}

package com.brivivia.android.ui.dialog;

import android.app.Activity;

import com.brivivia.android.common.entity.GameRecommendInfo;
import com.brivivia.sdk.common.entity.AppInfo;

import app.ui.dialog.TipDialog;
import app.util2.ActivityNavigator;

/**
 * The exclusive-game pop-up GameRecommendScheduler shows over the home tab: the game the server
 * recommends (cmd 13108) with its short intro; "去看看" opens its recommendation page with the gifts.
 */
public class GameRecommendDialog extends TipDialog {

    public GameRecommendDialog(Activity activity, GameRecommendInfo info) {
        super(activity, text(info.getAppInfo()));
        AppInfo app = info.getAppInfo();
        setPositiveButton("去看看", v -> {
            dismiss();
            if (app != null) {
                ActivityNavigator.openGameRecommend(app.getAppId());
            }
        });
        setNegativeButton("取消", v -> dismiss());
    }

    private static String text(AppInfo app) {
        return app == null ? "" : "为你推荐：" + app.getAppName() + "\n" + (app.getSimpleIntro() == null ? "" : app.getSimpleIntro());
    }
}

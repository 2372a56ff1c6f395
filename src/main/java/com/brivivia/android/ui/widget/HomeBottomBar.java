package com.brivivia.android.ui.widget;

import android.graphics.Color;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.brivivia.android.R;
import com.brivivia.android.ui2.home.bean.HomeBottomBarInfo;
import com.brivivia.framework.base.BaseApplication;

import app.common.RemoteConfig;

/**
 * The colors of the home bottom bar that other screens follow.
 */
public final class HomeBottomBar {

    private HomeBottomBar() {
    }

    /**
     * The text color of a selected bottom tab: the one the server configures for the first tab,
     * or the theme color when none is configured.
     */
    public static int getSelectTextColorByBrand() {
        if (RemoteConfig.bottomBarList != null && !RemoteConfig.bottomBarList.isEmpty()) {
            HomeBottomBarInfo first = RemoteConfig.bottomBarList.get(0);
            if (first != null && !TextUtils.isEmpty(first.getSelectColor())) {
                return Color.parseColor(first.getSelectColor());
            }
        }
        return ContextCompat.getColor(BaseApplication.getAppContext(), R.color.ppx_theme);
    }
}

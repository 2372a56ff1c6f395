/*
 * Connects a HomeTopicBannerHView.ViewHolder to its banner container and rounded image view. The
 * constructor looks up each required id under the source view and stores it, typed, in the holder,
 * failing at bind time if one is missing. unbind clears the holder's fields and its own target,
 * and throws if the bindings were already cleared.
 */
package com.brivivia.android.ui.widget.container;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.brivivia.android.R;
import com.brivivia.sdk.ui.widget.AutoFitLayout;
import com.brivivia.sdk.ui.widget.roundimageview.RoundedImageView;

import butterknife.internal.Utils;

public class HomeTopicBannerHView$ViewHolder_ViewBinding implements Unbinder {
    public HomeTopicBannerHView.ViewHolder target;

    @UiThread
    public HomeTopicBannerHView$ViewHolder_ViewBinding(HomeTopicBannerHView.ViewHolder target, View source) {
        this.target = target;

        target.mLayoutBanner = Utils.findRequiredViewAsType(source, R.id.layout_banner, "field 'mLayoutBanner'", AutoFitLayout.class);
        target.mIvBanner = Utils.findRequiredViewAsType(source, R.id.iv_banner, "field 'mIvBanner'", RoundedImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeTopicBannerHView.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLayoutBanner = null;
        target.mIvBanner = null;
    }
}

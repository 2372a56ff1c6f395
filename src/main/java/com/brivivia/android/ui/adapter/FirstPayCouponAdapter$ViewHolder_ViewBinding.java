/*
 * Fills the seven view fields of a coupon row holder from its item view and releases them on
 * unbind, following ButterKnife's Unbinder contract. The constructor is marked for the UI thread.
 * Unbind may be called once: it nulls the target first, so a second call throws.
 */
package com.brivivia.android.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.brivivia.android.R;
import com.brivivia.sdk.ui.widget.button.AlphaButton;

import butterknife.internal.Utils;

public class FirstPayCouponAdapter$ViewHolder_ViewBinding implements Unbinder {
    public FirstPayCouponAdapter.ViewHolder target;

    @UiThread
    public FirstPayCouponAdapter$ViewHolder_ViewBinding(FirstPayCouponAdapter.ViewHolder viewHolder, View view) {
        this.target = viewHolder;
        viewHolder.mIvIcon = Utils.findRequiredViewAsType(view, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
        // The button is looked up as AlphaButton, so the layout view with this id must be that
        // class or a subclass, or binding fails when the holder is created.
        viewHolder.mAlphaButton = Utils.findRequiredViewAsType(view, R.id.alpha_button, "field 'mAlphaButton'", AlphaButton.class);
        viewHolder.mTvValue = Utils.findRequiredViewAsType(view, R.id.tv_value, "field 'mTvValue'", TextView.class);
        viewHolder.mTvLimit = Utils.findRequiredViewAsType(view, R.id.tv_limit, "field 'mTvLimit'", TextView.class);
        viewHolder.mLayoutRight = Utils.findRequiredViewAsType(view, R.id.layout_right, "field 'mLayoutRight'", RelativeLayout.class);
        viewHolder.mTvAppName = Utils.findRequiredViewAsType(view, R.id.tv_app_name, "field 'mTvAppName'", TextView.class);
        viewHolder.mTvClass = Utils.findRequiredViewAsType(view, R.id.tv_class, "field 'mTvClass'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FirstPayCouponAdapter.ViewHolder viewHolder = this.target;
        if (viewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before the fields is what makes a repeated unbind hit the exception
        // above.
        this.target = null;
        viewHolder.mIvIcon = null;
        viewHolder.mAlphaButton = null;
        viewHolder.mTvValue = null;
        viewHolder.mTvLimit = null;
        viewHolder.mLayoutRight = null;
        viewHolder.mTvAppName = null;
        viewHolder.mTvClass = null;
    }
}

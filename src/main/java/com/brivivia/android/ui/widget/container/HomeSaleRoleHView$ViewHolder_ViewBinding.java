/*
 * Connects a HomeSaleRoleHView.ViewHolder to the views of its inflated item layout and later
 * releases them. The constructor looks up each required id under the given root view and stores
 * the typed view in the holder's public fields. unbind clears those fields and its own reference,
 * and may succeed only once per binding.
 */
package com.brivivia.android.ui.widget.container;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import com.brivivia.android.R;

import butterknife.internal.Utils;

public class HomeSaleRoleHView$ViewHolder_ViewBinding implements Unbinder {
    public HomeSaleRoleHView.ViewHolder target;

    @UiThread
    public HomeSaleRoleHView$ViewHolder_ViewBinding(HomeSaleRoleHView.ViewHolder target, View source) {
        this.target = target;

        // Utils.findRequiredViewAsType throws, naming the field, when the id is absent or the view
        // has another type, so a layout mismatch shows up as soon as the holder is bound.
        target.mCardView = Utils.findRequiredViewAsType(source, R.id.view_card, "field 'mCardView'", CardView.class);
        target.mIvBanner = Utils.findRequiredViewAsType(source, R.id.iv_banner, "field 'mIvBanner'", ImageView.class);
        target.mTvGameName = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'mTvGameName'", TextView.class);
        target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
        target.mTvPriceOld = Utils.findRequiredViewAsType(source, R.id.tv_price_old, "field 'mTvPriceOld'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeSaleRoleHView.ViewHolder target = this.target;
        // A second unbind finds the target already cleared and throws instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCardView = null;
        target.mIvBanner = null;
        target.mTvGameName = null;
        target.mTvPrice = null;
        target.mTvPriceOld = null;
    }
}

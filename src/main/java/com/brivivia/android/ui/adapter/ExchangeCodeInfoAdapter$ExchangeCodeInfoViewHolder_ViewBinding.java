/*
 * Fills the name text and icon fields of an exchange-code row holder from its item view, and
 * clears them on unbind. A second unbind throws, because unbind nulls the target first and checks
 * it on entry.
 */
package com.brivivia.android.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.brivivia.android.R;

import butterknife.internal.Utils;

public class ExchangeCodeInfoAdapter$ExchangeCodeInfoViewHolder_ViewBinding implements Unbinder {
    public ExchangeCodeInfoAdapter.ExchangeCodeInfoViewHolder target;

    @UiThread
    public ExchangeCodeInfoAdapter$ExchangeCodeInfoViewHolder_ViewBinding(ExchangeCodeInfoAdapter.ExchangeCodeInfoViewHolder exchangeCodeInfoViewHolder, View view) {
        this.target = exchangeCodeInfoViewHolder;
        // Both lookups fail when the holder is created if the layout lacks the id or the view has
        // a different type.
        exchangeCodeInfoViewHolder.mTvName = Utils.findRequiredViewAsType(view, R.id.tv_name, "field 'mTvName'", TextView.class);
        exchangeCodeInfoViewHolder.mIvIcon = Utils.findRequiredViewAsType(view, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ExchangeCodeInfoAdapter.ExchangeCodeInfoViewHolder exchangeCodeInfoViewHolder = this.target;
        if (exchangeCodeInfoViewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        exchangeCodeInfoViewHolder.mTvName = null;
        exchangeCodeInfoViewHolder.mIvIcon = null;
    }
}

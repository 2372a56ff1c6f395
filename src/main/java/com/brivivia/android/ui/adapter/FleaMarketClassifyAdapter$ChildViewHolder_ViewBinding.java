/*
 * Binds the single category-name text field of a row holder from its item view and clears it on
 * unbind. The lookup fails when the holder is created if the layout lacks a TextView with that id,
 * and a second unbind throws because the target is cleared first.
 */
package com.brivivia.android.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.brivivia.android.R;

import butterknife.internal.Utils;

public class FleaMarketClassifyAdapter$ChildViewHolder_ViewBinding implements Unbinder {
    public FleaMarketClassifyAdapter.ChildViewHolder target;

    @UiThread
    public FleaMarketClassifyAdapter$ChildViewHolder_ViewBinding(FleaMarketClassifyAdapter.ChildViewHolder childViewHolder, View view) {
        this.target = childViewHolder;
        childViewHolder.mTvClassifyName = Utils.findRequiredViewAsType(view, R.id.tv_classify_name, "field 'mTvClassifyName'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FleaMarketClassifyAdapter.ChildViewHolder childViewHolder = this.target;
        if (childViewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        childViewHolder.mTvClassifyName = null;
    }
}

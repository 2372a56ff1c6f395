/*
 * Connects the five sign-in day fields of a SignDayListAdapter.ChildViewHolder to views found by
 * id, and clears them in unbind along with the kept target.
 */
package com.brivivia.android.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brivivia.android.R;

import butterknife.internal.Utils;

public class SignDayListAdapter$ChildViewHolder_ViewBinding implements Unbinder {
    public SignDayListAdapter.ChildViewHolder target;

    public SignDayListAdapter$ChildViewHolder_ViewBinding(SignDayListAdapter.ChildViewHolder childViewHolder, View view) {
        this.target = childViewHolder;
        // The root is fetched without a type check because the holder field is a plain View; the
        // other fields are cast to their widget types.
        childViewHolder.mLayoutRootView = Utils.findRequiredView(view, R.id.layout_rootview, "field 'mLayoutRootView'");
        childViewHolder.mLayoutContent = Utils.findRequiredViewAsType(view, R.id.layout_content, "field 'mLayoutContent'", LinearLayout.class);
        childViewHolder.mTvDate = Utils.findRequiredViewAsType(view, R.id.tv_date, "field 'mTvDate'", TextView.class);
        childViewHolder.mIvState = Utils.findRequiredViewAsType(view, R.id.iv_state, "field 'mIvState'", ImageView.class);
        childViewHolder.mTvIntegrals = Utils.findRequiredViewAsType(view, R.id.tv_integrals, "field 'mTvIntegrals'", TextView.class);
    }

    @Override
    public void unbind() {
        SignDayListAdapter.ChildViewHolder childViewHolder = this.target;
        if (childViewHolder != null) {
            this.target = null;
            childViewHolder.mLayoutRootView = null;
            childViewHolder.mLayoutContent = null;
            childViewHolder.mTvDate = null;
            childViewHolder.mIvState = null;
            childViewHolder.mTvIntegrals = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}

/*
 * Binds the view fields of a SignDayListAdapter.ChildViewHolder by id and clears them again in
 * unbind.
 */
package com.brivivia.android.ui2.welfare.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.brivivia.android.R;

import butterknife.internal.Utils;

public class SignDayListAdapter$ChildViewHolder_ViewBinding implements Unbinder {
    public SignDayListAdapter.ChildViewHolder target;

    @UiThread
    public SignDayListAdapter$ChildViewHolder_ViewBinding(SignDayListAdapter.ChildViewHolder target, View source) {
        this.target = target;
        // Butter Knife's findRequiredView throws when the id is missing from the layout, naming
        // the field in the message. The AsType variants also cast the view to the given class.
        target.mLayoutRootView = Utils.findRequiredView(source, R.id.layout_rootview, "field 'mLayoutRootView'");
        target.mLayoutContent = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'mLayoutContent'", LinearLayout.class);
        target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
        target.mIvState = Utils.findRequiredViewAsType(source, R.id.iv_state, "field 'mIvState'", ImageView.class);
        target.mTvIntegrals = Utils.findRequiredViewAsType(source, R.id.tv_integrals, "field 'mTvIntegrals'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SignDayListAdapter.ChildViewHolder target = this.target;
        // unbind works once. The first call nulls every field so the holder stops referencing the
        // views, and a second call finds target null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mLayoutRootView = null;
        target.mLayoutContent = null;
        target.mTvDate = null;
        target.mIvState = null;
        target.mTvIntegrals = null;
    }
}

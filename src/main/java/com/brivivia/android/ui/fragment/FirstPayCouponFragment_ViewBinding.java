/*
 * Butter Knife binding that finds the recycler view in the inflated layout and assigns it to the
 * fragment, then clears the field on unbind. findRequiredViewAsType throws when the id is missing
 * or of another type. A second unbind throws because target is already null.
 */
package com.brivivia.android.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.brivivia.android.R;

import butterknife.internal.Utils;

public class FirstPayCouponFragment_ViewBinding implements Unbinder {
    public FirstPayCouponFragment target;

    @UiThread
    public FirstPayCouponFragment_ViewBinding(FirstPayCouponFragment target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FirstPayCouponFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
    }
}

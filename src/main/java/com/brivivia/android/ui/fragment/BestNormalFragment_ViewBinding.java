/*
 * Butter Knife binding that looks up the sort-type view in the inflated layout and stores it in
 * the fragment's field, then clears the field on unbind. findRequiredViewAsType throws if the id
 * is absent or of another type. A second unbind throws because target is already null.
 */
package com.brivivia.android.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.brivivia.android.R;
import com.brivivia.android.ui.widget.container.SortTypeListVView;

import butterknife.internal.Utils;

public class BestNormalFragment_ViewBinding implements Unbinder {
    public BestNormalFragment target;

    @UiThread
    public BestNormalFragment_ViewBinding(BestNormalFragment target, View source) {
        this.target = target;

        target.mViewSortType = Utils.findRequiredViewAsType(source, R.id.view_sort_type, "field 'mViewSortType'", SortTypeListVView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BestNormalFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewSortType = null;
    }
}

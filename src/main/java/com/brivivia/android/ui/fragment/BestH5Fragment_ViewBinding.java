/*
 * Binds the H5 fragment's sort-type strip to its field on construction and clears it on unbind; a
 * second unbind throws IllegalStateException.
 */
package com.brivivia.android.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.brivivia.android.R;
import com.brivivia.android.ui.widget.container.SortTypeListVView;

import butterknife.internal.Utils;

public class BestH5Fragment_ViewBinding implements Unbinder {
    public BestH5Fragment target;

    @UiThread
    public BestH5Fragment_ViewBinding(BestH5Fragment target, View source) {
        this.target = target;

        target.mViewSortType = Utils.findRequiredViewAsType(source, R.id.view_sort_type, "field 'mViewSortType'", SortTypeListVView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The local copy lets the field be nulled first while still reaching the fragment to clear
        // its view.
        BestH5Fragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewSortType = null;
    }
}

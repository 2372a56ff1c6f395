/*
 * Holds the fragment while its views are bound. The constructor writes two views into the
 * fragment's fields, and unbind clears them and drops the fragment.
 */
package com.brivivia.android.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.brivivia.android.R;
import com.brivivia.android.ui.widget.container.SortTypeListVView;

import butterknife.internal.Utils;

/**
 * Binds the game hub tab's refresh layout and its class bar from the fragment's root view.
 */
public class ClassGameListFragment_ViewBinding implements Unbinder {
    public ClassGameListFragment target;

    @UiThread
    public ClassGameListFragment_ViewBinding(ClassGameListFragment target, View source) {
        this.target = target;

        // A view that is missing from the layout, or is of another type, makes this throw. The
        // layout must therefore carry both ids.
        target.mLayoutRefresh = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mLayoutRefresh'", SwipeRefreshLayout.class);
        target.mViewSortType = Utils.findRequiredViewAsType(source, R.id.view_sort_type, "field 'mViewSortType'", SortTypeListVView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ClassGameListFragment target = this.target;
        // A second unbind finds target null and throws, so each binding can be unbound at most
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLayoutRefresh = null;
        target.mViewSortType = null;
    }
}

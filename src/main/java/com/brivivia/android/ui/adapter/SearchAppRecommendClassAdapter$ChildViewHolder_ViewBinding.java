/*
 * Fills and clears the single name field of a SearchAppRecommendClassAdapter.ChildViewHolder: the
 * constructor finds the text view by id, and unbind drops it and the kept target.
 */
package com.brivivia.android.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brivivia.android.R;

import butterknife.internal.Utils;

public class SearchAppRecommendClassAdapter$ChildViewHolder_ViewBinding implements Unbinder {
    public SearchAppRecommendClassAdapter.ChildViewHolder target;

    public SearchAppRecommendClassAdapter$ChildViewHolder_ViewBinding(SearchAppRecommendClassAdapter.ChildViewHolder childViewHolder, View view) {
        this.target = childViewHolder;
        childViewHolder.mTvName = Utils.findRequiredViewAsType(view, R.id.tv_name, "field 'mTvName'", TextView.class);
    }

    @Override
    public void unbind() {
        SearchAppRecommendClassAdapter.ChildViewHolder childViewHolder = this.target;
        if (childViewHolder != null) {
            this.target = null;
            childViewHolder.mTvName = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}

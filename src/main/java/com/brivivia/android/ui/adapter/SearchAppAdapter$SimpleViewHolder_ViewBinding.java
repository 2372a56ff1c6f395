/*
 * Attaches the three view fields of a SearchAppAdapter.SimpleViewHolder to views looked up by id
 * in the item view, and detaches them again in unbind along with the kept target.
 */
package com.brivivia.android.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brivivia.android.R;

import butterknife.internal.Utils;

public class SearchAppAdapter$SimpleViewHolder_ViewBinding implements Unbinder {
    public SearchAppAdapter.SimpleViewHolder target;

    public SearchAppAdapter$SimpleViewHolder_ViewBinding(SearchAppAdapter.SimpleViewHolder simpleViewHolder, View view) {
        this.target = simpleViewHolder;
        simpleViewHolder.mLayoutItem = Utils.findRequiredViewAsType(view, R.id.layout_item, "field 'mLayoutItem'", LinearLayout.class);
        simpleViewHolder.mTvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        simpleViewHolder.mTvSuffixTag = Utils.findRequiredViewAsType(view, R.id.tv_suffix_tag, "field 'mTvSuffixTag'", TextView.class);
    }

    /**
     * Only the first call clears the fields; once target is null, a second unbind throws
     * IllegalStateException.
     */
    @Override
    public void unbind() {
        SearchAppAdapter.SimpleViewHolder simpleViewHolder = this.target;
        if (simpleViewHolder != null) {
            this.target = null;
            simpleViewHolder.mLayoutItem = null;
            simpleViewHolder.mTvTitle = null;
            simpleViewHolder.mTvSuffixTag = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}

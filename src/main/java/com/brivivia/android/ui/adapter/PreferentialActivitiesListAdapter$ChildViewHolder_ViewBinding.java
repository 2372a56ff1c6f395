/*
 * Connects PreferentialActivitiesListAdapter.ChildViewHolder to its layout. The constructor
 * assigns four views found by id in source to the holder's fields, and unbind nulls them. Each
 * lookup throws IllegalStateException when the id is missing, so layout mismatches surface when
 * the holder is created.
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

public class PreferentialActivitiesListAdapter$ChildViewHolder_ViewBinding implements Unbinder {
    public PreferentialActivitiesListAdapter.ChildViewHolder target;

    @UiThread
    public PreferentialActivitiesListAdapter$ChildViewHolder_ViewBinding(PreferentialActivitiesListAdapter.ChildViewHolder target, View source) {
        this.target = target;

        target.mViewTopLine = Utils.findRequiredView(source, R.id.view_top_line, "field 'mViewTopLine'");
        target.mIvDecorate = Utils.findRequiredViewAsType(source, R.id.iv_decorate, "field 'mIvDecorate'", ImageView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mIvBanner = Utils.findRequiredViewAsType(source, R.id.iv_banner, "field 'mIvBanner'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PreferentialActivitiesListAdapter.ChildViewHolder holder = target;
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes a repeated unbind fail on the null check instead of silently
        // succeeding.
        target = null;

        holder.mViewTopLine = null;
        holder.mIvDecorate = null;
        holder.mTvTitle = null;
        holder.mIvBanner = null;
    }
}

/*
 * Connects PlayingGameAdapter.AppViewHolder to its item layout. The constructor looks up seven
 * views in source by resource id and assigns them to the holder's public fields, and unbind clears
 * those fields again. ButterKnife.bind in the holder finds this class by its name and calls the
 * constructor.
 */
package com.brivivia.android.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.brivivia.android.R;
import com.brivivia.android.ui.widget.button.MagicButton;

import butterknife.internal.Utils;

public class PlayingGameAdapter$AppViewHolder_ViewBinding implements Unbinder {
    public PlayingGameAdapter.AppViewHolder target;

    @UiThread
    public PlayingGameAdapter$AppViewHolder_ViewBinding(PlayingGameAdapter.AppViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an IllegalStateException naming the field when the id is
        // absent or the view has the wrong type, so a layout mismatch fails when the holder is
        // created rather than on first use.
        target.mIvAppIcon = Utils.findRequiredViewAsType(source, R.id.iv_app_icon, "field 'mIvAppIcon'", ImageView.class);
        target.mBtnMagic = Utils.findRequiredViewAsType(source, R.id.btn_magic, "field 'mBtnMagic'", MagicButton.class);
        target.mTvAppName = Utils.findRequiredViewAsType(source, R.id.tv_app_name, "field 'mTvAppName'", TextView.class);
        target.mTvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'mTvClassName'", TextView.class);
        target.mTvFileSize = Utils.findRequiredViewAsType(source, R.id.tv_file_size, "field 'mTvFileSize'", TextView.class);
        // The divider is kept as a plain View, so no type cast is applied.
        target.mViewDivider = Utils.findRequiredView(source, R.id.view_divider, "field 'mViewDivider'");
        target.mTvSuffixTag = Utils.findRequiredViewAsType(source, R.id.tv_suffix_tag, "field 'mTvSuffixTag'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PlayingGameAdapter.AppViewHolder holder = target;
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before the fields, so a second unbind call hits the null check above
        // and throws.
        target = null;

        holder.mIvAppIcon = null;
        holder.mBtnMagic = null;
        holder.mTvAppName = null;
        holder.mTvClassName = null;
        holder.mTvFileSize = null;
        holder.mViewDivider = null;
        holder.mTvSuffixTag = null;
    }
}

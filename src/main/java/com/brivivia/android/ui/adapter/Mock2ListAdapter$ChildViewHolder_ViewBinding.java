/*
 * Resolves the four views of a Mock2ListAdapter.ChildViewHolder row by resource id and writes them
 * into the holder's public fields, then nulls the same fields on unbind. The constructor fills the
 * holder at once. unbind works only once, because it clears the stored target first and a second
 * call finds it null and throws.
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

public class Mock2ListAdapter$ChildViewHolder_ViewBinding implements Unbinder {
  public Mock2ListAdapter.ChildViewHolder target;

  @UiThread
  public Mock2ListAdapter$ChildViewHolder_ViewBinding(Mock2ListAdapter.ChildViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is absent from the row layout, so the row layout must contain
    // all four ids.
    target.mViewTopLine = Utils.findRequiredView(source, R.id.view_top_line, "field 'mViewTopLine'");
    target.mIvDecorate = Utils.findRequiredViewAsType(source, R.id.iv_decorate, "field 'mIvDecorate'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mIvBanner = Utils.findRequiredViewAsType(source, R.id.iv_banner, "field 'mIvBanner'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Mock2ListAdapter.ChildViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewTopLine = null;
    target.mIvDecorate = null;
    target.mTvTitle = null;
    target.mIvBanner = null;
  }
}

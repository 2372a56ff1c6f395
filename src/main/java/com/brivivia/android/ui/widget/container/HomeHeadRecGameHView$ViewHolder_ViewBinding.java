/*
 * Fills a game card holder's icon, welfare tip, class label, name and download button fields from
 * views found by id in the inflated item, and nulls all five on unbind so the holder stops
 * referencing those views.
 */
package com.brivivia.android.ui.widget.container;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.brivivia.android.R;
import com.brivivia.android.ui.widget.button.MagicButton;

import butterknife.internal.Utils;

public class HomeHeadRecGameHView$ViewHolder_ViewBinding implements Unbinder {
  public HomeHeadRecGameHView.ViewHolder target;

  @UiThread
  public HomeHeadRecGameHView$ViewHolder_ViewBinding(HomeHeadRecGameHView.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the source view, and the quoted string names the
    // field in that error.
    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
    target.mTvWelfareTips = Utils.findRequiredViewAsType(source, R.id.tv_welfare_tips, "field 'mTvWelfareTips'", TextView.class);
    target.mTvClass = Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'mTvClass'", TextView.class);
    target.mTvGameName = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'mTvGameName'", TextView.class);
    target.mBtnMagic = Utils.findRequiredViewAsType(source, R.id.btn_magic, "field 'mBtnMagic'", MagicButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeHeadRecGameHView.ViewHolder target = this.target;
    // Target is nulled before the fields, so calling unbind twice throws rather than clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvIcon = null;
    target.mTvWelfareTips = null;
    target.mTvClass = null;
    target.mTvGameName = null;
    target.mBtnMagic = null;
  }
}

/*
 * Looks up the four views of a CollectStrategyMyGameHView.ViewHolder by resource id when
 * constructed, and nulls them in unbind. Each lookup is required and typed, so a layout missing an
 * id, or holding a view of another type, fails during binding with the quoted field name in the
 * error.
 */
package com.brivivia.android.ui.widget.container;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.brivivia.android.R;
import com.brivivia.sdk.ui.widget.button.AlphaButton;

import butterknife.internal.Utils;

public class CollectStrategyMyGameHView$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind sets it to null.
   */
  public CollectStrategyMyGameHView.ViewHolder target;

  @UiThread
  public CollectStrategyMyGameHView$ViewHolder_ViewBinding(
      CollectStrategyMyGameHView.ViewHolder target, View source) {
    this.target = target;

    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
    target.mTvWelfareTips = Utils.findRequiredViewAsType(source, R.id.tv_welfare_tips, "field 'mTvWelfareTips'", TextView.class);
    target.mTvGameName = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'mTvGameName'", TextView.class);
    target.mBtnGo = Utils.findRequiredViewAsType(source, R.id.btn_go, "field 'mBtnGo'", AlphaButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectStrategyMyGameHView.ViewHolder target = this.target;
    // target is cleared before the fields, so a second unbind finds it null and throws instead of
    // silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvIcon = null;
    target.mTvWelfareTips = null;
    target.mTvGameName = null;
    target.mBtnGo = null;
  }
}

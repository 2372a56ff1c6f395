/*
 * Binds the activity's ten view fields by looking up each id in a source view and casting it to
 * the field's type, and unbind clears them again. A binding is used once: after unbind drops its
 * target, calling unbind a second time throws.
 */
package com.brivivia.android.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.brivivia.android.R;
import com.brivivia.android.ui.widget.button.MagicButton;
import com.brivivia.sdk.ui.widget.button.AlphaButton;

import butterknife.internal.Utils;

public class GiftBagDetailActivity_ViewBinding implements Unbinder {
  public GiftBagDetailActivity target;

  /**
   * Fills every annotated field at once, so a missing id or a mismatched view type stops binding
   * right here rather than at first use.
   */
  @UiThread
  public GiftBagDetailActivity_ViewBinding(GiftBagDetailActivity target, View source) {
    this.target = target;

    // The quoted field name is only used in the exception message when the lookup or cast fails.
    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvPeriodOfValidity = Utils.findRequiredViewAsType(source, R.id.tv_period_of_validity, "field 'mTvPeriodOfValidity'", TextView.class);
    target.mTvCondition = Utils.findRequiredViewAsType(source, R.id.tv_condition, "field 'mTvCondition'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mTvMethod = Utils.findRequiredViewAsType(source, R.id.tv_method, "field 'mTvMethod'", TextView.class);
    target.mIvAppIcon = Utils.findRequiredViewAsType(source, R.id.iv_app_icon, "field 'mIvAppIcon'", ImageView.class);
    target.mTvAppName = Utils.findRequiredViewAsType(source, R.id.tv_app_name, "field 'mTvAppName'", TextView.class);
    target.mMagicButton = Utils.findRequiredViewAsType(source, R.id.magic_button, "field 'mMagicButton'", MagicButton.class);
    target.mAlphaButton = Utils.findRequiredViewAsType(source, R.id.alpha_button, "field 'mAlphaButton'", AlphaButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GiftBagDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes the null check above reject any later unbind call.
    this.target = null;

    // Nulling each field stops the activity from keeping references to its views after unbinding.
    target.mIvIcon = null;
    target.mTvTitle = null;
    target.mTvPeriodOfValidity = null;
    target.mTvCondition = null;
    target.mTvContent = null;
    target.mTvMethod = null;
    target.mIvAppIcon = null;
    target.mTvAppName = null;
    target.mMagicButton = null;
    target.mAlphaButton = null;
  }
}

/*
 * Binds AreaSelectDialog's two pickers and its confirm and cancel texts by id, sending clicks on
 * both texts through debouncing listeners to onClick. The clickable views are also held here so
 * unbind can detach their listeners after nulling the dialog's fields. unbind throws if called a
 * second time.
 */
package com.brivivia.android.ui.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivivia.android.R;
import com.brivivia.android.ui.widget.PickerView;

public class AreaSelectDialog_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as released.
   */
  public AreaSelectDialog target;

  public View viewTvConfirm;

  public View viewTvCancel;

  /**
   * Each lookup fails with its description string if the layout lacks the id or the view has the
   * wrong type.
   */
  @UiThread
  public AreaSelectDialog_ViewBinding(AreaSelectDialog target, View source) {
    this.target = target;

    View view;
    target.mPvProvince =
        Utils.findRequiredViewAsType(source, R.id.app_pv_province, "field 'mPvProvince'",
            PickerView.class);
    target.mPvCity =
        Utils.findRequiredViewAsType(source, R.id.app_pv_city, "field 'mPvCity'", PickerView.class);
    view =
        Utils.findRequiredView(source, R.id.app_tv_confirm, "field 'mTvConfirm' and method 'onClick'");
    target.mTvConfirm = Utils.castView(view, R.id.app_tv_confirm, "field 'mTvConfirm'", TextView.class);
    viewTvConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view =
        Utils.findRequiredView(source, R.id.app_tv_cancel, "field 'mTvCancel' and method 'onClick'");
    target.mTvCancel = Utils.castView(view, R.id.app_tv_cancel, "field 'mTvCancel'", TextView.class);
    viewTvCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AreaSelectDialog target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mPvProvince = null;
    target.mPvCity = null;
    target.mTvConfirm = null;
    target.mTvCancel = null;

    // Detaching the listeners stops later clicks from reaching a dialog whose fields are now null.
    viewTvConfirm.setOnClickListener(null);
    viewTvConfirm = null;
    viewTvCancel.setOnClickListener(null);
    viewTvCancel = null;
  }
}

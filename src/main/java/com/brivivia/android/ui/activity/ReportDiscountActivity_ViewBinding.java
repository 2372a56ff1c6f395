/*
 * Binds the eight view fields of ReportDiscountActivity from the inflated layout and sends clicks
 * on the submit button and on the service layout to onViewClicked through debouncing listeners.
 * Every lookup is required, so a layout missing any of these ids fails while binding. unbind nulls
 * the fields, removes both listeners and may run only once.
 */
package com.brivivia.android.ui.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.brivivia.android.R;
import com.brivivia.sdk.ui.widget.button.AlphaButton;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ReportDiscountActivity_ViewBinding implements Unbinder {
  public ReportDiscountActivity target;

  public View viewSubmit;

  public View viewService;

  @UiThread
  public ReportDiscountActivity_ViewBinding(final ReportDiscountActivity target, View source) {
    this.target = target;

    View view;
    // Views used only as fields get a typed lookup. Views that also take clicks are found first
    // and kept, so unbind can detach their listeners.
    target.mEtAppName = Utils.findRequiredViewAsType(source, R.id.et_app_name, "field 'mEtAppName'", EditText.class);
    target.mEtAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'mEtAccount'", EditText.class);
    target.mEtPlatform = Utils.findRequiredViewAsType(source, R.id.et_platform, "field 'mEtPlatform'", EditText.class);
    target.mEtUrl = Utils.findRequiredViewAsType(source, R.id.et_url, "field 'mEtUrl'", EditText.class);
    target.mEtDiscount = Utils.findRequiredViewAsType(source, R.id.et_discount, "field 'mEtDiscount'", EditText.class);
    target.mEtContact = Utils.findRequiredViewAsType(source, R.id.et_contact, "field 'mEtContact'", EditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    // The submit button is both a field and a click source, so it is cast after the lookup and
    // also stored in viewSubmit.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'onViewClicked'");
    target.mBtnSubmit = Utils.castView(view, R.id.btn_submit, "field 'mBtnSubmit'", AlphaButton.class);
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
          target.onViewClicked(clickedView);
      }
    });
    // The service layout has no field in the activity; it is kept here only so its listener can be
    // cleared on unbind.
    view = Utils.findRequiredView(source, R.id.layout_service, "method 'onViewClicked'");
    viewService = view;
    // Both listeners call the same onViewClicked, which tells the two views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
          target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportDiscountActivity target = this.target;
    // A second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtAppName = null;
    target.mEtAccount = null;
    target.mEtPlatform = null;
    target.mEtUrl = null;
    target.mEtDiscount = null;
    target.mEtContact = null;
    target.mRecyclerView = null;
    target.mBtnSubmit = null;

    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewService.setOnClickListener(null);
    viewService = null;
  }
}

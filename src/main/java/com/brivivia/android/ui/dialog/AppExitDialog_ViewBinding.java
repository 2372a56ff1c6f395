/*
 * Wires an AppExitDialog to its inflated layout. The constructor finds each required view by id
 * and stores it in the dialog's fields. Clicks on the two rows and the cancel and confirm buttons
 * go through debouncing listeners to onViewClicked. The four clickable views are also kept here so
 * unbind can detach their listeners after clearing the dialog's fields; unbind works only once.
 */
package com.brivivia.android.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivivia.android.R;

public class AppExitDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses it to detect a second call.
   */
  public AppExitDialog target;

  /**
   * Held so unbind can still remove the click listener after it has already nulled the matching
   * dialog field.
   */
  public View viewLlActivities;

  public View viewLlGame;

  public View viewBtnCancel;

  public View viewBtnConfirm;

  @UiThread
  public AppExitDialog_ViewBinding(AppExitDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the description string if the id is absent, so a layout without
    // this view cannot bind.
    view =
        Utils.findRequiredView(
            source, R.id.ll_activities, "field 'mLlActivities' and method 'onViewClicked'");
    target.mLlActivities = Utils.castView(view, R.id.ll_activities, "field 'mLlActivities'",
        LinearLayout.class);
    viewLlActivities = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so a fast
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mIvActivitiesIcon =
        Utils.findRequiredViewAsType(source, R.id.iv_activities_icon, "field 'mIvActivitiesIcon'",
            ImageView.class);
    target.mTvActivitiesTips =
        Utils.findRequiredViewAsType(source, R.id.tv_activities_tips, "field 'mTvActivitiesTips'",
            TextView.class);
    target.mTvActivitiesBtn =
        Utils.findRequiredViewAsType(source, R.id.tv_activities_btn, "field 'mTvActivitiesBtn'",
            TextView.class);
    view =
        Utils.findRequiredView(source, R.id.ll_game, "field 'mLlGame' and method 'onViewClicked'");
    target.mLlGame = Utils.castView(view, R.id.ll_game, "field 'mLlGame'", LinearLayout.class);
    viewLlGame = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mIvAppIcon = Utils.findRequiredViewAsType(source, R.id.iv_app_icon, "field 'mIvAppIcon'",
        ImageView.class);
    target.mTvAppTips =
        Utils.findRequiredViewAsType(source, R.id.tv_app_tips, "field 'mTvAppTips'",
            TextView.class);
    target.mTvAppBtn =
        Utils.findRequiredViewAsType(source, R.id.tv_app_btn, "field 'mTvAppBtn'", TextView.class);
    // The buttons have no dialog field, so only the listener and the local reference are set.
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onViewClicked'");
    viewBtnCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
    viewBtnConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AppExitDialog target = this.target;
    // A second unbind finds target null and throws instead of clearing twice.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mLlActivities = null;
    target.mIvActivitiesIcon = null;
    target.mTvActivitiesTips = null;
    target.mTvActivitiesBtn = null;
    target.mLlGame = null;
    target.mIvAppIcon = null;
    target.mTvAppTips = null;
    target.mTvAppBtn = null;

    // Listeners are removed so the views no longer hold callbacks into the dialog.
    viewLlActivities.setOnClickListener(null);
    viewLlActivities = null;
    viewLlGame.setOnClickListener(null);
    viewLlGame = null;
    viewBtnCancel.setOnClickListener(null);
    viewBtnCancel = null;
    viewBtnConfirm.setOnClickListener(null);
    viewBtnConfirm = null;
  }
}

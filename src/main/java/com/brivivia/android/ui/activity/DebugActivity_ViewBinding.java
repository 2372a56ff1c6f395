/*
 * Wires DebugActivity to its layout. It assigns all 16 annotated view fields from source, each
 * cast to its declared type, and attaches a debouncing click listener to the clear-user-info
 * button, which calls target.onClick. That button has no field, so its view is kept only in
 * viewBtnClearUserInfo. The binding holds it so that unbind can detach the listener after nulling
 * every field. unbind may run once: it first clears target, and a second call finds it null and
 * throws an IllegalStateException. The constructor is annotated for the UI thread, as is usual for
 * view lookup.
 */
package com.brivivia.android.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.brivivia.android.R;

public class DebugActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; its being null marks the binding as already cleared.
   */
  public DebugActivity target;

  public View viewBtnClearUserInfo;

  @UiThread
  public DebugActivity_ViewBinding(final DebugActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails if the id is missing from source or the view is not of the requested
    // class; the quoted field name appears in that failure.
    target.mTvVersionName = Utils.findRequiredViewAsType(source, R.id.tv_version_name, "field 'mTvVersionName'", TextView.class);
    target.mTvVersionCode = Utils.findRequiredViewAsType(source, R.id.tv_version_code, "field 'mTvVersionCode'", TextView.class);
    target.mRbtnUrlOnline = Utils.findRequiredViewAsType(source, R.id.rbtn_url_online, "field 'mRbtnUrlOnline'", RadioButton.class);
    target.mRbtnUrlTest = Utils.findRequiredViewAsType(source, R.id.rbtn_url_test, "field 'mRbtnUrlTest'", RadioButton.class);
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'mRadioGroup'", RadioGroup.class);
    target.mRbtnUrlOnlineTest = Utils.findRequiredViewAsType(source, R.id.rbtn_url_online_test, "field 'mRbtnUrlOnlineTest'", RadioButton.class);
    target.mTvApkChannelId = Utils.findRequiredViewAsType(source, R.id.tv_channel_id, "field 'mTvApkChannelId'", TextView.class);
    target.mTvUserChannelId = Utils.findRequiredViewAsType(source, R.id.tv_user_channel_id, "field 'mTvUserChannelId'", TextView.class);
    target.mTvAdChannelId = Utils.findRequiredViewAsType(source, R.id.tv_ad_channel_id, "field 'mTvAdChannelId'", TextView.class);
    target.mTvOaid = Utils.findRequiredViewAsType(source, R.id.tv_oaid, "field 'mTvOaid'", TextView.class);
    target.mTvUserInfo = Utils.findRequiredViewAsType(source, R.id.tv_user_info, "field 'mTvUserInfo'", TextView.class);
    target.mTvCheckSdk = Utils.findRequiredViewAsType(source, R.id.tv_check_sdk, "field 'mTvCheckSdk'", TextView.class);
    target.mTvSdkConfig = Utils.findRequiredViewAsType(source, R.id.tv_sdk_config, "field 'mTvSdkConfig'", TextView.class);
    target.mCbPhoneRegState = Utils.findRequiredViewAsType(source, R.id.cb_phone_reg_state, "field 'mCbPhoneRegState'", CheckBox.class);
    target.mCbRealDownloadProgress = Utils.findRequiredViewAsType(source, R.id.cb_real_download_progress, "field 'mCbRealDownloadProgress'", CheckBox.class);
    target.mCbMailiangRestoreStyle = Utils.findRequiredViewAsType(source, R.id.cb_mailiang_restore_style, "field 'mCbMailiangRestoreStyle'", CheckBox.class);
    // The description names only the method because the button is bound for its click and not
    // stored in any activity field.
    view = Utils.findRequiredView(source, R.id.btn_clear_user_info, "method 'onClick'");
    viewBtnClearUserInfo = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // handled, so one tap cannot open two dialogs.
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
    DebugActivity target = this.target;
    // The guard turns a second unbind into an explicit exception instead of a null dereference
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field lets the activity stop referring to its views once unbound.
    target.mTvVersionName = null;
    target.mTvVersionCode = null;
    target.mRbtnUrlOnline = null;
    target.mRbtnUrlTest = null;
    target.mRadioGroup = null;
    target.mRbtnUrlOnlineTest = null;
    target.mTvApkChannelId = null;
    target.mTvUserChannelId = null;
    target.mTvAdChannelId = null;
    target.mTvOaid = null;
    target.mTvUserInfo = null;
    target.mTvCheckSdk = null;
    target.mTvSdkConfig = null;
    target.mCbPhoneRegState = null;
    target.mCbRealDownloadProgress = null;
    target.mCbMailiangRestoreStyle = null;

    // Detaching the listener removes the button's reference back to the activity through
    // target.onClick.
    viewBtnClearUserInfo.setOnClickListener(null);
    viewBtnClearUserInfo = null;
  }
}

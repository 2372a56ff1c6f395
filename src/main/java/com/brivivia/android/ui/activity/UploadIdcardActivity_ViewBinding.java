/*
 * Binds UploadIdcardActivity's seven views by id, sends clicks on the two picker areas and the
 * upload button to onViewClicked, and undoes all of it on unbind. The three clickable views are
 * kept in their own fields so unbind can detach their listeners after it clears the activity's
 * fields.
 */
package com.brivivia.android.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.brivivia.android.R;
import com.brivivia.sdk.ui.widget.button.AlphaButton;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class UploadIdcardActivity_ViewBinding implements Unbinder {
  public UploadIdcardActivity target;

  /**
   * Held only for unbind, which removes their click listeners and then drops them.
   */
  public View layoutHeadView;
  public View layoutBackView;
  public View btnUploadView;

  @UiThread
  public UploadIdcardActivity_ViewBinding(UploadIdcardActivity target, View source) {
    this.target = target;

    target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mIvHead'", ImageView.class);
    View view;
    // One lookup serves both the field and the click binding; castView then checks that the view
    // is a RelativeLayout and throws with the field description if not.
    view = Utils.findRequiredView(source, R.id.layout_head, "field 'mLayoutHead' and method 'onViewClicked'");
    target.mLayoutHead = Utils.castView(view, R.id.layout_head, "field 'mLayoutHead'", RelativeLayout.class);
    layoutHeadView = view;
    // ButterKnife's debouncing listener filters out quick repeat clicks before it calls
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p) {
        target.onViewClicked(p);
      }
    });
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_back, "field 'mLayoutBack' and method 'onViewClicked'");
    target.mLayoutBack = Utils.castView(view, R.id.layout_back, "field 'mLayoutBack'", RelativeLayout.class);
    layoutBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p) {
        target.onViewClicked(p);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_upload, "field 'mBtnUpload' and method 'onViewClicked'");
    target.mBtnUpload = Utils.castView(view, R.id.btn_upload, "field 'mBtnUpload'", AlphaButton.class);
    btnUploadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p) {
        target.onViewClicked(p);
      }
    });
    target.mTvHeadTips = Utils.findRequiredViewAsType(source, R.id.tv_head_tips, "field 'mTvHeadTips'", TextView.class);
    target.mTvBackTips = Utils.findRequiredViewAsType(source, R.id.tv_back_tips, "field 'mTvBackTips'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UploadIdcardActivity target = this.target;
    // Throws if unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvHead = null;
    target.mLayoutHead = null;
    target.mIvBack = null;
    target.mLayoutBack = null;
    target.mBtnUpload = null;
    target.mTvHeadTips = null;
    target.mTvBackTips = null;

    // The listeners are removed so these views no longer call into the released activity.
    layoutHeadView.setOnClickListener(null);
    layoutHeadView = null;
    layoutBackView.setOnClickListener(null);
    layoutBackView = null;
    btnUploadView.setOnClickListener(null);
    btnUploadView = null;
  }
}

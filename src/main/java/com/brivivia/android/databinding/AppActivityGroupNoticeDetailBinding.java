/*
 * Binds the app_activity_group_notice_detail layout: a linear root holding a button TextView, a
 * flag ImageView and three text views. inflate hands the new root to bind, which checks the five
 * ids in field order. bind returns a binding only if each id is found; otherwise it throws, naming
 * the first one absent.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;

/**
 * View binding for R.layout.app_activity_group_notice_detail.
 * bind() returns an instance only when every listed view is found, so each field is non-null.
 */
public final class AppActivityGroupNoticeDetailBinding implements ViewBinding {
  /**
   * Same object getRoot returns; the cast in bind requires the layout's root to be a LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView btnGo;

  @NonNull
  public final ImageView ivFlag;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  public AppActivityGroupNoticeDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnGo, @NonNull ImageView ivFlag, @NonNull TextView tvContent,
      @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnGo = btnGo;
    this.ivFlag = ivFlag;
    this.tvContent = tvContent;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppActivityGroupNoticeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppActivityGroupNoticeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching so that parent's layout params still apply. Attaching
    // happens on the next line only when asked, and parent must be non-null then.
    View root = inflater.inflate(R.layout.app_activity_group_notice_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppActivityGroupNoticeDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_go;
      TextView btnGo = ViewBindings.findChildViewById(rootView, id);
      if (btnGo == null) {
        break missingId;
      }

      id = R.id.iv_flag;
      // Typed as ImageView through an unchecked generic return, so a view of another class under
      // iv_flag would throw ClassCastException here rather than fall into the missing-id path.
      ImageView ivFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivFlag == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new AppActivityGroupNoticeDetailBinding((LinearLayout) rootView, btnGo, ivFlag,
          tvContent, tvTime, tvTitle);
    }
    // Reached only by a break, so id is the last one tried, which is the missing one; for example,
    // a layout lacking tv_time gives a message ending in :id/tv_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

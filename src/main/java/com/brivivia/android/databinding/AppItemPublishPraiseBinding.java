/*
 * Binds a LinearLayout-rooted layout and exposes fifteen child views: image views, LinearLayout
 * sections, text views and one custom image grid. inflate() creates the tree and hands it to
 * bind(). bind() resolves every ID in a fixed order and fails with an exception naming the first
 * one not found. Callers then read or change the views through the final fields, which stay fixed
 * for the life of the binding.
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
import com.brivivia.android.ui.widget.gridpic.NineGridlayout;

/**
 * View binding for R.layout.app_item_publish_praise.
 * bind() returns an instance only when every listed view is found, so each field is non-null.
 */
public final class AppItemPublishPraiseBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivAppIcon;

  @NonNull
  public final ImageView ivComplaint;

  @NonNull
  public final ImageView ivPraise;

  @NonNull
  public final LinearLayout layoutAppInfo;

  @NonNull
  public final LinearLayout layoutPraise;

  @NonNull
  public final LinearLayout layoutReply;

  @NonNull
  public final LinearLayout layoutScore;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvAppTag;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvPraiseNum;

  @NonNull
  public final TextView tvReplyNum;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvTime;

  /**
   * The view with ID view_images must really be a NineGridlayout. The generic lookup in bind()
   * casts at the assignment, so any other type throws ClassCastException there rather than a
   * missing-view error.
   */
  @NonNull
  public final NineGridlayout viewImages;

  public AppItemPublishPraiseBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAppIcon,
      @NonNull ImageView ivComplaint, @NonNull ImageView ivPraise,
      @NonNull LinearLayout layoutAppInfo, @NonNull LinearLayout layoutPraise,
      @NonNull LinearLayout layoutReply, @NonNull LinearLayout layoutScore,
      @NonNull TextView tvAppName, @NonNull TextView tvAppTag, @NonNull TextView tvContent,
      @NonNull TextView tvPraiseNum, @NonNull TextView tvReplyNum, @NonNull TextView tvScore,
      @NonNull TextView tvTime, @NonNull NineGridlayout viewImages) {
    this.rootView = rootView;
    this.ivAppIcon = ivAppIcon;
    this.ivComplaint = ivComplaint;
    this.ivPraise = ivPraise;
    this.layoutAppInfo = layoutAppInfo;
    this.layoutPraise = layoutPraise;
    this.layoutReply = layoutReply;
    this.layoutScore = layoutScore;
    this.tvAppName = tvAppName;
    this.tvAppTag = tvAppTag;
    this.tvContent = tvContent;
    this.tvPraiseNum = tvPraiseNum;
    this.tvReplyNum = tvReplyNum;
    this.tvScore = tvScore;
    this.tvTime = tvTime;
    this.viewImages = viewImages;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppItemPublishPraiseBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to resolve the root's layout parameters
    // against, and the returned root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppItemPublishPraiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; attaching happens separately below. Passing
    // true with a null parent therefore fails at addView.
    View root = inflater.inflate(R.layout.app_item_publish_praise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppItemPublishPraiseBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order written. id is updated before each lookup, so whichever lookup
    // comes back null decides the ID reported by the code after this block.
    missingId: {
      id = R.id.iv_app_icon;
      // findChildViewById searches beneath rootView. A view that exists only somewhere else in the
      // window is not found, and bind() fails.
      ImageView ivAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAppIcon == null) {
        break missingId;
      }

      id = R.id.iv_complaint;
      ImageView ivComplaint = ViewBindings.findChildViewById(rootView, id);
      if (ivComplaint == null) {
        break missingId;
      }

      id = R.id.iv_praise;
      ImageView ivPraise = ViewBindings.findChildViewById(rootView, id);
      if (ivPraise == null) {
        break missingId;
      }

      id = R.id.layout_app_info;
      LinearLayout layoutAppInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutAppInfo == null) {
        break missingId;
      }

      id = R.id.layout_praise;
      LinearLayout layoutPraise = ViewBindings.findChildViewById(rootView, id);
      if (layoutPraise == null) {
        break missingId;
      }

      id = R.id.layout_reply;
      LinearLayout layoutReply = ViewBindings.findChildViewById(rootView, id);
      if (layoutReply == null) {
        break missingId;
      }

      id = R.id.layout_score;
      LinearLayout layoutScore = ViewBindings.findChildViewById(rootView, id);
      if (layoutScore == null) {
        break missingId;
      }

      id = R.id.tv_app_name;
      TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tv_app_tag;
      TextView tvAppTag = ViewBindings.findChildViewById(rootView, id);
      if (tvAppTag == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_praise_num;
      TextView tvPraiseNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPraiseNum == null) {
        break missingId;
      }

      id = R.id.tv_reply_num;
      TextView tvReplyNum = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyNum == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.view_images;
      // This is the last lookup. Reaching the return below means all fifteen child views were
      // found.
      NineGridlayout viewImages = ViewBindings.findChildViewById(rootView, id);
      if (viewImages == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order. Several neighbours share
      // a type, so a swap compiles but wires the wrong view to a field.
      return new AppItemPublishPraiseBinding((LinearLayout) rootView, ivAppIcon, ivComplaint,
          ivPraise, layoutAppInfo, layoutPraise, layoutReply, layoutScore, tvAppName, tvAppTag,
          tvContent, tvPraiseNum, tvReplyNum, tvScore, tvTime, viewImages);
    }
    // Example: if every ID through tv_score resolves but tv_time does not, id equals R.id.tv_time,
    // and the thrown message ends with that resource's name, id/tv_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

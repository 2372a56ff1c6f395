/*
 * Holds typed references to the views of the app_activity_medal_detail layout: a LinearLayout root
 * and nine descendants, one of them the custom MedalDetailHView. Callers get an instance from
 * either inflate overload, which inflates and then calls bind, or by calling bind on an existing
 * tree. bind searches for each id in turn and either returns a fully filled instance or throws,
 * naming the first view that is absent. The fields never change after construction.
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
import com.brivivia.android.ui2.medal.widget.MedalDetailHView;

/**
 * View binding for R.layout.app_activity_medal_detail.
 * bind() returns an instance only when every listed view is found, so each field is non-null.
 */
public final class AppActivityMedalDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivMedalIcon;

  @NonNull
  public final ImageView ivSingleMedal;

  @NonNull
  public final LinearLayout layoutWear;

  /**
   * bind gets this view by id with no type check, so the layout must declare a MedalDetailHView,
   * or a subclass, under medal_h_view; otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final MedalDetailHView medalHView;

  @NonNull
  public final TextView tvMedalDesc;

  @NonNull
  public final TextView tvMedalName;

  @NonNull
  public final TextView tvMedalStatus;

  @NonNull
  public final TextView tvWear;

  /**
   * Looked up as a plain View, so any view class under view_status_bar satisfies bind.
   */
  @NonNull
  public final View viewStatusBar;

  /**
   * Parameters are matched by position, and five of them share the TextView type. Swapping
   * tvMedalName and tvMedalDesc would still compile but would point each field at the wrong view.
   */
  public AppActivityMedalDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivMedalIcon, @NonNull ImageView ivSingleMedal,
      @NonNull LinearLayout layoutWear, @NonNull MedalDetailHView medalHView,
      @NonNull TextView tvMedalDesc, @NonNull TextView tvMedalName,
      @NonNull TextView tvMedalStatus, @NonNull TextView tvWear, @NonNull View viewStatusBar) {
    this.rootView = rootView;
    this.ivMedalIcon = ivMedalIcon;
    this.ivSingleMedal = ivSingleMedal;
    this.layoutWear = layoutWear;
    this.medalHView = medalHView;
    this.tvMedalDesc = tvMedalDesc;
    this.tvMedalName = tvMedalName;
    this.tvMedalStatus = tvMedalStatus;
    this.tvWear = tvWear;
    this.viewStatusBar = viewStatusBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppActivityMedalDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppActivityMedalDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation; the parent only shapes the root's layout params.
    // With attachToParent true and a null parent, addView throws.
    View root = inflater.inflate(R.layout.app_activity_medal_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppActivityMedalDetailBinding bind(@NonNull View rootView) {
    // Updated before each of the nine searches, so after a break it identifies the view that was
    // missing.
    int id;
    // The lookups follow the field order, from iv_medal_icon to view_status_bar. The first one
    // that returns null breaks out, and the rest are never searched.
    missingId: {
      id = R.id.iv_medal_icon;
      ImageView ivMedalIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivMedalIcon == null) {
        break missingId;
      }

      id = R.id.iv_single_medal;
      ImageView ivSingleMedal = ViewBindings.findChildViewById(rootView, id);
      if (ivSingleMedal == null) {
        break missingId;
      }

      id = R.id.layout_wear;
      LinearLayout layoutWear = ViewBindings.findChildViewById(rootView, id);
      if (layoutWear == null) {
        break missingId;
      }

      id = R.id.medal_h_view;
      // findChildViewById returns its generic type without a check, so a mismatched class fails on
      // this line with ClassCastException instead of a null result.
      MedalDetailHView medalHView = ViewBindings.findChildViewById(rootView, id);
      if (medalHView == null) {
        break missingId;
      }

      id = R.id.tv_medal_desc;
      TextView tvMedalDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvMedalDesc == null) {
        break missingId;
      }

      id = R.id.tv_medal_name;
      TextView tvMedalName = ViewBindings.findChildViewById(rootView, id);
      if (tvMedalName == null) {
        break missingId;
      }

      id = R.id.tv_medal_status;
      TextView tvMedalStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvMedalStatus == null) {
        break missingId;
      }

      id = R.id.tv_wear;
      TextView tvWear = ViewBindings.findChildViewById(rootView, id);
      if (tvWear == null) {
        break missingId;
      }

      id = R.id.view_status_bar;
      View viewStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (viewStatusBar == null) {
        break missingId;
      }

      // Throws ClassCastException if the tree's root is not a LinearLayout.
      return new AppActivityMedalDetailBinding((LinearLayout) rootView, ivMedalIcon, ivSingleMedal,
          layoutWear, medalHView, tvMedalDesc, tvMedalName, tvMedalStatus, tvWear, viewStatusBar);
    }
    // Resolves the id to its package:type/entry name for the message; for example, if tv_wear is
    // the first view missing, the message ends in id/tv_wear.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the activity_find_wanna_play layout so callers reach its views through typed final fields
 * instead of repeated findViewById calls. Either inflate overload inflates the layout and
 * optionally attaches it to a parent. It then hands the root to bind, which looks up each required
 * child by id, wraps the title bar include in its own binding and builds the instance. A missing
 * child stops binding with a NullPointerException that names the absent id, so an instance built
 * by bind has every field set.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;

public final class ActivityFindWannaPlayBinding implements ViewBinding {
  /**
   * Root of the inflated layout and the value getRoot returns; bind requires it to be a
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final EditText etContactInfo;

  @NonNull
  public final EditText etGameDesc;

  @NonNull
  public final EditText etGameName;

  @NonNull
  public final RecyclerView imgRecyclerView;

  @NonNull
  public final LinearLayout layoutContent;

  /**
   * Holds the binding for the included title bar rather than the raw include view, so that bar's
   * children are reached through this object.
   */
  @NonNull
  public final AppViewTitleBarSubBinding titleBarLayout;

  @NonNull
  public final TextView tvTopTips;

  @NonNull
  public final View viewLineTop;

  public ActivityFindWannaPlayBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnCancel, @NonNull TextView btnSubmit, @NonNull EditText etContactInfo,
      @NonNull EditText etGameDesc, @NonNull EditText etGameName,
      @NonNull RecyclerView imgRecyclerView, @NonNull LinearLayout layoutContent,
      @NonNull AppViewTitleBarSubBinding titleBarLayout, @NonNull TextView tvTopTips,
      @NonNull View viewLineTop) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSubmit = btnSubmit;
    this.etContactInfo = etContactInfo;
    this.etGameDesc = etGameDesc;
    this.etGameName = etGameName;
    this.imgRecyclerView = imgRecyclerView;
    this.layoutContent = layoutContent;
    this.titleBarLayout = titleBarLayout;
    this.tvTopTips = tvTopTips;
    this.viewLineTop = viewLineTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFindWannaPlayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFindWannaPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed so the root's layout params are generated from it, but the inflater is
    // never told to attach; attaching is done by the addView call below. If attachToParent is true
    // and parent is null, that addView call throws.
    View root = inflater.inflate(R.layout.activity_find_wanna_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFindWannaPlayBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so breaking out of this labelled block leaves id
    // holding the first view not found. For example, if btn_submit is absent, id is
    // R.id.btn_submit and the lookups after it never run.
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_contact_info;
      EditText etContactInfo = ViewBindings.findChildViewById(rootView, id);
      if (etContactInfo == null) {
        break missingId;
      }

      id = R.id.et_game_desc;
      EditText etGameDesc = ViewBindings.findChildViewById(rootView, id);
      if (etGameDesc == null) {
        break missingId;
      }

      id = R.id.et_game_name;
      EditText etGameName = ViewBindings.findChildViewById(rootView, id);
      if (etGameName == null) {
        break missingId;
      }

      id = R.id.img_recycler_view;
      RecyclerView imgRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (imgRecyclerView == null) {
        break missingId;
      }

      id = R.id.layout_content_view;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.title_bar_layout;
      View titleBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleBarLayout == null) {
        break missingId;
      }
      // Any exception thrown by the nested bind leaves this method unchanged instead of reaching
      // the missing-id report below.
      AppViewTitleBarSubBinding binding_titleBarLayout = AppViewTitleBarSubBinding.bind(titleBarLayout);

      id = R.id.tv_top_tips;
      TextView tvTopTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTopTips == null) {
        break missingId;
      }

      id = R.id.view_line_top;
      View viewLineTop = ViewBindings.findChildViewById(rootView, id);
      if (viewLineTop == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ActivityFindWannaPlayBinding((ConstraintLayout) rootView, btnCancel, btnSubmit,
          etContactInfo, etGameDesc, etGameName, imgRecyclerView, layoutContent,
          binding_titleBarLayout, tvTopTips, viewLineTop);
    }
    // Reached only through a break; the resource name of the id that was not found goes into the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the app_activity_group_user_list layout: a LinearLayout
 * root and eight descendants found by id. Both inflate overloads end in bind, and bind can also be
 * called directly on a tree that is already inflated. bind searches for each descendant in a fixed
 * order and then either builds the instance or throws, naming the first id it could not find.
 * Every field is final and set once in the constructor, so an instance keeps pointing at the same
 * views for its whole life.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;

/**
 * View binding for R.layout.app_activity_group_user_list.
 * bind() returns an instance only when every listed view is found, so each field is non-null.
 */
public final class AppActivityGroupUserListBinding implements ViewBinding {
  /**
   * The same object that bind received, cast to LinearLayout; getRoot hands it back unchanged.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSearchHint;

  @NonNull
  public final View viewChooseMode;

  @NonNull
  public final View viewNormalMode;

  /**
   * Stores the references exactly as given and checks none of them. Only bind searches for each
   * view first, so calling this constructor directly bypasses that lookup.
   */
  public AppActivityGroupUserListBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etSearch, @NonNull ImageView ivClear, @NonNull LinearLayout layoutContent,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvCancel,
      @NonNull TextView tvSearchHint, @NonNull View viewChooseMode, @NonNull View viewNormalMode) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivClear = ivClear;
    this.layoutContent = layoutContent;
    this.recyclerView = recyclerView;
    this.tvCancel = tvCancel;
    this.tvSearchHint = tvSearchHint;
    this.viewChooseMode = viewChooseMode;
    this.viewNormalMode = viewNormalMode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppActivityGroupUserListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false). With no parent, the root gets no layout params taken
    // from a parent and is attached to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppActivityGroupUserListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, and attaching is done by hand below, so here the parent only
    // supplies the root's layout params. When attachToParent is true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.app_activity_group_user_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a descendant is missing, the exception comes after the root
    // has already been added to the parent.
    return bind(root);
  }

  @NonNull
  public static AppActivityGroupUserListBinding bind(@NonNull View rootView) {
    // Set just before each search, so after a break it still holds the id of the view that was not
    // found.
    int id;
    // Any break leaves this labeled block, skips the return, and falls through to the error path;
    // only a full pass of all eight lookups reaches the constructor.
    missingId: {
      id = R.id.et_search;
      // findChildViewById searches beneath rootView and returns its generic type without a check.
      // A view with this id but a different class therefore fails here with ClassCastException,
      // not later when it is first used.
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.layout_content;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_search_hint;
      TextView tvSearchHint = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchHint == null) {
        break missingId;
      }

      id = R.id.view_choose_mode;
      View viewChooseMode = ViewBindings.findChildViewById(rootView, id);
      if (viewChooseMode == null) {
        break missingId;
      }

      id = R.id.view_normal_mode;
      View viewNormalMode = ViewBindings.findChildViewById(rootView, id);
      if (viewNormalMode == null) {
        break missingId;
      }

      // Throws ClassCastException if the tree's root is not a LinearLayout, even when all eight
      // descendants were found.
      return new AppActivityGroupUserListBinding((LinearLayout) rootView, etSearch, ivClear,
          layoutContent, recyclerView, tvCancel, tvSearchHint, viewChooseMode, viewNormalMode);
    }
    // Turns the numeric id into its package:type/entry name; for example, if tv_cancel was the
    // first view missing, the name ends in id/tv_cancel.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException whose message is the fixed prefix followed
    // by the resolved name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

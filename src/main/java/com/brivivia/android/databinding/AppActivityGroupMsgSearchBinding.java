/*
 * Binds the app_activity_group_msg_search layout: six text buttons, a search field, two linear
 * layouts and a recycler view under a linear root. inflate creates the view tree and passes its
 * root to bind. bind looks up the ten children one by one in a fixed order and only then builds
 * the binding. A caller therefore gets either every view or an exception naming the first one that
 * is missing.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;

/**
 * View binding for R.layout.app_activity_group_msg_search.
 * bind() returns an instance only when every listed view is found, so each field is non-null.
 */
public final class AppActivityGroupMsgSearchBinding implements ViewBinding {
  /**
   * The inflated root itself, returned again by getRoot.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final TextView btnCalendar;

  @NonNull
  public final TextView btnClear;

  @NonNull
  public final TextView btnGroupDetail;

  @NonNull
  public final TextView btnGroupMembers;

  @NonNull
  public final TextView btnSearch;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final LinearLayout layoutDefault;

  @NonNull
  public final LinearLayout layoutResult;

  @NonNull
  public final RecyclerView recyclerView;

  public AppActivityGroupMsgSearchBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnBack, @NonNull TextView btnCalendar, @NonNull TextView btnClear,
      @NonNull TextView btnGroupDetail, @NonNull TextView btnGroupMembers,
      @NonNull TextView btnSearch, @NonNull EditText etSearch, @NonNull LinearLayout layoutDefault,
      @NonNull LinearLayout layoutResult, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnCalendar = btnCalendar;
    this.btnClear = btnClear;
    this.btnGroupDetail = btnGroupDetail;
    this.btnGroupMembers = btnGroupMembers;
    this.btnSearch = btnSearch;
    this.etSearch = etSearch;
    this.layoutDefault = layoutDefault;
    this.layoutResult = layoutResult;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppActivityGroupMsgSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container; the caller attaches it, for
    // example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppActivityGroupMsgSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached; when attachToParent is true the root is added to parent on the
    // next line, so parent must not be null in that case.
    View root = inflater.inflate(R.layout.app_activity_group_msg_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppActivityGroupMsgSearchBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump straight to the error path below, with id
    // still holding the id it was looking for; reaching the return means all ten lookups
    // succeeded.
    missingId: {
      id = R.id.btn_back;
      TextView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_calendar;
      TextView btnCalendar = ViewBindings.findChildViewById(rootView, id);
      if (btnCalendar == null) {
        break missingId;
      }

      id = R.id.btn_clear;
      TextView btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btn_group_detail;
      TextView btnGroupDetail = ViewBindings.findChildViewById(rootView, id);
      if (btnGroupDetail == null) {
        break missingId;
      }

      id = R.id.btn_group_members;
      TextView btnGroupMembers = ViewBindings.findChildViewById(rootView, id);
      if (btnGroupMembers == null) {
        break missingId;
      }

      id = R.id.btn_search;
      TextView btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.et_search;
      // findChildViewById is generic, so the result is cast to the declared type at this
      // assignment. If the layout puts a non-EditText view under et_search, this line throws
      // ClassCastException instead of returning null.
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.layout_default;
      LinearLayout layoutDefault = ViewBindings.findChildViewById(rootView, id);
      if (layoutDefault == null) {
        break missingId;
      }

      id = R.id.layout_result;
      LinearLayout layoutResult = ViewBindings.findChildViewById(rootView, id);
      if (layoutResult == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new AppActivityGroupMsgSearchBinding((LinearLayout) rootView, btnBack, btnCalendar,
          btnClear, btnGroupDetail, btnGroupMembers, btnSearch, etSearch, layoutDefault,
          layoutResult, recyclerView);
    }
    // getResourceName gives the full package:type/entry form, so a missing recycler view yields a
    // message ending in :id/recycler_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

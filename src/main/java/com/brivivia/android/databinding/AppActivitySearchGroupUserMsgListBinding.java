/*
 * Binds the app_activity_search_group_user_msg_list layout, whose LinearLayout root holds a
 * FrameLayout, a RecyclerView and an inner LinearLayout. Both inflate methods end in bind. bind
 * resolves the three ids in order and either returns the binding or throws naming the first id it
 * could not find.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;

public final class AppActivitySearchGroupUserMsgListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout flList;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout layoutContent;

  public AppActivitySearchGroupUserMsgListBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flList, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout layoutContent) {
    this.rootView = rootView;
    this.flList = flList;
    this.recyclerView = recyclerView;
    this.layoutContent = layoutContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppActivitySearchGroupUserMsgListBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to give layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppActivitySearchGroupUserMsgListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the returned view the layout's root. A given parent only shapes its
    // layout params until addView below, which needs parent to be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.app_activity_search_group_user_msg_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppActivitySearchGroupUserMsgListBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id left in "id".
    int id;
    // id is reassigned before each lookup, so the code after the block knows which one failed. For
    // example, a tree missing recycler_view reports that id, since fl_list was already found.
    missingId: {
      id = R.id.fl_list;
      FrameLayout flList = ViewBindings.findChildViewById(rootView, id);
      if (flList == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.layout_content;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; any other root type throws ClassCastException
      // here.
      return new AppActivitySearchGroupUserMsgListBinding((LinearLayout) rootView, flList,
          recyclerView,
          layoutContent);
    }
    // Runs only after a break, turning the failing numeric id into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

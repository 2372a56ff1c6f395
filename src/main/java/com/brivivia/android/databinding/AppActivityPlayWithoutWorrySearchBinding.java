/*
 * Binds the views of the app_activity_play_without_worry_search layout: a keyword field, sort
 * controls, counters and a swipe-refreshable list. Both inflate methods inflate the layout and
 * pass its root to bind. Callers can also call bind directly with a tree that is already inflated.
 * bind finds each required child by id and returns a binding rooted at a LinearLayout, or throws
 * naming the first id it could not find.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;

public final class AppActivityPlayWithoutWorrySearchBinding implements ViewBinding {
  /**
   * Top of the inflated tree and the value getRoot returns; bind fills it by casting the view it
   * receives to LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText etKeyword;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivSortType;

  @NonNull
  public final SwipeRefreshLayout layoutRefresh;

  @NonNull
  public final LinearLayout layoutSortType;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvSortType;

  @NonNull
  public final View viewFirst;

  public AppActivityPlayWithoutWorrySearchBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etKeyword, @NonNull ImageView ivDelete, @NonNull ImageView ivSortType,
      @NonNull SwipeRefreshLayout layoutRefresh, @NonNull LinearLayout layoutSortType,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvNum, @NonNull TextView tvSearch,
      @NonNull TextView tvSortType, @NonNull View viewFirst) {
    this.rootView = rootView;
    this.etKeyword = etKeyword;
    this.ivDelete = ivDelete;
    this.ivSortType = ivSortType;
    this.layoutRefresh = layoutRefresh;
    this.layoutSortType = layoutSortType;
    this.recyclerView = recyclerView;
    this.tvNum = tvNum;
    this.tvSearch = tvSearch;
    this.tvSortType = tvSortType;
    this.viewFirst = viewFirst;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppActivityPlayWithoutWorrySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppActivityPlayWithoutWorrySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root instead of parent. A parent,
    // if given, still supplies the layout params. Attaching is then done by hand just below.
    View root = inflater.inflate(R.layout.app_activity_play_without_worry_search, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it with
    // no check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppActivityPlayWithoutWorrySearchBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id left in "id".
    int id;
    // Lookups run in a fixed order and stop at the first miss. When several views are missing,
    // only the earliest in this sequence is reported.
    missingId: {
      id = R.id.et_keyword;
      // findChildViewById searches beneath rootView rather than testing rootView itself.
      EditText etKeyword = ViewBindings.findChildViewById(rootView, id);
      if (etKeyword == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_sort_type;
      ImageView ivSortType = ViewBindings.findChildViewById(rootView, id);
      if (ivSortType == null) {
        break missingId;
      }

      id = R.id.layout_refresh;
      SwipeRefreshLayout layoutRefresh = ViewBindings.findChildViewById(rootView, id);
      if (layoutRefresh == null) {
        break missingId;
      }

      id = R.id.layout_sort_type;
      LinearLayout layoutSortType = ViewBindings.findChildViewById(rootView, id);
      if (layoutSortType == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tv_sort_type;
      TextView tvSortType = ViewBindings.findChildViewById(rootView, id);
      if (tvSortType == null) {
        break missingId;
      }

      id = R.id.view_first;
      View viewFirst = ViewBindings.findChildViewById(rootView, id);
      if (viewFirst == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded. The cast throws ClassCastException if the
      // root passed in is not a LinearLayout.
      return new AppActivityPlayWithoutWorrySearchBinding((LinearLayout) rootView, etKeyword,
          ivDelete, ivSortType, layoutRefresh, layoutSortType, recyclerView, tvNum, tvSearch,
          tvSortType, viewFirst);
    }
    // Reached only through a break, with id still holding the failed lookup. For example, a tree
    // that lacks tv_num but has every earlier view fails here with tv_num's full resource name in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

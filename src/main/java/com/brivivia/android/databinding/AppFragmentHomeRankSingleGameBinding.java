/*
 * Binds the single rank game layout, a LinearLayout root holding a SwipeRefreshLayout, a content
 * layout, two recyclers for titles and entries, a divider, a nested scroll view and a top status
 * view. Both inflate overloads call bind, which collects the seven children in order and throws a
 * NullPointerException naming the first missing one. Only a fully resolved set of children
 * produces an instance, so callers can use every field without null checks.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;

public final class AppFragmentHomeRankSingleGameBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  /**
   * From R.id.layout_refresh, typed as the library SwipeRefreshLayout rather than a custom
   * subclass.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * Two RecyclerViews are held: rankTitleRecycler from rank_title_recycler_view and recyclerView
   * from recycler_view, so the two lists must not be swapped.
   */
  @NonNull
  public final RecyclerView rankTitleRecycler;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View lineView;

  /**
   * From R.id.view_scroll, typed as the library NestedScrollView.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final View statusTopView;

  public AppFragmentHomeRankSingleGameBinding(@NonNull LinearLayout rootLayout,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull LinearLayout contentLayout,
      @NonNull RecyclerView rankTitleRecycler, @NonNull RecyclerView recyclerView,
      @NonNull View lineView, @NonNull NestedScrollView scrollView, @NonNull View statusTopView) {
    this.rootLayout = rootLayout;
    this.refreshLayout = refreshLayout;
    this.contentLayout = contentLayout;
    this.rankTitleRecycler = rankTitleRecycler;
    this.recyclerView = recyclerView;
    this.lineView = lineView;
    this.scrollView = scrollView;
    this.statusTopView = statusTopView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static AppFragmentHomeRankSingleGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppFragmentHomeRankSingleGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false to the inflater; parent, when given, only shapes the root's layout
    // params. Attaching is left to the addView below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.app_fragment_home_rank_single_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppFragmentHomeRankSingleGameBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id left set for the error message.
    int id;
    missingId: {
      // Lookup order follows the field order, so a layout missing both layout_refresh and
      // view_scroll reports layout_refresh.
      id = R.id.layout_refresh;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.rank_title_recycler_view;
      RecyclerView rankTitleRecycler = ViewBindings.findChildViewById(rootView, id);
      if (rankTitleRecycler == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.view_line;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.view_scroll;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.view_status_top;
      View statusTopView = ViewBindings.findChildViewById(rootView, id);
      if (statusTopView == null) {
        break missingId;
      }

      return new AppFragmentHomeRankSingleGameBinding((LinearLayout) rootView, refreshLayout,
          contentLayout, rankTitleRecycler, recyclerView, lineView, scrollView, statusTopView);
    }
    // Reached only through a break; getResourceName turns the stored int id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the home rank game layout, a LinearLayout root with a content layout, a recycler for rank
 * titles, a divider view, a view pager and a top status view. Inflation and externally supplied
 * roots both go through bind. bind looks up the five children in a fixed order and builds the
 * binding only when all are present.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.brivivia.android.R;

public final class AppFragmentHomeRankGameBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  /**
   * From R.id.ll_content; rankTitleRecycler and lineView come from rank_title_recycler_view and
   * view_line.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RecyclerView rankTitleRecycler;

  @NonNull
  public final View lineView;

  /**
   * From R.id.view_pager, and statusTopView from view_status_top.
   */
  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final View statusTopView;

  public AppFragmentHomeRankGameBinding(@NonNull LinearLayout rootLayout,
      @NonNull LinearLayout contentLayout, @NonNull RecyclerView rankTitleRecycler,
      @NonNull View lineView, @NonNull ViewPager viewPager, @NonNull View statusTopView) {
    this.rootLayout = rootLayout;
    this.contentLayout = contentLayout;
    this.rankTitleRecycler = rankTitleRecycler;
    this.lineView = lineView;
    this.viewPager = viewPager;
    this.statusTopView = statusTopView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static AppFragmentHomeRankGameBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and no attach, so the root is
    // returned unattached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppFragmentHomeRankGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_fragment_home_rank_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppFragmentHomeRankGameBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id left set for the error message.
    int id;
    missingId: {
      // The first lookup decides the error when several children are absent: with ll_content
      // missing, bind reports ll_content regardless of the others.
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

      id = R.id.view_line;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.view_status_top;
      View statusTopView = ViewBindings.findChildViewById(rootView, id);
      if (statusTopView == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with a ClassCastException even when
      // every child was found.
      return new AppFragmentHomeRankGameBinding((LinearLayout) rootView, contentLayout,
          rankTitleRecycler, lineView, viewPager, statusTopView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

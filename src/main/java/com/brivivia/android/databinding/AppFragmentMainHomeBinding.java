/*
 * Wraps the views of the app_fragment_main_home layout in final fields so callers reach them
 * without repeated lookups. A caller gets an instance either from inflate, which inflates the
 * layout and then hands the root to bind, or from bind directly on a root that is already
 * inflated. bind resolves every required ID below the root in a fixed order. If any lookup returns
 * null, it throws a NullPointerException naming the first missing ID and builds no partial
 * binding. getRoot returns the inflated RelativeLayout that the caller places on screen.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;
import com.brivivia.android.ui2.home.widget.ViewPagerRewrite;
import com.brivivia.sdk.ui.widget.button.AlphaImageView;
import android.widget.ImageView;

/**
 * Every field is set once in the constructor and never reassigned, so one binding stays tied to
 * the single view tree it was built from.
 */
public final class AppFragmentMainHomeBinding implements ViewBinding {
  /**
   * The inflated layout root, returned unchanged by getRoot.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AlphaImageView ivSearch;

  @NonNull
  public final LinearLayout layoutBar;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final FrameLayout layoutCover;

  @NonNull
  public final LinearLayout layoutTitleBar;

  /**
   * Holds the same object as rootView, because bind fills it by casting the root instead of by a
   * child lookup.
   */
  @NonNull
  public final RelativeLayout layoutRoot;

  @NonNull
  public final RecyclerView rvTabs;

  @NonNull
  public final FrameLayout titlebarCover;

  @NonNull
  public final ViewPagerRewrite viewPager;

  @NonNull
  public final View viewStatus;

  /**
   * searchIcon, statusView and tabsRecycler come from their own IDs (search_icon, status_view,
   * tabs_recycler), separate from ivSearch, viewStatus and rvTabs, so the layout must contain both
   * views of each pair.
   */
  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final View statusView;

  @NonNull
  public final RecyclerView tabsRecycler;

  /**
   * Stores the views as given with no checks; bind is the path that makes sure each argument is
   * non-null before calling it.
   */
  public AppFragmentMainHomeBinding(@NonNull RelativeLayout rootView,
      @NonNull AlphaImageView ivSearch, @NonNull LinearLayout layoutBar,
      @NonNull LinearLayout layoutContent, @NonNull FrameLayout layoutCover,
      @NonNull LinearLayout layoutTitleBar, @NonNull RelativeLayout layoutRoot,
      @NonNull RecyclerView rvTabs, @NonNull FrameLayout titlebarCover,
      @NonNull ViewPagerRewrite viewPager, @NonNull View viewStatus,
      @NonNull ImageView searchIcon, @NonNull View statusView, @NonNull RecyclerView tabsRecycler) {
    this.rootView = rootView;
    this.ivSearch = ivSearch;
    this.layoutBar = layoutBar;
    this.layoutContent = layoutContent;
    this.layoutCover = layoutCover;
    this.layoutTitleBar = layoutTitleBar;
    this.layoutRoot = layoutRoot;
    this.rvTabs = rvTabs;
    this.titlebarCover = titlebarCover;
    this.viewPager = viewPager;
    this.viewStatus = viewStatus;
    this.searchIcon = searchIcon;
    this.statusView = statusView;
    this.tabsRecycler = tabsRecycler;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached
   * nowhere.
   */
  @NonNull
  public static AppFragmentMainHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it; a null
   * parent then throws NullPointerException.
   */
  @NonNull
  public static AppFragmentMainHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params suited to
    // parent, while the attach itself is left to the explicit addView below.
    View root = inflater.inflate(R.layout.app_fragment_main_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing ID throws only after the root has already been
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static AppFragmentMainHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step assigns id before its lookup, so when a break leaves this block, id still holds
    // the ID that failed; for example, a missing layout_bar leaves id at R.id.layout_bar.
    missingId: {
      id = R.id.iv_search;
      AlphaImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.layout_bar;
      LinearLayout layoutBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutBar == null) {
        break missingId;
      }

      id = R.id.layout_content;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_cover;
      FrameLayout layoutCover = ViewBindings.findChildViewById(rootView, id);
      if (layoutCover == null) {
        break missingId;
      }

      id = R.id.layout_title_bar;
      LinearLayout layoutTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitleBar == null) {
        break missingId;
      }

      // The root itself serves as layoutRoot because the child search only looks below rootView;
      // this cast throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout layoutRoot = (RelativeLayout) rootView;

      id = R.id.rv_tabs;
      RecyclerView rvTabs = ViewBindings.findChildViewById(rootView, id);
      if (rvTabs == null) {
        break missingId;
      }

      id = R.id.titlebar_cover;
      FrameLayout titlebarCover = ViewBindings.findChildViewById(rootView, id);
      if (titlebarCover == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPagerRewrite viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.view_status;
      View viewStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewStatus == null) {
        break missingId;
      }

      id = R.id.search_icon;
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.status_view;
      View statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.tabs_recycler;
      RecyclerView tabsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (tabsRecycler == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the root goes in as rootView and again as
      // layoutRoot.
      return new AppFragmentMainHomeBinding((RelativeLayout) rootView, ivSearch, layoutBar,
          layoutContent, layoutCover, layoutTitleBar, layoutRoot, rvTabs, titlebarCover, viewPager,
          viewStatus,
          searchIcon, statusView, tabsRecycler);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so a missing
    // layout_bar produces "Missing required view with ID: com.brivivia.android:id/layout_bar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

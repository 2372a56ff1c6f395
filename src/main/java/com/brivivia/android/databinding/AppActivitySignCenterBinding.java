/*
 * Holds typed references to the views of the sign center layout, so callers can reach them without
 * repeated id lookups. Both inflate overloads build the view tree from that layout and hand its
 * root to bind. Bind finds each required child by id in a fixed order and either returns a binding
 * over all fourteen views or throws, naming the first id it could not find. The fields are final
 * and point at the same views that live in the inflated tree, so changes made through them show in
 * that tree.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;
import com.brivivia.android.ui.widget.stickynavlayout.CanControlScrollSwipeRefreshLayout;
import com.brivivia.sdk.ui.widget.button.AlphaLinearLaoyut;

public final class AppActivitySignCenterBinding implements ViewBinding {
  /**
   * The top view of the inflated tree, returned by getRoot; bind casts the passed view to
   * RelativeLayout, so a layout with any other root type fails there with a ClassCastException.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout appContentLayout;

  @NonNull
  public final FrameLayout frameRecommendGame;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final CardView layoutRecommendGame;

  @NonNull
  public final AlphaLinearLaoyut layoutRecord;

  @NonNull
  public final AlphaLinearLaoyut layoutRule;

  @NonNull
  public final FrameLayout layoutSignIn;

  @NonNull
  public final LinearLayout layoutTitle;

  @NonNull
  public final CanControlScrollSwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewOccupy;

  @NonNull
  public final NestedScrollView viewScroll;

  @NonNull
  public final View viewStatus;

  /**
   * Stores the given references without checking them; the NonNull marks are annotations and are
   * not enforced at runtime, so a caller other than bind must pass views taken from one tree
   * itself.
   */
  public AppActivitySignCenterBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout appContentLayout, @NonNull FrameLayout frameRecommendGame,
      @NonNull ImageView ivBg, @NonNull CardView layoutRecommendGame,
      @NonNull AlphaLinearLaoyut layoutRecord, @NonNull AlphaLinearLaoyut layoutRule,
      @NonNull FrameLayout layoutSignIn, @NonNull LinearLayout layoutTitle,
      @NonNull CanControlScrollSwipeRefreshLayout swipeRefreshLayout, @NonNull TextView tvTitle,
      @NonNull View viewOccupy, @NonNull NestedScrollView viewScroll, @NonNull View viewStatus) {
    this.rootView = rootView;
    this.appContentLayout = appContentLayout;
    this.frameRecommendGame = frameRecommendGame;
    this.ivBg = ivBg;
    this.layoutRecommendGame = layoutRecommendGame;
    this.layoutRecord = layoutRecord;
    this.layoutRule = layoutRule;
    this.layoutSignIn = layoutSignIn;
    this.layoutTitle = layoutTitle;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvTitle = tvTitle;
    this.viewOccupy = viewOccupy;
    this.viewScroll = viewScroll;
    this.viewStatus = viewStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppActivitySignCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not resolved against any container, and the
    // tree is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppActivitySignCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for that container type, while
    // false stops the inflater from attaching; with true, inflate would return the parent instead
    // of the layout root that bind needs.
    View root = inflater.inflate(R.layout.app_activity_sign_center, parent, false);
    // Asking to attach with a null parent throws a NullPointerException at addView, so callers
    // must supply a parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppActivitySignCenterBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below with its id.
    int id;
    // Each step sets id before searching, so when a break leaves this block, id still holds the
    // lookup that failed; if several views are missing, the earliest in this order is reported.
    // The search covers the children of rootView and their subtrees, not rootView itself.
    missingId: {
      id = R.id.app_content_layout;
      LinearLayout appContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (appContentLayout == null) {
        break missingId;
      }

      id = R.id.frame_recommend_game;
      FrameLayout frameRecommendGame = ViewBindings.findChildViewById(rootView, id);
      if (frameRecommendGame == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.layout_recommend_game;
      CardView layoutRecommendGame = ViewBindings.findChildViewById(rootView, id);
      if (layoutRecommendGame == null) {
        break missingId;
      }

      id = R.id.layout_record;
      AlphaLinearLaoyut layoutRecord = ViewBindings.findChildViewById(rootView, id);
      if (layoutRecord == null) {
        break missingId;
      }

      id = R.id.layout_rule;
      AlphaLinearLaoyut layoutRule = ViewBindings.findChildViewById(rootView, id);
      if (layoutRule == null) {
        break missingId;
      }

      id = R.id.layout_sign_in;
      FrameLayout layoutSignIn = ViewBindings.findChildViewById(rootView, id);
      if (layoutSignIn == null) {
        break missingId;
      }

      id = R.id.layout_title;
      LinearLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      CanControlScrollSwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_occupy;
      View viewOccupy = ViewBindings.findChildViewById(rootView, id);
      if (viewOccupy == null) {
        break missingId;
      }

      id = R.id.view_scroll;
      NestedScrollView viewScroll = ViewBindings.findChildViewById(rootView, id);
      if (viewScroll == null) {
        break missingId;
      }

      id = R.id.view_status;
      View viewStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewStatus == null) {
        break missingId;
      }

      // The root is cast rather than looked up, because it is the view passed in and the child
      // search would not find it.
      return new AppActivitySignCenterBinding((RelativeLayout) rootView, appContentLayout,
          frameRecommendGame, ivBg, layoutRecommendGame, layoutRecord, layoutRule, layoutSignIn,
          layoutTitle, swipeRefreshLayout, tvTitle, viewOccupy, viewScroll, viewStatus);
    }
    // Reached only through a break; converts the numeric id into its full resource name for the
    // message, so a missing title text reports a name ending in id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

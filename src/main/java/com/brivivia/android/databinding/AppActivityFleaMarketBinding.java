/*
 * Binds the app_activity_flea_market layout, whose LinearLayout root holds a title bar include, a
 * StickyNavLayout, a CanControlScrollSwipeRefreshLayout, and several image, text and layout
 * children. The inflate overloads create the tree and hand its root to bind. bind looks up each
 * required child in turn, wraps the title bar in its own binding and reuses the root itself as the
 * content layout. The first child not found aborts binding with a NullPointerException that names
 * its id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;
import com.brivivia.android.ui.widget.stickynavlayout.CanControlScrollSwipeRefreshLayout;
import com.brivivia.android.ui.widget.stickynavlayout.StickyNavLayout;
import com.brivivia.sdk.ui.widget.roundimageview.RoundedImageView;

public final class AppActivityFleaMarketBinding implements ViewBinding {
  /**
   * The root view; bind stores this same object in layoutContent as well.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Looked up under the id et_keyword but held only as a TextView, so EditText-specific methods
   * need a cast.
   */
  @NonNull
  public final TextView keywordInput;

  @NonNull
  public final LinearLayout idStickynavlayoutIndicator;

  @NonNull
  public final LinearLayout idStickynavlayoutTopview;

  @NonNull
  public final FrameLayout stickyNavViewGroup;

  @NonNull
  public final RoundedImageView ivBanner;

  @NonNull
  public final ImageView classTypeIcon;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final LinearLayout barLayout;

  @NonNull
  public final LinearLayout classTypeLayout;

  @NonNull
  public final RelativeLayout searchLayout;

  /**
   * Binding of the title bar include rather than the include view itself.
   */
  @NonNull
  public final AppViewTitleBarSubBinding layoutTitlebar;

  /**
   * Refers to the same LinearLayout as rootView, not to a separate child view.
   */
  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final StickyNavLayout stickynavlayout;

  @NonNull
  public final CanControlScrollSwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView classTypeText;

  public AppActivityFleaMarketBinding(@NonNull LinearLayout rootView,
      @NonNull TextView keywordInput, @NonNull LinearLayout idStickynavlayoutIndicator,
      @NonNull LinearLayout idStickynavlayoutTopview, @NonNull FrameLayout stickyNavViewGroup,
      @NonNull RoundedImageView ivBanner, @NonNull ImageView classTypeIcon,
      @NonNull ImageView ivDelete, @NonNull ImageView searchIcon,
      @NonNull LinearLayout barLayout, @NonNull LinearLayout classTypeLayout,
      @NonNull RelativeLayout searchLayout, @NonNull AppViewTitleBarSubBinding layoutTitlebar,
      @NonNull LinearLayout layoutContent, @NonNull StickyNavLayout stickynavlayout,
      @NonNull CanControlScrollSwipeRefreshLayout swipeRefreshLayout,
      @NonNull TextView classTypeText) {
    this.rootView = rootView;
    this.keywordInput = keywordInput;
    this.idStickynavlayoutIndicator = idStickynavlayoutIndicator;
    this.idStickynavlayoutTopview = idStickynavlayoutTopview;
    this.stickyNavViewGroup = stickyNavViewGroup;
    this.ivBanner = ivBanner;
    this.classTypeIcon = classTypeIcon;
    this.ivDelete = ivDelete;
    this.searchIcon = searchIcon;
    this.barLayout = barLayout;
    this.classTypeLayout = classTypeLayout;
    this.searchLayout = searchLayout;
    this.layoutTitlebar = layoutTitlebar;
    this.layoutContent = layoutContent;
    this.stickynavlayout = stickynavlayout;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.classTypeText = classTypeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppActivityFleaMarketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppActivityFleaMarketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root itself. Attachment, when
    // requested, is done by the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.app_activity_flea_market, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppActivityFleaMarketBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so a break leaves id naming the first missing view, and
    // views after it are never searched.
    missingId: {
      id = R.id.et_keyword;
      TextView keywordInput = ViewBindings.findChildViewById(rootView, id);
      if (keywordInput == null) {
        break missingId;
      }

      id = R.id.id_stickynavlayout_indicator;
      LinearLayout idStickynavlayoutIndicator = ViewBindings.findChildViewById(rootView, id);
      if (idStickynavlayoutIndicator == null) {
        break missingId;
      }

      id = R.id.id_stickynavlayout_topview;
      LinearLayout idStickynavlayoutTopview = ViewBindings.findChildViewById(rootView, id);
      if (idStickynavlayoutTopview == null) {
        break missingId;
      }

      id = R.id.id_stickynavlayout_viewgroup;
      FrameLayout stickyNavViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (stickyNavViewGroup == null) {
        break missingId;
      }

      id = R.id.iv_banner;
      RoundedImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.iv_class_type;
      ImageView classTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (classTypeIcon == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.layout_bar;
      LinearLayout barLayout = ViewBindings.findChildViewById(rootView, id);
      if (barLayout == null) {
        break missingId;
      }

      id = R.id.layout_class_type;
      LinearLayout classTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (classTypeLayout == null) {
        break missingId;
      }

      id = R.id.layout_search;
      RelativeLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.layout_titlebar;
      View layoutTitlebar = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitlebar == null) {
        break missingId;
      }
      // An exception from the nested bind leaves this method directly, without the missing-id
      // message below.
      AppViewTitleBarSubBinding binding_layoutTitlebar = AppViewTitleBarSubBinding.bind(layoutTitlebar);

      // The root view itself serves as the content layout.
      LinearLayout layoutContent = (LinearLayout) rootView;

      // The root is cast to LinearLayout just before this lookup, so a root of another type throws
      // ClassCastException before stickynavlayout is checked.
      id = R.id.stickynavlayout;
      StickyNavLayout stickynavlayout = ViewBindings.findChildViewById(rootView, id);
      if (stickynavlayout == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      CanControlScrollSwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_class_type;
      TextView classTypeText = ViewBindings.findChildViewById(rootView, id);
      if (classTypeText == null) {
        break missingId;
      }

      // layoutContent is passed twice, as the root and as the content field, so getRoot and
      // layoutContent return the same view.
      return new AppActivityFleaMarketBinding(layoutContent, keywordInput,
          idStickynavlayoutIndicator, idStickynavlayoutTopview, stickyNavViewGroup, ivBanner,
          classTypeIcon, ivDelete, searchIcon, barLayout, classTypeLayout, searchLayout,
          binding_layoutTitlebar, layoutContent, stickynavlayout, swipeRefreshLayout,
          classTypeText);
    }
    // Runs only after a break; getResourceName turns the stored id into its full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the app_fragment_overbalance_market layout, whose root is a FrameLayout. inflate creates
 * the tree and hands the root to bind. bind looks up 20 child IDs in a fixed order and stops at
 * the first one that is null, throwing a NullPointerException with that ID's resource name. On
 * success, the found views go into final fields, with the StickyNavLayout stored under two names.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;
import com.brivivia.android.ui.widget.stickynavlayout.CanControlScrollSwipeRefreshLayout;
import com.brivivia.android.ui.widget.stickynavlayout.StickyNavLayout;
import com.brivivia.sdk.ui.widget.roundimageview.RoundedImageView;

/**
 * Fields are assigned once and never change; two fields holding one StickyNavLayout see each
 * other's changes.
 */
public final class AppFragmentOverbalanceMarketBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind casts the root to FrameLayout, so
   * another root class fails with ClassCastException.
   */
  @NonNull
  public final FrameLayout rootView;

  /**
   * Held as a TextView although the ID is et_keyword; whatever class the layout declares must be
   * assignable to TextView when the view is looked up.
   */
  @NonNull
  public final TextView etKeyword;

  @NonNull
  public final LinearLayout idStickynavlayoutIndicator;

  @NonNull
  public final LinearLayout idStickynavlayoutTopview;

  @NonNull
  public final FrameLayout idStickynavlayoutViewgroup;

  /**
   * A RoundedImageView under iv_banner; bannerImage is a separate ImageView under banner_image.
   */
  @NonNull
  public final RoundedImageView ivBanner;

  @NonNull
  public final ImageView ivClassType;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout layoutBar;

  @NonNull
  public final LinearLayout layoutClassType;

  @NonNull
  public final RelativeLayout layoutSearch;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Found under the ID stickynavlayout; stickyNavLayout further down receives this same object.
   */
  @NonNull
  public final StickyNavLayout stickynavlayout;

  /**
   * Found under swipe_refresh_layout and typed as the project's
   * CanControlScrollSwipeRefreshLayout, so the layout must declare that class or a subclass for
   * the generic lookup's assignment to hold.
   */
  @NonNull
  public final CanControlScrollSwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvClassType;

  /**
   * bannerImage, classTypeImage, classTypeText, deleteIcon and keywordText each come from their
   * own IDs, separate from ivBanner, ivClassType, tvClassType, ivDelete and etKeyword, so both
   * views of each pair must exist.
   */
  @NonNull
  public final ImageView bannerImage;

  @NonNull
  public final ImageView classTypeImage;

  @NonNull
  public final TextView classTypeText;

  @NonNull
  public final ImageView deleteIcon;

  @NonNull
  public final TextView keywordText;

  /**
   * Differs from stickynavlayout only in letter case; bind passes it the same object, so both
   * names reach one view.
   */
  @NonNull
  public final StickyNavLayout stickyNavLayout;

  /**
   * Stores every argument without checks; only bind guarantees that none of them is null.
   */
  public AppFragmentOverbalanceMarketBinding(@NonNull FrameLayout rootView,
      @NonNull TextView etKeyword, @NonNull LinearLayout idStickynavlayoutIndicator,
      @NonNull LinearLayout idStickynavlayoutTopview,
      @NonNull FrameLayout idStickynavlayoutViewgroup, @NonNull RoundedImageView ivBanner,
      @NonNull ImageView ivClassType, @NonNull ImageView ivDelete, @NonNull ImageView ivSearch,
      @NonNull LinearLayout layoutBar, @NonNull LinearLayout layoutClassType,
      @NonNull RelativeLayout layoutSearch, @NonNull RecyclerView recyclerView,
      @NonNull StickyNavLayout stickynavlayout,
      @NonNull CanControlScrollSwipeRefreshLayout swipeRefreshLayout,
      @NonNull TextView tvClassType,
      @NonNull ImageView bannerImage, @NonNull ImageView classTypeImage,
      @NonNull TextView classTypeText, @NonNull ImageView deleteIcon,
      @NonNull TextView keywordText, @NonNull StickyNavLayout stickyNavLayout) {
    this.rootView = rootView;
    this.etKeyword = etKeyword;
    this.idStickynavlayoutIndicator = idStickynavlayoutIndicator;
    this.idStickynavlayoutTopview = idStickynavlayoutTopview;
    this.idStickynavlayoutViewgroup = idStickynavlayoutViewgroup;
    this.ivBanner = ivBanner;
    this.ivClassType = ivClassType;
    this.ivDelete = ivDelete;
    this.ivSearch = ivSearch;
    this.layoutBar = layoutBar;
    this.layoutClassType = layoutClassType;
    this.layoutSearch = layoutSearch;
    this.recyclerView = recyclerView;
    this.stickynavlayout = stickynavlayout;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvClassType = tvClassType;
    this.bannerImage = bannerImage;
    this.classTypeImage = classTypeImage;
    this.classTypeText = classTypeText;
    this.deleteIcon = deleteIcon;
    this.keywordText = keywordText;
    this.stickyNavLayout = stickyNavLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no container layout params are applied and the root stays
   * detached.
   */
  @NonNull
  public static AppFragmentOverbalanceMarketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent with a null parent throws NullPointerException at addView.
   */
  @NonNull
  public static AppFragmentOverbalanceMarketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build matching layout params; attachToRoot stays
    // false, and the add is done below, only when requested.
    View root = inflater.inflate(R.layout.app_fragment_overbalance_market, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing ID throws after the root may already have been added to parent.
    return bind(root);
  }

  @NonNull
  public static AppFragmentOverbalanceMarketBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Setting id before each lookup means that when a break leaves the block, id names the failing
    // lookup; for example, a missing recycler_view leaves id at R.id.recycler_view.
    missingId: {
      id = R.id.et_keyword;
      TextView etKeyword = ViewBindings.findChildViewById(rootView, id);
      if (etKeyword == null) {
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
      FrameLayout idStickynavlayoutViewgroup = ViewBindings.findChildViewById(rootView, id);
      if (idStickynavlayoutViewgroup == null) {
        break missingId;
      }

      id = R.id.iv_banner;
      RoundedImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.iv_class_type;
      ImageView ivClassType = ViewBindings.findChildViewById(rootView, id);
      if (ivClassType == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.layout_bar;
      LinearLayout layoutBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutBar == null) {
        break missingId;
      }

      id = R.id.layout_class_type;
      LinearLayout layoutClassType = ViewBindings.findChildViewById(rootView, id);
      if (layoutClassType == null) {
        break missingId;
      }

      id = R.id.layout_search;
      RelativeLayout layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // This is the only lookup for the sticky layout; its result fills both stickynavlayout and
      // stickyNavLayout.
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
      TextView tvClassType = ViewBindings.findChildViewById(rootView, id);
      if (tvClassType == null) {
        break missingId;
      }

      id = R.id.banner_image;
      ImageView bannerImage = ViewBindings.findChildViewById(rootView, id);
      if (bannerImage == null) {
        break missingId;
      }

      id = R.id.class_type_image;
      ImageView classTypeImage = ViewBindings.findChildViewById(rootView, id);
      if (classTypeImage == null) {
        break missingId;
      }

      id = R.id.class_type_text;
      TextView classTypeText = ViewBindings.findChildViewById(rootView, id);
      if (classTypeText == null) {
        break missingId;
      }

      id = R.id.delete_icon;
      ImageView deleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (deleteIcon == null) {
        break missingId;
      }

      id = R.id.keyword_text;
      TextView keywordText = ViewBindings.findChildViewById(rootView, id);
      if (keywordText == null) {
        break missingId;
      }

      // Reached only after all 20 lookups succeed; the last argument repeats stickynavlayout, and
      // the root cast to FrameLayout becomes rootView.
      return new AppFragmentOverbalanceMarketBinding((FrameLayout) rootView, etKeyword,
          idStickynavlayoutIndicator, idStickynavlayoutTopview, idStickynavlayoutViewgroup, ivBanner,
          ivClassType, ivDelete, ivSearch, layoutBar, layoutClassType, layoutSearch, recyclerView,
          stickynavlayout, swipeRefreshLayout, tvClassType,
          bannerImage, classTypeImage, classTypeText, deleteIcon, keywordText, stickynavlayout);
    }
    // getResourceName yields the package:type/entry form, so the message for the example above
    // reads "Missing required view with ID: com.brivivia.android:id/recycler_view".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

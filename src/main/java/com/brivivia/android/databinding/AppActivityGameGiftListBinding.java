/*
 * Binds the gift list layout, giving typed access to its title bar back button, gift-type labels,
 * indicator row, point view and ViewPager. inflate turns the layout into a view tree, and bind
 * looks up each required child by id in a fixed order. bind throws a NullPointerException naming
 * the first absent id, and calls the constructor only when all are present. Instances keep plain
 * references and do no further lookups.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.brivivia.android.R;
import android.widget.ImageView;
import com.brivivia.sdk.ui.widget.button.AlphaImageView;

/**
 * Fields keep the views found at bind time; a view later removed from the tree is still referenced
 * here.
 */
public final class AppActivityGameGiftListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView btnMyGift;

  @NonNull
  public final AlphaImageView btnTitlebarBack;

  @NonNull
  public final LinearLayout layoutIndicator;

  /**
   * Declared as plain View, so only View methods are available without a cast; any view class with
   * id tv_gift_point passes bind.
   */
  @NonNull
  public final View tvGiftPoint;

  @NonNull
  public final TextView tvGiftTypeFree;

  @NonNull
  public final TextView tvGiftTypeRecharge;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final TextView freeTypeText;

  @NonNull
  public final View giftPointView;

  @NonNull
  public final LinearLayout indicatorLayout;

  @NonNull
  public final TextView myGiftButton;

  @NonNull
  public final TextView rechargeTypeText;

  /**
   * Typed as ImageView, so the view with id title_bar_back_icon only has to be an ImageView or a
   * subclass to pass bind's cast.
   */
  @NonNull
  public final ImageView titleBarBackIcon;

  public AppActivityGameGiftListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnMyGift, @NonNull AlphaImageView btnTitlebarBack,
      @NonNull LinearLayout layoutIndicator, @NonNull View tvGiftPoint,
      @NonNull TextView tvGiftTypeFree, @NonNull TextView tvGiftTypeRecharge,
      @NonNull TextView tvTitle, @NonNull ViewPager viewPager,
      @NonNull TextView freeTypeText, @NonNull View giftPointView,
      @NonNull LinearLayout indicatorLayout, @NonNull TextView myGiftButton,
      @NonNull TextView rechargeTypeText, @NonNull ImageView titleBarBackIcon) {
    this.rootView = rootView;
    this.btnMyGift = btnMyGift;
    this.btnTitlebarBack = btnTitlebarBack;
    this.layoutIndicator = layoutIndicator;
    this.tvGiftPoint = tvGiftPoint;
    this.tvGiftTypeFree = tvGiftTypeFree;
    this.tvGiftTypeRecharge = tvGiftTypeRecharge;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
    this.freeTypeText = freeTypeText;
    this.giftPointView = giftPointView;
    this.indicatorLayout = indicatorLayout;
    this.myGiftButton = myGiftButton;
    this.rechargeTypeText = rechargeTypeText;
    this.titleBarBackIcon = titleBarBackIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppActivityGameGiftListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_width and layout_height are not turned into layout params;
    // the caller adds getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppActivityGameGiftListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps inflate returning the layout root. Attaching is done just below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.app_activity_game_gift_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppActivityGameGiftListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Setting id before each search is what lets the throw below name the failed view. The first
      // miss breaks out, and later ids are not checked.
      id = R.id.btn_my_gift;
      TextView btnMyGift = ViewBindings.findChildViewById(rootView, id);
      if (btnMyGift == null) {
        break missingId;
      }

      id = R.id.btn_titlebar_back;
      AlphaImageView btnTitlebarBack = ViewBindings.findChildViewById(rootView, id);
      if (btnTitlebarBack == null) {
        break missingId;
      }

      id = R.id.layout_indicator;
      LinearLayout layoutIndicator = ViewBindings.findChildViewById(rootView, id);
      if (layoutIndicator == null) {
        break missingId;
      }

      id = R.id.tv_gift_point;
      View tvGiftPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftPoint == null) {
        break missingId;
      }

      id = R.id.tv_gift_type_free;
      TextView tvGiftTypeFree = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftTypeFree == null) {
        break missingId;
      }

      id = R.id.tv_gift_type_recharge;
      TextView tvGiftTypeRecharge = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftTypeRecharge == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_pager;
      // This is androidx ViewPager, so a view with this id of another class makes the generic cast
      // at this assignment throw ClassCastException instead of breaking out.
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.free_type_text;
      TextView freeTypeText = ViewBindings.findChildViewById(rootView, id);
      if (freeTypeText == null) {
        break missingId;
      }

      id = R.id.gift_point_view;
      View giftPointView = ViewBindings.findChildViewById(rootView, id);
      if (giftPointView == null) {
        break missingId;
      }

      id = R.id.indicator_layout;
      LinearLayout indicatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (indicatorLayout == null) {
        break missingId;
      }

      id = R.id.my_gift_button;
      TextView myGiftButton = ViewBindings.findChildViewById(rootView, id);
      if (myGiftButton == null) {
        break missingId;
      }

      id = R.id.recharge_type_text;
      TextView rechargeTypeText = ViewBindings.findChildViewById(rootView, id);
      if (rechargeTypeText == null) {
        break missingId;
      }

      id = R.id.title_bar_back_icon;
      ImageView titleBarBackIcon = ViewBindings.findChildViewById(rootView, id);
      if (titleBarBackIcon == null) {
        break missingId;
      }

      // Reached only when all lookups succeed. The root cast throws ClassCastException if the
      // inflated root is not a LinearLayout.
      return new AppActivityGameGiftListBinding((LinearLayout) rootView, btnMyGift,
          btnTitlebarBack, layoutIndicator, tvGiftPoint, tvGiftTypeFree, tvGiftTypeRecharge,
          tvTitle, viewPager,
          freeTypeText, giftPointView, indicatorLayout, myGiftButton, rechargeTypeText,
          titleBarBackIcon);
    }
    // Example: if all views through tv_title are found but view_pager is missing, id holds
    // R.id.view_pager and the message ends with a resource name of the form package:id/view_pager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

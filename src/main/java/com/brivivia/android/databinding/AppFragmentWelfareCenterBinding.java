/*
 * Binds the welfare center layout, whose root is a SwipeRefreshLayout, to typed fields for its
 * headers, cards, lists, hot items, task-home entry, banner, gift pager and error and content
 * views. Callers inflate through either inflate overload, which passes the new root to bind. bind
 * looks up each required child in a fixed order and stops at the first one missing, throwing
 * NullPointerException with that view's resource name. A binding returned by bind therefore has a
 * non-null reference in every field, and its refreshLayout is the same object as rootView.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;
import com.brivivia.android.ui.widget.SmallBannerLayout;
import com.brivivia.android.ui2.welfare.view.AutoHeightViewPager;

/**
 * Holds one final reference per required view. Nothing is looked up again after construction, so
 * each field stays tied to the view it was bound to even if the hierarchy later changes.
 */
public final class AppFragmentWelfareCenterBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot. bind also stores it in refreshLayout, so in a
   * binding built by bind the two fields refer to the same SwipeRefreshLayout.
   */
  @NonNull
  public final SwipeRefreshLayout rootView;

  @NonNull
  public final ImageView signEntranceIcon;

  @NonNull
  public final ImageView titleIcon;

  @NonNull
  public final RecyclerView welfareHotRecycler;

  @NonNull
  public final RecyclerView welfareSiftRecycler;

  @NonNull
  public final RecyclerView welfareTimeRecycler;

  @NonNull
  public final ConstraintLayout gotoTaskHome;

  /**
   * Typed as LinearLayout, while hotItem2 and hotItem3 are ConstraintLayout. Code that treats the
   * three hot items alike must go through a common supertype such as ViewGroup.
   */
  @NonNull
  public final LinearLayout hotItem1;

  @NonNull
  public final ImageView hotItem1Icon;

  @NonNull
  public final TextView hotItem1Title;

  @NonNull
  public final TextView hotItem1TitleSub;

  @NonNull
  public final ConstraintLayout hotItem2;

  @NonNull
  public final ImageView hotItem2Icon;

  @NonNull
  public final TextView hotItem2Title;

  @NonNull
  public final TextView hotItem2TitleSub;

  @NonNull
  public final ConstraintLayout hotItem3;

  @NonNull
  public final ImageView hotItem3Icon;

  @NonNull
  public final TextView hotItem3Title;

  @NonNull
  public final TextView hotItem3TitleSub;

  @NonNull
  public final ImageView welfareGiftTitle648Icon;

  @NonNull
  public final ImageView welfareGiftTitleVipIcon;

  @NonNull
  public final TextView welfareGiftTitleVipTip;

  @NonNull
  public final LinearLayout content;

  /**
   * Declared as plain View, so bind accepts whatever view class carries the layout_error ID.
   * Callers needing a specific type must cast it themselves.
   */
  @NonNull
  public final View errorLayout;

  @NonNull
  public final CardView welfareGiftCard;

  @NonNull
  public final LinearLayout welfareGiftTitleLayout;

  @NonNull
  public final CardView welfareHotCard;

  @NonNull
  public final CardView welfareSiftCard;

  @NonNull
  public final CardView welfareTimeCard;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * Not found by ID: bind fills it by casting the root, so it is the same instance as rootView.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final LinearLayout taskHomeButton;

  @NonNull
  public final ImageView taskHomeIcon;

  @NonNull
  public final TextView taskHomeTitle;

  @NonNull
  public final TextView taskHomeTitleSub;

  @NonNull
  public final SmallBannerLayout smallBannerLayout;

  @NonNull
  public final AutoHeightViewPager welfareGiftPager;

  /**
   * Also a plain View, matched by the welfare_content ID regardless of its concrete class.
   */
  @NonNull
  public final View welfareContent;

  /**
   * Stores the references as given and does no checks of its own. The non-null guarantee comes
   * from bind, which calls this only after every lookup has succeeded.
   */
  public AppFragmentWelfareCenterBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull ImageView signEntranceIcon, @NonNull ImageView titleIcon,
      @NonNull RecyclerView welfareHotRecycler, @NonNull RecyclerView welfareSiftRecycler,
      @NonNull RecyclerView welfareTimeRecycler, @NonNull ConstraintLayout gotoTaskHome,
      @NonNull LinearLayout hotItem1, @NonNull ImageView hotItem1Icon,
      @NonNull TextView hotItem1Title, @NonNull TextView hotItem1TitleSub,
      @NonNull ConstraintLayout hotItem2, @NonNull ImageView hotItem2Icon,
      @NonNull TextView hotItem2Title, @NonNull TextView hotItem2TitleSub,
      @NonNull ConstraintLayout hotItem3, @NonNull ImageView hotItem3Icon,
      @NonNull TextView hotItem3Title, @NonNull TextView hotItem3TitleSub,
      @NonNull ImageView welfareGiftTitle648Icon, @NonNull ImageView welfareGiftTitleVipIcon,
      @NonNull TextView welfareGiftTitleVipTip, @NonNull LinearLayout content,
      @NonNull View errorLayout, @NonNull CardView welfareGiftCard,
      @NonNull LinearLayout welfareGiftTitleLayout, @NonNull CardView welfareHotCard,
      @NonNull CardView welfareSiftCard, @NonNull CardView welfareTimeCard,
      @NonNull NestedScrollView nestedScrollView, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull LinearLayout taskHomeButton, @NonNull ImageView taskHomeIcon,
      @NonNull TextView taskHomeTitle, @NonNull TextView taskHomeTitleSub,
      @NonNull SmallBannerLayout smallBannerLayout,
      @NonNull AutoHeightViewPager welfareGiftPager,
      @NonNull View welfareContent) {
    this.rootView = rootView;
    this.signEntranceIcon = signEntranceIcon;
    this.titleIcon = titleIcon;
    this.welfareHotRecycler = welfareHotRecycler;
    this.welfareSiftRecycler = welfareSiftRecycler;
    this.welfareTimeRecycler = welfareTimeRecycler;
    this.gotoTaskHome = gotoTaskHome;
    this.hotItem1 = hotItem1;
    this.hotItem1Icon = hotItem1Icon;
    this.hotItem1Title = hotItem1Title;
    this.hotItem1TitleSub = hotItem1TitleSub;
    this.hotItem2 = hotItem2;
    this.hotItem2Icon = hotItem2Icon;
    this.hotItem2Title = hotItem2Title;
    this.hotItem2TitleSub = hotItem2TitleSub;
    this.hotItem3 = hotItem3;
    this.hotItem3Icon = hotItem3Icon;
    this.hotItem3Title = hotItem3Title;
    this.hotItem3TitleSub = hotItem3TitleSub;
    this.welfareGiftTitle648Icon = welfareGiftTitle648Icon;
    this.welfareGiftTitleVipIcon = welfareGiftTitleVipIcon;
    this.welfareGiftTitleVipTip = welfareGiftTitleVipTip;
    this.content = content;
    this.errorLayout = errorLayout;
    this.welfareGiftCard = welfareGiftCard;
    this.welfareGiftTitleLayout = welfareGiftTitleLayout;
    this.welfareHotCard = welfareHotCard;
    this.welfareSiftCard = welfareSiftCard;
    this.welfareTimeCard = welfareTimeCard;
    this.nestedScrollView = nestedScrollView;
    this.refreshLayout = refreshLayout;
    this.taskHomeButton = taskHomeButton;
    this.taskHomeIcon = taskHomeIcon;
    this.taskHomeTitle = taskHomeTitle;
    this.taskHomeTitleSub = taskHomeTitleSub;
    this.smallBannerLayout = smallBannerLayout;
    this.welfareGiftPager = welfareGiftPager;
    this.welfareContent = welfareContent;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Form with no parent: the root's layout params are not resolved against any container, and the
   * root is left unattached.
   */
  @NonNull
  public static AppFragmentWelfareCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, the new root is added to parent after inflation. In both cases
   * the root is bound before the binding is returned.
   */
  @NonNull
  public static AppFragmentWelfareCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent goes to the inflater only so it can build matching layout params for the root.
    // Attaching is done separately below, keeping inflation and addView as two explicit steps.
    View root = inflater.inflate(R.layout.app_fragment_welfare_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The binding is built from the root in both cases. If bind throws after addView has run, the
    // root stays attached to parent.
    return bind(root);
  }

  /**
   * Also usable on a root inflated elsewhere, provided it is a SwipeRefreshLayout with every
   * required ID somewhere below it.
   */
  @NonNull
  public static AppFragmentWelfareCenterBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress. Each step assigns it before searching, so after a
    // break it names exactly the view that was not found.
    int id;
    // Labelled block used as the single failure exit. Any null lookup breaks out and falls through
    // to the error code, while full success returns from inside.
    missingId: {
      // Lookups run in a fixed sequence, and the order only decides which ID is reported when
      // several are missing. For example, if hot_item_2 and layout_error are both absent, the
      // break at hot_item_2 fires first and only that name appears in the message.
      id = R.id.app_iv_sign_entrance;
      ImageView signEntranceIcon = ViewBindings.findChildViewById(rootView, id);
      if (signEntranceIcon == null) {
        break missingId;
      }

      id = R.id.app_iv_title;
      ImageView titleIcon = ViewBindings.findChildViewById(rootView, id);
      if (titleIcon == null) {
        break missingId;
      }

      id = R.id.app_recycler_view_welfare_hot;
      RecyclerView welfareHotRecycler = ViewBindings.findChildViewById(rootView, id);
      if (welfareHotRecycler == null) {
        break missingId;
      }

      id = R.id.app_recycler_view_welfare_sift;
      RecyclerView welfareSiftRecycler = ViewBindings.findChildViewById(rootView, id);
      if (welfareSiftRecycler == null) {
        break missingId;
      }

      id = R.id.app_recycler_view_welfare_time;
      RecyclerView welfareTimeRecycler = ViewBindings.findChildViewById(rootView, id);
      if (welfareTimeRecycler == null) {
        break missingId;
      }

      id = R.id.goto_task_home;
      ConstraintLayout gotoTaskHome = ViewBindings.findChildViewById(rootView, id);
      if (gotoTaskHome == null) {
        break missingId;
      }

      id = R.id.hot_item_1;
      LinearLayout hotItem1 = ViewBindings.findChildViewById(rootView, id);
      if (hotItem1 == null) {
        break missingId;
      }

      id = R.id.hot_item_1_icon;
      ImageView hotItem1Icon = ViewBindings.findChildViewById(rootView, id);
      if (hotItem1Icon == null) {
        break missingId;
      }

      id = R.id.hot_item_1_title;
      TextView hotItem1Title = ViewBindings.findChildViewById(rootView, id);
      if (hotItem1Title == null) {
        break missingId;
      }

      id = R.id.hot_item_1_title_sub;
      TextView hotItem1TitleSub = ViewBindings.findChildViewById(rootView, id);
      if (hotItem1TitleSub == null) {
        break missingId;
      }

      // Example: if every lookup above succeeds but this ID is absent, id equals R.id.hot_item_2
      // at the break. The exception then names hot_item_2, and no later lookup runs.
      id = R.id.hot_item_2;
      ConstraintLayout hotItem2 = ViewBindings.findChildViewById(rootView, id);
      if (hotItem2 == null) {
        break missingId;
      }

      id = R.id.hot_item_2_icon;
      ImageView hotItem2Icon = ViewBindings.findChildViewById(rootView, id);
      if (hotItem2Icon == null) {
        break missingId;
      }

      id = R.id.hot_item_2_title;
      TextView hotItem2Title = ViewBindings.findChildViewById(rootView, id);
      if (hotItem2Title == null) {
        break missingId;
      }

      id = R.id.hot_item_2_title_sub;
      TextView hotItem2TitleSub = ViewBindings.findChildViewById(rootView, id);
      if (hotItem2TitleSub == null) {
        break missingId;
      }

      id = R.id.hot_item_3;
      ConstraintLayout hotItem3 = ViewBindings.findChildViewById(rootView, id);
      if (hotItem3 == null) {
        break missingId;
      }

      id = R.id.hot_item_3_icon;
      ImageView hotItem3Icon = ViewBindings.findChildViewById(rootView, id);
      if (hotItem3Icon == null) {
        break missingId;
      }

      id = R.id.hot_item_3_title;
      TextView hotItem3Title = ViewBindings.findChildViewById(rootView, id);
      if (hotItem3Title == null) {
        break missingId;
      }

      id = R.id.hot_item_3_title_sub;
      TextView hotItem3TitleSub = ViewBindings.findChildViewById(rootView, id);
      if (hotItem3TitleSub == null) {
        break missingId;
      }

      id = R.id.iv_welfare_gift_title_648;
      ImageView welfareGiftTitle648Icon = ViewBindings.findChildViewById(rootView, id);
      if (welfareGiftTitle648Icon == null) {
        break missingId;
      }

      id = R.id.iv_welfare_gift_title_vip;
      ImageView welfareGiftTitleVipIcon = ViewBindings.findChildViewById(rootView, id);
      if (welfareGiftTitleVipIcon == null) {
        break missingId;
      }

      id = R.id.iv_welfare_gift_title_vip_tip;
      TextView welfareGiftTitleVipTip = ViewBindings.findChildViewById(rootView, id);
      if (welfareGiftTitleVipTip == null) {
        break missingId;
      }

      id = R.id.layout_content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.layout_error;
      // The lookup is typed View, so any view class with this ID passes the check; only total
      // absence fails it.
      View errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.layout_welfare_gift;
      CardView welfareGiftCard = ViewBindings.findChildViewById(rootView, id);
      if (welfareGiftCard == null) {
        break missingId;
      }

      id = R.id.layout_welfare_gift_title;
      LinearLayout welfareGiftTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (welfareGiftTitleLayout == null) {
        break missingId;
      }

      id = R.id.layout_welfare_hot;
      CardView welfareHotCard = ViewBindings.findChildViewById(rootView, id);
      if (welfareHotCard == null) {
        break missingId;
      }

      id = R.id.layout_welfare_sift;
      CardView welfareSiftCard = ViewBindings.findChildViewById(rootView, id);
      if (welfareSiftCard == null) {
        break missingId;
      }

      id = R.id.layout_welfare_time;
      CardView welfareTimeCard = ViewBindings.findChildViewById(rootView, id);
      if (welfareTimeCard == null) {
        break missingId;
      }

      id = R.id.nested_scroll_view;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      // refreshLayout comes from a cast of the root rather than a lookup, so it cannot be reported
      // missing. A root of another type throws ClassCastException here, after all the earlier
      // lookups have passed.
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.task_home_btn_go;
      LinearLayout taskHomeButton = ViewBindings.findChildViewById(rootView, id);
      if (taskHomeButton == null) {
        break missingId;
      }

      id = R.id.task_home_icon;
      ImageView taskHomeIcon = ViewBindings.findChildViewById(rootView, id);
      if (taskHomeIcon == null) {
        break missingId;
      }

      id = R.id.task_home_title;
      TextView taskHomeTitle = ViewBindings.findChildViewById(rootView, id);
      if (taskHomeTitle == null) {
        break missingId;
      }

      id = R.id.task_home_title_sub;
      TextView taskHomeTitleSub = ViewBindings.findChildViewById(rootView, id);
      if (taskHomeTitleSub == null) {
        break missingId;
      }

      id = R.id.view_small_bannerlayout;
      SmallBannerLayout smallBannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (smallBannerLayout == null) {
        break missingId;
      }

      id = R.id.vp_welfare_gift_content;
      AutoHeightViewPager welfareGiftPager = ViewBindings.findChildViewById(rootView, id);
      if (welfareGiftPager == null) {
        break missingId;
      }

      // Last required lookup. Reaching the return below means every preceding lookup found its
      // view.
      id = R.id.welfare_content;
      View welfareContent = ViewBindings.findChildViewById(rootView, id);
      if (welfareContent == null) {
        break missingId;
      }

      // The root is cast again for rootView, giving it the same instance already held by
      // refreshLayout.
      return new AppFragmentWelfareCenterBinding((SwipeRefreshLayout) rootView, signEntranceIcon,
          titleIcon, welfareHotRecycler, welfareSiftRecycler, welfareTimeRecycler, gotoTaskHome,
          hotItem1, hotItem1Icon, hotItem1Title, hotItem1TitleSub, hotItem2, hotItem2Icon,
          hotItem2Title, hotItem2TitleSub, hotItem3, hotItem3Icon, hotItem3Title, hotItem3TitleSub,
          welfareGiftTitle648Icon, welfareGiftTitleVipIcon, welfareGiftTitleVipTip, content,
          errorLayout, welfareGiftCard, welfareGiftTitleLayout, welfareHotCard, welfareSiftCard,
          welfareTimeCard, nestedScrollView, refreshLayout, taskHomeButton, taskHomeIcon,
          taskHomeTitle, taskHomeTitleSub, smallBannerLayout, welfareGiftPager,
          welfareContent);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name so the message
    // identifies the view. It throws Resources.NotFoundException if these resources do not know
    // the ID.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is created on this path. The caller gets NullPointerException carrying the
    // missing view's name instead.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

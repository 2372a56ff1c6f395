/*
 * Gives typed access to the views of the app_activity_gift_vip_all_list layout. inflate builds the
 * tree and passes its root to bind, which finds thirteen required children by id in a fixed order
 * and passes them to the constructor. The first child it cannot find stops the call with a
 * NullPointerException carrying that id's resource name. The included title bar becomes an
 * AppViewTitleBarSubBinding built from the included view, so failures inside that nested bind are
 * thrown from here too.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;
import com.brivivia.android.ui2.home.widget.StateListenerNestedScrollView;

public final class AppActivityGiftVipAllListBinding implements ViewBinding {
  /**
   * Root view that getRoot returns; bind sets it by casting the view passed in.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView btnGotoHistory;

  @NonNull
  public final TextView btnRuleItem;

  @NonNull
  public final ImageView ivContentBg;

  @NonNull
  public final ImageView ivTopImg;

  @NonNull
  public final FrameLayout layoutContent;

  @NonNull
  public final LinearLayout layoutContentTop;

  /**
   * A project scroll view class; bind's lookup casts implicitly to it, so a view with
   * layout_nested_scroller of an unrelated class throws ClassCastException.
   */
  @NonNull
  public final StateListenerNestedScrollView layoutNestedScroller;

  @NonNull
  public final SwipeRefreshLayout layoutRefresh;

  @NonNull
  public final ConstraintLayout layoutTimeTips;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Nested binding of the included title bar, not its view; the title bar's children are read
   * through that binding's fields.
   */
  @NonNull
  public final AppViewTitleBarSubBinding titleBarLayout;

  @NonNull
  public final TextView tvTimeTips;

  /**
   * A second time-tips text that is bound separately from tvTimeTips; it is required, and it is
   * checked last, after every other child.
   */
  @NonNull
  public final TextView tvTimeTips2;

  /**
   * Keeps each reference as passed in, with no checks of its own; bind reaches this constructor
   * only once every lookup has returned a view.
   */
  public AppActivityGiftVipAllListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnGotoHistory, @NonNull TextView btnRuleItem,
      @NonNull ImageView ivContentBg, @NonNull ImageView ivTopImg,
      @NonNull FrameLayout layoutContent, @NonNull LinearLayout layoutContentTop,
      @NonNull StateListenerNestedScrollView layoutNestedScroller,
      @NonNull SwipeRefreshLayout layoutRefresh, @NonNull ConstraintLayout layoutTimeTips,
      @NonNull RecyclerView recyclerView, @NonNull AppViewTitleBarSubBinding titleBarLayout,
      @NonNull TextView tvTimeTips, @NonNull TextView tvTimeTips2) {
    this.rootView = rootView;
    this.btnGotoHistory = btnGotoHistory;
    this.btnRuleItem = btnRuleItem;
    this.ivContentBg = ivContentBg;
    this.ivTopImg = ivTopImg;
    this.layoutContent = layoutContent;
    this.layoutContentTop = layoutContentTop;
    this.layoutNestedScroller = layoutNestedScroller;
    this.layoutRefresh = layoutRefresh;
    this.layoutTimeTips = layoutTimeTips;
    this.recyclerView = recyclerView;
    this.titleBarLayout = titleBarLayout;
    this.tvTimeTips = tvTimeTips;
    this.tvTimeTips2 = tvTimeTips2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppActivityGiftVipAllListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is neither attached nor given layout params by a container; the
    // caller attaches it, for example through setContentView(getRoot()).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppActivityGiftVipAllListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false leaves attaching to the addView call below. A non-null
    // parent still shapes the root's layout params, and attachToParent true with a null parent
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.app_activity_gift_vip_all_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppActivityGiftVipAllListBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    // Each lookup stores its id before searching, and the first null ends the search; with
    // btn_rule_item and tv_time_tips2 both absent, the message names only btn_rule_item.
    missingId: {
      id = R.id.btn_goto_history;
      TextView btnGotoHistory = ViewBindings.findChildViewById(rootView, id);
      if (btnGotoHistory == null) {
        break missingId;
      }

      id = R.id.btn_rule_item;
      TextView btnRuleItem = ViewBindings.findChildViewById(rootView, id);
      if (btnRuleItem == null) {
        break missingId;
      }

      id = R.id.iv_content_bg;
      ImageView ivContentBg = ViewBindings.findChildViewById(rootView, id);
      if (ivContentBg == null) {
        break missingId;
      }

      id = R.id.iv_top_img;
      ImageView ivTopImg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopImg == null) {
        break missingId;
      }

      id = R.id.layout_content;
      FrameLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_content_top;
      LinearLayout layoutContentTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutContentTop == null) {
        break missingId;
      }

      id = R.id.layout_nested_scroller;
      StateListenerNestedScrollView layoutNestedScroller = ViewBindings.findChildViewById(rootView, id);
      if (layoutNestedScroller == null) {
        break missingId;
      }

      id = R.id.layout_refresh;
      SwipeRefreshLayout layoutRefresh = ViewBindings.findChildViewById(rootView, id);
      if (layoutRefresh == null) {
        break missingId;
      }

      id = R.id.layout_time_tips;
      ConstraintLayout layoutTimeTips = ViewBindings.findChildViewById(rootView, id);
      if (layoutTimeTips == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title_bar_layout;
      View titleBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleBarLayout == null) {
        break missingId;
      }
      // The include is bound right after it is found, so a problem inside the title bar is thrown
      // before tv_time_tips and tv_time_tips2 are checked.
      AppViewTitleBarSubBinding binding_titleBarLayout = AppViewTitleBarSubBinding.bind(titleBarLayout);

      id = R.id.tv_time_tips;
      TextView tvTimeTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeTips == null) {
        break missingId;
      }

      id = R.id.tv_time_tips2;
      TextView tvTimeTips2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeTips2 == null) {
        break missingId;
      }

      // The ConstraintLayout cast is applied only after all children are found, so a root of
      // another type throws ClassCastException rather than the missing-view error.
      return new AppActivityGiftVipAllListBinding((ConstraintLayout) rootView, btnGotoHistory,
          btnRuleItem, ivContentBg, ivTopImg, layoutContent, layoutContentTop, layoutNestedScroller,
          layoutRefresh, layoutTimeTips, recyclerView, binding_titleBarLayout, tvTimeTips,
          tvTimeTips2);
    }
    // getResourceName produces the package:type/entry form, so a missing second tips text gives a
    // message ending in id/tv_time_tips2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

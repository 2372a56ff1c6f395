/*
 * Gives typed, final references to the views of the app_fragment_personal_center_new layout, so
 * calling code can reach them without its own id lookups. Both inflate overloads inflate that
 * layout, may attach it to a parent, and then pass the new root to bind, which can also be called
 * directly on a view that is already inflated. bind looks up each required id under the root in a
 * fixed order, wraps two included sub-layouts in their own binding classes, and hands the results
 * by position to the constructor. If any lookup fails, bind throws at once with the resource name
 * of that id. An instance keeps no state beyond these references, so it stays valid only as long
 * as the view tree it was built from.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;
import com.brivivia.android.ui.widget.container.PersonalMedalHView;
import com.brivivia.android.ui.widget.stickynavlayout.CanListenScrollNestedScrollView;
import com.brivivia.sdk.ui.widget.button.AlphaButton;
import com.brivivia.sdk.ui.widget.button.AlphaImageView;
import com.brivivia.sdk.ui.widget.button.AlphaRelativeLayout;
import com.brivivia.sdk.ui.widget.roundimageview.RoundedImageView;

/**
 * Once an instance exists, every field is non-null because bind only reaches the constructor after
 * all lookups succeed; the views are not re-checked later, so removing one from the tree at
 * runtime leaves a stale reference here.
 */
public final class AppFragmentPersonalCenterNewBinding implements ViewBinding {
  /**
   * The root returned by getRoot; bind fills it by casting the view it was given, so the layout's
   * top-level element has to stay a RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final AlphaButton alphaButtonLogin;

  @NonNull
  public final AlphaImageView alphaImageViewCloseEditTip;

  @NonNull
  public final AlphaRelativeLayout alphaLayoutVipOperate;

  /**
   * Typed as the project's CanListenScrollNestedScrollView, so the view with this id in the layout
   * must be that class or a subclass, or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final CanListenScrollNestedScrollView canListenScrollNestedScrollView;

  @NonNull
  public final ImageView ivGrade;

  @NonNull
  public final RoundedImageView ivHead;

  /**
   * ivM1P1 to ivM1P3, the layoutM1P fields and the tvM1P fields form three matching slots, each
   * with an image, a container and a label; the Q fields form four slots of the same shape.
   */
  @NonNull
  public final ImageView ivM1P1;

  @NonNull
  public final ImageView ivM1P2;

  @NonNull
  public final ImageView ivM1P3;

  @NonNull
  public final ImageView ivM1Q1;

  @NonNull
  public final ImageView ivM1Q2;

  @NonNull
  public final ImageView ivM1Q3;

  @NonNull
  public final ImageView ivM1Q4;

  @NonNull
  public final AlphaImageView ivMsg;

  @NonNull
  public final AlphaImageView ivSetting;

  /**
   * Filled from the view whose id is iv_super_card_sign, not an id shaped like the field name, so
   * search the layout for that id when changing this view.
   */
  @NonNull
  public final ImageView ivRalnoRioSign;

  @NonNull
  public final LinearLayout layoutEditTip;

  /**
   * Holds the binding of an included sub-layout rather than a View; reach its root and children
   * through that binding's own members.
   */
  @NonNull
  public final AppViewIpaddressBinding layoutIpaddress;

  @NonNull
  public final LinearLayout layoutM1P1;

  @NonNull
  public final LinearLayout layoutM1P2;

  @NonNull
  public final LinearLayout layoutM1P3;

  @NonNull
  public final LinearLayout layoutM1Q1;

  @NonNull
  public final LinearLayout layoutM1Q2;

  @NonNull
  public final LinearLayout layoutM1Q3;

  @NonNull
  public final LinearLayout layoutM1Q4;

  @NonNull
  public final LinearLayout layoutModule1;

  @NonNull
  public final LinearLayout layoutModule2;

  @NonNull
  public final LinearLayout layoutModule3;

  @NonNull
  public final LinearLayout layoutModule4;

  /**
   * Like layoutIpaddress, this is a nested binding built from the view found under
   * layout_official_certification, so its children are reached through it.
   */
  @NonNull
  public final AppViewOfficialCertificationBigBinding layoutOfficialCertification;

  /**
   * Swipe-to-refresh container looked up under layout_refresh; it is one of the views bind
   * requires, so the layout must keep this id.
   */
  @NonNull
  public final SwipeRefreshLayout layoutRefresh;

  @NonNull
  public final RelativeLayout layoutTitleBar;

  @NonNull
  public final RelativeLayout layoutUserInfo;

  @NonNull
  public final LinearLayout layoutVipTip;

  @NonNull
  public final LinearLayout llCharge;

  @NonNull
  public final LinearLayout llIntegral;

  @NonNull
  public final LinearLayout llM1Big;

  @NonNull
  public final LinearLayout llM1Small;

  @NonNull
  public final LinearLayout llTicket;

  @NonNull
  public final LinearLayout llWelfareCoin;

  /**
   * recyclerModule2 to recyclerModule4 are looked up as RecyclerView; this class only holds them,
   * and sets no adapter or layout manager on them.
   */
  @NonNull
  public final RecyclerView recyclerModule2;

  @NonNull
  public final RecyclerView recyclerModule3;

  @NonNull
  public final RecyclerView recyclerModule4;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final RelativeLayout rlHeaderSpace;

  @NonNull
  public final FrameLayout rootLayoutVipTip;

  /**
   * Declared as the project's PersonalMedalHView despite the rv prefix, so the view with this id
   * must be that class or a subclass.
   */
  @NonNull
  public final PersonalMedalHView rvPersonalMedal;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvBottomTips;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvEditTip;

  @NonNull
  public final TextView tvGoCoinCount;

  @NonNull
  public final TextView tvGoCoinCountTxt;

  @NonNull
  public final TextView tvM1P1;

  @NonNull
  public final TextView tvM1P2;

  @NonNull
  public final TextView tvM1P3;

  @NonNull
  public final TextView tvM1Q1;

  @NonNull
  public final TextView tvM1Q2;

  @NonNull
  public final TextView tvM1Q3;

  @NonNull
  public final TextView tvM1Q4;

  @NonNull
  public final TextView tvMineTitle;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvPointCount;

  @NonNull
  public final TextView tvTicketCount;

  @NonNull
  public final TextView tvTicketCountTxt;

  @NonNull
  public final TextView tvVipOperate;

  @NonNull
  public final TextView tvVipTip;

  @NonNull
  public final TextView tvWelfareCoinCount;

  @NonNull
  public final View viewBg;

  @NonNull
  public final View viewDividerTitleBar;

  @NonNull
  public final View viewLineM1;

  /**
   * Declared as TextView although its name starts with view, unlike the plain View red-point
   * fields beside it, so text can be set on it directly.
   */
  @NonNull
  public final TextView viewMsgNum;

  @NonNull
  public final View viewMsgRedPoint;

  @NonNull
  public final View viewSettingRedPoint;

  @NonNull
  public final View viewStatus;

  /**
   * Arguments are matched by position only, and many neighbours share a type such as TextView or
   * LinearLayout, so a swapped pair still compiles but binds the wrong views; keep this list, the
   * field list and the call at the end of bind in the same order.
   */
  public AppFragmentPersonalCenterNewBinding(@NonNull RelativeLayout rootLayout,
      @NonNull AlphaButton alphaButtonLogin, @NonNull AlphaImageView alphaImageViewCloseEditTip,
      @NonNull AlphaRelativeLayout alphaLayoutVipOperate,
      @NonNull CanListenScrollNestedScrollView canListenScrollNestedScrollView,
      @NonNull ImageView ivGrade, @NonNull RoundedImageView ivHead, @NonNull ImageView ivM1P1,
      @NonNull ImageView ivM1P2, @NonNull ImageView ivM1P3, @NonNull ImageView ivM1Q1,
      @NonNull ImageView ivM1Q2, @NonNull ImageView ivM1Q3, @NonNull ImageView ivM1Q4,
      @NonNull AlphaImageView ivMsg, @NonNull AlphaImageView ivSetting,
      @NonNull ImageView ivRalnoRioSign, @NonNull LinearLayout layoutEditTip,
      @NonNull AppViewIpaddressBinding layoutIpaddress, @NonNull LinearLayout layoutM1P1,
      @NonNull LinearLayout layoutM1P2, @NonNull LinearLayout layoutM1P3,
      @NonNull LinearLayout layoutM1Q1, @NonNull LinearLayout layoutM1Q2,
      @NonNull LinearLayout layoutM1Q3, @NonNull LinearLayout layoutM1Q4,
      @NonNull LinearLayout layoutModule1, @NonNull LinearLayout layoutModule2,
      @NonNull LinearLayout layoutModule3, @NonNull LinearLayout layoutModule4,
      @NonNull AppViewOfficialCertificationBigBinding layoutOfficialCertification,
      @NonNull SwipeRefreshLayout layoutRefresh, @NonNull RelativeLayout layoutTitleBar,
      @NonNull RelativeLayout layoutUserInfo, @NonNull LinearLayout layoutVipTip,
      @NonNull LinearLayout llCharge, @NonNull LinearLayout llIntegral,
      @NonNull LinearLayout llM1Big, @NonNull LinearLayout llM1Small,
      @NonNull LinearLayout llTicket, @NonNull LinearLayout llWelfareCoin,
      @NonNull RecyclerView recyclerModule2, @NonNull RecyclerView recyclerModule3,
      @NonNull RecyclerView recyclerModule4, @NonNull RelativeLayout rlHeader,
      @NonNull RelativeLayout rlHeaderSpace, @NonNull FrameLayout rootLayoutVipTip,
      @NonNull PersonalMedalHView rvPersonalMedal, @NonNull TextView tvAccount,
      @NonNull TextView tvBottomTips, @NonNull TextView tvEdit, @NonNull TextView tvEditTip,
      @NonNull TextView tvGoCoinCount, @NonNull TextView tvGoCoinCountTxt,
      @NonNull TextView tvM1P1, @NonNull TextView tvM1P2, @NonNull TextView tvM1P3,
      @NonNull TextView tvM1Q1, @NonNull TextView tvM1Q2, @NonNull TextView tvM1Q3,
      @NonNull TextView tvM1Q4, @NonNull TextView tvMineTitle, @NonNull TextView tvNickname,
      @NonNull TextView tvPointCount, @NonNull TextView tvTicketCount,
      @NonNull TextView tvTicketCountTxt, @NonNull TextView tvVipOperate,
      @NonNull TextView tvVipTip, @NonNull TextView tvWelfareCoinCount, @NonNull View viewBg,
      @NonNull View viewDividerTitleBar, @NonNull View viewLineM1,
      @NonNull TextView viewMsgNum, @NonNull View viewMsgRedPoint,
      @NonNull View viewSettingRedPoint, @NonNull View viewStatus) {
    // Each assignment only stores the reference it is given; no view is searched for, checked or
    // changed here.
    this.rootLayout = rootLayout;
    this.alphaButtonLogin = alphaButtonLogin;
    this.alphaImageViewCloseEditTip = alphaImageViewCloseEditTip;
    this.alphaLayoutVipOperate = alphaLayoutVipOperate;
    this.canListenScrollNestedScrollView = canListenScrollNestedScrollView;
    this.ivGrade = ivGrade;
    this.ivHead = ivHead;
    this.ivM1P1 = ivM1P1;
    this.ivM1P2 = ivM1P2;
    this.ivM1P3 = ivM1P3;
    this.ivM1Q1 = ivM1Q1;
    this.ivM1Q2 = ivM1Q2;
    this.ivM1Q3 = ivM1Q3;
    this.ivM1Q4 = ivM1Q4;
    this.ivMsg = ivMsg;
    this.ivSetting = ivSetting;
    this.ivRalnoRioSign = ivRalnoRioSign;
    this.layoutEditTip = layoutEditTip;
    // Stores the nested binding built in bind, not the raw included view.
    this.layoutIpaddress = layoutIpaddress;
    this.layoutM1P1 = layoutM1P1;
    this.layoutM1P2 = layoutM1P2;
    this.layoutM1P3 = layoutM1P3;
    this.layoutM1Q1 = layoutM1Q1;
    this.layoutM1Q2 = layoutM1Q2;
    this.layoutM1Q3 = layoutM1Q3;
    this.layoutM1Q4 = layoutM1Q4;
    this.layoutModule1 = layoutModule1;
    this.layoutModule2 = layoutModule2;
    this.layoutModule3 = layoutModule3;
    this.layoutModule4 = layoutModule4;
    // Stores the second nested binding, created in bind by the same bind-on-included-view step as
    // layoutIpaddress.
    this.layoutOfficialCertification = layoutOfficialCertification;
    this.layoutRefresh = layoutRefresh;
    this.layoutTitleBar = layoutTitleBar;
    this.layoutUserInfo = layoutUserInfo;
    this.layoutVipTip = layoutVipTip;
    this.llCharge = llCharge;
    this.llIntegral = llIntegral;
    this.llM1Big = llM1Big;
    this.llM1Small = llM1Small;
    this.llTicket = llTicket;
    this.llWelfareCoin = llWelfareCoin;
    this.recyclerModule2 = recyclerModule2;
    this.recyclerModule3 = recyclerModule3;
    this.recyclerModule4 = recyclerModule4;
    this.rlHeader = rlHeader;
    this.rlHeaderSpace = rlHeaderSpace;
    this.rootLayoutVipTip = rootLayoutVipTip;
    this.rvPersonalMedal = rvPersonalMedal;
    this.tvAccount = tvAccount;
    this.tvBottomTips = tvBottomTips;
    this.tvEdit = tvEdit;
    this.tvEditTip = tvEditTip;
    this.tvGoCoinCount = tvGoCoinCount;
    this.tvGoCoinCountTxt = tvGoCoinCountTxt;
    this.tvM1P1 = tvM1P1;
    this.tvM1P2 = tvM1P2;
    this.tvM1P3 = tvM1P3;
    this.tvM1Q1 = tvM1Q1;
    this.tvM1Q2 = tvM1Q2;
    this.tvM1Q3 = tvM1Q3;
    this.tvM1Q4 = tvM1Q4;
    this.tvMineTitle = tvMineTitle;
    this.tvNickname = tvNickname;
    this.tvPointCount = tvPointCount;
    this.tvTicketCount = tvTicketCount;
    this.tvTicketCountTxt = tvTicketCountTxt;
    this.tvVipOperate = tvVipOperate;
    this.tvVipTip = tvVipTip;
    this.tvWelfareCoinCount = tvWelfareCoinCount;
    this.viewBg = viewBg;
    this.viewDividerTitleBar = viewDividerTitleBar;
    this.viewLineM1 = viewLineM1;
    this.viewMsgNum = viewMsgNum;
    this.viewMsgRedPoint = viewMsgRedPoint;
    this.viewSettingRedPoint = viewSettingRedPoint;
    this.viewStatus = viewStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same root object the instance was built from, which is the view a fragment would
    // hand back as its content.
    return rootLayout;
  }

  @NonNull
  public static AppFragmentPersonalCenterNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // container; use the three-argument form when a parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppFragmentPersonalCenterNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params suited to that parent
    // without adding the view, so attaching stays under this method's control below.
    View root = inflater.inflate(R.layout.app_fragment_personal_center_new, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it here.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is attached before the lookups run, so if bind then throws for a missing id, the
    // inflated view has already been added to the parent.
    return bind(root);
  }

  @NonNull
  public static AppFragmentPersonalCenterNewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    // Labeled block: each failed lookup breaks out of it to the code after its end, where the last
    // id written is turned into an error message, while full success returns from inside the
    // block.
    missingId: {
      // The id is stored in the shared variable before each lookup so that, after a break, it
      // still holds the id that failed.
      id = R.id.alpha_button_login;
      // ViewBindings.findChildViewById searches the root's children and their descendants, and
      // returns null when nothing under the root has this id.
      AlphaButton alphaButtonLogin = ViewBindings.findChildViewById(rootView, id);
      // A null result stops the whole bind, so lookups after it are skipped and only the first
      // missing id is reported even if several are absent.
      if (alphaButtonLogin == null) {
        break missingId;
      }

      id = R.id.alpha_image_view_close_edit_tip;
      // The lookup returns whatever view has this id, cast to the declared type; a view of another
      // class with the same id causes a ClassCastException here rather than the missing-view
      // error.
      AlphaImageView alphaImageViewCloseEditTip = ViewBindings.findChildViewById(rootView, id);
      if (alphaImageViewCloseEditTip == null) {
        break missingId;
      }

      id = R.id.alpha_layout_vip_operate;
      AlphaRelativeLayout alphaLayoutVipOperate = ViewBindings.findChildViewById(rootView, id);
      if (alphaLayoutVipOperate == null) {
        break missingId;
      }

      id = R.id.can_listen_scroll_nested_scroll_view;
      CanListenScrollNestedScrollView canListenScrollNestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (canListenScrollNestedScrollView == null) {
        break missingId;
      }

      id = R.id.iv_grade;
      ImageView ivGrade = ViewBindings.findChildViewById(rootView, id);
      if (ivGrade == null) {
        break missingId;
      }

      id = R.id.iv_head;
      RoundedImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      // The P lookups run for slots 1 to 3 and the Q lookups for slots 1 to 4; a layout change in
      // the number of slots must be matched by these lookups, the fields and the constructor.
      id = R.id.iv_m1_p1;
      ImageView ivM1P1 = ViewBindings.findChildViewById(rootView, id);
      if (ivM1P1 == null) {
        break missingId;
      }

      id = R.id.iv_m1_p2;
      ImageView ivM1P2 = ViewBindings.findChildViewById(rootView, id);
      if (ivM1P2 == null) {
        break missingId;
      }

      id = R.id.iv_m1_p3;
      ImageView ivM1P3 = ViewBindings.findChildViewById(rootView, id);
      if (ivM1P3 == null) {
        break missingId;
      }

      id = R.id.iv_m1_q1;
      ImageView ivM1Q1 = ViewBindings.findChildViewById(rootView, id);
      if (ivM1Q1 == null) {
        break missingId;
      }

      id = R.id.iv_m1_q2;
      ImageView ivM1Q2 = ViewBindings.findChildViewById(rootView, id);
      if (ivM1Q2 == null) {
        break missingId;
      }

      id = R.id.iv_m1_q3;
      ImageView ivM1Q3 = ViewBindings.findChildViewById(rootView, id);
      if (ivM1Q3 == null) {
        break missingId;
      }

      id = R.id.iv_m1_q4;
      ImageView ivM1Q4 = ViewBindings.findChildViewById(rootView, id);
      if (ivM1Q4 == null) {
        break missingId;
      }

      id = R.id.iv_msg;
      AlphaImageView ivMsg = ViewBindings.findChildViewById(rootView, id);
      if (ivMsg == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      AlphaImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      // Looks up the iv_super_card_sign id for the field named ivRalnoRioSign; the id, not the
      // field name, decides which view is bound.
      id = R.id.iv_super_card_sign;
      ImageView ivRalnoRioSign = ViewBindings.findChildViewById(rootView, id);
      if (ivRalnoRioSign == null) {
        break missingId;
      }

      id = R.id.layout_edit_tip;
      LinearLayout layoutEditTip = ViewBindings.findChildViewById(rootView, id);
      if (layoutEditTip == null) {
        break missingId;
      }

      // The included layout's root is looked up as a plain View, because the declared result here
      // is its own binding built below.
      id = R.id.layout_ipaddress;
      View layoutIpaddress = ViewBindings.findChildViewById(rootView, id);
      if (layoutIpaddress == null) {
        break missingId;
      }
      // Delegates to AppViewIpaddressBinding.bind on the included root, so that binding's own
      // checks on its children run as part of this bind, and the result replaces the raw view in
      // the constructor call.
      AppViewIpaddressBinding binding_layoutIpaddress = AppViewIpaddressBinding.bind(layoutIpaddress);

      id = R.id.layout_m1_p1;
      LinearLayout layoutM1P1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutM1P1 == null) {
        break missingId;
      }

      id = R.id.layout_m1_p2;
      LinearLayout layoutM1P2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutM1P2 == null) {
        break missingId;
      }

      id = R.id.layout_m1_p3;
      LinearLayout layoutM1P3 = ViewBindings.findChildViewById(rootView, id);
      if (layoutM1P3 == null) {
        break missingId;
      }

      id = R.id.layout_m1_q1;
      LinearLayout layoutM1Q1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutM1Q1 == null) {
        break missingId;
      }

      id = R.id.layout_m1_q2;
      LinearLayout layoutM1Q2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutM1Q2 == null) {
        break missingId;
      }

      id = R.id.layout_m1_q3;
      LinearLayout layoutM1Q3 = ViewBindings.findChildViewById(rootView, id);
      if (layoutM1Q3 == null) {
        break missingId;
      }

      id = R.id.layout_m1_q4;
      LinearLayout layoutM1Q4 = ViewBindings.findChildViewById(rootView, id);
      if (layoutM1Q4 == null) {
        break missingId;
      }

      // layoutModule1 to layoutModule4 are each required; there is no optional lookup anywhere in
      // bind, so hiding a module has to be done on its view, not by removing it from the layout.
      id = R.id.layout_module_1;
      LinearLayout layoutModule1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutModule1 == null) {
        break missingId;
      }

      id = R.id.layout_module_2;
      LinearLayout layoutModule2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutModule2 == null) {
        break missingId;
      }

      id = R.id.layout_module_3;
      LinearLayout layoutModule3 = ViewBindings.findChildViewById(rootView, id);
      if (layoutModule3 == null) {
        break missingId;
      }

      id = R.id.layout_module_4;
      LinearLayout layoutModule4 = ViewBindings.findChildViewById(rootView, id);
      if (layoutModule4 == null) {
        break missingId;
      }

      // Same included-layout pattern as layout_ipaddress: a null here breaks out like any other
      // missing view, before the nested bind is attempted.
      id = R.id.layout_official_certification;
      View layoutOfficialCertification = ViewBindings.findChildViewById(rootView, id);
      if (layoutOfficialCertification == null) {
        break missingId;
      }
      // The nested bind runs only after the null check above, so it is never given a null view.
      AppViewOfficialCertificationBigBinding binding_layoutOfficialCertification = AppViewOfficialCertificationBigBinding.bind(layoutOfficialCertification);

      id = R.id.layout_refresh;
      SwipeRefreshLayout layoutRefresh = ViewBindings.findChildViewById(rootView, id);
      if (layoutRefresh == null) {
        break missingId;
      }

      id = R.id.layout_title_bar;
      RelativeLayout layoutTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitleBar == null) {
        break missingId;
      }

      id = R.id.layout_user_info;
      RelativeLayout layoutUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutUserInfo == null) {
        break missingId;
      }

      id = R.id.layout_vip_tip;
      LinearLayout layoutVipTip = ViewBindings.findChildViewById(rootView, id);
      if (layoutVipTip == null) {
        break missingId;
      }

      id = R.id.ll_charge;
      LinearLayout llCharge = ViewBindings.findChildViewById(rootView, id);
      if (llCharge == null) {
        break missingId;
      }

      id = R.id.ll_integral;
      LinearLayout llIntegral = ViewBindings.findChildViewById(rootView, id);
      if (llIntegral == null) {
        break missingId;
      }

      id = R.id.ll_m1_big;
      LinearLayout llM1Big = ViewBindings.findChildViewById(rootView, id);
      if (llM1Big == null) {
        break missingId;
      }

      id = R.id.ll_m1_small;
      LinearLayout llM1Small = ViewBindings.findChildViewById(rootView, id);
      if (llM1Small == null) {
        break missingId;
      }

      id = R.id.ll_ticket;
      LinearLayout llTicket = ViewBindings.findChildViewById(rootView, id);
      if (llTicket == null) {
        break missingId;
      }

      id = R.id.ll_welfare_coin;
      LinearLayout llWelfareCoin = ViewBindings.findChildViewById(rootView, id);
      if (llWelfareCoin == null) {
        break missingId;
      }

      // The three recycler ids use numbers 2 to 4, matching layoutModule2 to layoutModule4 above;
      // there is no recycler lookup for module 1.
      id = R.id.recycler_module_2;
      RecyclerView recyclerModule2 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerModule2 == null) {
        break missingId;
      }

      id = R.id.recycler_module_3;
      RecyclerView recyclerModule3 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerModule3 == null) {
        break missingId;
      }

      id = R.id.recycler_module_4;
      RecyclerView recyclerModule4 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerModule4 == null) {
        break missingId;
      }

      id = R.id.rl_header;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.rl_header_space;
      RelativeLayout rlHeaderSpace = ViewBindings.findChildViewById(rootView, id);
      if (rlHeaderSpace == null) {
        break missingId;
      }

      id = R.id.root_layout_vip_tip;
      FrameLayout rootLayoutVipTip = ViewBindings.findChildViewById(rootView, id);
      if (rootLayoutVipTip == null) {
        break missingId;
      }

      // The rv prefix on this id does not make it a RecyclerView; the lookup's declared type is
      // PersonalMedalHView.
      id = R.id.rv_personal_medal;
      PersonalMedalHView rvPersonalMedal = ViewBindings.findChildViewById(rootView, id);
      if (rvPersonalMedal == null) {
        break missingId;
      }

      id = R.id.tv_account;
      TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tv_bottom_tips;
      TextView tvBottomTips = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomTips == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_edit_tip;
      TextView tvEditTip = ViewBindings.findChildViewById(rootView, id);
      if (tvEditTip == null) {
        break missingId;
      }

      id = R.id.tv_go_coin_count;
      TextView tvGoCoinCount = ViewBindings.findChildViewById(rootView, id);
      if (tvGoCoinCount == null) {
        break missingId;
      }

      id = R.id.tv_go_coin_count_txt;
      TextView tvGoCoinCountTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvGoCoinCountTxt == null) {
        break missingId;
      }

      id = R.id.tv_m1_p1;
      TextView tvM1P1 = ViewBindings.findChildViewById(rootView, id);
      if (tvM1P1 == null) {
        break missingId;
      }

      id = R.id.tv_m1_p2;
      TextView tvM1P2 = ViewBindings.findChildViewById(rootView, id);
      if (tvM1P2 == null) {
        break missingId;
      }

      id = R.id.tv_m1_p3;
      TextView tvM1P3 = ViewBindings.findChildViewById(rootView, id);
      if (tvM1P3 == null) {
        break missingId;
      }

      id = R.id.tv_m1_q1;
      TextView tvM1Q1 = ViewBindings.findChildViewById(rootView, id);
      if (tvM1Q1 == null) {
        break missingId;
      }

      id = R.id.tv_m1_q2;
      TextView tvM1Q2 = ViewBindings.findChildViewById(rootView, id);
      if (tvM1Q2 == null) {
        break missingId;
      }

      id = R.id.tv_m1_q3;
      TextView tvM1Q3 = ViewBindings.findChildViewById(rootView, id);
      if (tvM1Q3 == null) {
        break missingId;
      }

      id = R.id.tv_m1_q4;
      TextView tvM1Q4 = ViewBindings.findChildViewById(rootView, id);
      if (tvM1Q4 == null) {
        break missingId;
      }

      id = R.id.tv_mine_title;
      TextView tvMineTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMineTitle == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_point_count;
      TextView tvPointCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPointCount == null) {
        break missingId;
      }

      id = R.id.tv_ticket_count;
      TextView tvTicketCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTicketCount == null) {
        break missingId;
      }

      id = R.id.tv_ticket_count_txt;
      TextView tvTicketCountTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvTicketCountTxt == null) {
        break missingId;
      }

      id = R.id.tv_vip_operate;
      TextView tvVipOperate = ViewBindings.findChildViewById(rootView, id);
      if (tvVipOperate == null) {
        break missingId;
      }

      id = R.id.tv_vip_tip;
      TextView tvVipTip = ViewBindings.findChildViewById(rootView, id);
      if (tvVipTip == null) {
        break missingId;
      }

      id = R.id.tv_welfare_coin_count;
      TextView tvWelfareCoinCount = ViewBindings.findChildViewById(rootView, id);
      if (tvWelfareCoinCount == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      id = R.id.view_divider_title_bar;
      View viewDividerTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (viewDividerTitleBar == null) {
        break missingId;
      }

      id = R.id.view_line_m1;
      View viewLineM1 = ViewBindings.findChildViewById(rootView, id);
      if (viewLineM1 == null) {
        break missingId;
      }

      // The result is assigned to a TextView, so the view with id view_msg_num has to be a
      // TextView or a subclass.
      id = R.id.view_msg_num;
      TextView viewMsgNum = ViewBindings.findChildViewById(rootView, id);
      if (viewMsgNum == null) {
        break missingId;
      }

      id = R.id.view_msg_red_point;
      View viewMsgRedPoint = ViewBindings.findChildViewById(rootView, id);
      if (viewMsgRedPoint == null) {
        break missingId;
      }

      id = R.id.view_setting_red_point;
      View viewSettingRedPoint = ViewBindings.findChildViewById(rootView, id);
      if (viewSettingRedPoint == null) {
        break missingId;
      }

      // Last required lookup; after it every local variable the constructor needs has been found
      // and checked, so the return below is reached only with all of them present.
      id = R.id.view_status;
      View viewStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewStatus == null) {
        break missingId;
      }

      // The root cast runs only after all lookups succeed, so a root of the wrong type is reported
      // as a ClassCastException, not as a missing id. The two nested bindings are passed in place
      // of the raw included views.
      return new AppFragmentPersonalCenterNewBinding((RelativeLayout) rootView, alphaButtonLogin,
          alphaImageViewCloseEditTip, alphaLayoutVipOperate, canListenScrollNestedScrollView,
          ivGrade, ivHead, ivM1P1, ivM1P2, ivM1P3, ivM1Q1, ivM1Q2, ivM1Q3, ivM1Q4, ivMsg, ivSetting,
          ivRalnoRioSign, layoutEditTip, binding_layoutIpaddress, layoutM1P1, layoutM1P2,
          layoutM1P3, layoutM1Q1, layoutM1Q2, layoutM1Q3, layoutM1Q4, layoutModule1, layoutModule2,
          layoutModule3, layoutModule4, binding_layoutOfficialCertification, layoutRefresh,
          layoutTitleBar, layoutUserInfo, layoutVipTip, llCharge, llIntegral, llM1Big, llM1Small,
          llTicket, llWelfareCoin, recyclerModule2, recyclerModule3, recyclerModule4, rlHeader,
          rlHeaderSpace, rootLayoutVipTip, rvPersonalMedal, tvAccount, tvBottomTips, tvEdit,
          tvEditTip, tvGoCoinCount, tvGoCoinCountTxt, tvM1P1, tvM1P2, tvM1P3, tvM1Q1, tvM1Q2,
          tvM1Q3, tvM1Q4, tvMineTitle, tvNickname, tvPointCount, tvTicketCount, tvTicketCountTxt,
          tvVipOperate, tvVipTip, tvWelfareCoinCount, viewBg, viewDividerTitleBar, viewLineM1,
          viewMsgNum, viewMsgRedPoint, viewSettingRedPoint, viewStatus);
    }
    // Reached only through a break, so id holds the id whose lookup returned null; getResourceName
    // turns it into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException carrying that name; a caller who wants
    // to survive a layout mismatch has to catch this around inflate or bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

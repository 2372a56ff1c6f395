/*
 * Binds the app_fragment_mock_mine layout: inflate creates the view tree and passes its root to
 * bind, and bind looks up each required child by ID before building one immutable holder of
 * references. The holder exposes 35 view fields besides the root, but only 29 are backed by their
 * own lookups. The other five receive objects already found for earlier fields, so two names can
 * point at one view. A missing ID stops binding with a NullPointerException that carries the ID's
 * resource name.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;
import com.brivivia.android.ui.widget.stickynavlayout.CanListenScrollNestedScrollView;
import com.brivivia.sdk.ui.widget.button.AlphaButton;
import com.brivivia.sdk.ui.widget.button.AlphaImageView;
import com.brivivia.sdk.ui.widget.button.AlphaLinearLaoyut;
import androidx.core.widget.NestedScrollView;
import com.brivivia.sdk.ui.widget.roundimageview.RoundedImageView;

/**
 * Views shared by two fields are one object, so a change made through either name, such as new
 * text or visibility, shows up through the other.
 */
public final class AppFragmentMockMineBinding implements ViewBinding {
  /**
   * The inflated RelativeLayout root; bind casts the root to this type, so a layout with a
   * different root class fails there with ClassCastException.
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * bind passes this same object again as loginButton.
   */
  @NonNull
  public final AlphaButton alphaButtonLogin;

  @NonNull
  public final CanListenScrollNestedScrollView canListenScrollNestedScrollView;

  @NonNull
  public final AlphaImageView ivEdit;

  @NonNull
  public final ImageView ivGrade;

  /**
   * The same RoundedImageView is also stored as headImage.
   */
  @NonNull
  public final RoundedImageView ivHead;

  @NonNull
  public final AlphaImageView ivSetting;

  @NonNull
  public final LinearLayout layoutGift;

  @NonNull
  public final LinearLayout layoutJinbi;

  /**
   * Found under layout_refresh; refreshLayout is a different SwipeRefreshLayout found under
   * refresh_layout.
   */
  @NonNull
  public final SwipeRefreshLayout layoutRefresh;

  /**
   * A RelativeLayout under layout_title_bar, distinct from the LinearLayout titleBarLayout found
   * under title_bar_layout.
   */
  @NonNull
  public final RelativeLayout layoutTitleBar;

  @NonNull
  public final AlphaLinearLaoyut layoutUserAgreement;

  @NonNull
  public final AlphaLinearLaoyut layoutUserFeedback;

  @NonNull
  public final RelativeLayout layoutUserInfo;

  @NonNull
  public final LinearLayout layoutVoucher;

  @NonNull
  public final RelativeLayout rlHeader;

  /**
   * Also passed as accountText, so both fields hold this TextView.
   */
  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvMineTitle;

  /**
   * Also passed as nicknameText.
   */
  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final View viewBg;

  @NonNull
  public final View viewDividerTitleBar;

  /**
   * Found under view_status; statusView is a separate view under status_view.
   */
  @NonNull
  public final View viewStatus;

  /**
   * Receives the same TextView as tvAccount; bind has no lookup of its own for this field.
   */
  @NonNull
  public final TextView accountText;

  @NonNull
  public final View backgroundView;

  /**
   * Same object as ivHead, held under the wider ImageView type.
   */
  @NonNull
  public final ImageView headImage;

  /**
   * Same object as alphaButtonLogin; the field is declared as TextView, so the AlphaButton that
   * bind passes here must be assignable to TextView for this to compile.
   */
  @NonNull
  public final TextView loginButton;

  @NonNull
  public final TextView mineTitleText;

  /**
   * Same object as tvNickname.
   */
  @NonNull
  public final TextView nicknameText;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * Found under scroll_view, separate from canListenScrollNestedScrollView, which has its own ID.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ImageView settingIcon;

  @NonNull
  public final View statusView;

  @NonNull
  public final View titleBarDividerView;

  /**
   * Distinct from layoutTitleBar: a different ID and a LinearLayout instead of a RelativeLayout.
   */
  @NonNull
  public final LinearLayout titleBarLayout;

  /**
   * Same RelativeLayout as layoutUserInfo; bind does no separate lookup for it.
   */
  @NonNull
  public final RelativeLayout userInfoLayout;

  /**
   * Takes each view as given, in the order the fields are declared. Argument order matters because
   * many neighbouring parameters share a type: swapping two TextView or View arguments compiles
   * without error but binds the wrong view to a field.
   */
  public AppFragmentMockMineBinding(@NonNull RelativeLayout rootView,
      @NonNull AlphaButton alphaButtonLogin,
      @NonNull CanListenScrollNestedScrollView canListenScrollNestedScrollView,
      @NonNull AlphaImageView ivEdit, @NonNull ImageView ivGrade, @NonNull RoundedImageView ivHead,
      @NonNull AlphaImageView ivSetting, @NonNull LinearLayout layoutGift,
      @NonNull LinearLayout layoutJinbi, @NonNull SwipeRefreshLayout layoutRefresh,
      @NonNull RelativeLayout layoutTitleBar, @NonNull AlphaLinearLaoyut layoutUserAgreement,
      @NonNull AlphaLinearLaoyut layoutUserFeedback, @NonNull RelativeLayout layoutUserInfo,
      @NonNull LinearLayout layoutVoucher, @NonNull RelativeLayout rlHeader,
      @NonNull TextView tvAccount, @NonNull TextView tvMineTitle, @NonNull TextView tvNickname,
      @NonNull View viewBg, @NonNull View viewDividerTitleBar, @NonNull View viewStatus,
      @NonNull TextView accountText, @NonNull View backgroundView, @NonNull ImageView headImage,
      @NonNull TextView loginButton, @NonNull TextView mineTitleText,
      @NonNull TextView nicknameText, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull NestedScrollView scrollView, @NonNull ImageView settingIcon,
      @NonNull View statusView, @NonNull View titleBarDividerView,
      @NonNull LinearLayout titleBarLayout, @NonNull RelativeLayout userInfoLayout) {
    this.rootView = rootView;
    this.alphaButtonLogin = alphaButtonLogin;
    this.canListenScrollNestedScrollView = canListenScrollNestedScrollView;
    this.ivEdit = ivEdit;
    this.ivGrade = ivGrade;
    this.ivHead = ivHead;
    this.ivSetting = ivSetting;
    this.layoutGift = layoutGift;
    this.layoutJinbi = layoutJinbi;
    this.layoutRefresh = layoutRefresh;
    this.layoutTitleBar = layoutTitleBar;
    this.layoutUserAgreement = layoutUserAgreement;
    this.layoutUserFeedback = layoutUserFeedback;
    this.layoutUserInfo = layoutUserInfo;
    this.layoutVoucher = layoutVoucher;
    this.rlHeader = rlHeader;
    this.tvAccount = tvAccount;
    this.tvMineTitle = tvMineTitle;
    this.tvNickname = tvNickname;
    this.viewBg = viewBg;
    this.viewDividerTitleBar = viewDividerTitleBar;
    this.viewStatus = viewStatus;
    this.accountText = accountText;
    this.backgroundView = backgroundView;
    this.headImage = headImage;
    this.loginButton = loginButton;
    this.mineTitleText = mineTitleText;
    this.nicknameText = nicknameText;
    this.refreshLayout = refreshLayout;
    this.scrollView = scrollView;
    this.settingIcon = settingIcon;
    this.statusView = statusView;
    this.titleBarDividerView = titleBarDividerView;
    this.titleBarLayout = titleBarLayout;
    this.userInfoLayout = userInfoLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no container layout params and is not attached
   * anywhere.
   */
  @NonNull
  public static AppFragmentMockMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must not be null, since addView is called on it.
   */
  @NonNull
  public static AppFragmentMockMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attaching, so the inflater only uses parent to build
    // layout params and the add happens explicitly below.
    View root = inflater.inflate(R.layout.app_fragment_mock_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing ID throws only after the root is already in
    // parent.
    return bind(root);
  }

  @NonNull
  public static AppFragmentMockMineBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before every lookup, so on a break it names the first ID that returned
    // null; the checks run top to bottom, and a later missing ID is not reported while an earlier
    // one is also missing.
    missingId: {
      id = R.id.alpha_button_login;
      AlphaButton alphaButtonLogin = ViewBindings.findChildViewById(rootView, id);
      if (alphaButtonLogin == null) {
        break missingId;
      }

      id = R.id.can_listen_scroll_nested_scroll_view;
      CanListenScrollNestedScrollView canListenScrollNestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (canListenScrollNestedScrollView == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      AlphaImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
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

      id = R.id.iv_setting;
      AlphaImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.layout_gift;
      LinearLayout layoutGift = ViewBindings.findChildViewById(rootView, id);
      if (layoutGift == null) {
        break missingId;
      }

      id = R.id.layout_jinbi;
      LinearLayout layoutJinbi = ViewBindings.findChildViewById(rootView, id);
      if (layoutJinbi == null) {
        break missingId;
      }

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

      id = R.id.layout_user_agreement;
      AlphaLinearLaoyut layoutUserAgreement = ViewBindings.findChildViewById(rootView, id);
      if (layoutUserAgreement == null) {
        break missingId;
      }

      id = R.id.layout_user_feedback;
      AlphaLinearLaoyut layoutUserFeedback = ViewBindings.findChildViewById(rootView, id);
      if (layoutUserFeedback == null) {
        break missingId;
      }

      id = R.id.layout_user_info;
      RelativeLayout layoutUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutUserInfo == null) {
        break missingId;
      }

      id = R.id.layout_voucher;
      LinearLayout layoutVoucher = ViewBindings.findChildViewById(rootView, id);
      if (layoutVoucher == null) {
        break missingId;
      }

      id = R.id.rl_header;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.tv_account;
      TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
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

      id = R.id.view_status;
      View viewStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewStatus == null) {
        break missingId;
      }

      // From here on, the lookups cover the second group of IDs; accountText, headImage,
      // loginButton, nicknameText and userInfoLayout get no lookup and reuse views found above.
      id = R.id.background_view;
      View backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }

      id = R.id.mine_title_text;
      TextView mineTitleText = ViewBindings.findChildViewById(rootView, id);
      if (mineTitleText == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.setting_icon;
      ImageView settingIcon = ViewBindings.findChildViewById(rootView, id);
      if (settingIcon == null) {
        break missingId;
      }

      id = R.id.status_view;
      View statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.title_bar_divider_view;
      View titleBarDividerView = ViewBindings.findChildViewById(rootView, id);
      if (titleBarDividerView == null) {
        break missingId;
      }

      id = R.id.title_bar_layout;
      LinearLayout titleBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleBarLayout == null) {
        break missingId;
      }

      // Runs only after all 29 lookups succeed. After viewStatus the arguments fill the second
      // group of fields, where tvAccount, ivHead, alphaButtonLogin, tvNickname and layoutUserInfo
      // are passed a second time, giving those five fields shared objects.
      return new AppFragmentMockMineBinding((RelativeLayout) rootView, alphaButtonLogin,
          canListenScrollNestedScrollView, ivEdit, ivGrade, ivHead, ivSetting, layoutGift,
          layoutJinbi, layoutRefresh, layoutTitleBar, layoutUserAgreement, layoutUserFeedback,
          layoutUserInfo, layoutVoucher, rlHeader, tvAccount, tvMineTitle, tvNickname, viewBg,
          viewDividerTitleBar, viewStatus,
          tvAccount, backgroundView, ivHead, alphaButtonLogin, mineTitleText, tvNickname,
          refreshLayout, scrollView, settingIcon, statusView, titleBarDividerView, titleBarLayout,
          layoutUserInfo);
    }
    // A missing iv_head, for example, produces "Missing required view with ID:
    // com.brivivia.android:id/iv_head".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

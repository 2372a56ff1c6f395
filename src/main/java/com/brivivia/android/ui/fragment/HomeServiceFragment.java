/*
 * Builds a customer service screen from the ServiceInfo held in SdkGlobalConfig. If that info is
 * cached, initViews binds it right away; otherwise it asks LoginStatusPresenter to refresh, and
 * the presenter answers through onRequestStart (empty state) and onRelogin (bind, or an error with
 * retry). bindServiceInfo shows or hides each contact row by whether its field is empty. Clicks
 * arrive either in onClick, for views wired by hand, or in onViewClicked, for ButterKnife ids;
 * most entries require login first. isBannerMode chooses between a banner layout and a menu
 * layout. The VIP customer row is rebuilt on every visibility change.
 */
package com.brivivia.android.ui.fragment;

import app.popup.StatusViewHelper;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import image.ImageOptions;

import com.brivivia.android.R;
import com.brivivia.framework.base.BaseMvpFragment;
import com.brivivia.sdk.common.core.SdkGlobalConfig;
import com.brivivia.sdk.common.entity.OtherConfigInfo;
import com.brivivia.sdk.common.entity.ServiceInfo;
import com.brivivia.sdk.common.entity.VipServiceConfigInfo;
import com.brivivia.sdk.ui.widget.button.AlphaButton;
import com.brivivia.sdk.ui.widget.button.AlphaLinearLaoyut;
import com.bumptech.glide.Glide;

import app.util2.ChannelUtils;
import app.util2.DeferredActionRunner;
import app.util2.AppPreferences;

import app.price.ActivityUtils;

import app.member.LoginStatusPresenter;

import toast.ToastUtils;

import account.UserSession;

import app.util2.ActivityNavigator;

import payment.VipHelper;

/**
 * 客服中心
 */
public class HomeServiceFragment extends BaseMvpFragment<LoginStatusPresenter> implements View.OnClickListener, LoginStatusPresenter.LoginStatusView {
  @BindView(R.id.layout_human_service)
  public AlphaLinearLaoyut mLayoutHumanService;
  /**
   * These fields, down to tipText, are assigned with findViewById in initViews rather than by
   * ButterKnife, so they are null until onViewCreated has run.
   */
  public LinearLayout qqLayout;
  public View layoutContainer;
  public TextView wechatText;
  public TextView wechatTitle;
  public TextView rebateQqTips;
  public TextView rebateQq;
  public TextView gameQqTips;
  public TextView gameQq;
  public TextView servicePhoneTips;
  public TextView servicePhone;
  public TextView playerQqGroupTips;
  public TextView playerQqGroup;
  public AlphaLinearLaoyut layoutFaq;
  public AlphaLinearLaoyut layoutFeedback;
  public AlphaLinearLaoyut layoutComplaint;
  public AlphaLinearLaoyut wechatLayout;
  public View rebateLayout;
  public View gameLayout;
  public View serviceLayout;
  public View rebateDivider;
  public View gameDivider;
  public View qqDivider;
  /**
   * Wraps layoutContainer and switches it between empty, error-with-retry and dismissed (content)
   * states.
   */
  public StatusViewHelper containerHelper;
  public View layoutTip;
  public TextView tipText;


  @BindView(R.id.tv_online_time)
  public TextView mTvOnlineTime;
  @BindView(R.id.btn_my_list)
  public AlphaButton mBtnMyList;

  @BindView(R.id.layout1)
  public AlphaLinearLaoyut mLayout1;
  @BindView(R.id.layout2)
  public AlphaLinearLaoyut mLayout2;
  @BindView(R.id.layout3)
  public AlphaLinearLaoyut mLayout3;
  @BindView(R.id.layout4)
  public AlphaLinearLaoyut mLayout4;
  @BindView(R.id.layout5)
  public AlphaLinearLaoyut mLayout5;
  @BindView(R.id.layout6)
  public AlphaLinearLaoyut mLayout6;
  @BindView(R.id.layout7)
  public AlphaLinearLaoyut mLayout7;
  @BindView(R.id.layout8)
  public AlphaLinearLaoyut mLayout8;

  @BindView(R.id.bt_back)
  public ImageView mBtBack;
  @BindView(R.id.tv_titlebar_name)
  public TextView mTvTitlebarName;

  @BindView(R.id.rl_service_banner)
  public RelativeLayout mRlServiceBanner;
  @BindView(R.id.ll_menu)
  public LinearLayout mLlMenu;
  @BindView(R.id.ll_qq_service_menu)
  public LinearLayout mLlQqServiceMenu;
  @BindView(R.id.tv_service_banner_time)
  public TextView mTvServiceBannerTime;
  @BindView(R.id.iv_service_banner)
  public ImageView mIvServiceBanner;

  @BindView(R.id.layout_vip_customer)
  public View mLayoutVipCustomer;
  @BindView(R.id.iv_vip_customer_icon)
  public ImageView mIvVipCustomerIcon;
  @BindView(R.id.tv_vip_customer_name)
  public TextView mTvVipCustomerName;
  @BindView(R.id.red_point_vip_customer)
  public View mVipCustomerRedPoint;


  /**
   * Read only once, by initBackButton during initViews, so setShowBackButton has an effect only if
   * called before the view is created.
   */
  public boolean showBackButton = false;

  public static HomeServiceFragment newInstance() {
    return new HomeServiceFragment();
  }

  @Override
  public int getLayoutId() {
    return R.layout.app_fragment_service_center;
  }


  /**
   * 刷新VIP专属客服显示
   */
  public final void refreshVipCustomer() {
    // info stays null when either the scattered config or its VIP part is missing; in either case,
    // or when the fragment has no context for Glide, the whole VIP row is hidden.
    VipServiceConfigInfo info = null;
    if (SdkGlobalConfig.getInstance().getOtherScatteredConfigInfo() != null) {
      info = SdkGlobalConfig.getInstance().getOtherScatteredConfigInfo().getVipServiceConfigInfo();
    }
    if (info == null || getContext() == null) {
      mLayoutVipCustomer.setVisibility(View.GONE);
      return;
    }

    // 数据初始化
    mLayoutVipCustomer.setVisibility(View.VISIBLE);
    mTvVipCustomerName.setText(info.getServiceNickname());
    Glide.with(getContext()).load(info.getServiceAvatar()).diskCacheStrategy(ImageOptions.DEFAULT)
            .placeholder(R.drawable.app_img_default_icon)
            .into(mIvVipCustomerIcon);

    // The red point follows AppPreferences each time; hiding it in onClick does not change this
    // flag, so the next refresh can show it again.
    if (AppPreferences.getInstance().shouldShowVipRedPoint()) {
      mVipCustomerRedPoint.setVisibility(View.VISIBLE);
    } else {
      mVipCustomerRedPoint.setVisibility(View.GONE);
    }

    // Registered only when the row is shown; the click is handled by the mLayoutVipCustomer branch
    // of onClick.
    mLayoutVipCustomer.setOnClickListener(this);
  }

  public final void initBackButton() {
    mBtBack.setVisibility(showBackButton ? View.VISIBLE : View.GONE);
    if (showBackButton) {
      mBtBack.setOnClickListener(this::finishActivity);
    }
  }

  private void finishActivity(View view) {
    if (getActivity() != null) {
      getActivity().finish();
    }
  }

  public void setShowBackButton(boolean showBackButton) {
    this.showBackButton = showBackButton;
  }


  public final void bindServiceInfo(ServiceInfo serviceInfo) {
    // Returns without touching any view when ActivityUtils.isAlive reports this fragment is not
    // alive, which guards bind calls that come in late.
    if (!ActivityUtils.isAlive(this)) {
      return;
    }
    OtherConfigInfo otherConfigInfo = SdkGlobalConfig.getInstance().getOtherScatteredConfigInfo();
    // The tip needs a non-empty warning text. In banner mode the tip row stays hidden, but its
    // text is still filled in.
    boolean isShowTip = otherConfigInfo != null && !TextUtils.isEmpty(otherConfigInfo.getWarningTip());
    if (isBannerMode()) {
      layoutTip.setVisibility(View.GONE);
    } else {
      layoutTip.setVisibility(isShowTip ? View.VISIBLE : View.GONE);
    }
    if (isShowTip) {
      tipText.setText(Html.fromHtml(otherConfigInfo.getWarningTip()));
    }
    if (serviceInfo != null) {
      // A plain WeChat id takes priority over a WeChat URL. When both are empty the row is hidden.
      // In the URL case the id text is cleared so that an earlier id does not remain on screen.
      if (!TextUtils.isEmpty(serviceInfo.getWechat())) {
        wechatLayout.setVisibility(View.VISIBLE);
        wechatText.setText(serviceInfo.getWechat());
        if (isFollowMode()) {
          wechatTitle.setText(serviceInfo.getWechatTitle());
        } else {
          wechatTitle.setText("关注微信公众号");
        }
      } else if (!TextUtils.isEmpty(serviceInfo.getWechatUrl())) {
        wechatLayout.setVisibility(View.VISIBLE);
        wechatText.setText(null);
        wechatTitle.setText(serviceInfo.getWechatTitle());
      } else {
        wechatLayout.setVisibility(View.GONE);
      }
      rebateQqTips.setText(serviceInfo.getRebateQqTips());
      rebateQq.setText(serviceInfo.getRebateQq());
      gameQqTips.setText(serviceInfo.getGameQqTips());
      gameQq.setText(serviceInfo.getGameQq());
      servicePhoneTips.setText(serviceInfo.getServicePhoneTips());
      servicePhone.setText(serviceInfo.getServicePhone());
      playerQqGroupTips.setText(serviceInfo.getPlayerQqGroupTips());
      playerQqGroup.setText(serviceInfo.getPlayerQqGroup());
      mTvOnlineTime.setText(serviceInfo.getOnlineTime());
      mTvServiceBannerTime.setText(formatBannerTime(serviceInfo));
      // Each contact row is hidden when its number is empty; the tip labels are set either way.
      rebateLayout.setVisibility(TextUtils.isEmpty(serviceInfo.getRebateQq()) ? View.GONE : View.VISIBLE);
      gameLayout.setVisibility(TextUtils.isEmpty(serviceInfo.getGameQq()) ? View.GONE : View.VISIBLE);
      serviceLayout.setVisibility(TextUtils.isEmpty(serviceInfo.getServicePhone()) ? View.GONE : View.VISIBLE);
      qqLayout.setVisibility(TextUtils.isEmpty(serviceInfo.getPlayerQqGroup()) ? View.GONE : View.VISIBLE);
      if (isBannerMode()) {
        mTvOnlineTime.setVisibility(View.INVISIBLE);
      } else {
        mTvOnlineTime.setVisibility(TextUtils.isEmpty(serviceInfo.getOnlineTime()) ? View.INVISIBLE : View.VISIBLE);
      }
      // Shown only when getHumanService() is exactly 1; INVISIBLE rather than GONE keeps its space
      // in the layout.
      mLayoutHumanService.setVisibility(serviceInfo.getHumanService() == 1 ? View.VISIBLE : View.INVISIBLE);
      // Dividers copy their row's visibility, so these lines must run after the rows are set.
      rebateDivider.setVisibility(rebateLayout.getVisibility());
      gameDivider.setVisibility(gameLayout.getVisibility());
      qqDivider.setVisibility(qqLayout.getVisibility());
    } else {
      qqLayout.setVisibility(View.GONE);
      wechatLayout.setVisibility(View.GONE);
      rebateLayout.setVisibility(View.GONE);
      gameLayout.setVisibility(View.GONE);
      serviceLayout.setVisibility(View.GONE);
      gameDivider.setVisibility(View.GONE);
      qqDivider.setVisibility(View.GONE);
      mTvOnlineTime.setVisibility(View.INVISIBLE);
      mLayoutHumanService.setVisibility(View.INVISIBLE);
    }

    // Checked after both branches: the whole QQ/phone menu is hidden when all four of its rows are
    // GONE. The WeChat row is not part of this test.
    if (rebateLayout.getVisibility() == View.GONE && gameLayout.getVisibility() == View.GONE && qqLayout.getVisibility() == View.GONE && serviceLayout.getVisibility() == View.GONE) {
      mLlQqServiceMenu.setVisibility(View.GONE);
    } else {
      mLlQqServiceMenu.setVisibility(View.VISIBLE);
    }
  }

  @Override
  public void onRequestStart() {
    // The presenter is starting a request, so the container shows its empty state until onRelogin
    // answers.
    containerHelper.showEmpty();
  }

  @Override
  public void onRelogin() {
    // The result is read back from SdkGlobalConfig, not passed in; a null means no info arrived,
    // and the retry calls presenter.refresh, which leads to this callback again.
    ServiceInfo serviceInfo = SdkGlobalConfig.getInstance().getServiceInfo();
    if (serviceInfo == null) {
      containerHelper.showError(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          presenter.refresh();
        }
      });
    } else {
      containerHelper.dismiss();
      bindServiceInfo(serviceInfo);
    }
  }

  @Override
  public void onVisibilityChanged(boolean visible, boolean firstTime) {
    // Runs on every visibility change, both shown and hidden, so the VIP row always reflects the
    // current config and preferences.
    super.onVisibilityChanged(visible, firstTime);

    // VIP专属客服
    refreshVipCustomer();
  }

  @Override
  public void onClick(View v) {
    // Read fresh on each click, so the actions use the latest config even if the bound texts are
    // older.
    ServiceInfo serviceInfo = SdkGlobalConfig.getInstance().getServiceInfo();
    if (v == wechatLayout) {
      if (serviceInfo != null) {
        if (!TextUtils.isEmpty(serviceInfo.getWechatUrl())) {
          if (serviceInfo.getWechatUrl().contains("http")) {
            ActivityUtils.openUrl(serviceInfo.getWechatUrl());
          } else {
            ActivityUtils.openUrl("https://" + serviceInfo.getWechatUrl());
          }
        } else if (!TextUtils.isEmpty(serviceInfo.getWechat())) {
          // Fallback: the id is copied, the user is told, and the chat app is launched by package
          // name. The follow event below is reported whenever serviceInfo exists, even if neither
          // WeChat field is set.
          ActivityUtils.copyText(serviceInfo.getWechat());
          ToastUtils.show("已复制微信号，请进入微信联系客服");
          ActivityUtils.launchApp(getActivity(), "com.tencent.mm");
        }
        reportFollowOfficialAccount();
      }
    } else if (v == rebateLayout) {
      // 打开QQ窗口
      if (serviceInfo != null) {
        ActivityUtils.openQqChat(serviceInfo.getRebateQq(), serviceInfo.getQqMode());
      }
    } else if (v == gameLayout) {
      // 打开QQ窗口
      if (serviceInfo != null) {
        ActivityUtils.openQqChat(serviceInfo.getGameQq(), serviceInfo.getQqMode());
      }
    } else if (v == serviceLayout) {
      if (serviceInfo != null) {
        // 拨打电话
        ActivityUtils.callPhone(serviceInfo.getServicePhone());
      }
    } else if (v == qqLayout) {
      if (serviceInfo != null) {
        // Without a group key, the group number can only be copied; with a key, the group is
        // joined directly.
        if (TextUtils.isEmpty(serviceInfo.getPlayerQqGroupKey())) {
          ActivityUtils.copyText(serviceInfo.getPlayerQqGroup());
          ToastUtils.show("已复制QQ群号");
        } else {
          ActivityUtils.joinQqGroup(serviceInfo.getPlayerQqGroupKey(), serviceInfo.getPlayerQqGroup());
        }
      }
    } else if (v == layoutFaq) {
      ActivityNavigator.openServiceFaq();
    } else if (v == layoutFeedback) {
      // Unlike the human-service entry, no pending action is stored here, so after logging in the
      // user must tap again.
      if (!UserSession.isLoggedIn()) {
        ActivityNavigator.openLogin();
        showToast("请先登录");
        return;
      }
      // Category 7 and its title match the layout7 case in onViewClicked, and 8 below matches
      // layout8.
      ActivityNavigator.openServiceQuestions(7, "盒子问题");
    } else if (v == layoutComplaint) {
      if (!UserSession.isLoggedIn()) {
        ActivityNavigator.openLogin();
        showToast("请先登录");
        return;
      }
      ActivityNavigator.openServiceQuestions(8, "举报投诉");
    } else if (v == mLayoutVipCustomer) {
      // VIP专属客服
      VipHelper.openVipService();
      // Hidden on screen only; refreshVipCustomer recomputes it from AppPreferences on the next
      // visibility change.
      mVipCustomerRedPoint.setVisibility(View.GONE);
    }
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    initViews(view);
  }

  /**
   * Replaces every full-width comma with a line break, so the banner shows one time range per
   * line, e.g. "A，B" becomes "A\nB". A null service time makes replaceAll throw; the exception is
   * caught and printed, and null is returned.
   */
  public final String formatBannerTime(ServiceInfo serviceInfo) {
    String serviceTime = serviceInfo.getServiceTime();
    try {
      serviceTime = serviceTime.replaceAll("，", "\n");
    } catch (Exception e) {
      e.printStackTrace();
    }
    return serviceTime;
  }

  public final void initViews(View view) {
    mTvTitlebarName.setVisibility(View.VISIBLE);
    mTvTitlebarName.setText("客服中心");
    // Back button visibility is fixed here from showBackButton.
    initBackButton();

    layoutContainer = view.findViewById(R.id.layout_container);
    // Must exist before bindServiceInfo or presenter.refresh below, since onRequestStart and
    // onRelogin use it.
    containerHelper = new StatusViewHelper(layoutContainer);

    wechatText = (TextView) view.findViewById(R.id.tv_wechat);
    wechatTitle = (TextView) view.findViewById(R.id.tv_wechat_title);
    rebateQqTips = (TextView) view.findViewById(R.id.tv_rebate_qq_tips);
    rebateQq = (TextView) view.findViewById(R.id.tv_rebate_qq);
    gameQqTips = (TextView) view.findViewById(R.id.tv_game_qq_tips);
    gameQq = (TextView) view.findViewById(R.id.tv_game_qq);
    servicePhoneTips = (TextView) view.findViewById(R.id.tv_service_phone_tips);
    servicePhone = (TextView) view.findViewById(R.id.tv_service_phone);
    qqLayout = (LinearLayout) view.findViewById(R.id.ll_qq);
    wechatLayout = (AlphaLinearLaoyut) view.findViewById(R.id.layout_wechat);
    rebateLayout = (LinearLayout) view.findViewById(R.id.layout_rebate);
    gameLayout = (LinearLayout) view.findViewById(R.id.layout_game);
    serviceLayout = (LinearLayout) view.findViewById(R.id.layout_service);
    rebateDivider = view.findViewById(R.id.view_divider_rebate);
    gameDivider = view.findViewById(R.id.view_divider_game);
    qqDivider = view.findViewById(R.id.view_divider_qq);
    playerQqGroupTips = (TextView) view.findViewById(R.id.tv_player_qqgroup_tips);
    playerQqGroup = (TextView) view.findViewById(R.id.tv_player_qqgroup);
    layoutFaq = (AlphaLinearLaoyut) view.findViewById(R.id.layout_faq);
    layoutFeedback = (AlphaLinearLaoyut) view.findViewById(R.id.layout_feedback);
    layoutComplaint = (AlphaLinearLaoyut) view.findViewById(R.id.layout_complaint);
    layoutTip = view.findViewById(R.id.layout_tip);
    tipText = (TextView) view.findViewById(R.id.tv_tip);

    // These eight views are told apart in onClick by identity; the VIP row gets its listener in
    // refreshVipCustomer instead.
    wechatLayout.setOnClickListener(this);
    rebateLayout.setOnClickListener(this);
    gameLayout.setOnClickListener(this);
    layoutFaq.setOnClickListener(this);
    layoutFeedback.setOnClickListener(this);
    layoutComplaint.setOnClickListener(this);
    serviceLayout.setOnClickListener(this);
    qqLayout.setOnClickListener(this);

    if (isBannerMode()) {
      // Posted so that it runs after layout, when the image has a real height; the null check
      // covers views that have been unbound by then.
      mIvServiceBanner.post(new Runnable() {
        @Override
        public void run() {
          if (mIvServiceBanner == null) {
            return;
          }

          // Everything scales from the image height: with 500 px, the container becomes 500 px
          // tall, the bottom margin 79 px, the left margin 42 px, the text 30 px, and the extra
          // line spacing 5 px.
          int bannerHeight = mIvServiceBanner.getHeight();
          ViewGroup.LayoutParams layoutParams = mRlServiceBanner.getLayoutParams();
          layoutParams.height = bannerHeight;
          mRlServiceBanner.setLayoutParams(layoutParams);

          RelativeLayout.LayoutParams timeLayout = (RelativeLayout.LayoutParams) mTvServiceBannerTime.getLayoutParams();
          timeLayout.bottomMargin = (int) (bannerHeight * .158f);
          timeLayout.leftMargin = (int) (bannerHeight * .084f);
          mTvServiceBannerTime.setLayoutParams(timeLayout);
          mTvServiceBannerTime.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (bannerHeight * .06));
          mTvServiceBannerTime.setLineSpacing((float) (bannerHeight * .01), 1);
        }
      });
    }

    // Cached info is bound at once; otherwise the refresh result comes back through onRequestStart
    // and onRelogin.
    ServiceInfo serviceInfo = SdkGlobalConfig.getInstance().getServiceInfo();
    if (serviceInfo != null) {
      bindServiceInfo(serviceInfo);
    } else {
      presenter.refresh();
    }

    // Banner mode hides the menu grid and shows the banner plus the feedback and complaint rows;
    // the other mode does the reverse.
    if (isBannerMode()) {
      mLlMenu.setVisibility(View.GONE);
      mRlServiceBanner.setVisibility(View.VISIBLE);
      layoutFeedback.setVisibility(View.VISIBLE);
      layoutComplaint.setVisibility(View.VISIBLE);
    } else {
      mLlMenu.setVisibility(View.VISIBLE);
      mRlServiceBanner.setVisibility(View.GONE);
      layoutFeedback.setVisibility(View.GONE);
      layoutComplaint.setVisibility(View.GONE);
    }
  }

  @Override
  public LoginStatusPresenter createPresenter() {
    return new LoginStatusPresenter(this);
  }


  /**
   * layout1 opens its question form without checking login. btn_my_list sends a logged-out user to
   * login with no toast. Every other case shows a login toast and returns.
   */
  @OnClick({R.id.btn_my_list, R.id.layout_human_service, R.id.layout1, R.id.layout2, R.id.layout3, R.id.layout4, R.id.layout5, R.id.layout6, R.id.layout7, R.id.layout8})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.btn_my_list:
        if (!UserSession.isLoggedIn()) {
          ActivityNavigator.openLogin();
          return;
        }
        ActivityNavigator.openMyIssueList();
        break;
      case R.id.layout_human_service:
        if (!UserSession.isLoggedIn()) {
          ActivityNavigator.openLogin();
          showToast("请先登录");
          // 登录完成后再打开人工客服
          DeferredActionRunner.getInstance().setPendingAction(() -> openServiceChat());
          return;
        }
        ActivityNavigator.openServiceChat();
        break;
      case R.id.layout1:
        ActivityNavigator.openServiceQuestions(1, "账号申述");
        break;
      case R.id.layout2:
        if (!UserSession.isLoggedIn()) {
          ActivityNavigator.openLogin();
          showToast("请先登录");
          return;
        }
        ActivityNavigator.openServiceQuestions(2, "返利问题");
        break;
      case R.id.layout3:
        if (!UserSession.isLoggedIn()) {
          ActivityNavigator.openLogin();
          showToast("请先登录");
          return;
        }
        ActivityNavigator.openServiceQuestions(3, "支付问题");
        break;
      case R.id.layout4:
        if (!UserSession.isLoggedIn()) {
          ActivityNavigator.openLogin();
          showToast("请先登录");
          return;
        }
        ActivityNavigator.openServiceQuestions(4, "物品遗失");
        break;
      case R.id.layout5:
        if (!UserSession.isLoggedIn()) {
          ActivityNavigator.openLogin();
          showToast("请先登录");
          return;
        }
        ActivityNavigator.openServiceQuestions(5, "游戏异常");
        break;
      case R.id.layout6:
        if (!UserSession.isLoggedIn()) {
          ActivityNavigator.openLogin();
          showToast("请先登录");
          return;
        }
        ActivityNavigator.openServiceQuestions(6, "登录问题");
        break;
      case R.id.layout7:
        if (!UserSession.isLoggedIn()) {
          ActivityNavigator.openLogin();
          showToast("请先登录");
          return;
        }
        ActivityNavigator.openServiceQuestions(7, "盒子问题");
        break;
      case R.id.layout8:
        if (!UserSession.isLoggedIn()) {
          ActivityNavigator.openLogin();
          showToast("请先登录");
          return;
        }
        ActivityNavigator.openServiceQuestions(8, "举报投诉");
        break;
    }
  }


  public static void openServiceChat() {
    ActivityNavigator.openServiceChat();
  }

  /**
   * isBannerMode and isFollowMode test the same two channel flags, and both are read on every
   * call.
   */
  public final boolean isBannerMode() {
    return ChannelUtils.isBtgo() || ChannelUtils.isZhongzhong();
  }

  public final boolean isFollowMode() {
    return ChannelUtils.isBtgo() || ChannelUtils.isZhongzhong();
  }

  /**
   * Sent on each WeChat row click that had service info available.
   */
  public final void reportFollowOfficialAccount() {
    app.analytics.EventTracker.trackEvent("follow_official_account");
  }
}

/*
 * A paged list screen for a promotion whose items carry gifts and coupons, built on
 * BaseListActivity with Gift648Presenter loading the data. Each time the screen resumes it reloads
 * the list. Every page that arrives, first or later, goes through bindHeader, which fills the
 * banner, the background and the rule text when the response carries them. Tapping an item checks
 * that the user is logged in, records the item as pending, shows a blocking loading dialog and
 * asks the presenter to claim it. The presenter callbacks close the dialog and apply the result
 * only when it matches the pending item. A claimed coupon then starts a game download or install.
 */
package com.brivivia.android.ui2.welfare;

import app.ui.dialog.TipDialog;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import image.ImageOptions;

import com.brivivia.android.R;
import com.brivivia.android.databinding.AppActivityGift648AllListBinding;
import com.brivivia.android.ui.widget.button.BaseMagicButton;
import com.brivivia.android.ui2.welfare.adapter.Gift648AllListAdapter;
import com.brivivia.android.ui2.welfare.loader.Gift648VipDL;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListActivity;
import com.brivivia.sdk.common.base.list.ListDataOps;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.entity.CouponInfo;
import com.brivivia.sdk.common.entity.GiftInfo;
import com.brivivia.sdk.common.user.UserInfo;
import com.brivivia.sdk.ui.widget.LoadingDialog;
import com.bumptech.glide.Glide;

import app.download.DownloadHelper;
import app.ui.AppHelper;
import app.util2.ActivityNavigator;

import presenter.Gift648Presenter;

import dialog.GiftCodeDialog;

import account.UserSession;


import toast.ToastUtils;

import listing.BaseEmptyView;

import paging.PageResult;

/**
 * 描述：648专题活动 全部列表页
 */
public class Gift648AllListActivity extends BaseListActivity<Gift648Presenter, AppInfo>
        implements Gift648Presenter.Gift648View {
    /**
     * Assigned in createContentView. All the view access below goes through it.
     */
    public AppActivityGift648AllListBinding binding;
    /**
     * Assigned in createAdapter. initView dereferences it, so it depends on createAdapter having
     * already run.
     */
    public Gift648AllListAdapter adapter;
    /**
     * Non-cancelable, so the user waits for each claim request. Every claim callback dismisses it,
     * and so does onDestroy.
     */
    public LoadingDialog loadingDialog;

    /**
     * 活动规则
     */
    public String ruleText = null;

    // 用于列表页在异步刷新时需要同步处理页面的布局
    private void syncHeaderLayout() {
        // Makes the content area as tall as the refresh layout. It then tells the nested scroller
        // where the visible area starts on screen and how tall the header above the list is, so
        // the scroller can move the header away before scrolling the list.
        ViewGroup.LayoutParams lp = binding.layoutContent.getLayoutParams();
        lp.height = binding.layoutRefresh.getHeight();
        binding.layoutContent.setLayoutParams(lp);

        int contentTopHeaderHeight = binding.layoutContentTop.getHeight();
        int[] webViewLoc = new int[2];
        binding.layoutRefresh.getLocationOnScreen(webViewLoc);
        binding.layoutNestedScroller.setViewVisibleRawTop(webViewLoc[1]);

        binding.layoutNestedScroller.setHeadViewHeight(contentTopHeaderHeight);
    }

    @Override
    public Gift648Presenter createPresenter() {
        return new Gift648Presenter(this);
    }

    @Override
    public View createContentView() {
        binding = AppActivityGift648AllListBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initView() {
        super.initView();
        setTitle2("648专题活动");
        setBackVisible(true);
        loadingDialog = new LoadingDialog(this);
        loadingDialog.setMessage("正在请求服务器...");
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setCancelable(false);

        // Posted so that it runs after layout. Before layout, the heights and the screen location
        // read in syncHeaderLayout are still zero.
        binding.getRoot().post(this::syncHeaderLayout);

        binding.btnGotoHistoryGift.setOnClickListener(Gift648AllListActivity::onLeftButtonClick);
        binding.btnGotoHistoryCoupon.setOnClickListener(Gift648AllListActivity::onRightButtonClick);
        binding.btnRuleItem.setOnClickListener(this::showRuleDialog);

        // The adapter passes the tapped view, whose tag holds a GiftInfo or a CouponInfo, to
        // onGiftItemClick.
        adapter.setItemClickListener(this::onGiftItemClick);
    }

    @Override
    public ListDataOps.ListHeaderFactory createItemConfig() {
        // Supplies the list's footer configuration. The footer starts hidden.
        return new Gift648AllListFooter(recyclerView, listener);
    }

    @Override
    @Nullable
    public BaseRecyclerAdapter<AppInfo, ?> createAdapter() {
        adapter = new Gift648AllListAdapter();
        return adapter;
    }

    @Override
    public void onItemClick2(int position, AppInfo appInfo) {
        ActivityNavigator.openGameDetailByName(appInfo.getAppId(), appInfo.getAppName());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume refreshes claim state after the user returns from the login,
        // phone-binding or verification pages. The scroll reset brings the header back into view.
        binding.layoutRefresh.setRefreshing(true);
        listHelper.refresh();
        binding.layoutNestedScroller.scrollTo(0, 0);
    }

    @Override
    public void onDestroy() {
        // Closes a loading dialog that is still showing because a request is pending when the
        // activity is destroyed.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        super.onDestroy();
    }

    // 数据相关
    @Override
    public void onMoreDataLoaded(PageResult<AppInfo> data, boolean isFirstPage) {
        // Both load paths stop the refresh spinner and rebind the header, so the header reflects
        // whichever page arrived last.
        super.onMoreDataLoaded(data, isFirstPage);
        binding.layoutRefresh.setRefreshing(false);
        bindHeader(data);
    }

    @Override
    public void onDataLoaded(PageResult<AppInfo> data, boolean isFirstPage) {
        super.onDataLoaded(data, isFirstPage);
        binding.layoutRefresh.setRefreshing(false);
        bindHeader(data);
    }

    public final void bindHeader(PageResult<AppInfo> data) {
        // Only this response subtype carries header data. Any other PageResult leaves the images
        // and ruleText unchanged.
        if (data instanceof Gift648VipDL.Gift648VipResp) {
            Gift648VipDL.Gift648VipResp resp = (Gift648VipDL.Gift648VipResp) data;
            Glide.with(this)
                    .load(resp.getTopBannerUrl())
                    .diskCacheStrategy(ImageOptions.DEFAULT)
                    .placeholder(R.drawable.app_img_default_icon)
                    .into(binding.ivTopImg);

            Glide.with(this)
                    .load(resp.getBgImgUrl())
                    .diskCacheStrategy(ImageOptions.DEFAULT)
                    .into(binding.ivContentBg);

            // May be null or empty. In that case showRuleDialog does nothing.
            ruleText = resp.getRuleDesc();
        }
    }

    // 领取业务处理逻辑
    // 回调处理数据
    public GiftInfo pendingGift; // 当前处理中的礼包
    public CouponInfo pendingCoupon; // 当前处理中的抵用券

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onGiftReceived(GiftInfo gift) {

        // The dialog is closed before the checks, so it also closes when the result is discarded.
        loadingDialog.dismiss();
        if (gift == null || pendingGift == null) {
            return;
        }
        // A reply is dropped unless its id matches the most recent request. For example, if the
        // user taps gift A and then gift B, pendingGift becomes B, and a late reply for A is
        // ignored.
        if (gift.getGiftId() == null || !gift.getGiftId().equals(pendingGift.getGiftId())) {
            return;
        }
        // Updates the pending item in place and then redraws the whole list so its row shows the
        // new state.
        pendingGift.setGiftType(gift.getGiftType());
        pendingGift.setGiftCode(gift.getGiftCode());
        adapter.notifyDataSetChanged();
        new GiftCodeDialog(this, pendingGift.getAppInfo(), gift.getGiftCode()).show();
    }

    @Override
    public void onGiftRequestFailed() {
        // A failure only closes the dialog. pendingGift stays set until the next tap replaces it.
        loadingDialog.dismiss();
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onCouponReceived(CouponInfo coupon) {

        loadingDialog.dismiss();

        if (coupon == null || pendingCoupon == null) {
            return;
        }
        // The same stale-reply check as for gifts, but matched on the coupon's rule id.
        if (coupon.getRuleId() == null || !coupon.getRuleId().equals(pendingCoupon.getRuleId())) {
            return;
        }
        // Marking the coupon as received makes onGiftItemClick ignore any further taps on it.
        pendingCoupon.setIsReceived(1);
        adapter.notifyDataSetChanged();

        // Toast提示
        ToastUtils.showSuccess("领取成功，已为您下载游戏");

        // 下载游戏
        final AppInfo appInfo = coupon.getAppInfo();
        // The app for the download comes from the returned coupon, not the pending one. The method
        // stops if there is no app or the package is already installed.
        if (appInfo == null) {
            return;
        }
        if (AppHelper.isPackageInstalled(appInfo.getPackageName())) {
            return;
        }
        // If the file hash is not pending install, the full download flow starts. Otherwise the
        // existing file is handed to the download-or-install path.
        if (!DownloadHelper.isPendingInstall(appInfo.getFileHash())) {
            DownloadHelper.startDownloadFlow(appInfo, "", false, null);
        } else {
            BaseMagicButton.startDownloadOrInstall(appInfo.getFileHash(), appInfo.getPackageName(), false);
        }
    }

    @Override
    public void onCouponRequestFailed() {
        loadingDialog.dismiss();
    }

    private void onGiftItemClick(View v) {

        // 判断用户是否登录
        if (!UserSession.isLoggedIn()) {
            ActivityNavigator.openLogin();
            ToastUtils.show("请先登录");
            return;
        }

        // The tag's type decides the branch. A tag of any other type makes the tap do nothing.
        if (v.getTag() instanceof GiftInfo) {
            GiftInfo gift = (GiftInfo) v.getTag();
            if (gift == null) {
                return;
            }
            AppInfo app = gift.getAppInfo();
            if (app == null) {
                return;
            }
            // A gift of type 2 already holds its code, so the code dialog opens without a request.
            // Any other type is claimed from the server.
            if (gift.getGiftType() == 2) {
                new GiftCodeDialog(this, app, gift.getGiftCode()).show();
            } else {
                loadingDialog.show();
                // Set before the request so that onGiftReceived can match the reply against it.
                pendingGift = gift;
                presenter.requestGift(gift.getGiftId());
            }
        } else if (v.getTag() instanceof CouponInfo) {
            // Coupons have extra prerequisites, checked in order: user info must exist, a phone
            // must be bound, and the identity flag must equal 1. Each failed check redirects to
            // the matching page and stops.
            UserInfo userInfo = UserSession.getUserInfo();
            if (userInfo == null) {
                return;
            }
            if (TextUtils.isEmpty(UserSession.getBindPhone())) {
                ActivityNavigator.openBindPhone();
                showToast("请先绑定手机号");
                return;
            } else if (userInfo.getIsIdentityReg() != 1) {
                ActivityNavigator.openIdentityCollectNew();
                showToast("请先完成实名认证");
                return;
            }

            CouponInfo coupon = (CouponInfo) v.getTag();
            if (coupon == null) {
                return;
            }
            AppInfo app = coupon.getAppInfo();
            if (app == null) {
                return;
            }
            int isReceived = coupon.getIsReceived();
            // 已领取的抵用券不再响应点击
            if (isReceived != 1) {
                // 领取
                // 显示对话框
                loadingDialog.show();
                // Set before the request so that onCouponReceived can match the reply on its rule
                // id.
                pendingCoupon = coupon;
                presenter.requestCoupon(coupon);
            }
        }
    }

    // 直接处理用户行为
    private void showRuleDialog(View v) {
        // Until a header-bearing page has loaded, ruleText is null, so the rule button does
        // nothing.
        if (TextUtils.isEmpty(ruleText)) {
            return;
        }
        String content = ruleText;
        TipDialog cd = new TipDialog(this, content);
        cd.setTitle("活动规则");
        cd.setGravity(Gravity.START);
        cd.setCancelable(true);
        cd.setPositiveText("确认");
        cd.show();
    }

    /**
     * Static so that it can be passed as a method reference. The view argument is not used.
     */
    public static void onLeftButtonClick(View view) {
        ActivityNavigator.openMyGiftList();
    }

    public static void onRightButtonClick(View view) {
        ActivityNavigator.openCoupons();
    }

    /**
     * The footer configuration for this list. The footer starts hidden, and its view is inflated
     * from the no-more layout without being attached to the RecyclerView.
     */
    public static class Gift648AllListFooter extends BaseEmptyView<AppInfo> {
        public Gift648AllListFooter(RecyclerView recyclerView, ListDataOps.DataOpListener<AppInfo> listener) {
            super(recyclerView, listener);
            setFooterVisible(false);
        }

        @Override
        public View createFooterView() {
            return LayoutInflater.from(getContext()).inflate(R.layout.app_view_footer_base_no_more_white, recyclerView, false);
        }
    }
}

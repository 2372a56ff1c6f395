/*
 * A paged list screen of gift bundles, built on BaseListActivity with GiftVipPresenter loading
 * GiftVipAppEntity items. Each time the screen resumes it reloads the list. Every loaded page goes
 * through bindHeader, which saves the latest gift id to preferences and fills the banner, the
 * background and the rule text. Tapping a gift either copies a code the gift already holds or
 * claims it through the presenter behind a blocking loading dialog. A successful reply is applied
 * only when it matches the pending gift. Certain error codes lead to a dialog offering purchase or
 * membership, depending on the pending gift's status.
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
import com.brivivia.android.databinding.AppActivityGiftVipAllListBinding;
import com.brivivia.android.ui2.welfare.adapter.GiftVipAllListAdapter;
import com.brivivia.android.ui2.welfare.loader.Gift648VipDL;
import com.brivivia.android.ui2.welfare.model.GiftVipAppEntity;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListActivity;
import com.brivivia.sdk.common.base.list.ListDataOps;
import com.brivivia.sdk.common.entity.GiftInfo;
import com.brivivia.sdk.ui.widget.LoadingDialog;
import com.bumptech.glide.Glide;

import app.price.ActivityUtils;
import app.util2.ActivityNavigator;
import app.util2.AppPreferences;

import presenter.GiftVipPresenter;

import dialog.GiftCodeDialog;

import account.UserSession;


import toast.ToastUtils;

import listing.BaseEmptyView;

import paging.PageResult;

/**
 * 描述：豪华礼包 全部列表页
 */
public class GiftVipAllListActivity extends BaseListActivity<GiftVipPresenter, GiftVipAppEntity>
        implements GiftVipPresenter.GiftVipView {
    /**
     * Assigned in createContentView. All the view access below goes through it.
     */
    public AppActivityGiftVipAllListBinding binding;
    /**
     * Assigned in createAdapter. initView dereferences it, so it depends on createAdapter having
     * already run.
     */
    public GiftVipAllListAdapter adapter;
    /**
     * Non-cancelable while a claim is pending. Every gift callback dismisses it, and so does
     * onDestroy.
     */
    public LoadingDialog loadingDialog;

    /**
     * 活动规则
     */
    public String ruleText = null;

    // 用于列表页在异步刷新时需要同步处理页面的布局
    private void syncHeaderLayout() {
        // Makes the content area as tall as the refresh layout. It then passes the nested scroller
        // the on-screen top of the visible area and the header height, so the header scrolls away
        // before the list does.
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
    public GiftVipPresenter createPresenter() {
        return new GiftVipPresenter(this);
    }

    @Override
    public View createContentView() {
        binding = AppActivityGiftVipAllListBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initView() {
        super.initView();
        setTitle2("豪华礼包");
        setBackVisible(true);
        loadingDialog = new LoadingDialog(this);
        loadingDialog.setMessage("正在请求服务器...");
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setCancelable(false);

        // Posted so that it runs after layout, when the measured heights are no longer zero.
        binding.getRoot().post(this::syncHeaderLayout);

        binding.btnGotoHistory.setOnClickListener(GiftVipAllListActivity::onRightButtonClick);
        binding.btnRuleItem.setOnClickListener(this::showRuleDialog);

        // The tapped view's tag is expected to hold a GiftInfo.
        adapter.setItemClickListener(this::onGiftItemClick);
    }

    @Override
    public ListDataOps.ListHeaderFactory createItemConfig() {
        return new GiftVipAllListFooter(recyclerView, listener);
    }

    @Override
    @Nullable
    public BaseRecyclerAdapter<GiftVipAppEntity, ?> createAdapter() {
        adapter = new GiftVipAllListAdapter();
        return adapter;
    }

    @Override
    public void onItemClick2(int position, GiftVipAppEntity entity) {
        // Opens the game detail page for the row's app.
        ActivityNavigator.openGameDetailByName(entity.getAppInfo().getAppId(), entity.getAppInfo().getAppName());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume picks up changes made on the login, purchase or membership
        // pages. The scroll reset shows the header again.
        binding.layoutRefresh.setRefreshing(true);
        listHelper.refresh();
        binding.layoutNestedScroller.scrollTo(0, 0);
    }

    @Override
    public void onDestroy() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        super.onDestroy();
    }

    // 数据相关
    @Override
    public void onMoreDataLoaded(PageResult<GiftVipAppEntity> data, boolean isFirstPage) {
        // Both load paths stop the refresh spinner and rebind the header from the page that just
        // arrived.
        super.onMoreDataLoaded(data, isFirstPage);
        binding.layoutRefresh.setRefreshing(false);
        bindHeader(data);
    }

    @Override
    public void onDataLoaded(PageResult<GiftVipAppEntity> data, boolean isFirstPage) {
        super.onDataLoaded(data, isFirstPage);
        binding.layoutRefresh.setRefreshing(false);
        bindHeader(data);
    }

    public final void bindHeader(PageResult<GiftVipAppEntity> data) {
        // 更新首页礼包ID
        if (data instanceof Gift648VipDL.Gift648VipResp) {
            Gift648VipDL.Gift648VipResp resp = (Gift648VipDL.Gift648VipResp) data;
            // Only a non-empty id overwrites the stored value, so a response without one keeps the
            // previously saved id.
            if (!TextUtils.isEmpty(resp.getGiftLastId())) {
                AppPreferences.getInstance().setMainTabWelfareCenterGiftVipId(resp.getGiftLastId());
            }

            Glide.with(this)
                    .load(resp.getTopBannerUrl())
                    .diskCacheStrategy(ImageOptions.DEFAULT)
                    .placeholder(R.drawable.app_img_default_icon)
                    .into(binding.ivTopImg);

            Glide.with(this)
                    .load(resp.getBgImgUrl())
                    .diskCacheStrategy(ImageOptions.DEFAULT)
                    .into(binding.ivContentBg);

            // May be null or empty. In that case the rule button does nothing.
            ruleText = resp.getRuleDesc();
        }
    }

    // 领取业务处理逻辑
    // 回调处理数据
    public GiftInfo pendingGift; // 当前处理中的礼包

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onGiftReceived(GiftInfo gift) {

        // The dialog is closed first, so it also closes when the reply is discarded.
        loadingDialog.dismiss();
        if (gift == null || pendingGift == null) {
            return;
        }
        // A reply for anything other than the gift tapped last is ignored, because each tap
        // overwrites pendingGift.
        if (gift.getGiftId() == null || !gift.getGiftId().equals(pendingGift.getGiftId())) {
            return;
        }
        // Updates the pending item in place and redraws the whole list so its row shows the new
        // state.
        pendingGift.setGiftType(gift.getGiftType());
        pendingGift.setGiftCode(gift.getGiftCode());
        adapter.notifyDataSetChanged();
        new GiftCodeDialog(this, pendingGift.getAppInfo(), gift.getGiftCode()).show();
    }

    @Override
    public void onGiftError(int code, String data) {
        loadingDialog.dismiss();
        // Only codes 300041 and 300042 lead to an action dialog. Any other code shows the server
        // message as a toast.
        if (code == 300041 || code == 300042) {
            // With no pending gift there is no status to choose a dialog, so only the message is
            // shown.
            if (pendingGift == null) {
                showToast(data);
                return;
            }
            // A pending gift with status 12 gets a dialog whose positive button opens the purchase
            // page. Status 13 gets a dialog that opens the membership page. Any other status falls
            // back to a toast.
            if (pendingGift.getGiftStatus() == 12) {
                TipDialog mDgBuy = new TipDialog(this, data);
                mDgBuy.setCancelable(true);
                mDgBuy.setTitle("领取失败");
                mDgBuy.setGravity(Gravity.START);
                mDgBuy.setPositiveButton("立即购买", GiftVipAllListActivity::onBuyClick);
                mDgBuy.setNegativeText("取消");
                mDgBuy.show();
            } else if (pendingGift.getGiftStatus() == 13) {
                TipDialog mDgBuy = new TipDialog(this, data);
                mDgBuy.setCancelable(true);
                mDgBuy.setTitle("领取失败");
                mDgBuy.setGravity(Gravity.START);
                mDgBuy.setPositiveButton("立即开通", GiftVipAllListActivity::onOpenVipClick);
                mDgBuy.setNegativeText("取消");
                mDgBuy.show();
            } else {
                showToast(data);
            }
        } else {
            showToast(data);
        }
    }

    /**
     * Static so that it can be passed as the dialog's button handler. The view argument is not
     * used.
     */
    public static void onBuyClick(View view) {
        ActivityNavigator.openSaveMoneyCardNoEntrance();
    }

    public static void onOpenVipClick(View view) {
        ActivityNavigator.openVip();
    }

    private void onGiftItemClick(View v) {

        // 判断用户是否登录
        if (!UserSession.isLoggedIn()) {
            // Without a login, the login page opens and nothing is requested.
            ActivityNavigator.openLogin();
            ToastUtils.show("请先登录");
            return;
        }

        GiftInfo gift = (GiftInfo) v.getTag();
        if (gift == null) {
            return;
        }
        // A gift of type 2 already holds its code, so the code is copied to the clipboard locally.
        // An empty code only shows an error toast.
        if (gift.getGiftType() == 2) {
            if (TextUtils.isEmpty(gift.getGiftCode())) {
                ToastUtils.show("数据错误：没有礼包码信息");
            } else {
                ActivityUtils.copyText(gift.getGiftCode());
                ToastUtils.show("已复制");
            }
        } else {
            loadingDialog.show();
            // Set before the request so that onGiftReceived and onGiftError can check the reply
            // against it.
            pendingGift = gift;
            presenter.requestGift(gift.getGiftId());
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

    public static void onRightButtonClick(View view) {
        ActivityNavigator.openMyGiftList();
    }

    /**
     * The footer configuration for this list. The footer starts hidden, and its view is inflated
     * from the no-more layout without being attached to the RecyclerView.
     */
    public static class GiftVipAllListFooter extends BaseEmptyView<GiftVipAppEntity> {
        public GiftVipAllListFooter(RecyclerView recyclerView, ListDataOps.DataOpListener<GiftVipAppEntity> listener) {
            super(recyclerView, listener);
            setFooterVisible(false);
        }

        @Override
        public View createFooterView() {
            return LayoutInflater.from(getContext()).inflate(R.layout.app_view_footer_base_no_more_white, recyclerView, false);
        }
    }
}

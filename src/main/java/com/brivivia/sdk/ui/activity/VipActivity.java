/*
 * Shows the member's VIP page. On creation it checks login, builds the views and asks VipPresenter
 * to load data, which answers through showVipInfo or onVipFailed. showVipInfo fills the header,
 * the two-column option grid and the privilege list, while a scroll listener fades the title bar
 * in over the first 60 dp. When a result for request 16 carries pay_result 1, startPayQuery builds
 * an OrderQueryPresenter whose PayQueryCallback drives the progress dialog and calls resetView
 * after success. scrollProgress and titleBackground are shared by the scroll listener, showVipInfo
 * and resetView.
 */
package com.brivivia.sdk.ui.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.member.OrderQueryPresenter;
import app.member.VipPresenter;
import app.popup.SdkNavigator;
import app.popup.StatusViewHelper;
import app.price.ActivityUtils;
import app.price.AppResources;
import app.price.ImageLoader;
import app.price.SdkUtils;
import app.ui.dialog.TextDialog;

import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.common.core.SdkGlobalConfig;
import com.brivivia.sdk.common.entity.VipInfo;
import com.brivivia.sdk.common.entity.VipOptionInfo;
import com.brivivia.sdk.common.entity.VipPrivilegeInfo;
import com.brivivia.sdk.ui.adapter.VipOptionsAdapter;
import com.brivivia.sdk.ui.adapter.VipWelfareListAdapter;
import com.brivivia.sdk.ui.widget.CanListenYScrollView;
import com.brivivia.sdk.ui.widget.button.AlphaButton;
import com.brivivia.sdk.ui.widget.roundimageview.RoundedImageView;

import java.util.List;

import account.UserSession;

import toast.ToastUtils;

public class VipActivity extends BaseTitleActivity<VipPresenter> implements VipPresenter.VipView, View.OnClickListener {
    public View transparentBar;
    public ImageView badgeImage;
    public RoundedImageView avatarImage;
    public TextView pointsText;
    public TextView bonusText, tipText, levelText, descriptionText;
    public TextView introText, detailText;
    public RecyclerView optionsRecyclerView, welfareRecyclerView;
    public TextView privilegeTitleText;
    public AlphaButton ruleButton, serviceButton;
    public CheckBox agreeCheckBox;
    public ImageLoader imageLoader;
    public View titleBar, statusBarSpacer, stickyHeader;
    public CanListenYScrollView scrollView;
    /**
     * resetView puts this helper in its empty state while a load runs, and showVipInfo dismisses
     * it.
     */
    public StatusViewHelper loadingHelper;
    public VipOptionsAdapter optionsAdapter;
    public VipWelfareListAdapter welfareAdapter;
    /**
     * Options from the last VipInfo; refreshOptions copies them into optionsAdapter.
     */
    public List<VipOptionInfo> optionList;
    /**
     * Created non-cancellable in initView, so once shown for a query it stays until a
     * PayQueryCallback method dismisses it.
     */
    public ProgressDialog progressDialog;
    /**
     * Replaced by startPayQuery for each payment and reused by QueryRetryListener to retry the
     * same order.
     */
    public OrderQueryPresenter payQueryTask;
    /**
     * Scroll offset divided by the 60 dp header height and clamped to at most 1. It drives the
     * title bar alpha and the sticky header visibility.
     */
    public float scrollProgress;
    /**
     * Mutated white drawable behind the title bar, with alpha from 0 to 255.
     */
    public Drawable titleBackground;

    @Override
    public int getLayoutResId() {
        return AppResources.LayoutIds.activityVip;
    }

    @Override
    public VipPresenter createPresenter() {
        return new VipPresenter(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUtils.setImmersiveStatusBar(true, this);
        // Without a logged-in user the activity finishes and initView never runs, so no view field
        // or dialog is set up.
        if (!UserSession.isLogin()) {
            finish();
        } else {
            setTitleText(getString(AppResources.StringIds.vipTitle));
            initView();
        }
    }

    @Override
    public void showVipInfo(VipInfo vipInfo) {
        // This is a presenter callback, so every view update is skipped once the activity is no
        // longer alive.
        if (!ActivityUtils.isActivityAlive(this)) {
            return;
        }
        // Reapplies the scroll-based header look, because resetView forced full alpha during
        // loading. For example, scrollProgress 0.4 gives alpha 102.
        titleBackground.setAlpha((int) (this.scrollProgress * 255.0f));
        stickyHeader.setVisibility(this.scrollProgress >= 1.0f ? View.VISIBLE : View.GONE);
        ruleButton.setVisibility(View.VISIBLE);
        // The loading state is cleared even when vipInfo is null. In that case only the header
        // look and the rule button change.
        loadingHelper.dismiss();
        if (vipInfo != null) {
            String imgURL = UserSession.getAvatarUrl();
            imageLoader.loadImage(avatarImage, AppResources.DrawableIds.defaultAvatar, AppResources.DrawableIds.defaultAvatar, imgURL);
            // The badge shows only for a nonzero VIP level. Its placeholder and error images both
            // come from the badge type, and the remote icon comes from vipInfo.
            if (UserSession.getVipLevel() != 0) {
                badgeImage.setVisibility(View.VISIBLE);
                imageLoader.loadImage(badgeImage, ActivityUtils.getVipBadgeResId(UserSession.getVipBadgeType()), ActivityUtils.getVipBadgeResId(UserSession.getVipBadgeType()), vipInfo.getVipIconUrl());
            } else {
                badgeImage.setVisibility(View.GONE);
            }
            pointsText.setText(UserSession.getPoints() + "");
            // Status 2 draws the level text grey (#9e9e9e), and any other status draws it gold
            // (#dab66f).
            int levelColor = vipInfo.getStatus() == 2 ? Color.parseColor("#9e9e9e") : Color.parseColor("#dab66f");
            levelText.setTextColor(levelColor);
            bonusText.setText(Html.fromHtml("您已额外获得 <font color='#DAB66F'>"
                    + vipInfo.getExtraPoints()
                    + "</font> 积分，价值 <font color='#DAB66F'>"
                    + vipInfo.getExtraValue()
                    + "</font> 元"));
            // Appending "" passes a null level text or description to fromHtml as the string
            // "null" rather than as null.
            levelText.setText(Html.fromHtml(vipInfo.getLevelText() + ""));
            descriptionText.setText(Html.fromHtml(vipInfo.getDescription() + ""));
            // TextUtils.isEmpty treats null and "" alike, so the tip line is hidden for both,
            // though its text is set either way.
            tipText.setVisibility(TextUtils.isEmpty(vipInfo.getTip()) ? View.GONE : View.VISIBLE);
            tipText.setText(vipInfo.getTip() + "");
            introText.setText(Html.fromHtml(vipInfo.getIntro()));
            detailText.setText(Html.fromHtml(vipInfo.getDetail()));
            privilegeTitleText.setText(Html.fromHtml(vipInfo.getPrivilegeTitle()));
            // optionList is replaced as a whole, and refreshOptions then rebuilds the grid from
            // it.
            optionList = vipInfo.getOptionList();
            this.refreshOptions();
            List<VipPrivilegeInfo> privilegeList = vipInfo.getPrivilegeList();
            // The privilege title shows only when the list has at least one entry.
            privilegeTitleText.setVisibility(privilegeList != null && privilegeList.size() != 0 ? View.VISIBLE : View.GONE);
            // Old privileges are cleared first so that a reload does not append duplicates. A null
            // list leaves the adapter empty.
            welfareAdapter.clearData();
            if (privilegeList != null) {
                welfareAdapter.addData(privilegeList);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) welfareRecyclerView.getLayoutParams();
                // With nested scrolling off, the list is sized at 96 dp per privilege. For
                // example, 3 privileges give dpToPx(288).
                layoutParams.height = SdkUtils.dpToPx(privilegeList.size() * 96);
            }
            welfareAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onVipFailed() {
        if (!ActivityUtils.isActivityAlive(this)) {
            return;
        }
        // The rule button is hidden on failure, and a click on the error view reruns the whole
        // load through resetView.
        ruleButton.setVisibility(View.GONE);
        loadingHelper.showError(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadingHelper.showEmpty();
                VipActivity.this.resetView();
            }
        });
    }

    public final void initView() {
        // Touch-outside and back cannot close the dialog, so a pay query's progress dialog ends
        // only through PayQueryCallback.
        this.progressDialog = new ProgressDialog(this);
        this.progressDialog.setCanceledOnTouchOutside(false);
        this.progressDialog.setCancelable(false);
        this.imageLoader = new ImageLoader();
        this.transparentBar = findViewById(AppResources.IdRes.transparentBar);
        this.titleBar = findViewById(AppResources.IdRes.titleBar);
        // mutate gives this drawable its own state, so changing its alpha leaves other uses of the
        // shared white color drawable unchanged.
        this.titleBackground = getResources().getDrawable(android.R.color.white).mutate();
        this.transparentBar.setBackgroundResource(android.R.color.transparent);
        this.titleBar.setBackground(this.titleBackground);
        // This zero alpha is overridden to 255 by the resetView call at the end of initView, and
        // showVipInfo later sets it from scrollProgress.
        this.titleBackground.setAlpha(0);
        this.avatarImage = findViewById(AppResources.IdRes.avatarImage);
        this.scrollView = findViewById(AppResources.IdRes.scrollView);
        this.scrollView.setOnScrollListener(new CanListenYScrollView.OnScrollListener() {
            @Override
            public void onScrollChanged(int top) {
                // At density 3, dpToPx(60) is 180 px. A top of 90 gives progress 0.5, alpha 127
                // and a hidden sticky header. A top of 180 or more gives 1.0, alpha 255 and a
                // visible sticky header.
                int headerHeight = SdkUtils.dpToPx(60.0f);
                VipActivity.this.scrollProgress = (1.0f * top) / headerHeight;
                if (VipActivity.this.scrollProgress > 1.0f) {
                    VipActivity.this.scrollProgress = 1.0f;
                }
                VipActivity.this.stickyHeader.setVisibility(VipActivity.this.scrollProgress >= 1.0f ? View.VISIBLE : View.GONE);
                VipActivity.this.titleBackground.setAlpha((int) (VipActivity.this.scrollProgress * 255.0f));
            }
        });
        int statusBarHeight = ActivityUtils.getStatusBarHeight(this);
        // The title bar is 48 dp plus the status bar height, and the spacer takes the status bar
        // height alone. For example, a 24 px status bar at density 3 gives 144 + 24 = 168 px.
        this.titleBar.getLayoutParams().height = SdkUtils.dpToPx(48.0f) + statusBarHeight;
        // This is assigned after the scroll listener is registered, and the listener reads the
        // field when it fires.
        this.stickyHeader = findViewById(AppResources.IdRes.stickyHeader);
        this.statusBarSpacer = findViewById(AppResources.IdRes.statusBarSpacer);
        this.statusBarSpacer.getLayoutParams().height = statusBarHeight;
        this.badgeImage = findViewById(AppResources.IdRes.badgeImage);
        this.pointsText = findViewById(AppResources.IdRes.pointsText);
        this.bonusText = findViewById(AppResources.IdRes.bonusText);
        this.tipText = findViewById(AppResources.IdRes.tipText);
        this.descriptionText = findViewById(AppResources.IdRes.descriptionText);
        this.introText = findViewById(AppResources.IdRes.introText);
        this.detailText = findViewById(AppResources.IdRes.detailText);
        this.levelText = findViewById(AppResources.IdRes.levelText);
        this.optionsRecyclerView = findViewById(AppResources.IdRes.optionsRecyclerView);
        this.welfareRecyclerView = findViewById(AppResources.IdRes.welfareRecyclerView);
        this.privilegeTitleText = findViewById(AppResources.IdRes.privilegeTitleText);
        this.ruleButton = findViewById(AppResources.IdRes.ruleButton);
        this.agreeCheckBox = findViewById(AppResources.IdRes.agreeCheckBox);
        this.serviceButton = findViewById(AppResources.IdRes.serviceButton);
        // Both buttons route to this activity's onClick, which tells them apart by identity.
        this.ruleButton.setOnClickListener(this);
        this.serviceButton.setOnClickListener(this);
        // Nested scrolling is off on both lists so that they move with the outer scroll view. The
        // options use a two-column grid.
        this.welfareRecyclerView.setHasFixedSize(false);
        this.welfareRecyclerView.setNestedScrollingEnabled(false);
        this.welfareAdapter = new VipWelfareListAdapter();
        this.welfareRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        this.welfareRecyclerView.setAdapter(this.welfareAdapter);
        this.optionsRecyclerView.setHasFixedSize(false);
        this.optionsRecyclerView.setNestedScrollingEnabled(false);
        this.optionsAdapter = new VipOptionsAdapter();
        this.optionsRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        this.optionsRecyclerView.setAdapter(this.optionsAdapter);
        // loadingHelper wraps scrollView and must exist before resetView, which calls showEmpty on
        // it.
        this.loadingHelper = new StatusViewHelper(this.scrollView);
        // Starts the first load.
        this.resetView();
    }

    public void startPayQuery(String orderId) {
        // Each call creates a new presenter and callback bound to this order and replaces
        // payQueryTask. The callback shows the progress dialog when the query starts.
        this.payQueryTask = new OrderQueryPresenter(new PayQueryCallback(this, orderId));
        this.payQueryTask.queryPayResult(orderId);
    }

    public void resetView() {
        // The empty state and a hidden rule button last until loadVip answers through showVipInfo
        // or onVipFailed.
        this.loadingHelper.showEmpty();
        this.ruleButton.setVisibility(View.GONE);
        presenter.loadVip();
        // The title bar stays at full alpha while loading, and showVipInfo replaces this with the
        // scroll-based value.
        this.titleBackground.setAlpha(255);
    }

    public final void refreshOptions() {
        // The adapter's list is cleared in place. Items are added and the grid is notified only
        // when optionList has entries.
        this.optionsAdapter.getDataList().clear();
        if (this.optionList != null && this.optionList.size() > 0) {
            this.optionsAdapter.addData(this.optionList);
            this.optionsAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK. Other result codes, and request codes other than 16, are
        // ignored.
        if (resultCode == -1) {
            if (requestCode == 16) {
                // A missing pay_result defaults to -1 and matches no branch. A value of 1 queries
                // the order from pay_outorderid, 2 toasts pay_msg, and 3 toasts a cancellation
                // text.
                int payResultCode = data.getIntExtra("pay_result", -1);
                String resultMessage = data.getStringExtra("pay_msg");
                String payOrderId = data.getStringExtra("pay_outorderid");
                if (payResultCode == 1) {
                    this.startPayQuery(payOrderId);
                } else if (payResultCode == 2) {
                    ToastUtils.showToast(resultMessage);
                } else if (payResultCode == 3) {
                    ToastUtils.showToast("已取消支付");
                }
            }

        }
    }

    @Override
    public void onClick(View view) {
        if (view == this.ruleButton) {
            // The rule button shows a fixed notice dialog with a single confirm button.
            TextDialog dialog = new TextDialog(this, "由于服务调整，自2023年8月16日 起，会员卡停止购买/续费。有效期内的会员权益服务正常享受，不受影响。\n感恩您的支持与陪伴，为您带来不便敬请谅解，如有疑问可咨询客服处理。");
            dialog.setTitle("尊敬的用户");
            dialog.setNegativeText("确定");
            dialog.show();
        } else if (view == this.serviceButton) {
            // Any exception while reading the licence URL from the global config or opening the
            // page is printed, and the click does nothing more.
            try {
                SdkNavigator.openWebUrlNoTitle(SdkGlobalConfig.getInstance()
                        .getOtherScatteredConfigInfo()
                        .getVipLicenceUrl());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    // Lets the pay query callback reach the inherited toast method
    public static void toastPaySuccess(VipActivity activity, String message) {
        activity.showToast(message);
    }

    /**
     * The same pass-through as toastPaySuccess, called from onPayQueryFailed.
     */
    public static void toastQueryFailed(VipActivity activity, String message) {
        activity.showToast(message);
    }
}

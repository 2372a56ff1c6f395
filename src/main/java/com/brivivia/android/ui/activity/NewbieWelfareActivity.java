/*
 * Shows the new-user welfare page: a presenter loads a welfare response, onWelfareLoaded fills the
 * coupon strip, app-gift grid, banner and rule text, and two buttons then either claim or, once
 * claimed, open the matching list. Each button's tag holds its claim state, with 0 meaning already
 * claimed; the load callback, both success callbacks and the click handler read or write that tag,
 * so it decides what a click does. initView must run after the views are bound; it sets up the
 * fading title bar and starts the first load, while a status helper over the scroll view covers
 * loading and error.
 */
package com.brivivia.android.ui.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.android.common.core.Actions;
import com.brivivia.android.common.entity.AppGiftInfo;
import com.brivivia.android.data.bean.NewbieWelfareResp;
import com.brivivia.android.ui.widget.container.NewbieCouponListHView;
import com.brivivia.android.ui.widget.container.NewbieWelfareGridAppListView;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.common.entity.CouponInfo;
import com.brivivia.sdk.common.entity.GiftInfo;
import com.brivivia.sdk.common.user.UserInfo;
import com.brivivia.sdk.ui.widget.button.AlphaButton;
import com.bumptech.glide.Glide;

import java.util.HashMap;

import app.popup.StatusViewHelper;
import app.popup.SdkNavigator;
import app.util2.ActivityNavigator;
import app.util2.AppPreferences;
import app.price.ActivityUtils;
import app.analytics.EventTracker;
import app.presenter.NewbieWelfarePresenter2;
import app.ui.AppHelper;
import app.ui.dialog.CopyDialog;
import account.UserSession;
import stats.StatisticsAgent;
import util.LocalBroadcaster;

import org.json.JSONArray;

public class NewbieWelfareActivity extends BaseTitleActivity<NewbieWelfarePresenter2> implements NewbieWelfarePresenter2.WelfareView {

    @BindView(R.id.view_scroll)
    public NestedScrollView mViewScroll;
    @BindView(R.id.layout_title)
    public LinearLayout mLayoutTitle;
    @BindView(R.id.collection_newbie_coupon)
    public NewbieCouponListHView mCollectionNewbieCoupon;
    @BindView(R.id.btn_newbie_coupon_get)
    public Button mBtnNewbieCouponGet;
    @BindView(R.id.collection_app_list)
    public NewbieWelfareGridAppListView mCollectionAppList;
    @BindView(R.id.btn_app_gift_get)
    public Button mBtnAppGiftGet;
    @BindView(R.id.tv_coupon_list)
    public TextView mTvCouponList;
    @BindView(R.id.view_status)
    public View mViewStatus;
    @BindView(R.id.tv_banner_tips)
    public AlphaButton mTvBannerTips;
    @BindView(R.id.tv_rule_tips)
    public TextView mTvRuleTips;
    @BindView(R.id.iv_banner)
    public ImageView mIvBanner;

    /**
     * Null until initView runs, which is why every status call checks it first.
     */
    public StatusViewHelper statusHelper;
    //标题背景
    public Drawable titleBackground;
    /**
     * Status bar height in pixels, used to size the spacer view so the content starts below the
     * immersive status bar.
     */
    public int statusBarHeight;

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_newbie_welfare;
    }

    @Override
    public void reportPageDuration() {
        // Calls the base implementation, then sends pageDuration as the only parameter of this
        // page's duration event.
        super.reportPageDuration();

        // 埋点: 新人福利详情
        HashMap<String, String> durationMap = new HashMap<>();
        durationMap.put("duration", String.valueOf(pageDuration));
        StatisticsAgent.onEventWithParams("NEW_ACTION_DURATION_NEWBIE_WELFARE_DETAIL", durationMap);
    }

    @Override
    public NewbieWelfarePresenter2 createPresenter() {
        return new NewbieWelfarePresenter2(this);
    }


    @Override
    public void showLoading() {
        // Loading is shown through the helper's empty state; nothing is shown before initView has
        // created the helper.
        if (statusHelper != null) {
            statusHelper.showEmpty();
        }
    }

    @Override
    public void onWelfareLoaded(NewbieWelfareResp welfareInfo) {
        if (statusHelper != null) {
            statusHelper.dismiss();
        }
        // Each newbie-info field is guarded on its own, so a response without newbie info leaves
        // the coupon text, strip, button label, banner and rules at their layout defaults.
        if (welfareInfo.getNewbieInfo() != null) {
            mTvCouponList.setText(welfareInfo.getNewbieInfo().getNewbieCouponTips());
        }
        //礼包数据
        if (welfareInfo.getNewbieInfo() != null && welfareInfo.getNewbieInfo().getCouponInfos() != null && welfareInfo.getNewbieInfo().getCouponInfos().size() > 0) {
            mCollectionNewbieCoupon.setShowVip(welfareInfo.getNewbieInfo().getVipCardState() == 1);
            mCollectionNewbieCoupon.setDatas(welfareInfo.getNewbieInfo().getCouponInfos());
            // Collects each coupon's rule id and parks the array on the strip's tag; the claim
            // click reads it back and passes it to presenter.reportData, so a claim sends exactly
            // the coupons shown here.
            JSONArray jsonArray = new JSONArray();
            for (CouponInfo couponInfo : welfareInfo.getNewbieInfo().getCouponInfos()) {
                jsonArray.put(couponInfo.getRuleId());
            }
            mCollectionNewbieCoupon.setTag(jsonArray);
        }

        if (welfareInfo.getNewbieInfo() != null) {
            // onClick casts this tag to int: 0 opens the coupon list, and any other value runs the
            // claim path.
            mBtnNewbieCouponGet.setTag(welfareInfo.getNewbieInfo().getCouponGetState());
        }
        if (welfareInfo.getNewbieInfo() != null && welfareInfo.getNewbieInfo().getCouponGetState() == 0) {
            mBtnNewbieCouponGet.setText("已领取，去看看");
        }

        // The app-list container is hidden on every load, whether or not the grid below receives
        // data.
        findViewById(R.id.layout_collection_app_list).setVisibility(View.GONE);
        if (welfareInfo.getNewbieAppGiftInfo() != null && welfareInfo.getNewbieAppGiftInfo().getAppGiftInfos() != null && welfareInfo.getNewbieAppGiftInfo().getAppGiftInfos().size() > 0) {
            mCollectionAppList.setDatas(welfareInfo.getNewbieAppGiftInfo().getAppGiftInfos());
            // Selection is allowed only when the gift state is 1, and each selection change
            // enables or disables the claim button through updateGiftButtonState.
            mCollectionAppList.setCanSelect(welfareInfo.getNewbieAppGiftInfo().getAppGiftGetState() == 1);
            mCollectionAppList.setOnSelectChangeCallback(selectedCoupon -> updateGiftButtonState(selectedCoupon));
        }

        // A missing app-gift block counts as state 0, meaning already claimed: the button is
        // enabled with the go-look text and highlight color, and a click opens the gift list
        // instead of exchanging.
        int giftGetState = welfareInfo.getNewbieAppGiftInfo() == null ? 0 : welfareInfo.getNewbieAppGiftInfo().getAppGiftGetState();
        mBtnAppGiftGet.setTag(giftGetState);
        if (giftGetState == 0) {
            mBtnAppGiftGet.setEnabled(true);
            mBtnAppGiftGet.setText("已领取，去看看");
            mBtnAppGiftGet.setTextColor(getResources().getColor(R.color.ppx_text_highlight));
        }

        if (welfareInfo.getNewbieInfo() != null && !TextUtils.isEmpty(welfareInfo.getNewbieInfo().getBanner())) {
            Glide.with(this).load(welfareInfo.getNewbieInfo().getBanner()).into(mIvBanner);
        }
        if (welfareInfo.getNewbieInfo() != null && !TextUtils.isEmpty(welfareInfo.getNewbieInfo().getRuleIntro())) {
            // The rule introduction is rendered as HTML, so markup in it becomes styled text
            // instead of literal tags.
            mTvRuleTips.setText(Html.fromHtml(welfareInfo.getNewbieInfo().getRuleIntro()));
        }
    }

    @Override
    public void onWelfareFailed() {
        if (statusHelper != null) {
            // On failure the helper shows an error view whose click reloads through the presenter;
            // the result comes back through onWelfareLoaded or onWelfareFailed again.
            statusHelper.showError(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    presenter.loadWelfare();
                }
            });
        }
    }

    /**
     * Dereferences the bound view fields, so it must run after binding; onCreate calls it right
     * after super.onCreate.
     */
    public final void initView() {
        ActivityUtils.setImmersiveStatusBar(true, this);
        statusHelper = new StatusViewHelper(mViewScroll);
        getRootLayout().setRecyclerView(mCollectionNewbieCoupon);
        //设置状态栏
        statusBarHeight = ActivityUtils.getStatusBarHeight(this);
        // Sizes the spacer to the status bar so the title sits below it while the bar is drawn
        // over the content.
        mViewStatus.getLayoutParams().height = statusBarHeight;//设置状态栏高度
        //设置标题背景
        contentContainer.setBackgroundResource(android.R.color.transparent);
        // mutate gives this drawable its own state, so the alpha changes in updateTitleAlpha don't
        // leak into other users of the same color resource.
        titleBackground = getResources().getDrawable(R.color.ppx_view_white).mutate();
        mLayoutTitle.setBackground(titleBackground);

        //设置滚动监听
        mViewScroll.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                updateTitleAlpha(scrollY);
            }
        });
        // Starts the title at alpha 0, fully transparent, until the first scroll event arrives.
        updateTitleAlpha(0);
        setTitle2("新人福利");

        presenter.loadWelfare();
    }

    /**
     * Maps the scroll offset to title opacity linearly over 73dp. At half that height the fraction
     * is 0.5 and the alpha is (int) 127.5 = 127. At or past it the fraction is capped at 1, giving
     * 255.
     */
    public final void updateTitleAlpha(float scrollY) {
        float maxHeight = AppHelper.dpToPx(73);//最大高度
        float fraction = Math.min(1, scrollY / maxHeight);//百分比
        int alpha = (int) Math.min(255, 255 * fraction);
        //设置标题栏透明度
        Drawable background = mLayoutTitle.getBackground();
        if (background != null) {
            background.setAlpha(alpha);
        }
    }

    @OnClick
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_newbie_coupon_get:
                // 判断是否为领取 还是 查看
                if ((int) mBtnNewbieCouponGet.getTag() == 0) {
                    ActivityNavigator.openCoupons();
                    return;
                }
                // Claiming requires a bound phone; without one the user is sent to bind it and
                // this claim is dropped, not queued.
                if (TextUtils.isEmpty(UserSession.getBindPhone())) {
                    SdkNavigator.openBindPhone();
                    showToast("请先绑定手机号");
                    return;
                }

                // 埋点
                StatisticsAgent.onEvent("NEW_ACTION_CLICK_NEWBIE_WELFARE_DETAIL_GIFT");

                // The rule ids stored by onWelfareLoaded; success comes back through
                // onCouponListLoaded.
                JSONArray jsonArray = (JSONArray) mCollectionNewbieCoupon.getTag();
                presenter.reportData(jsonArray);
                break;
            case R.id.btn_app_gift_get:
                // 判断是否为领取 还是 查看
                if ((int) mBtnAppGiftGet.getTag() == 0) {
                    ActivityNavigator.openMyGiftList();
                    return;
                }
                UserInfo userInfo = UserSession.getUserInfo();
                // A null user info is not blocked here; only a user whose identity flag isn't 1 is
                // sent to verification.
                if (userInfo != null && userInfo.getIsIdentityReg() != 1) {
                    ActivityNavigator.openIdentityCollectNew();
                    showToast("请先完成实名认证");
                    return;
                }

                String appGiftId = mCollectionAppList.getSelectGiftId();
                // Nothing happens when no gift is selected; the exchange result arrives in
                // onGiftExchanged.
                if (!TextUtils.isEmpty(appGiftId)) {
                    // 埋点
                    StatisticsAgent.onEvent("NEW_ACTION_CLICK_NEWBIE_WELFARE_DETAIL_648");

                    presenter.exchangeGift(appGiftId);
                }
                break;
            case R.id.iv_banner:
                // The banner and the tips button open the same tips page with different arguments.
                ActivityNavigator.openWelfareTips(2, "新人福利");
                break;
            case R.id.tv_banner_tips:
                ActivityNavigator.openWelfareTips(0, "");
                break;
        }
    }

    @Override
    public void onCouponListLoaded() {
        // Only the UI update depends on the activity being alive; the preference reset, the config
        // refresh broadcast and the tracking run in every case.
        if (ActivityUtils.isActivityAlive(this)) {
            showToast("领取成功！");
            // Setting the tag to 0 makes later clicks open the coupon list instead of claiming
            // again.
            mBtnNewbieCouponGet.setTag(0);
            mBtnNewbieCouponGet.setText("已领取，去看看");
        }
        // Clears this user's vip-expire-dialog flag and asks the app to refresh its global config
        // after the claim.
        AppPreferences.getInstance().setHasShowVipExpireDialog(UserSession.getUserId(), false);
        LocalBroadcaster.sendBroadcast(new Intent(Actions.REFRESH_APP_GLOBAL_CONFIG));
        // 埋点
        EventTracker.trackNewbieGet();
    }

    @Override
    public void onGiftExchanged(GiftInfo giftInfo) {
        // The dialog needs a live activity, so the tag, the text and the copy dialog all sit
        // inside the check; the broadcast below runs regardless.
        if (ActivityUtils.isActivityAlive(this)) {
            //礼包兑换成功了
            mBtnAppGiftGet.setTag(0);
            mBtnAppGiftGet.setText("已领取，去看看");
            //弹出兑换码，让用户去复制
            new CopyDialog(this, giftInfo.getName(), giftInfo.getCode()).show();
        }
        LocalBroadcaster.sendBroadcast(new Intent(Actions.REFRESH_APP_GLOBAL_CONFIG));

    }

    private void updateGiftButtonState(AppGiftInfo selectedGift) {
        // A null selection disables the button and uses the white text color; any selection
        // enables it with the highlight color.
        mBtnAppGiftGet.setEnabled(selectedGift != null);
        mBtnAppGiftGet.setTextColor(selectedGift == null ? getResources().getColor(R.color.ppx_text_white) : getResources().getColor(R.color.ppx_text_highlight));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }
}

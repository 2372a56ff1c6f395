/*
 * Renders a game's detail page inside a hosting GameDetailActivity. bindGameData stores the server
 * response in appInfo, giftInfo and the two gift lists, and refreshAll pushes that state through a
 * fixed series of refresh methods. Each of those methods shows, hides or fills one section of the
 * view binding. onViewCreated builds the lists and banner, then asks GameDetailPresenter for
 * talent players and questions, and the view callbacks fill those sections when data arrives. Gift
 * claiming goes through a separate GiftPresenter, whose callbacks swap the featured gift and patch
 * matching entries in the gift lists, while the loaded flag keeps each bound appInfo from being
 * rendered twice.
 */
package com.brivivia.android.ui2.gamedetail;

import app.ui.dialog.TipDialog;


import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import image.ImageOptions;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.CommentInfo;
import com.brivivia.android.common.entity.QaInfo;
import com.brivivia.android.databinding.AppFragmentGameDetailBinding;
import com.brivivia.android.databinding.AppModuleGameInfoBinding;
import com.brivivia.android.databinding.AppModuleGameInfoDetailBinding;
import com.brivivia.android.databinding.AppModuleGameWelfareBinding;
import com.brivivia.android.ui.activity.MockActivity;
import com.brivivia.android.ui.adapter.CommentListAdapter;
import com.brivivia.android.ui.adapter.GameDetailQuestionAdapter;
import com.brivivia.android.ui.adapter.VipAdapter;
import com.brivivia.android.ui.dialog.BossBillDialog;
import com.brivivia.android.ui.widget.ExpandTextView;
import com.brivivia.android.ui.widget.button.BigMagicButton;
import com.brivivia.android.ui2.gamedetail.adapter.OnlineCelebrityAdapter;
import com.brivivia.android.ui2.gamedetail.bean.GamePlayUserInfo;
import com.brivivia.android.ui2.gamedetail.dialog.GameDetailPrivacyDialog;
import com.brivivia.android.ui2.gamedetail.widget.GameWelfareTab;
import com.brivivia.android.ui2.gamedetail.widget.OutSideAvoidScrollRecycleView;
import com.brivivia.framework.base.BaseApplication;
import com.brivivia.framework.base.BaseLifeCycleFragment;
import com.brivivia.framework.base.BaseMvpFragment;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.entity.GameActivityInfo;
import com.brivivia.sdk.common.entity.GameRebateInfo;
import com.brivivia.sdk.common.entity.GiftInfo;
import com.brivivia.sdk.common.entity.GiftVipInfo;
import com.brivivia.sdk.common.entity.JumpInfo;
import com.brivivia.sdk.common.entity.ScoreInfo;
import com.brivivia.sdk.common.entity.ServerInfo;
import com.brivivia.sdk.common.entity.SimpleVipInfo;
import com.bumptech.glide.Glide;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import app.analytics.ImageExposureTracker;
import app.gamedetail.banner.BannerController;
import app.gamedetail.presenter.GameDetailPresenter;
import app.presenter.GiftPresenter;
import app.price.ActivityUtils;
import app.price.SdkUtils;
import app.ui.AppHelper;
import app.ui.TextViewUtils;
import app.util2.ActivityNavigator;
import app.util2.AppPreferences;

import account.UserSession;

import stats.Analytics;
import stats.StatisticsAgent;

import log.Logger;

import bean.GameDataResp;

import dialog.GiftCodeDialog;

import toast.ToastUtils;

import paging.PageResult;

/**
 * 游戏详情（App）
 */
public class GameDetailFragment extends BaseMvpFragment<GameDetailPresenter> implements GameDetailPresenter.GameDetailView,
        View.OnClickListener, GiftPresenter.GiftView {

    /**
     * Game id read from the fragment arguments in initArguments; it is handed to the presenter,
     * the comment adapter and several navigation calls before appInfo is known.
     */
    public String appId;

    /**
     * Inflated in onCreateContentView; every init and refresh method writes through it, so none of
     * them may run before the content view exists.
     */
    public AppFragmentGameDetailBinding binding;
    /**
     * The four adapters are created once in initViews and later refilled by the load callbacks and
     * refreshVipList rather than replaced.
     */
    public GameDetailQuestionAdapter questionAdapter;
    public CommentListAdapter commentAdapter;
    public OnlineCelebrityAdapter celebrityAdapter;
    public VipAdapter vipAdapter;

    // 游戏详情
    public AppInfo appInfo;

    /**
     * Featured gift shown in the 648 welfare tab; null hides that tab, and onGiftLoaded replaces
     * it after a successful claim.
     */
    public GiftInfo giftInfo;
    /**
     * Full gift list and the list without trade items, both passed unchanged to the gift list page
     * and patched in place by replaceGift.
     */
    public List<GiftInfo> giftList;
    public List<GiftInfo> giftListWithoutTrade;

    /**
     * This is true once the current appInfo has been rendered. bindGameData and onViewCreated reset it.
     */
    public boolean loaded = false;

    /**
     * Stays null until initBanner runs, which is why refreshBanner and the scroll and visibility
     * handlers check it before use.
     */
    public BannerController bannerController;
    /**
     * Created in onViewCreated and shown while a claim is in flight; claimGiftOrCopy and the
     * GiftPresenter callbacks skip it when it is still null.
     */
    public ProgressDialog progressDialog;
    public GiftPresenter giftPresenter;

    /**
     * Scroll distance, converted from 20 dp to pixels once at construction, below which the
     * activity's first tab is drawn in its top-of-page theme.
     */
    public final int scrollThreshold = AppHelper.dpToPx(20F);

    /**
     * 初始化滑动监听
     */
    public final void initScrollListener() {
        // Each scroll event recomputes the tab theme and reports banner exposure, so both follow
        // the scroll position continuously.
        binding.scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // getActivity returns null once the fragment is detached, and a late scroll event
                // must not touch the activity then. The cast assumes the host is
                // GameDetailActivity.
                if (getActivity() != null) {
                    ((GameDetailActivity) getActivity()).setTabTheme(scrollY < scrollThreshold);
                    ((GameDetailActivity) getActivity()).darkFirstTab = scrollY < scrollThreshold;
                    // With 20 dp at a density of 3 the threshold is 60 px, so scrollY 40 turns the
                    // top theme on and darkFirstTab true, while scrollY 80 turns both off.
                    if (bannerController != null) {
                        // The tracker is looked up per appInfo and given the banner's current
                        // items so it can judge which banner images are on screen after the
                        // scroll.
                        BaseRecyclerAdapter adapter = bannerController.getBannerAdapter();
                        // 控制 Banner 曝光
                        ImageExposureTracker.getTracker(appInfo)
                                .onScrolled(binding.getRoot(), binding.recyclerBanner, adapter.getDatas());
                    }
                }
            }
        });
    }

    /**
     * 初始化 Banner
     */
    public final void initBanner() {
        // The controller takes the binding and the banner RecyclerView, then wires itself to this
        // fragment; refreshBanner later feeds it appInfo and starts the load.
        bannerController = new BannerController(binding, getBannerRecyclerView());
        bannerController.setupBanner(this);
    }

    /**
     * 初始化在玩的网红列表
     */
    public final void initCelebrityList() {
        // Horizontal row of avatar icons for the people playing this game, filled later by
        // refreshPlayers.
        AppModuleGameInfoBinding appModuleGameInfoBinding = binding.includeGameInfo;
        celebrityAdapter = new OnlineCelebrityAdapter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        appModuleGameInfoBinding.onlineCelebrityIconList.setLayoutManager(linearLayoutManager);
        appModuleGameInfoBinding.onlineCelebrityIconList.setAdapter(celebrityAdapter);
        // Every item after the first is shifted 5 dp to the left so neighbouring avatars overlap;
        // the first keeps a zero offset and stays aligned with the row start.
        appModuleGameInfoBinding.onlineCelebrityIconList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // 设置重叠样式，第一个View左边距离为0
                if (parent.getChildLayoutPosition(view) != 0) {
                    outRect.left = SdkUtils.dpToPx(-5f);
                }
            }
        });
    }

    /**
     * 初始化评论列表
     */
    public final void initCommentList() {
        // The score block stays hidden until onCommentsLoaded finds at least one comment.
        binding.includeScore.layoutScoreHeader.setVisibility(View.GONE);
        binding.includeScore.getRoot().setVisibility(View.GONE);

        binding.recyclerComment.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter gets the game id at construction, so appId must already be set by
        // initArguments before initViews runs.
        commentAdapter = new CommentListAdapter(CommentListAdapter.MODE_LIST, appId);

        // Tapping the single previewed comment switches the activity to tab 1 instead of opening
        // the comment itself; openAllCommentsListener does the same.
        commentAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<CommentInfo>() {
            @Override
            public void onItemClick(int position, CommentInfo data) {
                if (getActivity() != null && getActivity() instanceof GameDetailActivity) {
                    ((GameDetailActivity) getActivity()).selectTab(1);
                }
            }
        });

        binding.recyclerComment.setAdapter(commentAdapter);
        binding.recyclerComment.setHasFixedSize(false);
        binding.recyclerComment.setNestedScrollingEnabled(false);
        // Starts in the no-comments state with the write-a-comment action; onCommentsLoaded swaps
        // the text and listener once comments arrive.
        binding.tvCommentMore.setText("去点评");
        binding.tvCommentMore.setOnClickListener(publishCommentListener);
    }

    /**
     * 初始化问答列表
     */
    public final void initQuestionList() {
        // Starts in the empty state with the ask-a-question action; onQaLoaded switches to the
        // list and the view-all action when questions exist.
        binding.tvQaMore.setText("去提问");
        binding.layoutQaMore.setOnClickListener(askQuestionListener);
        binding.tvQaEmpty.setVisibility(View.VISIBLE);
        binding.recyclerQa.setVisibility(View.GONE);

        binding.recyclerQa.setLayoutManager(new LinearLayoutManager(getActivity()));
        questionAdapter = new GameDetailQuestionAdapter();

        binding.recyclerQa.setAdapter(questionAdapter);
        questionAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<QaInfo>() {
            @Override
            public void onItemClick(int position, QaInfo data) {
                // appInfo is read when the item is tapped, so items can only be tapped after game
                // data has been bound.
                String id = appInfo.getAppId();
                // A question with replies opens its detail page; one with no replies opens the
                // answer form for that question id, which is how the user can answer it.
                if (data.getReplyNum() > 0) { // 有回答，则跳转到详情页
                    ActivityNavigator.openQaDetail(id, data.getQaId());
                } else {
                    ActivityNavigator.openSubmitQa(id, data.getQaId());
                }
                Analytics.logEventWithValue("ACTION_CLICK_GAME_DETAIL_QUESTION_ITEM", data.getQaId());
            }
        });

        binding.recyclerQa.setHasFixedSize(false);
        binding.recyclerQa.setNestedScrollingEnabled(false);
    }

    /**
     * 初始化 VIP 特权列表
     */
    public final void initVipList() {
        binding.recyclerVip.setLayoutManager(new LinearLayoutManager(getActivity()));
        vipAdapter = new VipAdapter();
        binding.recyclerVip.setAdapter(vipAdapter);
        binding.recyclerVip.setHasFixedSize(false);
        binding.recyclerVip.setNestedScrollingEnabled(false);
    }

    /**
     * 绑定游戏数据
     */
    public void bindGameData(GameDataResp appDownloadInfo) {
        // Clearing the flag forces refreshAll to render the new data even if earlier data was
        // already shown.
        loaded = false;
        appInfo = appDownloadInfo.getAppInfo();
        giftInfo = appDownloadInfo.getGiftInfo();

        giftList = appDownloadInfo.getGiftList();
        giftListWithoutTrade = appDownloadInfo.getHasGiftList();
        // Data may arrive before the view exists; refreshAll then does nothing and onViewCreated
        // renders the stored data later.
        refreshAll();
    }

    /**
     * 刷新数据
     */

    public final void refreshAll() {
        // Returns without work when this data was already rendered, when no game data is bound, or
        // when ActivityUtils reports the fragment as not alive, so the flag is set only for a real
        // render.
        if (loaded || appInfo == null || !ActivityUtils.isFragmentAlive(this)) {
            return;
        }
        // The flag is set before the refresh calls, so a refreshAll reached again during rendering
        // returns at once.
        loaded = true;
        // refreshWelfareTabs checks appInfo itself, but the coupon, gift, rebate, summary, welfare
        // intro and VIP steps rely on the null check above.
        refreshBanner();
        refreshGameInfo();
        refreshTags();
        refreshOpenTime();
        refreshWelfareTabs();
        refreshBossBill();
        refreshGiftVip();
        refreshPermissions();
        refreshActivityInfo();
        refreshOpenServer();
        refreshWelfareIntro();
        refreshSummary();
        bindScore(appInfo.getScoreInfo());
        refreshVipList();
        // Runs last so its hiding of the QA, VIP and rebate sections overrides the visibility set
        // by the earlier steps.
        hideSensitiveModules();
    }

    @SuppressLint("SetTextI18n")
    public final void refreshOpenTime() {
        // Hidden first so a game that no longer qualifies does not keep a value from a previous
        // render.
        binding.layoutOpenTime.setVisibility(View.GONE);
        // The open time is shown only when the state and time qualify.
        if (appInfo == null) {
            return;
        }
        // Only state 4 with a positive open time shows the row. The time is multiplied by 1000,
        // which turns a value in seconds into the millisecond timestamp that SimpleDateFormat
        // formats.
        if (appInfo.getState() == 4 && appInfo.getOpenTime() > 0) {
            String time = new SimpleDateFormat("yyyy.MM.dd HH:mm").format(appInfo.getOpenTime() * 1000L);
            binding.layoutOpenTime.setVisibility(View.VISIBLE);
            binding.tvOpenTime.setText(time + "  首发");
            binding.tvWarmUpCount.setText( appInfo.getWarmUpCount() + " 人已预约");
        }
    }

    /**
     * 刷新游戏权益
     */
    public final void refreshWelfareTabs() {
        if (appInfo == null) {
            return;
        }
        // The four tabs are refreshed independently; each one decides its own visibility and
        // availability from appInfo or giftInfo.
        refreshGiftWelfare();
        refreshRebateTab();
        refreshCouponTab();
        refreshGiftTab();
    }

    /**
     * 刷新礼包（预约礼包和送648） 只显示其中一个 tab
     */
    public final void refreshGiftWelfare() {
        GameWelfareTab tab648 = binding.includeWelfare.tab648;

        // Without a featured gift the tab is hidden and nothing else is set, so the icon and
        // listeners from an earlier gift stay on the hidden view.
        if (giftInfo == null) {
            tab648.setVisibility(View.GONE);
            return;
        } else {
            tab648.setVisibility(View.VISIBLE);
        }

        tab648.setAvailable(true);
        tab648.setTitle(null);

        String btnText = "";
        // Status 1 gives the claim label, 2 the copy label and 3 the all-claimed label; any other
        // status leaves the button text empty.
        switch (giftInfo.getStatus()) {
            case 1:
                btnText = "领取";
                break;
            case 2:
                btnText = "复制";
                break;
            case 3:
                btnText = "已领完";
                break;
            default:
        }

        // Type 9 is the pre-registration gift and type 10 the 648 gift, each with its own icon,
        // red tag and button listener. Any other type keeps the tab visible without setting these.
        if (giftInfo.getType() == 9) {
            tab648.setIcon(getResources().getDrawable(R.drawable.app_ic_gamedetail_648_gitf_warm_up));
            tab648.setReceiveButton(btnText, warmUpListener);
            tab648.setRedTag("预约豪礼");
        } else if (giftInfo.getType() == 10) {
            tab648.setIcon(getResources().getDrawable(R.drawable.app_ic_gamedetail_648_gift));
            tab648.setReceiveButton(btnText, gift648Listener);
            tab648.setRedTag("送648");
        }

        // The tab click re-reads giftInfo when tapped, so after onGiftLoaded swaps the gift it
        // acts on the new status without a new listener.
        tab648.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (giftInfo == null || appInfo == null) {
                    return;
                }
                if (!UserSession.isLoggedIn()) {
                    ToastUtils.show("请先登录");
                    ActivityNavigator.openLogin();
                    return;
                }

                // A claimed gift (status 2) opens the gift detail page whatever its type;
                // otherwise type 9 goes through the reservation flow and type 10 claims directly.
                if (giftInfo.getStatus() == 2) { // 已领取的，直接到礼包详情
                    ActivityNavigator.openGiftBagDetail(giftInfo, appInfo);
                } else {
                    if (giftInfo.getType() == 9) {
                        handleWelfareButton();
                    } else if (giftInfo.getType() == 10) {
                        claimGiftOrCopy();
                    }
                }
            }
        });
    }

    public final void refreshCouponTab() {
        GameWelfareTab tab = binding.includeWelfare.tabCoupons;
        tab.setVisibility(View.VISIBLE);
        // The tab is available only when giveCoupon is nonzero, and the red tag and click listener
        // are set only in that case.
        tab.setAvailable(appInfo.getGiveCoupon() != 0);
        // The amount is capped for display: 50 gives a tag of ￥50, and 12000 gives 9999+. An
        // unavailable tab gets an empty tag, and a zero amount leaves the tag untouched.
        if (appInfo.getCouponMoney() > 0) {
            String money = "￥" + appInfo.getCouponMoney();
            if (appInfo.getCouponMoney() > 9999) {
                money = "9999+";
            }
            tab.setRedTag(tab.isAvailable() ? money : "");
        }
        if (tab.isAvailable()) {
            tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivityNavigator.openGameCouponList(appInfo);
                }
            });
        }
        tab.setTitle("代金券");
        Drawable dqDrawable = getResources().getDrawable(R.drawable.app_ic_gamedetail_coupon);
        Drawable dqDrawableUnavailable = getResources().getDrawable(R.drawable.app_ic_gamedetail_coupon_unavailable);
        // The icon must be chosen after setAvailable, because isAvailable is what selects the
        // normal or greyed drawable and refreshTitleColor uses the same state.
        tab.setIcon(tab.isAvailable() ? dqDrawable : dqDrawableUnavailable);
        tab.refreshTitleColor();
    }

    public final void refreshGiftTab() {
        GameWelfareTab tab = binding.includeWelfare.tabGifts;
        tab.setVisibility(View.VISIBLE);
        // The count arrives as a string; an empty one, or one that parses to 0 or less, marks the
        // tab unavailable. For example, "3" shows a tag of 3 and enables the tab.
        if (!TextUtils.isEmpty(appInfo.getGiftNumStr())) {
            int giftNum = Integer.parseInt(appInfo.getGiftNumStr());
            if (giftNum > 0) {
                tab.setRedTag(appInfo.getGiftNumStr());
                tab.setAvailable(true);
            } else {
                tab.setAvailable(false);
            }
        } else {
            tab.setAvailable(false);
        }
        tab.setTitle("礼包");
        tab.refreshTitleColor();
        Drawable dqDrawable = getResources().getDrawable(R.drawable.app_ic_gamedetail_gifts);
        Drawable dqDrawableUnavailable = getResources().getDrawable(R.drawable.app_ic_gamedetail_gifts_unavailable);
        tab.setIcon(tab.isAvailable() ? dqDrawable : dqDrawableUnavailable);
        tab.refreshTitleColor();


        // The click listener is attached only to an available tab.
        if (tab.isAvailable()) {
            tab.setOnClickListener(view -> onGiftListClick(view));
        }
    }

    private void onGiftListClick(View view) {
        // Passes whether the activity row is visible, which refreshActivityInfo sets when the
        // first activity entry exists; it is read at click time, so the order within refreshAll
        // does not matter.
        boolean isUsedUnlock = binding.includeWelfare.hdInfoLayout.getVisibility() == View.VISIBLE;
        ActivityNavigator.openGameGiftList(appInfo, giftList, giftListWithoutTrade, isUsedUnlock);
    }

    public final void refreshRebateTab() {
        GameWelfareTab tab = binding.includeWelfare.tabRebate;
        tab.setTitle("充值返利");
        tab.setVisibility(View.VISIBLE);
        GameRebateInfo rebate = appInfo.getGameRebateInfo();
        // A rebate counts as available only when it exists and has non-empty text; the click
        // handler repeats this check on the captured rebate object before navigating.
        if (rebate != null && !TextUtils.isEmpty(rebate.getRebateText())) {
            tab.setAvailable(true);
        } else {
            tab.setAvailable(false);
        }

        if (tab.isAvailable()) {
            tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (rebate != null && !TextUtils.isEmpty(rebate.getRebateText())) {
                        ActivityNavigator.openGameRebate(rebate.getApplyMethod(), rebate.getRebateText());
                    }
                }
            });
        }
        Drawable normalDrawable = getResources().getDrawable(R.drawable.app_ic_gamedetail_rebate);
        Drawable unavailableDrawable = getResources().getDrawable(R.drawable.app_ic_gamedetail_rebate_unavailable);
        tab.setIcon(tab.isAvailable() ? normalDrawable : unavailableDrawable);
        tab.refreshTitleColor();
    }

    /**
     * 刷新 BossBill
     */
    public final void refreshBossBill() {
        if (appInfo == null) {
            return;
        }
        // The boss bill row appears only when getIsOrgRecycle is exactly 1; any other value hides
        // it.
        if (appInfo.getIsOrgRecycle() == 1) {
            binding.layoutBossBill.setVisibility(View.VISIBLE);

            // 弹窗只展示一次
            if (!AppPreferences.getInstance().isBossBillDialogShown(appInfo.getAppId())) {
                // The dialog is shown and then recorded in AppPreferences under this game's id, so
                // it appears once per game rather than once per render.
                BossBillDialog dialog = new BossBillDialog(getContext(), appInfo.getOrgRecycleContent());
                dialog.show();
                AppPreferences.getInstance().setBossBillDialogShown(appInfo.getAppId());
            }
            // 文字
            if (!TextUtils.isEmpty(appInfo.getOrgRecycleLabel())) {
                // The label is parsed as HTML so inline markup from the server is displayed; an
                // empty label keeps whatever text the view already had.
                binding.tvBossBill.setText(Html.fromHtml(appInfo.getOrgRecycleLabel()));
            }
            // icon
            Glide.with(getContext()).load(appInfo.getOrgRecycleIcon())
                    .placeholder(R.drawable.app_ic_boss_bill)
                    .into(binding.ivBossBill);

            // click
            binding.layoutBossBill.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    StatisticsAgent.report("NEW_ACTION_CLICK_BOSS_BILL_GAME_DETAIL");
                    ActivityNavigator.openBossBill();
                }
            });
        } else {
            binding.layoutBossBill.setVisibility(View.GONE);
        }
    }

    /**
     * 刷新权限
     */
    public final void refreshPermissions() {
        if (appInfo == null) {
            return;
        }
        // The developer row is hidden when no developer name is present.
        if (TextUtils.isEmpty(appInfo.getCpNameStr())) {
            binding.layoutDeveloper.setVisibility(View.GONE);
        } else {
            binding.tvDeveloper.setText(appInfo.getCpNameStr());
            binding.layoutDeveloper.setVisibility(View.VISIBLE);
        }
        // Orientation 0 hides the row; 2 shows the portrait label and 3 the switchable label. Any
        // other nonzero value, such as 1 or 5, falls back to the landscape label.
        if (appInfo.getScreenOrientation() == 0) {
            binding.layoutOrientation.setVisibility(View.GONE);
        } else {
            String value = "横版";
            if (appInfo.getScreenOrientation() == 2) {
                value = "竖版";
            } else if (appInfo.getScreenOrientation() == 3) {
                value = "横竖版切换";
            }
            binding.tvOrientation.setText(value);
            binding.layoutOrientation.setVisibility(View.VISIBLE);
        }
        // When neither the permission text nor the privacy text is present, the whole block is
        // hidden and the per-row steps below are skipped.
        if (TextUtils.isEmpty(appInfo.getAuthInfoStr()) && TextUtils.isEmpty(appInfo.getPrivacyStr())) {
            binding.layoutPermission.setVisibility(View.GONE);
            return;
        }
        if (!TextUtils.isEmpty(appInfo.getAuthInfoStr())) {
            binding.tvPermissionLabel.setVisibility(View.VISIBLE);
            binding.tvPermission.setVisibility(View.VISIBLE);
            binding.tvPermission.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog text is read from appInfo when tapped, not captured when the
                    // listener is set.
                    TipDialog dialog = new TipDialog(getActivity(), appInfo.getAuthInfoStr());
                    dialog.show();
                }
            });
        } else {
            binding.tvPermissionLabel.setVisibility(View.GONE);
            binding.tvPermission.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(appInfo.getPrivacyStr())) {
            binding.tvPrivacyLabel.setVisibility(View.VISIBLE);
            binding.tvPrivacy.setVisibility(View.VISIBLE);
            binding.tvPrivacy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The privacy dialog receives a fixed notice and the privacy text from
                    // appInfo.
                    GameDetailPrivacyDialog dialog = new GameDetailPrivacyDialog(getActivity(),
                            "游戏隐私政策由开发者提供，可跳转至外部浏览器查看", appInfo.getPrivacyStr());
                    dialog.show();
                }
            });
        } else {
            binding.tvPrivacyLabel.setVisibility(View.GONE);
            binding.tvPrivacy.setVisibility(View.GONE);
        }
    }

    /**
     * 刷新 banner
     */
    public final void refreshBanner() {
        // Does nothing if initBanner has not run; the controller must receive appInfo before
        // loadBanners so it loads this game's banners.
        if (bannerController != null) {
            bannerController.setAppInfo(appInfo);
            bannerController.loadBanners(this.getContext());
        }
    }

    /**
     * 刷新游戏信息部分
     */
    @SuppressLint("SetTextI18n")
    public final void refreshGameInfo() {
        if (appInfo == null) {
            return;
        }
        AppModuleGameInfoDetailBinding detailBinding = binding.includeGameInfoDetail;

        // 图标
        Glide.with(BaseApplication.getAppContext()).load(appInfo.getIcon()).diskCacheStrategy(ImageOptions.DEFAULT).placeholder(R.drawable.app_img_default_icon).into(detailBinding.appIcon);

        // 游戏名称
        detailBinding.gameName.setText(appInfo.getGameTitle());
        // Stops any running marquee before the title changes; updateMarquee then restarts it after
        // a delay with the new text.
        detailBinding.gameName.stopMarquee();

        // 滚动
        updateMarquee(true);

        // 后缀标签
        if (!TextUtils.isEmpty(appInfo.getGameSuffixLabel())) {
            detailBinding.suffixTag.setVisibility(View.VISIBLE);
            detailBinding.suffixTag.setText(appInfo.getGameSuffixLabel());
        } else {
            detailBinding.suffixTag.setVisibility(View.GONE);
        }

        // 标签
        detailBinding.classLabel.setVisibility(TextUtils.isEmpty(appInfo.getMargeName()) ? View.GONE : View.VISIBLE);
        detailBinding.classLabel.setText(appInfo.getMargeName());

        TextViewUtils.bindScoreViews(detailBinding.scoreLayout, detailBinding.score, appInfo);

        // 折扣
        TextViewUtils.setDiscountText(detailBinding.discount, appInfo.getDiscount());

        // The discount opens an explanation dialog only when a description exists; without one,
        // the discount view gets no new listener.
        if (!TextUtils.isEmpty(appInfo.getDiscountDesc())) {
            detailBinding.discount.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TipDialog dialog = new TipDialog(GameDetailFragment.this.getActivity(), appInfo.getDiscountDesc());
                    dialog.show();
                }
            });
        }

        // 设置返利
        detailBinding.tagsLayout.setTags(appInfo.getRebateTag());

    }

    /**
     * 刷新标签
     */
    public final void refreshTags() {
        if (appInfo == null) {
            return;
        }
        AppModuleGameInfoBinding infoView = binding.includeGameInfo;
        // The support row is hidden only when all four support flags are 0. Each badge is shown
        // only for a flag of exactly 1, so a flag of 2 would show the row with that badge hidden.
        if (appInfo.getIsSupportWelfareCoin() == 0
                && appInfo.getIsSupportCoin() == 0
                && appInfo.getIsSupportCoupon() == 0
                && appInfo.getIsSupportDianquan() == 0) {
            infoView.welfareSupportLayout.setVisibility(View.GONE);
        } else {
            infoView.welfareSupportLayout.setVisibility(View.VISIBLE);
        }
        infoView.supportDianquan.setVisibility(appInfo.getIsSupportDianquan() == 1 ? View.VISIBLE : View.GONE);
        infoView.supportWelfare.setVisibility(appInfo.getIsSupportWelfareCoin() == 1 ? View.VISIBLE : View.GONE);
        infoView.supportCoin.setVisibility(appInfo.getIsSupportCoin() == 1 ? View.VISIBLE : View.GONE);
        infoView.supportCoupon.setVisibility(appInfo.getIsSupportCoupon() == 1 ? View.VISIBLE : View.GONE);
    }

    /**
     * 刷新礼包会员
     */
    public final void refreshGiftVip() {
        // Returns without touching the layout when there is no gift VIP info, so its visibility
        // stays as the layout or an earlier render left it.
        if (appInfo == null || appInfo.getGiftVipInfo() == null) {
            return;
        }
        GiftVipInfo giftVipInfo = appInfo.getGiftVipInfo();
        // A giftvip value of 0 hides the section; any other value shows the title, description and
        // the button that opens the gift VIP list.
        if (giftVipInfo.getGiftvip() == 0) {
            binding.layoutGiftVip.setVisibility(View.GONE);
        } else {
            binding.layoutGiftVip.setVisibility(View.VISIBLE);
            binding.includeGiftVip.tvGiftVipTitle.setText(giftVipInfo.getTitle());
            binding.includeGiftVip.tvGiftVipDesc.setText(giftVipInfo.getDesc());
            binding.includeGiftVip.btnGiftVip.setOnClickListener(view -> onGiftVipClick(view));
        }

    }

    // 礼包会员
    public static void onGiftVipClick(View view) {
        // Static and ignores the clicked view; it always opens the same list whichever game is
        // shown.
        ActivityNavigator.openGiftVipList();
    }

    /**
     * 刷新活动信息
     */
    public final void refreshActivityInfo() {
        if (appInfo == null) {
            return;
        }
        AppModuleGameWelfareBinding welfareBinding = binding.includeWelfare;
        List<GameActivityInfo> infos = appInfo.getGameActivityInfos();
        // Only the first activity is shown; a missing or empty list, or a null first entry, hides
        // the row. That hidden row also decides the unlock flag passed to the gift list page.
        if (infos == null || infos.size() == 0) {
            welfareBinding.hdInfoLayout.setVisibility(View.GONE);
        } else {
            GameActivityInfo activity = infos.get(0);
            if (activity == null) {
                welfareBinding.hdInfoLayout.setVisibility(View.GONE);
                return;
            }
            welfareBinding.hdInfoLayout.setVisibility(View.VISIBLE);
            welfareBinding.gameHdName.setText(activity.getTitle());
            welfareBinding.gameHdName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (activity.getJumpInfo() != null) {
                        JumpInfo jumpInfo = activity.getJumpInfo();
                        if (jumpInfo != null) {
                            // Before the jump, the JumpInfo is tagged with a local type name and a
                            // JSON form of a copy of the activity, so the target screen gets the
                            // activity data along with the jump.
                            jumpInfo.setLocalExtType("GameActivityInfo");
                            jumpInfo.setLocalExt(activity.copy().toJson());
                            ActivityNavigator.handleJump(jumpInfo);
                        }
                    }
                }
            });
            // The show-more link uses appId from the arguments rather than appInfo.
            welfareBinding.showMoreHdLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivityNavigator.openActivityListV2(appId);
                }
            });
        }
    }

    /**
     * 屏蔽问答、VIP 或返利模块
     */
    public final void hideSensitiveModules() {
        // The mock check takes precedence: when MockActivity.isActive is set, QA and VIP are
        // hidden and the rebate check is skipped; only otherwise can the config flag hide the
        // rebate tab.
        if (MockActivity.isActive) {
            Logger.log("====mock IsOpen 屏蔽问答 vip === ");
            binding.layoutQa.setVisibility(View.GONE);
            binding.layoutVip.setVisibility(View.GONE);
        } else if (AppHelper.isOtherConfigEnabled()) {
            Logger.log("====isHideSensitiveFuction 屏蔽 返利 === ");
            binding.includeWelfare.tabRebate.setVisibility(View.GONE);
        }
    }

    /**
     * 刷新游戏简介
     */
    public final void refreshSummary() {
        // A null summary would become the text "null" through the string concatenation, but the
        // layout is already hidden in that case.
        binding.layoutSummary.setVisibility(TextUtils.isEmpty(appInfo.getSummary()) ? View.GONE : View.VISIBLE);
        binding.tvSummary.setExpandViews(3, binding.tvSummaryExpand, null);
        binding.tvSummary.setText(Html.fromHtml(appInfo.getSummary() + ""));
    }

    /**
     * 刷新评分
     */
    public void bindScore(ScoreInfo scoreInfo) {
        if (scoreInfo == null) {
            return;
        }
        try {
            // The score string is halved into a star count, so "8.6" gives 4.3 stars. A score that
            // fails to parse, including a null one, is caught and shows 0 stars.
            binding.includeScore.starView.setStarMark(Float.valueOf(scoreInfo.getScore()) / 2.0F);
        } catch (Exception e) {
            e.printStackTrace();
            binding.includeScore.starView.setStarMark(0.0F);
        }
        // An empty score, "0" or "0.0" shows the no-score placeholder in the content colour at 21
        // sp; any other string is shown as-is in the link colour.
        if (!TextUtils.isEmpty(scoreInfo.getScore()) && !TextUtils.equals("0", scoreInfo.getScore())
                && !TextUtils.equals("0.0", scoreInfo.getScore())) {
            binding.includeScore.tvScore.setText(scoreInfo.getScore());
            binding.includeScore.tvScore.setTextColor(getResources().getColor(R.color.ppx_text_link));
        } else {
            binding.includeScore.tvScore.setTextSize(21.0F);
            binding.includeScore.tvScore.setText("暂无评分");
            binding.includeScore.tvScore.setTextColor(getResources().getColor(R.color.ppx_text_content));
        }
        // Each rate is treated as a fraction and scaled to an integer progress by truncation, so
        // 0.456 gives 45.
        binding.includeScore.progressFive.setProgress((int) (scoreInfo.getFiveStarRate() * 100.0F));
        binding.includeScore.progressFour.setProgress((int) (scoreInfo.getFourStarRate() * 100.0F));
        binding.includeScore.progressTwo.setProgress((int) (scoreInfo.getTwoStarRate() * 100.0F));
        binding.includeScore.progressOne.setProgress((int) (scoreInfo.getOneStarRate() * 100.0F));
        binding.includeScore.progressThree.setProgress((int) (scoreInfo.getThreeStarRate() * 100.0F));
    }

    /**
     * 刷新专属福利信息
     */
    public final void refreshWelfareIntro() {
        // The section is hidden when the coupon intro is empty; as with the summary, a null intro
        // would become the text "null" but stays hidden.
        binding.layoutWelfareIntro.setVisibility(TextUtils.isEmpty(appInfo.getCouponIntro()) ? View.GONE : View.VISIBLE);
        binding.tvWelfareIntro.setExpandViews(3, binding.tvWelfareIntroExpand, null);
        binding.tvWelfareIntro.setText(Html.fromHtml(appInfo.getCouponIntro() + ""));
        binding.tvWelfareIntro.setOnExpandStateListener(new ExpandTextView.OnExpandStateListener() {
            @Override
            public void onExpandStateChanged(int state) {
                // Only state 1 is logged; other expand states are ignored.
                if (state == 1) {
                    Analytics.logEvent("ACTION_CLICK_GAME_DETAIL_SPECIAL_WELFARE_MORE");
                }
            }
        });
    }

    /**
     * 刷新开服信息
     */
    public final void refreshOpenServer() {
        if (appInfo == null) {
            return;
        }
        AppModuleGameWelfareBinding welfareBinding = binding.includeWelfare;
        // Dynamic opening and an empty or missing server list show the same fallback text with the
        // arrow hidden, and neither attaches a click listener to the more-servers row.
        if (appInfo.getDynamicOpening() == 1) {
            welfareBinding.gameServerName.setText("动态开服");
            welfareBinding.moreGameServer.setText("请以游戏内实际开服为准");
            welfareBinding.rightArrow.setVisibility(View.GONE);
        } else {
            List<ServerInfo> list = appInfo.getServerList();
            if (list == null || list.size() == 0) {
                welfareBinding.gameServerName.setText("动态开服");
                welfareBinding.moreGameServer.setText("请以游戏内实际开服为准");
                welfareBinding.rightArrow.setVisibility(View.GONE);
            } else {
                welfareBinding.rightArrow.setVisibility(View.VISIBLE);
                welfareBinding.moreGameServer.setText("更多开服");
                // Only the first server is shown, as its open time string and name joined by a
                // space; the row opens the full server list for this game.
                ServerInfo serverInfo = list.get(0);
                String gameServerName = serverInfo.getOpenTimeStr() + " " + serverInfo.getServerName();
                welfareBinding.gameServerName.setText(gameServerName);
                welfareBinding.showMoreServerLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ActivityNavigator.openServerList(appInfo.getAppId());
                        Analytics.logEvent("ACTION_CLICK_GAME_DETAIL_OPEN_SERVER_MORE");
                    }
                });
            }
        }
    }

    // 更新滑动状态
    public final void updateMarquee(boolean start) {
        AppModuleGameInfoDetailBinding detailBinding = binding.includeGameInfoDetail;
        if (start) {
            // The start waits 1000 ms, and the text is checked when the runnable runs rather than
            // when it is posted, so an empty title never starts scrolling.
            detailBinding.gameName.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!TextUtils.isEmpty(detailBinding.gameName.getText())) {
                        detailBinding.gameName.startMarquee();
                    }
                }
            }, 1000);
        } else {
            // Stopping takes effect at once, but a start that was already posted still runs when
            // its delay ends.
            detailBinding.gameName.stopMarquee();
        }
    }

    /**
     * Used as the button listener for type 10 gifts; it goes straight to claimGiftOrCopy.
     */
    public View.OnClickListener gift648Listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            claimGiftOrCopy();
        }
    };

    /**
     * Used as the button listener for type 9 gifts; it goes through the reservation flow in
     * handleWelfareButton.
     */
    public View.OnClickListener warmUpListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            handleWelfareButton();
        }
    };

    public View.OnClickListener publishCommentListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // A logged-out user is sent to login with a toast, and nothing else happens.
            if (!UserSession.isLoggedIn()) {
                ActivityNavigator.openLogin();
                showToast("请先登录");
                return;
            }
            // 去发表评论
            if (getActivity() != null && getActivity() instanceof GameDetailActivity
                    && ((GameDetailActivity) getActivity()).checkCanComment()) {
                ActivityNavigator.openSubmitComment(1, appId, null, null);
                Analytics.logEventWithValue("ACTION_CLICK_GAME_DETAIL_PUBLISH_COMMENT", appId);
            }
        }
    };

    /**
     * Shown once comments exist; switches the host activity to tab 1, as tapping the preview
     * comment does.
     */
    public View.OnClickListener openAllCommentsListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // 查看全部评论
            if (getActivity() != null && getActivity() instanceof GameDetailActivity) {
                ((GameDetailActivity) getActivity()).selectTab(1);
            }
        }
    };

    /**
     * Opens the ask form with an empty question id, unlike the item click, which passes the tapped
     * question's id.
     */
    public View.OnClickListener askQuestionListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (!UserSession.isLoggedIn()) {
                ActivityNavigator.openLogin();
                showToast("请先登录");
                return;
            }
            // 去提问
            if (appInfo != null) {
                ActivityNavigator.openSubmitQa(appInfo.getAppId(), "");
            }
        }
    };

    /**
     * Used once onQaLoaded finds questions; opens the full question list for this game.
     */
    public View.OnClickListener viewAllQaListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (appInfo != null) {
                ActivityNavigator.openQaList(appInfo.getAppId());
            }
        }
    };

    // 复制或领取
    public final void claimGiftOrCopy() {
        // The login check comes before the status check, so a logged-out user is sent to login
        // even for a gift that is already claimed.
        if (giftInfo == null) {
            return;
        }
        if (!UserSession.isLoggedIn()) {
            ToastUtils.show("请先登录");
            ActivityNavigator.openLogin();
            return;
        }
        // Status 2 copies the stored code to the clipboard when it is non-empty. Status 1 shows
        // the progress dialog and starts a claim through GiftPresenter, whose result arrives in
        // onGiftLoaded or onGiftFailed. Any other status does nothing.
        if (giftInfo.getStatus() == 2) {
            if (!TextUtils.isEmpty(giftInfo.getCode())) {
                ActivityUtils.copyToClipboard(giftInfo.getCode());
                showToast("已复制");
            }
        } else if (giftInfo.getStatus() == 1) {
            if (giftPresenter != null) {
                if (progressDialog != null) {
                    progressDialog.show();
                }
                giftPresenter.claimGift(giftInfo.getGiftId());
            }
        }
    }

    // 预约
    public final void handleWelfareButton() {
        // Requires a featured gift and a logged-in user before it reaches the download button.
        if (giftInfo == null) {
            return;
        }
        if (!UserSession.isLoggedIn()) {
            ToastUtils.show("请先登录");
            ActivityNavigator.openLogin();
            return;
        }
        if (getActivity() != null) {
            // 领取礼包
            GameDetailActivity activity = (GameDetailActivity) getActivity();
            // The cast assumes the host is GameDetailActivity. The download button's state decides
            // the path: state 10 clicks it to reserve the game and shows a toast, state 11 claims
            // the gift, and any other state does nothing.
            BigMagicButton magicButton = activity.getDownloadButton();
            if (magicButton != null) {
                if (magicButton.getState() == 10) { //预约游戏（领取专属预约礼包）
                    magicButton.performClick();
                    showToast("预约游戏领取专属预约礼包");
                } else if (magicButton.getState() == 11) {
                    claimGiftOrCopy();
                }
            }
        }
    }

    /**
     * Order matters: initBanner needs the binding, and the adapters built here must exist before
     * the presenter callbacks and refreshAll write into them.
     */
    public final void initViews() {
        initScrollListener();
        initBanner();
        initCelebrityList();
        initCommentList();
        initQuestionList();
        initVipList();
    }

    public final void refreshVipList() {
        // A missing or empty VIP list hides the section.
        if (appInfo.getVipInfos() == null || appInfo.getVipInfos().size() == 0) {
            binding.layoutVip.setVisibility(View.GONE);
        } else {
            // A header row named VIP level with level -1 is put ahead of the server entries, so 3
            // VIP levels fill 4 rows. The adapter is cleared first so a repeated refresh does not
            // duplicate rows.
            List<SimpleVipInfo> finalVipInfos = new ArrayList<SimpleVipInfo>();
            SimpleVipInfo simpleVipInfo = new SimpleVipInfo();
            simpleVipInfo.setName("VIP等级");
            simpleVipInfo.setLevel(-1);
            finalVipInfos.add(simpleVipInfo);
            finalVipInfos.addAll(appInfo.getVipInfos());
            vipAdapter.getDatas().clear();
            vipAdapter.addDatas(finalVipInfos);
            vipAdapter.notifyDataSetChanged();
            binding.layoutVip.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Stores the id under the "appId" key, which initArguments and setUserVisibleHint read back.
     */
    public static GameDetailFragment newInstance(String appId) {
        GameDetailFragment fragment = new GameDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("appId", appId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initArguments() {
        appId =  getArguments().getString("appId") ;
    }

    @Override
    public GameDetailPresenter createPresenter() {
        return new GameDetailPresenter(this);
    }

    @Override
    public @Nullable View onCreateContentView() {
        // Inflates with the fragment's own layout inflater and returns the root as the fragment
        // content.
        binding = AppFragmentGameDetailBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views and adapters are built before any load request, so callbacks always find their
        // adapters.
        initViews();

        // The dialog cannot be cancelled by the user, so it stays up until a gift callback
        // dismisses it.
        progressDialog = new ProgressDialog(getContext());
        progressDialog.setMessage("正在请求服务器...");
        progressDialog.setCancelable(false);

        // The presenter gets the game id before any request that depends on it.
        presenter.setGameId(appId);

        // GiftPresenter is created after the progress dialog, so showGiftLoading always finds a
        // dialog.
        giftPresenter = new GiftPresenter(this);
        presenter.loadTalentPlayer(appId);

        presenter.reloadQaList();

        // This renders data that bindGameData stored before this view existed. If no data is bound
        // yet, the call does nothing.
        loaded = false;
        // Resetting the flag first means a recreated view is filled again even if the same appInfo
        // was rendered into the previous view.
        refreshAll();

        addVisibilityListener(new BaseLifeCycleFragment.VisibilityListener() {
            @Override
            public void onVisible(boolean isFirstVisible, boolean isFirstInvisible) {
                // The first visibility is skipped; later ones restart the title marquee, and every
                // invisibility stops it, so the title scrolls only while the page is shown.
                if (!isFirstVisible) {
                    updateMarquee(true);
                }
            }

            @Override
            public void onInvisible() {
                updateMarquee(false);
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // Logs a welfare view each time the fragment becomes visible to the user, using the id
            // straight from the arguments.
            Analytics.logWelfareView("OPEN_GAME_DETAIL_WELFARE", getArguments().getString("appId"));
        }
    }

    @Override
    public void onFragmentInvisible() {
        super.onFragmentInvisible();
        // Pauses banner exposure tracking for this game's current banner items, skipping it when
        // the banner or its data is not ready.
        if (bannerController != null) {
            BaseRecyclerAdapter adapter = bannerController.getBannerAdapter();
            if (adapter != null && adapter.getDatas() != null) {
                ImageExposureTracker.getTracker(appInfo).onPause(adapter.getDatas());
            }
        }
    }

    @Override
    public void onFragmentVisible(final boolean isFirstVisible, final boolean isFirstInvisible) {
        super.onFragmentVisible(isFirstVisible, isFirstInvisible);
        // Resumes the tracker kept for this appInfo; unlike the pause, it does not depend on the
        // banner being set up.
        ImageExposureTracker.getTracker(appInfo).onResume();
    }

    /** The banner's container; the banner adapter grows it with the first image. */
    public View getTopView() {
        return binding.bannerContainer;
    }

    /**
     * Passed to BannerController in initBanner as the view that holds the banner images.
     */
    public OutSideAvoidScrollRecycleView getBannerRecyclerView() {
        return binding.recyclerBanner;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onQaLoaded(PageResult<QaInfo> result) {
        // Responses that arrive after the fragment is no longer alive are dropped.
        if (!ActivityUtils.isFragmentAlive(this)) {
            return;
        }
        // A null or empty result restores the ask-a-question state. Otherwise the adapter contents
        // are replaced with the new page and the action switches to viewing all questions.
        if (result == null || result.getList() == null || result.getList().size() == 0) {
            binding.tvQaMore.setText("去提问");
            binding.tvQaEmpty.setVisibility(View.VISIBLE);
            binding.recyclerQa.setVisibility(View.GONE);
            binding.layoutQaMore.setOnClickListener(askQuestionListener);
        } else {
            binding.tvQaMore.setText("查看全部");
            binding.layoutQaMore.setOnClickListener(viewAllQaListener);
            binding.tvQaEmpty.setVisibility(View.GONE);
            binding.recyclerQa.setVisibility(View.VISIBLE);
            questionAdapter.clearDatas();
            questionAdapter.addDatas(result.getList());
            questionAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onCommentsLoaded(PageResult<CommentInfo> result) {
        // A null result changes nothing, so the previous comment state stays on screen.
        if (result == null) {
            return;
        }
        List<CommentInfo> commentInfos = result.getList();
        if (commentInfos != null && commentInfos.size() != 0) {
            // The count shows the server total in parentheses, but only the first comment is
            // previewed.
            binding.tvCommentCount.setText("(" + result.getTotalCount() + ")");
            List<CommentInfo> finalData = new ArrayList<CommentInfo>();
            finalData.add(commentInfos.get(0));
            commentAdapter.clearDatas();
            commentAdapter.addDatas(finalData);
            commentAdapter.notifyDataSetChanged();
            binding.tvCommentEmpty.setVisibility(View.GONE);
            // The score block is shown only alongside at least one comment, and is hidden again
            // when the list is empty.
            binding.includeScore.getRoot().setVisibility(View.VISIBLE);
            binding.tvCommentMore.setText("查看全部");
            binding.tvCommentMore.setOnClickListener(openAllCommentsListener);
        } else {
            // 没有评论
            binding.tvCommentMore.setText("去点评");
            binding.tvCommentMore.setOnClickListener(publishCommentListener);
            binding.tvCommentEmpty.setVisibility(View.VISIBLE);
            binding.includeScore.getRoot().setVisibility(View.GONE);
        }
    }

    @Override
    public void onTalentPlayerLoaded(GamePlayUserInfo info) {
        if (info == null) {
            return;
        }
        refreshPlayers(info);
    }

    public final void refreshPlayers(GamePlayUserInfo info) {
        AppModuleGameInfoBinding infoView = binding.includeGameInfo;
        // onTalentPlayerLoaded already returns on a null info, so only a missing play object hides the
        // layout through this path.
        if (info == null || info.getPlayobj() == null) {
            // The layout is hidden when there is no play object, or when its icon list is empty.
            infoView.onlineCelebrityLayout.setVisibility(View.GONE);
            return;
        }
        GamePlayUserInfo.PlayObj playObj = info.getPlayobj();
        // The adapter is cleared before the new icons are added, so a repeated load replaces the
        // avatars rather than appending to them.
        celebrityAdapter.clearDatas();
        if (playObj.getIconList() != null && playObj.getIconList().size() > 0) {
            infoView.onlineCelebrity.setText(playObj.getDesc());
            celebrityAdapter.addDatas(playObj.getIconList());
            infoView.onlineCelebrityLayout.setVisibility(View.VISIBLE);
        } else {
            infoView.onlineCelebrityLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void showGiftLoading() {
        if (progressDialog != null) {
            progressDialog.show();
        }
    }

    @Override
    public void onGiftLoaded(GiftInfo giftInfo) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        // 更新一下详情啦
        int status = this.giftInfo.getType();
        this.giftInfo = giftInfo;
        giftInfo.setType(status);
        refreshGiftWelfare();
        GiftCodeDialog dialog = new GiftCodeDialog(getContext(), appInfo, giftInfo.getCode(), giftInfo.getUseMethod());
        dialog.show();
    }

    @Override
    public void onGiftFailed() {
        // A failed claim only closes the progress dialog; giftInfo and the tab keep their previous
        // state.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onGiftReceived(GiftInfo giftInfo) {
        // Patches both lists so the gift list page opened later shows the received gift.
        if (giftInfo != null) {
            replaceGift(giftInfo, giftList);
            replaceGift(giftInfo, giftListWithoutTrade);
        }
    }

    /**
     * Every entry with the same gift id is replaced in place, so duplicates are all updated, and
     * the list size never changes. Null, empty or absent lists are left as they are.
     */
    public final void replaceGift(GiftInfo newInfo, List<GiftInfo> list) {
        if (newInfo == null || list == null || list.size() == 0) {
            return;
        }
        int size = list.size();
        for (int i = 0; i < size; i++) {
            if (TextUtils.equals(list.get(i).getGiftId(), newInfo.getGiftId())) {
                list.set(i, newInfo);
            }
        }
    }

}

/*
 * Shows one recommended game with its icon, score, size, tags, video or cover image, gift packs
 * and related games, and hands gift requests to a GiftRecommendBus presenter. onCreate reads the
 * app id from the intent and asks the presenter for data. The presenter answers through the view
 * callbacks, where showRecommend fills the page by calling bindAppInfo, bindVideo and
 * bindRecommendInfo in that order. scrollHelper, progressDialog and giftList are shared between
 * those callbacks and the click handlers, so initView must run before any callback. Scrolling
 * fades the title bar in over the first 73 dp.
 */
package com.brivivia.android.ui.activity;

import app.popup.StatusViewHelper;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.ImageViewCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import image.ImageOptions;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.GameRecommendAppInfo;
import com.brivivia.android.common.entity.GameRecommendGiftInfo;
import com.brivivia.android.common.entity.GameRecommendInfo;
import com.brivivia.android.ui.adapter.GameRecommendAppAdapter;
import com.brivivia.android.ui.adapter.GameRecommendGiftAdapter;
import com.brivivia.android.ui.dialog.GameRecommendGiftCodeDialog;
import com.brivivia.android.ui.widget.TagsLayout;
import com.brivivia.android.ui.widget.button.PercentMagicButton;
import com.brivivia.android.ui.widget.player.VideoPlayerView;
import com.brivivia.framework.base.BaseApplication;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.entity.GiftInfo;
import com.brivivia.sdk.common.entity.ImageInfo;
import com.brivivia.sdk.common.entity.ScoreInfo;
import com.bumptech.glide.Glide;

import java.util.List;

import app.util2.ActivityNavigator;

import app.price.ActivityUtils;
import app.price.SdkUtils;

import stats.StatisticsAgent;

import app.ui.AppHelper;
import app.ui.PlayerHelper;

import app.presenter.GiftRecommendBus;

/**
 * 游戏推荐
 */
public class GameRecommendActivity extends BaseTitleActivity<GiftRecommendBus> implements GiftRecommendBus.GiftRecommendView, View.OnClickListener {

    @BindView(R.id.view_status)
    public View mViewStatus;
    @BindView(R.id.layout_title)
    public LinearLayout mLayoutTitle;
    @BindView(R.id.view_scroll)
    public NestedScrollView mViewScroll;
    @BindView(R.id.iv_app_icon)
    public ImageView mIvAppIcon;
    @BindView(R.id.tv_score)
    public TextView mTvScore;
    @BindView(R.id.tv_game_name)
    public TextView mTvGameName;
    @BindView(R.id.tv_desc)
    public TextView mTvDesc;
    @BindView(R.id.tv_file_size)
    public TextView mTvFileSize;
    @BindView(R.id.tags_layout)
    public TagsLayout mTagsLayout;
    @BindView(R.id.view_video)
    public VideoPlayerView mViewVideo;
    @BindView(R.id.iv_video_img)
    public ImageView mIvVideoImg;
    @BindView(R.id.rv_gift_bag)
    public RecyclerView mRvGift;
    @BindView(R.id.btn_receive)
    public PercentMagicButton mBtnReceive;
    @BindView(R.id.tv_look_exchange_code)
    public TextView mTvLookExchangeCode;

    @BindView(R.id.layout_recommend_game)
    public View mLayoutRecommendGame;

    @BindView(R.id.rv_recommend_game)
    public RecyclerView mRvApp;

    /**
     * Drives the empty, error and dismissed states around the scroll view; it is created in
     * initView before any presenter callback can use it.
     */
    public StatusViewHelper scrollHelper;
    public int statusBarHeight;
    public Drawable titleBackground;

    public GameRecommendGiftAdapter giftAdapter;
    public GameRecommendAppAdapter appAdapter;

    /**
     * appName stays null until bindAppInfo runs, so a game-header click before data arrives passes
     * a null name.
     */
    public String appId, appName;
    public ProgressDialog progressDialog;
    public GameRecommendInfo recommendInfo = null;
    /**
     * Holds the last list given to showGiftList, so the exchange-code link can reopen the dialog
     * without asking the presenter again; null until then.
     */
    public List<GiftInfo> giftList = null;

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_game_recommend;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSwipeBackLayout().setSwipeBackEnable(false);
        initView();
        Intent intent = getIntent();
        // Without the TAG_APP_ID extra nothing is requested and appId stays null, so the page
        // keeps its initial layout.
        if (intent != null && intent.hasExtra("TAG_APP_ID")) {
            appId = intent.getStringExtra("TAG_APP_ID");
            mPresenter.loadGiftList(appId);
        }
    }

    public final void initView() {
        ActivityUtils.setStatusBarTranslucent(true, this);
        scrollHelper = new StatusViewHelper(mViewScroll);
        statusBarHeight = ActivityUtils.getStatusBarHeight(this);
        mViewStatus.getLayoutParams().height = statusBarHeight;
        contentContainer.setBackgroundResource(android.R.color.transparent);
        // mutate() gives this title bar its own drawable state, so the alpha set while scrolling
        // does not reach other users of the same white colour resource.
        titleBackground = getResources().getDrawable(R.color.ppx_view_white).mutate();
        mLayoutTitle.setBackground(titleBackground);
        mViewScroll.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                updateTitleAlpha(scrollY);
            }
        });
        // Running once with 0 starts the bar fully transparent, the title hidden (alpha 0) and the
        // back icon white, before any scroll event arrives.
        updateTitleAlpha(0);
        setTitle2("专属推荐");

        mRvGift.setHasFixedSize(false);
        mRvGift.setFocusable(false);
        // Each list gets its own manager from createHorizontalLayoutManager, because a
        // RecyclerView layout manager can be attached to only one list.
        mRvGift.setLayoutManager(createHorizontalLayoutManager());
        giftAdapter = new GameRecommendGiftAdapter(true, SdkUtils.dpToPx((float) 13));
        mRvGift.setAdapter(giftAdapter);

        mRvApp.setHasFixedSize(false);
        mRvApp.setFocusable(false);
        mRvApp.setLayoutManager(createHorizontalLayoutManager());
        appAdapter = new GameRecommendAppAdapter();
        mRvApp.setAdapter(appAdapter);
        appAdapter.setOnItemClickListener((position, item) -> onAppItemClick(position, item));

        // Clicks on the receive button go to onReceiveClick, which requests a gift only while the
        // gift row is visible and records the statistics event either way.
        mBtnReceive.setOnOtherClickListener(v -> {
            onReceiveClick(v);
        });

        // Not cancelable: showRecommendLoading shows it and only showGiftList dismisses it, so it
        // stays up until the gift result arrives.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("正在请求服务器...");
        progressDialog.setCancelable(false);
    }

    public final void updateTitleAlpha(float scrollY) {
        // rate is the scroll distance as a fraction of 73 dp. If dpToPx(73f) gives 219 px, scrollY
        // 110 yields rate 0.502 and alpha (int)(255 * 0.502) = 128; from 219 px on, rate reaches 1
        // and alpha stays at 255.
        float rate = scrollY / AppHelper.dpToPx(73f);
        int alpha = (int) Math.min(255f, 255 * Math.min(1f, rate));
        Drawable drawable = mLayoutTitle.getBackground();
        if (drawable != null) {
            drawable.setAlpha(alpha);
        }
        // The back icon is tinted white until the bar is a third opaque: its dark shape reads from there on.
        if (rate < 0.35f) {
            ImageViewCompat.setImageTintList(leftIcon, ColorStateList.valueOf(getResources().getColor(R.color.ppx_view_white)));
        } else {
            ImageViewCompat.setImageTintList(leftIcon, null);
        }
        // The dark title fades in with the bar and shows whole once it reads on it (a third opaque).
        titleView.setAlpha(rate < 0.35f ? rate : 1f);
    }

    public final void bindAppInfo(AppInfo appInfo) {
        if (appInfo == null) {
            return;
        }
        appName = appInfo.getAppName();
        // 图标
        Glide.with(BaseApplication.getContext())
                .load(appInfo.getIcon())
                .diskCacheStrategy(ImageOptions.DEFAULT)
                .placeholder(R.drawable.app_img_default_icon)
                .into(mIvAppIcon);

        // 评分
        ScoreInfo scoreInfo = appInfo.getScoreInfo();
        // A score that parses below 8.5 is hidden, so "8.0" hides and "9.2" shows. An empty score
        // string stays visible with empty text, and a missing ScoreInfo hides the view.
        if (scoreInfo != null) {
            String score = scoreInfo.getScore();
            mTvScore.setText(score);
            if (!TextUtils.isEmpty(score) && Float.parseFloat(score) < 8.5f) {
                mTvScore.setVisibility(View.GONE);
            } else {
                mTvScore.setVisibility(View.VISIBLE);
            }
        } else {
            mTvScore.setVisibility(View.GONE);
        }

        // 名称
        mTvGameName.setText(appInfo.getAppName());
        mTvDesc.setText(appInfo.getMargeName());
        // 文件大小
        mTvFileSize.setVisibility(appInfo.getSize() < 1 ? View.GONE : View.VISIBLE);
        mTvFileSize.setText(AppHelper.formatMegabytes(appInfo.getSize()));
        mTagsLayout.setTags(appInfo.getRebateTag());
        // The app object is stored on the button as its tag. The button is refreshed here and
        // again in bindRecommendInfo, after its text is set.
        mBtnReceive.setTag(appInfo);
        mBtnReceive.refreshButtonState();
    }

    @Override
    public GiftRecommendBus createPresenter() {
        return new GiftRecommendBus(this);
    }

    @Override
    public void showRecommendLoading() {
        progressDialog.show();
    }

    @Override
    public void showRecommend(GameRecommendInfo info) {
        this.recommendInfo = info;
        if (scrollHelper != null) {
            scrollHelper.dismiss();
        }
        // info must not be null, because its app info is read directly. The app is bound before
        // the video and the gift and related sections, so the button refresh in bindRecommendInfo
        // comes last.
        bindAppInfo(info.getAppInfo());
        bindVideo(info.getAppInfo());
        bindRecommendInfo(info);
    }

    @Override
    public void showGiftLoading() {
        if (scrollHelper != null) {
            scrollHelper.showEmpty();
        }
    }

    @Override
    public void hideLoading() {
        // The error state's retry repeats the same loadGiftList call as onCreate, using the appId
        // read there.
        scrollHelper.showError(new View.OnClickListener() {
            @Override
            public void onClick(View retryView) {
                mPresenter.loadGiftList(appId);
            }
        });
    }

    @Override
    public void showGiftList(List<GiftInfo> list, String msg) {
        // Cached even when null or empty; the exchange-code click treats both as absent and asks
        // the presenter instead.
        giftList = list;
        progressDialog.dismiss();
        if (list != null && list.size() > 0) {
            // A non-empty list opens the code dialog at once; otherwise the presenter's message is
            // shown as a toast.
            new GameRecommendGiftCodeDialog(this, list).show();
        } else {
            showToast(msg);
        }
    }

    public final void bindVideo(AppInfo appInfo) {
        if (appInfo == null) {
            return;
        }

        // A non-empty media source wins: the player gets an ImageInfo copied from the app's media
        // size and thumbnails, and the still image is hidden. Otherwise the high thumbnail is
        // shown as a plain image, or nothing if it is empty too.
        if (!TextUtils.isEmpty(appInfo.getMediaSource())) {
            mIvVideoImg.setVisibility(View.GONE);
            mViewVideo.setVisibility(View.VISIBLE);
            // 视频
            ImageInfo imageInfo = new ImageInfo();
            imageInfo.setMediaSource(appInfo.getMediaSource());
            imageInfo.setMediaHeight(appInfo.getMediaHeight());
            imageInfo.setMediaWidth(appInfo.getMediaWidth());
            imageInfo.setMediaThumbH(appInfo.getMediaThumbH());
            imageInfo.setMediaThumbL(appInfo.getMediaThumbL());
            mViewVideo.setImageInfo(imageInfo);
            mViewVideo.setOnPlayerLintener(PlayerHelper::onPlayerEvent);
        } else {
            mViewVideo.setVisibility(View.GONE);
            String url = appInfo.getMediaThumbH();
            if (TextUtils.isEmpty(url)) {
                mIvVideoImg.setVisibility(View.GONE);
            } else {
                mIvVideoImg.setVisibility(View.VISIBLE);
                Glide.with(this).load(url).placeholder(R.drawable.app_img_default_icon).into(mIvVideoImg);
            }
        }
    }

    public final void bindRecommendInfo(GameRecommendInfo recommendInfo) {
        if (recommendInfo == null) {
            return;
        }
        // 领取
        List<GameRecommendGiftInfo> giftArray = recommendInfo.getGiftList();
        // Null and empty gift lists are treated alike: the button offers a plain download, and the
        // gift row and exchange-code link disappear. onReceiveClick later reads the gift row's
        // visibility as the sign that gifts exist.
        if (giftArray == null || giftArray.size() == 0) {
            mBtnReceive.setText("下载");
            mRvGift.setVisibility(View.GONE);
            mTvLookExchangeCode.setVisibility(View.GONE);
        } else {
            mBtnReceive.setText("领取并立即下载");
            mTvLookExchangeCode.setVisibility(View.VISIBLE);
            mRvGift.setVisibility(View.VISIBLE);
            // The data is cleared and refilled rather than appended, here and for the related
            // games below, so a repeated showRecommend replaces the previous items.
            giftAdapter.getData().clear();
            giftAdapter.addAll(giftArray);
        }
        // 按钮
        mBtnReceive.refreshButtonState();
        //同系游戏
        List<GameRecommendAppInfo> appArray = recommendInfo.getAppList();
        if (appArray == null || appArray.size() == 0) {
            mLayoutRecommendGame.setVisibility(View.GONE);
            mRvApp.setVisibility(View.GONE);
        } else {
            mLayoutRecommendGame.setVisibility(View.VISIBLE);
            mRvApp.setVisibility(View.VISIBLE);
            appAdapter.getData().clear();
            appAdapter.addAll(appArray);
        }
    }

    private void onReceiveClick(View v) {
        // The gift row's visibility, set in bindRecommendInfo, decides whether a gift is
        // requested; with no gifts only the statistics event is sent.
        if (mRvGift.getVisibility() == View.VISIBLE) {
            // 领取
            mPresenter.receiveGift(appId);
        }
        // 下载按钮点击确认
        StatisticsAgent.onEvent("NEW_ACTION_CLICK_GAME_RECOMMEND_DOWNLOAD");
    }

    @Override
    @OnClick
    public void onClick(View v) {
        // Only the two views wired in the view binding reach here: the game header, which opens
        // the detail page by appId and appName, and the exchange-code link.
        switch (v.getId()) {
            case R.id.layout_game_detail:
                //点击游戏跳转
                ActivityNavigator.openGameDetailByName(appId, appName);
                break;
            // Reuses the cached list from showGiftList when it has items; otherwise the presenter
            // is asked for the codes.
            case R.id.tv_look_exchange_code:
                //查看兑换码
                if (giftList != null && giftList.size() != 0) {
                    new GameRecommendGiftCodeDialog(this, giftList).show();
                } else {
                    mPresenter.redeemGiftCode(appId);
                }
                break;
        }
    }

    /**
     * Returns a new horizontal manager on each call; initView calls it once for each list.
     */
    public final LinearLayoutManager createHorizontalLayoutManager() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        return layoutManager;
    }

    //点击跳转游戏详情
    public static void onAppItemClick(int position, GameRecommendAppInfo item) {
        if (item != null) {
            // The numeric id becomes a string by concatenation, and the detail page opens on tab
            // 0; null items are ignored.
            ActivityNavigator.openGameDetailByTab(item.getId() + "", item.getName(), 0);
        }
    }
}

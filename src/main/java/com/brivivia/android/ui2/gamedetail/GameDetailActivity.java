/*
 * Shows one game's detail screen and reacts to the presenter's load callbacks. onCreate reads the
 * intent extras, sizes the title bar and builds the tab pager, then asks the presenter for the
 * game data. onGameDataLoaded stores appInfo and shareInfo, fills the detail and comment fragments
 * and the download button, and may start a download, show the newbie-welfare dialog and icon, and
 * show the floating entry. Until that callback runs, appInfo is null, so click handlers and
 * lifecycle hooks check it first. A video player handed in through attachVideoPlayer lets the
 * bottom input box send danmu, and progressDialog covers each send until the player reports the
 * result.
 */
package com.brivivia.android.ui2.gamedetail;

import app.popup.StatusViewHelper;

import android.app.ProgressDialog;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.PaintDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.OnClick;

import image.ImageOptions;

import com.brivivia.android.R;
import com.brivivia.android.databinding.AppActivityGameDetailBinding;
import com.brivivia.android.ui.dialog.NewbieWelfareDialog;
import com.brivivia.android.ui.fragment.GameCommentListFragment;
import com.brivivia.android.ui.fragment.GameTradeListFragment;
import com.brivivia.android.ui.widget.NoScrollViewPager;
import com.brivivia.android.ui.widget.ViewPagerIndicator;
import com.brivivia.android.ui.widget.button.BaseMagicButton;
import com.brivivia.android.ui.widget.button.BigMagicButton;
import com.brivivia.android.ui.widget.player.DanmuController;
import com.brivivia.android.ui.widget.player.VideoPlayerView;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.entity.HomeFloatInfo;
import com.brivivia.sdk.common.entity.ShareInfo;
import com.brivivia.sdk.ui.adapter.ViewPagerAdapter;
import com.bumptech.glide.RequestBuilder;

import app.common.RemoteConfig;

import java.util.ArrayList;
import java.util.HashMap;

import app.util2.ActivityNavigator;

import app.price.ActivityUtils;

import stats.StatisticsAgent;

import app.analytics.EventTracker;

import bean.GameDataResp;

import toast.ToastUtils;

import app.ui.dialog.TipDialog;

import app.gamedetail.presenter.AppStatePresenter;

import app.ui.AppHelper;

import app.price.SdkUtils;

import app.analytics.ImageExposureTracker;

import app.download.DownloadHelper;

import app.popup.InstallHelper;

import log.Logger;

import stats.Analytics;

import account.UserSession;

import home.HomeDataHolder;

import lifecycle.ActivityStack;

import com.bumptech.glide.request.target.CustomTarget;

import com.bumptech.glide.request.transition.Transition;

import dialog.ShareDialog;

/**
 * Serves as the presenter's AppStateView and as the single click listener for both the layout's
 * views and the popup menu entries built in showCommentMenu.
 */
public class GameDetailActivity extends BaseTitleActivity<AppStatePresenter> implements AppStatePresenter.AppStateView, View.OnClickListener {

    /**
     * Read from the "key_app_id" extra and passed to every fragment, to the presenter, to the
     * video player and to the duration report.
     */
    public String appId;
    public String appName;

    //视图
    public StatusViewHelper statusView;
    public GameDetailFragment detailFragment;
    /**
     * Stays null when AppHelper.isOtherConfigEnabled() is true, because the trade page is then
     * never created.
     */
    public GameTradeListFragment tradeFragment;
    public GameCommentListFragment commentFragment;

    /**
     * Titles must match the order in which initViewPager adds fragments (detail, comment, then
     * trade); titlesWithoutTrade is used when the trade page is left out.
     */
    public String[] titles = {"详情", "评论", "交易"};
    public String[] titlesWithoutTrade = {"详情", "评论"};
    /**
     * Starts from the "key_tab_index" extra and is updated by selectTab and onPageSelected;
     * setTabTheme re-selects it on the indicator after changing colors.
     */
    public int tabIndex = 0;
    public ViewPagerAdapter pagerAdapter;
    /**
     * Its order is the pager's page order, so position 0 is always the detail page.
     */
    public ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Null until onGameDataLoaded; it is replaced on every successful load, including a retry
     * after an error.
     */
    public AppInfo appInfo;
    public ShareInfo shareInfo;
    /**
     * Holds the menu opened by layout_public so that the danmu entry can dismiss it and clear this
     * reference.
     */
    public PopupWindow popupWindow = null;
    /**
     * Created in initViews and cannot be cancelled by the user; it is dismissed only by the danmu
     * send listener set in attachVideoPlayer.
     */
    public ProgressDialog progressDialog;
    /**
     * Set only through attachVideoPlayer; while it is null, the danmu actions log a message and
     * stop.
     */
    public VideoPlayerView videoPlayer;
    /**
     * Chooses the dark title style whenever the pager returns to page 0.
     */
    public boolean darkFirstTab = true;

    //状态栏高度
    public int statusBarHeight;
    //是否显示引导图
    public boolean showGuide;
    //来源页面
    public String source;
    //自动下载
    public boolean autoDownload;
    // 入口
    public String entrance;

    //binding
    public AppActivityGameDetailBinding binding;

    /**
     * This is the only place binding is assigned; every other method reaches the views through it.
     */
    @Override
    public View getContentView() {
        binding = AppActivityGameDetailBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    @OnClick
    public void onClick(View view) {
        // One handler for layout clicks and for the four popup entries, which register this
        // activity as their listener in showCommentMenu.
        switch (view.getId()) {
            //关闭底部输入框
            case R.id.layout_bottom_input: {
                binding.layoutBottomInput.setVisibility(View.GONE);
                hideSoftInput();
            }
            break;
            //发送弹幕
            case R.id.tv_bottom_send: {
                // Empty text is ignored. Otherwise the progress dialog stays up until the player's
                // send listener reports a result.
                String content = binding.etBottomInput.getText().toString();
                if (!TextUtils.isEmpty(content)) {
                    progressDialog.setMessage("正在发送...");
                    progressDialog.show();
                    if (videoPlayer == null) {
                        Logger.log("========发送弹幕失败,mVideoPlayerView = null");
                        return;
                    }
                    Logger.log("========发送弹幕");
                    videoPlayer.sendDanmu(content);
                }
            }
            break;
            case R.id.btn_start_to_play: {
                if (appInfo == null) {
                    return;
                }

                // Opens the game's web page with no title bar; nothing happens when the URL is
                // empty or data has not loaded.
                if (!TextUtils.isEmpty(appInfo.getH5Url())) {
                    ActivityNavigator.openWebUrlNoTitle(appInfo.getH5Url());
                }
            }
            break;
            //公共
            case R.id.layout_public: {
                // A new popup is created on each tap and the reference is kept for the danmu entry
                // below.
                popupWindow = showCommentMenu();
            }
            break;
            //公共：发布弹幕
            case R.id.layout_public_danmu: {
                // Not logged in: the login screen opens and a toast is shown, and the menu stays
                // open.
                if (!UserSession.isLogin()) {
                    ActivityNavigator.openLogin();
                    showToast("请先登录");
                    return;
                }
                // The menu is closed before the input box appears so it doesn't cover it.
                if (popupWindow != null) {
                    popupWindow.dismiss();
                    popupWindow = null;
                }


                if (videoPlayer == null) {
                    Logger.log("========发送弹幕，拉键盘失败,mVideoPlayerView = null");
                    return;
                }
                // The input filters and the "at most N characters" hint both come from the player,
                // so the limit shown matches the one enforced.
                binding.etBottomInput.setFilters(videoPlayer.getDanmuContentFilter());
                binding.etBottomInput.setHint("最多可输入" + videoPlayer.getDanmuContentLimit() + "个字");
                binding.layoutBottomInput.setVisibility(View.VISIBLE);
                binding.etBottomInput.requestFocus();
                // Focus is requested right away, but the soft keyboard opens 500 ms later via a
                // post on the input layout.
                binding.layoutBottomInput.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showSoftInput();
                    }
                }, 500);
            }
            break;
            //公共：发布评论
            case R.id.layout_public_comment: {
                if (!UserSession.isLogin()) {
                    ActivityNavigator.openLogin();
                    showToast("请先登录");
                    return;
                }
                // checkCanComment shows its own explanatory dialog when it returns false, so
                // nothing more is done here in that case.
                if (checkCanComment()) {
                    ActivityNavigator.openSubmitComment(1, appId, null, null);
                    Analytics.logAppEvent("ACTION_CLICK_GAME_DETAIL_PUBLISH_COMMENT", appId);
                }
            }
            break;

            //公共：发布攻略
            case R.id.layout_public_strategy: {
                // Unlike the comment entry, this checks for loaded data before the login check, so
                // a tap before loading does nothing at all.
                if (appInfo == null) {
                    return;
                }
                if (!UserSession.isLogin()) {
                    ActivityNavigator.openLogin();
                    showToast("请先登录");
                    return;
                }

                ActivityNavigator.openSubmitStrategy(appInfo.getAppId());
            }
            break;

            //分享
            case R.id.layout_share: {
                // Share works only after onGameDataLoaded has supplied shareInfo.
                if (shareInfo != null) {
                    ShareDialog shareDialog = new ShareDialog(this, shareInfo);
                    shareDialog.show();
                }
            }
            break;

            //弹窗：去提问
            case R.id.layout_public_qa: {
                if (appInfo == null) {
                    return;
                }
                if (!UserSession.isLogin()) {
                    ActivityNavigator.openLogin();
                    showToast("请先登录");
                    return;
                }

                // Passes an empty string as the second argument.
                ActivityNavigator.openSubmitQa(appInfo.getAppId(), "");
            }
            break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //沉浸式
        ActivityUtils.setImmersiveStatusBar(true, this);
        // Must run before initViews, which uses this height to size the title bar.
        statusBarHeight = ActivityUtils.getStatusBarHeight(this);
        this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE);
        // Order matters: initParams supplies appId and tabIndex to initViewPager, and
        // loadGameDetail needs appId.
        initParams();
        initViews();
        initViewPager();
        // The presenter reports back through showLoading, onLoadError and onGameDataLoaded.
        loadGameDetail();

        // The base title bar is hidden; binding.layoutTitle serves as the title area instead.
        setTitleBarVisible(false);

        Analytics.logAppEventWithName("OPEN_GAME_DETAIL", appId, appName);
        // Paired with ImageExposureTracker.release in onDestroy.
        ImageExposureTracker.retain();
    }


    @Override
    public AppStatePresenter createPresenter() {
        return new AppStatePresenter(this);
    }

    @Override
    public void onDestroy() {
        // appInfo is still null here if the data never loaded.
        ImageExposureTracker.release(appInfo);
        super.onDestroy();
    }

    @Override
    public void reportStayDuration() {
        super.reportStayDuration();
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("appID", appId);
        hashMap.put("appName", appName);
        hashMap.put("duration", String.valueOf(stayDuration));
        StatisticsAgent.onEventWithParams("NEW_ACTION_DURATION_GAME_DETAIL", hashMap);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with trackDetailLeave in onStop, so coming back to this screen cancels that leave
        // call.
        EventTracker.cancelDetailLeave();
        if (appInfo!=null){
            // Before data loads there is nothing to mark as current; onGameDataLoaded sets it
            // then.
            ImageExposureTracker.setCurrent(appInfo);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // appInfo may be null here if the user leaves before loading finishes.
        EventTracker.trackDetailLeave(appInfo);
    }

    @Override
    public void refreshAffairs() {

    }

    @Override
    public void showLoading() {
        // The status view shows its empty state while loading. Content and bottom bar stay hidden
        // until onGameDataLoaded shows them.
        if (statusView != null) {
            statusView.showEmpty();
        }

        binding.layoutContent.setVisibility(View.GONE);
        binding.layoutBottom.setVisibility(View.GONE);
    }

    @Override
    public void onLoadError() {
        // The callback can arrive after the activity has closed, and then nothing is touched.
        if (!ActivityUtils.isActivityAlive(this)) {
            return;
        }
        if (statusView != null) {
            // The error view's retry calls loadGameDetail again, which repeats the whole load and
            // callback cycle.
            statusView.showError(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadGameDetail();
                }
            });
        }
    }

    @Override
    public void onGameDataLoaded(final GameDataResp detail) {
        // Same guard as onLoadError against a callback arriving after the activity has closed.
        if (!ActivityUtils.isActivityAlive(this)) {
            return;
        }
        if (statusView != null) {
            statusView.dismiss();
        }
        appInfo = detail.getAppInfo();
        shareInfo = detail.getShareInfo();
        EventTracker.trackDetailShow(entrance,appInfo);
        ImageExposureTracker.setCurrent(appInfo);
        // The detail fragment builds its page from the full response, not just appInfo.
        detailFragment.bindGameData(detail);

        binding.layoutContent.setVisibility(View.VISIBLE);
        binding.layoutBottom.setVisibility(View.VISIBLE);

        // bindDownloadButton dereferences appInfo, so it must follow the assignment above.
        bindDownloadButton();
        if (commentFragment != null) {
            commentFragment.updateScore(appInfo.getScoreInfo());
        }

        //渠道投放自动下载，并显示新人福利
        if (HomeDataHolder.popAppInfo != null) {
            DownloadHelper.downloadWithPrompt(appInfo, null, null);
            HomeDataHolder.popAppInfo = null;
            EventTracker.trackDownloadStartWithSource(appInfo, "渠道投放自动下载");
            showNewbieWelfareDialog();
        }

        if (appInfo != null) {
            // The icon is bound one second later. bindNewbieWelfareIcon checks the activity's
            // validity itself because the screen may close in between.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    //显示新人福利图标
                    bindNewbieWelfareIcon();
                }
            }, 1000);

            //显示首页悬浮入口
            if (appInfo.getShowBuoy() == 1) {
                showHomeFloat();
            }
        }
        //自动下载
        if (autoDownload) {
            DownloadHelper.downloadWithPrompt(appInfo, null, null);
            EventTracker.trackDownloadStartWithSource(appInfo, "自动下载");
        }
    }

    @Override
    public void onInstallStateRefresh() {

    }

    /**
     * Missing extras give null strings, tab index 0 and false for both booleans.
     */
    public final void initParams() {
        appId = getIntent().getStringExtra("key_app_id");
        appName = getIntent().getStringExtra("key_app_name");
        tabIndex = getIntent().getIntExtra("key_tab_index", 0);
        showGuide = getIntent().getBooleanExtra("KEY_IS_SHOW_GUIDE", false);
        source = getIntent().getStringExtra("KEY_SOURCE");
        autoDownload = getIntent().getBooleanExtra("KEY_AUTO_DOWNLOAD", false);
        entrance = getIntent().getStringExtra("KEY_ENTRANCE");

    }

    public final void initViews() {
        // Title height is the status bar plus 49 dp: for example, a 72 px status bar plus 49 dp
        // converted to 147 px gives 219 px.
        binding.layoutTitle.getLayoutParams().height = statusBarHeight + SdkUtils.dpToPx(49f);
        binding.layoutBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("正在请求服务器...");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);

        // statusView wraps layoutStatus and drives its empty, error and dismissed states.
        statusView = new StatusViewHelper(binding.layoutStatus);
    }

    public final void initViewPager() {
        //tab bind
        binding.indicator.setTextDpSize(16);
        binding.indicator.setTextSelectDpSize(18);
        // This check is repeated when the fragments are built. Both must agree, or the indicator's
        // titles and the pager's pages would differ in count.
        if (AppHelper.isOtherConfigEnabled()) {
            binding.indicator.setTitles(titlesWithoutTrade);
        } else {
            binding.indicator.setTitles(titles);
        }
        // Starts in the dark style for page 0. If tabIndex is not 0, selectTab at the end moves
        // the pager and onPageSelected switches to the light style.
        setTabTheme(true);
        binding.indicator.setOnIndicatorItemClickListener(new ViewPagerIndicator.OnIndicatorItemClickListener() {
            @Override
            public void onItemClick(int position) {
                selectTab(position);
            }
        });

        //viewpager bind
        detailFragment = GameDetailFragment.newInstance(appId);//详情
        commentFragment = GameCommentListFragment.newInstance(appId);
        fragments.add(detailFragment);
        fragments.add(commentFragment);

        pagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
        if (!AppHelper.isOtherConfigEnabled()) {
            tradeFragment = GameTradeListFragment.newInstance(appId);
            fragments.add(tradeFragment);
        }
        pagerAdapter.setFragments(fragments);

        // The offscreen limit equals the page count (2 or 3), so every page stays alive and keeps
        // its state when the user switches tabs.
        binding.viewPager.setOffscreenPageLimit(fragments.size());
        binding.viewPager.setAdapter(pagerAdapter);
        binding.viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // The indicator follows the swipe offset, so the tab highlight moves with the
                // finger.
                binding.indicator.scroll(position, positionOffset);
            }

            @Override
            public void onPageSelected(int position) {
                tabIndex = position;
                binding.indicator.select(position);
                // Only page 0 can use the dark style, and only while darkFirstTab is true; every
                // other page gets the light style.
                if (position == 0) {
                    setTabTheme(darkFirstTab);
                } else {
                    setTabTheme(false);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        selectTab(tabIndex);
        getSwipeHelper().bindViewPager(binding.viewPager);
    }

    /**
     * Forwards both values to the indicator's setRedNumber.
     */
    public void scrollTabIndicator(int position, int offset) {
        binding.indicator.setRedNumber(position, offset);
    }

    /**
     * tabIndex is also set by onPageSelected, but setting it here keeps it current even if the
     * pager does not fire that callback.
     */
    public void selectTab(int index) {
        binding.viewPager.setCurrentItem(index);
        tabIndex = index;
    }

    //设置开始时以及切换 Tab 的时候调整样式
    public void setTabTheme(final boolean isFirstTab) {
        Resources resources = getResources();
        int id = isFirstTab ? R.color.ppx_view_black : R.color.ppx_view_white;
        int color = resources.getColor(id);

        //根据第一个 Tab 调整背景
        binding.layoutTitle.setBackgroundColor(color);

        int textNormal = getResources().getColor(isFirstTab ? R.color.ppx_text_white_64 : R.color.ppx_text_hint);
        int textSelect = getResources().getColor(isFirstTab ? R.color.ppx_text_white : R.color.ppx_text_title);
        binding.indicator.setColorTextNormal(textNormal);
        binding.indicator.setColorTextSelected(textSelect);
        binding.indicator.select(tabIndex);

        //根据选择调整返回键样式
        int backColor = isFirstTab ? getResources().getColor(R.color.ppx_view_white) : getResources().getColor(R.color.ppx_view_black);
        binding.ivBack.setColorFilter(backColor);
    }

    public final void loadGameDetail() {
        // Used by onCreate and by the error view's retry.
        presenter.loadGameData(appId);
    }

    public final void bindDownloadButton() {
        //是否显示开始游戏
        binding.btnStartToPlay.setVisibility((appInfo.getAppType() == 2 && appInfo.getState() == 1) ? View.VISIBLE : View.GONE);

        //下载按钮绑定游戏
        binding.btnDownload.setTag(appInfo);
        binding.btnDownload.refreshButtonState();
        binding.btnDownload.setButtonOnClickCallBack(new BaseMagicButton.OnButtonClickListener() {
            @Override
            public void onClick(View view) {
                // State 10 is also the state for which checkCanComment offers "预约游戏" through
                // onOrderClick; taps in that state log a subscribe event.
                if (binding.btnDownload.getState() == 10) {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("appID", GameDetailActivity.this.appInfo.getAppId());
                    map.put("appName", GameDetailActivity.this.appInfo.getAppName());
                    map.put("lastPositionSub", source);
                    StatisticsAgent.onEventWithParams("NEW_ACTION_CLICK_GAME_DETAIL_SUBSCRIBE", map);
                }
            }

        });
        // The download button's state callback reports a download click with this page's game and
        // source.
        binding.btnDownload.setDownLoadButtonStateCallBack(() -> reportDownloadClick());
    }

    private void reportDownloadClick() {
        HashMap<String, String> map = new HashMap<>();
        map.put("appID", appInfo.getAppId());
        map.put("appName", appInfo.getAppName());
        map.put("lastPositionSub", source);
        StatisticsAgent.onEventWithParams("NEW_ACTION_GAME_DETAIL_CLICK_DOWNLOAD", map);
    }

    /**
     * Returns false when no data is loaded or when the download button state is 3, 4, 6, 8, 10, 11
     * or 15. Each of those states first shows a "写评价提示" tip dialog on the top activity. Any other
     * state returns true.
     */
    public boolean checkCanComment() {
        if (appInfo == null) {
            return false;
        }

        final String packageName = appInfo.getPackageName();
        int buttonState = BaseMagicButton.getButtonState(appInfo, false);
        switch (buttonState) {
            case 3:
            case 6:
            case 15: {
                // The dialog is attached to the current top activity from ActivityStack rather
                // than directly to this one.
                TipDialog dialog = new TipDialog(ActivityStack.getInstance().getTopActivity(), "你还未下载这款游戏，暂无法评价，请下载并安装完成后再进行游戏评价。");
                dialog.setTitle("写评价提示");
                dialog.setNegativeText("关闭");
                dialog.setPositiveButton("下载游戏", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (binding.btnDownload != null) {
                            // Its positive button reuses the download button's own click handling
                            // instead of starting a download directly.
                            binding.btnDownload.performClick();
                        }
                    }
                });
                dialog.show();
                return false;
            }

            //正在下载
            case 4: {
                TipDialog dialog = new TipDialog(ActivityStack.getInstance().getTopActivity(), "游戏正在下载中，暂无法评价，请下载并安装完成后再进行游戏评价。");
                dialog.setTitle("写评价提示");
                dialog.setNegativeText("关闭");
                dialog.show();
                return false;
            }

            //安装
            case 8: {
                TipDialog dialog;
                // In state 8, InstallHelper chooses between a plain "installing" notice and a
                // dialog that offers to install through the download button.
                if (InstallHelper.getInstance().isPending(packageName)) {
                    dialog = new TipDialog(ActivityStack.getInstance().getTopActivity(), "游戏正在安装中，暂无法评价，请安装完成后再进行游戏评价。");
                    dialog.setTitle("写评价提示");
                    dialog.setNegativeText("关闭");
                } else {
                    dialog = new TipDialog(ActivityStack.getInstance().getTopActivity(), "你还未安装这款游戏，暂无法评价，请安装完成后再进行游戏评价。");
                    dialog.setTitle("写评价提示");
                    dialog.setNegativeText("关闭");
                    dialog.setPositiveButton("安装游戏", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (binding.btnDownload != null) {
                                binding.btnDownload.performClick();
                            }
                        }
                    });
                }
                dialog.show();
                return false;
            }
            case 11: {
                TipDialog dialog = new TipDialog(ActivityStack.getInstance().getTopActivity(), "游戏开放下载前暂无法评价，请耐心等待，游戏上线后，我们将通过短信通知您。");
                dialog.setTitle("写评价提示");
                dialog.setNegativeText("关闭");
                dialog.show();
                return false;
            }
            case 10: {
                TipDialog dialog = new TipDialog(ActivityStack.getInstance().getTopActivity(), "游戏开放下载前暂无法评论，你可先预约游戏， 游戏开放下载后，我们将有消息通知你。");
                dialog.setTitle("写评价提示");
                dialog.setNegativeText("关闭");
                dialog.setPositiveButton("预约游戏", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (binding.btnDownload != null) {
                            // State 10 offers reservation through the button's onOrderClick
                            // instead of a normal click.
                            binding.btnDownload.onOrderClick();
                        }
                    }
                });
                dialog.show();
                return false;
            }
        }
        return true;
    }

    private void hideNewbieIcon(View view) {
        binding.layoutNewbieWelfare.setVisibility(View.GONE);
    }


    /**
     * The icon is hidden first and shown again only when RemoteConfig.welfareBuoy has a non-empty
     * icon URL. The click and close listeners are set only in that case.
     */
    public final void bindNewbieWelfareIcon() {
        if (!ActivityUtils.isActivityValid(this)) {
            return;
        }

        binding.layoutNewbieWelfare.setVisibility(View.GONE);
        Logger.log("gamedetail", "新人福利图标,福利对象=" + RemoteConfig.welfareBuoy);
        if (RemoteConfig.welfareBuoy != null && !TextUtils.isEmpty(RemoteConfig.welfareBuoy.getIcon())) {
            Logger.log("gamedetail", "新人福利图标,图片=" + RemoteConfig.welfareBuoy.getIcon());
            binding.layoutNewbieWelfare.setVisibility(View.VISIBLE);
            //加载小图
            ((RequestBuilder) com.bumptech.glide.Glide.with(GameDetailActivity.this).load(RemoteConfig.welfareBuoy.getIcon()).diskCacheStrategy(ImageOptions.DEFAULT)).into(binding.ivNewbieWelfare);

            binding.ivNewbieWelfare.setOnClickListener(view -> {
                onNewbieWelfareClick(view);
            });
            binding.ivNewbieClose.setOnClickListener(view -> {
                hideNewbieIcon(view);
            });
        }
    }


    /**
     * Login is checked on every tap. The remote config is checked again at tap time, and the icon
     * is hidden if the config has no icon anymore.
     */
    private void onNewbieWelfareClick(View view) {
        //判断登陆
        if (!UserSession.isLogin()) {
            Logger.log("NewbieWelfareDialog", "新人福利图标,点击,去登陆");
            ToastUtils.show("请先登录");
            ActivityNavigator.openLogin();
        } else {
            Logger.log("NewbieWelfareDialog", "新人福利图标,点击,已登陆,判断福利对象：" + RemoteConfig.welfareBuoy);
            //转到大页
            if (RemoteConfig.welfareBuoy != null && !TextUtils.isEmpty(RemoteConfig.welfareBuoy.getIcon())) {
                StatisticsAgent.onEvent("NEW_ACTION_CLICK_GONOW_NEWBIE_WELFARE_DIALOG");
                ActivityNavigator.openNewbieWelfare();
            } else {
                binding.layoutNewbieWelfare.setVisibility(View.GONE);
            }
        }
    }


    //显示弹幕等菜单
    public final PopupWindow showCommentMenu() {
        View popView = LayoutInflater.from(this).inflate(R.layout.app_game_detail_comment_pop_menu, null);
        PopupWindow popupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popView.findViewById(R.id.layout_public_danmu).setOnClickListener(this);
        popView.findViewById(R.id.layout_public_comment).setOnClickListener(this);
        popView.findViewById(R.id.layout_public_strategy).setOnClickListener(this);
        popView.findViewById(R.id.layout_public_qa).setOnClickListener(this);
        // Only on API 21 and 22 is the popup made touchable and given a transparent background.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP || Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP_MR1) {
            popupWindow.setTouchable(true);
            popupWindow.setBackgroundDrawable(new PaintDrawable(Color.TRANSPARENT));
        }
        //播放中显示弹幕入口，否则不显示
        if (videoPlayer != null && videoPlayer.isPlaying()) {
            popupWindow.showAsDropDown(binding.layoutPublic, AppHelper.dpToPx(2f), -AppHelper.dpToPx(240f));
            popView.findViewById(R.id.layout_public_danmu).setVisibility(View.VISIBLE);
        } else {
            popupWindow.showAsDropDown(binding.layoutPublic, AppHelper.dpToPx(2f), -AppHelper.dpToPx(200f));
            popView.findViewById(R.id.layout_public_danmu).setVisibility(View.GONE);
        }
        return popupWindow;
    }

    /**
     * 绑定视频播放器
     */
    public void attachVideoPlayer(VideoPlayerView videoPlayer) {
        if (videoPlayer == null) {
            return;
        }
        if (this.videoPlayer != videoPlayer) {
            this.videoPlayer = videoPlayer;
            if (appInfo != null) {
                this.videoPlayer.setVideoInfo(appInfo.getVideoLiveSource(), appId);
            }

            this.videoPlayer.setOnDanmuSendListener(new DanmuController.OnDanmuSendListener() {
                @Override
                public void onSendResult(boolean ok) {
                    // The dialog is dismissed whatever the result; only a successful send clears
                    // the text and closes the input box, so a failed message stays for another
                    // try.
                    progressDialog.dismiss();
                    if (ok) {
                        binding.etBottomInput.setText("");
                        binding.layoutBottomInput.setVisibility(View.GONE);
                    }
                }
            });
        }
    }


    /**
     * 显示悬浮图标
     */
    public final void showHomeFloat() {
        // The floating entry comes from RemoteConfig.appBuoy and is shown only when it has a
        // non-empty icon URL.
        final HomeFloatInfo floatInfo = RemoteConfig.appBuoy;
        if (floatInfo == null || TextUtils.isEmpty(floatInfo.getIcon())) {
            return;
        }

        binding.layoutHomeFloat.setVisibility(View.VISIBLE);
        com.bumptech.glide.Glide.with(GameDetailActivity.this).load(floatInfo.getIcon()).into(binding.ivHomeFloat);
        binding.ivHomeFloat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tap follows the entry's jump data and reports the click together with this
                // page's game.
                ActivityNavigator.handleJump(floatInfo.getJumpData());
                EventTracker.trackFloatViewClick(appInfo, floatInfo);
            }
        });
        binding.ivHomeFloatClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing only hides the layout for this screen instance.
                binding.layoutHomeFloat.setVisibility(View.GONE);
            }
        });
    }

    //显示新人福利详情
    public final void showNewbieWelfareDialog() {
        // Skipped entirely when isOtherConfigEnabled() is true, just as the trade tab is.
        if (AppHelper.isOtherConfigEnabled()) {
            return;
        }
        String imgUrl = RemoteConfig.welfareImg;
        Logger.log("gamedetail", "=====新人福利提示弹窗===,imgUrl=" + imgUrl);
        if (!TextUtils.isEmpty(imgUrl)) {
            ((RequestBuilder) com.bumptech.glide.Glide.with(this).load(imgUrl).diskCacheStrategy(ImageOptions.DEFAULT)).into(new CustomTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    // By the time the image arrives the user may have left; the dialog is shown
                    // only if the activity is still alive and in the foreground.
                    if (ActivityUtils.isActivityAlive(GameDetailActivity.this) && ActivityUtils.isActivityForeground(GameDetailActivity.this)) {
                        Logger.log("gamedetail", "=====新人福利提示弹窗,显示，bg=" + resource);
                        NewbieWelfareDialog dialog = new NewbieWelfareDialog(GameDetailActivity.this, resource);
                        dialog.show();
                    } else {
                        Logger.log("gamedetail", "=====新人福利提示弹窗,界面不可见");
                    }
                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {

                }
            });
        }
    }

    /**
     * Returns the "KEY_ENTRANCE" extra read in initParams, or null if it was absent.
     */
    public String getEntrance() {
        return entrance;
    }

    /**
     * Exposes the download button so other classes can read or drive it.
     */
    public BigMagicButton getDownloadButton() {
        return binding.btnDownload;
    }

    /**
     * Exposes the tab pager so other classes can read or change the current page.
     */
    public NoScrollViewPager getViewPager() {
        return binding.viewPager;
    }

}

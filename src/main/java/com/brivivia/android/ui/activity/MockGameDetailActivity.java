/*
 * Shows a game's detail page with one gift tab under a sticky, collapsing header. onCreate reads
 * the app id and name from the intent, builds the pager, indicator and status view, then asks the
 * GameDetailBus presenter to load data. The presenter answers through showGameDetail, which hands
 * the gift lists to the gift fragment and fills the header, or through onGameDataError, which
 * shows a retry view. Scrolling the sticky layout sets scrollAlpha, and updateTitleBarStyle turns
 * it into the title bar's background alpha, title visibility, back icon and status-bar flags.
 */
package com.brivivia.android.ui.activity;

import android.app.ProgressDialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.brivivia.android.R;
import com.brivivia.android.databinding.AppActivityMockGameDetailBinding;
import com.brivivia.android.ui.fragment.GameGiftFragment;
import com.brivivia.android.ui.widget.stickynavlayout.StickyNavLayout;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.entity.GiftInfo;
import com.brivivia.sdk.common.entity.ShareInfo;
import com.brivivia.sdk.ui.adapter.ViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import app.ui.AppHelper;
import app.ui.TextViewUtils;
import app.popup.StatusViewHelper;
import app.presenter.GameDetailBus;
import app.price.ActivityUtils;
import app.price.SdkUtils;

/**
 * 详情
 */
public class MockGameDetailActivity extends BaseTitleActivity<GameDetailBus> implements GameDetailBus.GameDetailView, View.OnClickListener {

    // 布局管理
    public AppActivityMockGameDetailBinding binding;
    /**
     * Created in initViews over the sticky layout; the callbacks check it for null before using
     * it.
     */
    public StatusViewHelper stateViewHelper;

    /**
     * Set in onCreate before initViews, which adds it to the top bar height, the sticky layout
     * distance and the header's minimum height, since the status bar is transparent and content
     * draws beneath it.
     */
    public int statusBarHeight;

    // 标题信息
    public int titleHeight;
    /**
     * A mutated drawable, so alpha changes made in updateTitleBarStyle do not affect other
     * drawables loaded from the same color resource.
     */
    public Drawable titleBackground;
    /**
     * Share of the header scrolled away, capped at 1; onScrollChanged sets it and
     * updateTitleBarStyle reads it.
     */
    public float scrollAlpha = 0;

    // 分页信息
    public String[] tabTitles = new String[]{"礼包"};
    /**
     * Holds only giftFragment, matching the single entry in tabTitles.
     */
    public ArrayList<Fragment> fragments = new ArrayList<>();
    public ViewPagerAdapter pagerAdapter;
    public int currentTab;
    /**
     * Created in initViews; showGameDetail pushes the loaded gift lists into it, so it must exist
     * before data arrives.
     */
    public GameGiftFragment giftFragment;

    // 详情信息
    public String appId;
    public String appName;
    /**
     * Stays null until showGameDetail, and updateTitleBarStyle does nothing while it is null.
     */
    public AppInfo appInfo;

    /**
     * Configured so that neither a touch outside nor the back key dismisses it.
     */
    public ProgressDialog loadingDialog;

    @Override
    public void onAffairsChanged() {

    }

    @Override
    public void onAppInstallChanged() {

    }

    @Override
    public GameDetailBus createPresenter() {
        // The presenter gets this activity as its view and reports back through showGameDetail or
        // onGameDataError.
        return new GameDetailBus(this);
    }

    @Override
    public void onGameDataError() {
        // Drops the callback when ActivityUtils.isActivityValid rejects this activity, so no views
        // are touched after it has gone.
        if (!ActivityUtils.isActivityValid(this)) {
            return;
        }

        if (stateViewHelper != null) {
            // The retry action calls requestData again with the same appId.
            stateViewHelper.showError(v -> {
                requestData();
            });
        }
    }

    @Override
    public View createContentView() {
        // initViews and every later view access go through this binding, so it has to be inflated
        // before initViews runs.
        binding = AppActivityMockGameDetailBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void showGameDetail(AppInfo appInfo, List<AppInfo> guessAppList, List<GiftInfo> freeGiftList, List<GiftInfo> vipGiftList, ShareInfo shareInfo, Long vipAppId) {
        if (!ActivityUtils.isActivityValid(this)) {
            return;
        }

        if (stateViewHelper != null) {
            stateViewHelper.dismiss();
        }

        // 详情
        this.appInfo = appInfo;
        // The order matters: the fragment gets its gifts, bindAppInfo fills the header from the
        // new appInfo, and only then is the title style applied.
        giftFragment.setGiftData(appInfo, freeGiftList, vipGiftList);
        bindAppInfo();

        // Earlier calls returned at once because appInfo was null, so the style is applied here
        // for the first time.
        updateTitleBarStyle();
    }


    @Override
    public void onClick(View v) {

    }


    private void selectTab(int index) {
        setCurrentTab(index);
    }


    public final void initParams() {
        appId = getIntent().getStringExtra("key_app_id");
        appName = getIntent().getStringExtra("key_app_name");

        // Loading a color resource as a drawable gives a plain color drawable, which
        // updateTitleBarStyle fades through its alpha.
        titleBackground = getResources().getDrawable(R.color.ppx_view_white).mutate();
    }

    public final void initListeners() {
        // Keeps the tab indicator in step with page swipes, both while dragging and once a page
        // settles.
        binding.stickyNavViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                binding.indicator.scroll(position, positionOffset);
            }

            @Override
            public void onPageSelected(int position) {
                binding.indicator.select(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                //abc什么都不做
            }
        });

        // A tap on the indicator moves the pager through setCurrentTab.
        binding.indicator.setOnIndicatorItemClickListener(index -> selectTab(index));

        final int screenHeight = getResources().getDisplayMetrics().heightPixels / 2;
        binding.stickyNavLayout.setOnStickyNavLayoutListener(new StickyNavLayout.OnStickyNavLayoutListener() {


            @Override
            public void onScrollChanged(int y) {
                int h = AppHelper.dpToPx(110);
                // The fraction is the scroll offset over 110dp in pixels. At a density of 3, h is
                // 330, so y = 165 gives 0.5 and y = 660 gives 2, which is capped to 1.
                scrollAlpha = y * 1.0f / h;

                if (scrollAlpha > 1f) {
                    scrollAlpha = 1f;
                }
                updateTitleBarStyle();
            }

            @Override
            public void onStickyStateChanged(boolean isSticky) {

            }
        });
    }

    public final void initViews() {
        // Limits the title to half the screen width so that a long name stays centred between the
        // bar icons.
        titleView.setWidth(SdkUtils.getScreenPixels()[0] / 2);
        titleView.setGravity(Gravity.CENTER);

        // The bar is 49dp plus the status bar, so the bar's content starts below the transparent
        // status bar.
        binding.topLayout.getLayoutParams().height = SdkUtils.dpToPx(49) + statusBarHeight;

        // 加载对话框
        loadingDialog = new ProgressDialog(this);
        loadingDialog.setMessage("正在请求服务器...");
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setCancelable(false);

        //初始化StickyNavLayout参数
        titleHeight = (int) getResources().getDimension(R.dimen.ppx_common_title_height);
        // The sticky layout and the video container's parent both get title plus status bar
        // height, so the collapsed header is no shorter than the bar drawn over it.
        binding.stickyNavLayout.setDonotToScrollDistance(titleHeight + statusBarHeight);
        binding.stickyNavLayout.setDisableScoll(false);

        ((RelativeLayout) binding.videoView.getParent()).setMinimumHeight(titleHeight + statusBarHeight);

        // Created before the adapter and kept in a field, because showGameDetail writes into it
        // directly.
        giftFragment = GameGiftFragment.newInstance();
        fragments.add(giftFragment);

        //获取FragmentManager
        FragmentManager fragmentManager = getSupportFragmentManager();
        pagerAdapter = new ViewPagerAdapter(fragmentManager);
        binding.indicator.setTitles(tabTitles);
        pagerAdapter.setFragments(fragments);

        binding.stickyNavViewPager.setAdapter(pagerAdapter);
        binding.stickyNavViewPager.setOffscreenPageLimit(2);

        // 加载状态
        stateViewHelper = new StatusViewHelper(binding.stickyNavLayout);

        // The intent name is a provisional title; bindAppInfo replaces it with the loaded name.
        setTitle2(appName + "");
        // The bar's visible colour comes only from titleBackground, because the inner title bar is
        // made transparent.
        binding.topLayout.setBackgroundDrawable(titleBackground);
        binding.titleBar.getRoot().setBackgroundResource(android.R.color.transparent);

        initListeners();
        // Runs after the adapter and listeners are in place; with the default currentTab of 0 it
        // selects the gift page.
        setCurrentTab(currentTab);
        getViewPagerHelper().bind(binding.stickyNavViewPager);
    }

    /**
     * 显示加载框
     */
    @Override
    public void showLoading() {
        if (stateViewHelper != null) {
            // While loading, the empty state is shown and the bar is forced fully opaque with a
            // visible title, whatever the scroll state.
            stateViewHelper.showEmpty();
        }

        Drawable bg = binding.topLayout.getBackground();
        if (bg != null) {
            bg.setAlpha(255);
        }
        titleView.setAlpha(1);
    }

    /**
     * 绑定App信息
     */
    public final void bindAppInfo() {
        // Banner 和 视频
        setTitle2(appInfo.getAppName() + "");

        // The video and icon are both hidden, whatever the app data holds.
        binding.videoView.setVisibility(View.GONE);
        binding.gameIcon.setVisibility(View.GONE);

        // 基础信息
        binding.gameNameText.setText(appInfo.getAppName() + "");
        binding.gameTypeText.setText(appInfo.getMargeName() + "");
        binding.gameTypeText.setVisibility(TextUtils.isEmpty(appInfo.getMargeName()) ? View.GONE : View.VISIBLE);
        // Any size below 1 hides the size label; the text is still set either way.
        binding.fileSizeText.setVisibility(appInfo.getSize() >= 1 ? View.VISIBLE : View.GONE);
        binding.fileSizeText.setText(AppHelper.formatMegabytes(appInfo.getSize()) + "");
        TextViewUtils.bindGameType(binding.scoreText, binding.scoreText, appInfo);
        // Copies the visibility that TextViewUtils.bindGameType left on scoreText, so this line
        // must follow that call.
        binding.scoreIcon.setVisibility(binding.scoreText.getVisibility());

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 沉浸式状态
        ActivityUtils.setTransparentStatusBar(true, this);
        statusBarHeight = ActivityUtils.getStatusBarHeight(this);

        // initParams fills appId, appName and titleBackground for initViews, and requestData then
        // loads with appId.
        initParams();
        initViews();

        requestData();
    }

    /**
     * 加载数据
     */
    public final void requestData() {
        presenter.loadGameData(appId);
    }

    /**
     * 设置当前Tab项
     */
    public final void setCurrentTab(int tab) {
        binding.stickyNavViewPager.setCurrentItem(tab);
        this.currentTab = tab;
    }


    /**
     * 更新标题栏样式
     */
    public final void updateTitleBarStyle() {
        // Apps with an empty getMediaThumbH get no fading; the bar keeps whatever style it had
        // before.
        if (appInfo == null || TextUtils.isEmpty(appInfo.getMediaThumbH())) {
            return;
        }

        Drawable bg = binding.topLayout.getBackground();
        if (bg != null) {
            // Maps 0–1 onto 0–255 by truncation, for example 0.5 becomes 127.
            bg.setAlpha((int) (scrollAlpha * 255));
        }
        // The title shows only once the header has fully scrolled away; any partial scroll hides
        // it.
        titleView.setAlpha(scrollAlpha == 1 ? 1 : 0);

        leftIcon.setImageResource(scrollAlpha == 0 ? R.drawable.app_ic_video_back : R.drawable.ppx_ic_title_back);
        // setSystemUiVisibility replaces all flags at once, so at the top only the immersive flag
        // is set. After any scroll only the light-status-bar flag is set, which gives dark icons
        // over the white bar.
        if (scrollAlpha == 0) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE);
        } else {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

}

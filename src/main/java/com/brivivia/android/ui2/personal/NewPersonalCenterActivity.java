/*
 * Shows a user's profile page: a header with avatar, nickname, badges, medals and counts, above a
 * sticky tabbed pager of that user's recent games, posts and likes. The user id comes from an
 * intent extra. initViews sizes the title bar, wires scroll handling, creates the three fragments
 * once and asks PersonalCenterPresenter to load data. The presenter answers through
 * onUserInfoLoaded, onLoadError or onLoadEmpty, and loaded data fills the header and builds the
 * tabs once. Scrolling the sticky layout becomes scrollProgress from 0 to 1. refreshTitleBar uses
 * it to fade in the white title bar, swap the back icon and switch the status bar style.
 */
package com.brivivia.android.ui2.personal;

import app.popup.StatusViewHelper;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.price.ActivityUtils;
import app.price.SdkUtils;
import app.ui.AppHelper;

import com.brivivia.android.R;
import com.brivivia.android.data.bean.MineConfigResp;
import com.brivivia.android.databinding.AppActivityPersonalCenterNewBinding;
import com.brivivia.android.ui.widget.stickynavlayout.StickyNavLayout;
import com.brivivia.framework.base.BaseApplication;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.common.entity.MedalInfo;
import com.brivivia.sdk.common.user.UserInfo;
import com.brivivia.sdk.ui.adapter.MainFragmentPagerAdapter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.util.ArrayList;
import java.util.List;

import core.AppContext;

import app.util2.ActivityNavigator;

import log.Logger;

import ralnorio.RalnoRioHelper;

import personal.PersonalCenterPresenter;

/**
 * 个人主页
 */

public class NewPersonalCenterActivity extends BaseTitleActivity<PersonalCenterPresenter>
        implements PersonalCenterPresenter.PersonalCenterView {

    /**
     * Id read from the "INTENT_KEY_USER_ID" extra. When it is null or empty, onUserInfoLoaded
     * accepts a result for any user.
     */
    private String userId;

    private AppActivityPersonalCenterNewBinding binding;
    private ArrayList<Fragment> fragments;

    //滑动的渐变程度  0 - 1 包含1
    private float scrollProgress = 0;
    /**
     * Set in initViews. Added to titleHeight, it gives the distance passed to the sticky layout.
     */
    private int statusBarHeight;
    private int titleHeight;
    /**
     * Title bar background whose alpha follows scrollProgress. refreshTitleBar reads it back
     * through topLayout.getBackground.
     */
    private Drawable toolbarBackground;

    /**
     * Titles are only added in initTabs, which runs once per activity because of initialized.
     */
    private List<String> tabTitles = new ArrayList<>();

    /**
     * The three page fragments are created only while null, so a second initViews call from
     * onNewIntent keeps the existing instances.
     */
    private PersonalPublishPraiseFragment publishFragment = null;
    private PersonalPublishPraiseFragment praiseFragment = null;
    private PersonalRecentlyGameFragment recentlyGameFragment = null;

    /**
     * Status overlay over the sticky layout. It is dismissed on loaded data and shows the error
     * view (with retry) or the empty view otherwise.
     */
    private StatusViewHelper stickyHelper;

    /**
     * Page selected when the pager is first built. Nothing here changes it from 0.
     */
    private int currentTab = 0;

    /**
     * Guards initTabs so the titles, adapter and pager listeners are set up once, even when data
     * loads again after a retry or new intent.
     */
    private boolean initialized = false;

    @Override
    public View createContentView() {
        binding = AppActivityPersonalCenterNewBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public PersonalCenterPresenter createPresenter() {
        return new PersonalCenterPresenter(this);
    }

    @Override
    public void getIntentData() {
        super.getIntentData();
        userId = getIntent().getStringExtra("INTENT_KEY_USER_ID");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // initViews also starts the first data load.
        initViews();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls see the new extras. The id is reread and initViews
        // reruns, which reloads data. The tabs stay as built because initialized is already true.
        setIntent(intent);
        userId = getIntent().getStringExtra("INTENT_KEY_USER_ID");

        initViews();
    }

    /**
     * 初始化资源
     */
    private void initViews() {
        ActivityUtils.setImmersive(true, this);
        presenter.setUserId(userId);
        statusBarHeight = ActivityUtils.getStatusBarHeight(this);
        titleHeight = (int) getResources().getDimension(R.dimen.ppx_common_title_height);

        // The combined status bar and title height goes to the sticky layout as its distance
        // setting.
        binding.stickyNavLayout.setDonotToScrollDistance(statusBarHeight + titleHeight);
        binding.stickyNavLayout.setDisableScoll(false);

        //设置标题栏位置
        ViewGroup.LayoutParams statusBarParams = binding.statusBarView.getLayoutParams();
        statusBarParams.height = statusBarHeight;

        ViewGroup.LayoutParams actionBarParams = binding.topLayout.getLayoutParams();
        // The activity is immersive and draws under the status bar, so the bar spans the status
        // bar plus 49 dp. Example at density 3 with a 72 px status bar: 72 + 147 = 219 px.
        actionBarParams.height = statusBarHeight + SdkUtils.dpToPx(49);

        stickyHelper = new StatusViewHelper(binding.stickyNavLayout);

        // mutate gives this view its own drawable state, so setting its alpha later does not
        // change other uses of the same colour resource.
        toolbarBackground = getResources().getDrawable(R.color.ppx_view_white).mutate();
        binding.topLayout.setBackgroundDrawable(toolbarBackground);

        contentContainer.setBackgroundResource(android.R.color.transparent);

        titleView.setVisibility(View.VISIBLE);

        binding.stickyNavLayout.setOnStickyNavLayoutListener(new StickyNavLayout.OnStickyNavLayoutListener() {
            @Override
            public void onScrollChanged(int currentY) {
                // The full fade is reached after 110 dp of scrolling. Example with 110 dp = 330
                // px: currentY 165 gives 0.5, and currentY 400 gives about 1.21, clamped to 1.
                int mMaxTopHeight = AppHelper.dpToPx(110);
                scrollProgress = 1f * currentY / mMaxTopHeight;
                if (scrollProgress > 1) {
                    scrollProgress = 1f;
                }
                refreshTitleBar();
            }

            @Override
            public void onStickyStateChanged(boolean fixed) {
            }
        });

        if (publishFragment == null) {
            publishFragment = PersonalPublishPraiseFragment.newAllTabsInstance(userId);
        }

        if (praiseFragment == null) {
            praiseFragment = PersonalPublishPraiseFragment.newCommentAnswerInstance(userId);
        }

        if (recentlyGameFragment == null) {
            recentlyGameFragment = PersonalRecentlyGameFragment.newInstance(userId);
        }

        // Results come back through the view callbacks below.
        refreshData();
    }

    @Override
    public void onUserInfoLoaded(UserInfo dataList, MineConfigResp config) {
        // A null result is ignored, and the overlay stays as it was.
        if (dataList == null) {
            return;
        }

        // When an id was requested, results for any other user are dropped, for example a late
        // response from before onNewIntent changed the id.
        if (!TextUtils.isEmpty(userId)) {
            if (!userId.equals(dataList.getUserId())) {
                return;
            }
        }

        if (stickyHelper != null) {
            stickyHelper.dismiss();
        }

        refreshTitleBar();
        binding.dividerView.setVisibility(scrollProgress >= 1f ? View.VISIBLE : View.GONE);

        bindUserInfo(dataList, config);
        // Header binding runs first. initTabs then builds the pager only on the first successful
        // load.
        initTabs(dataList);
    }

    @Override
    public void onLoadError() {
        if (stickyHelper != null) {
            // Retrying from the error view reruns refreshData.
            stickyHelper.showError((View.OnClickListener) this::onRefreshClick);
        }
    }

    @Override
    public void onLoadEmpty() {
        if (stickyHelper != null) {
            stickyHelper.showEmpty();
            // With no data, the title bar is made fully opaque and the title fully visible
            // whatever the scroll position.
            final Drawable mBg = binding.topLayout.getBackground();
            if (mBg != null) {
                mBg.setAlpha(255);
            }
            titleView.setAlpha(1f);
        }
    }

    private void initTabs(UserInfo dataList) {
        if (initialized) {
            return;
        }
        if (dataList == null) {
            return;
        }

        Logger.log("初始化" + userId);

        fragments = new ArrayList<>();

        //官方号没有最近在玩
        if (dataList.getIsOfficialCertification() != 1) {
            tabTitles.add("最近在玩");
            fragments.add(recentlyGameFragment);
        }

        tabTitles.add("发布");
        fragments.add(publishFragment);

        tabTitles.add("点赞");
        fragments.add(praiseFragment);

        // Titles and fragments are added in the same order, so indicator index i matches page i.
        binding.indicator.setTitles(tabTitles.toArray(new String[tabTitles.size()]));

        MainFragmentPagerAdapter mainPagerAdapter = new MainFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        // Indicator taps move the pager, and the page listener below moves the indicator back,
        // which keeps the two in step.
        binding.indicator.setOnIndicatorItemClickListener((index) -> switchTab(index));

        binding.viewPager.setAdapter(mainPagerAdapter);
        // Setting the offscreen limit to the page count keeps every page alive once created.
        binding.viewPager.setOffscreenPageLimit(fragments.size());
        binding.viewPager.setCurrentItem(currentTab);

        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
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

            }
        });

        initialized = true;
    }

    private void switchTab(int index) {
        binding.viewPager.setCurrentItem(index);
    }

    /**
     * 调整头图比例
     */
    private void adjustHeaderHeight(int width, int height) {
        // The zero check prevents dividing by zero below.
        if (width == 0 || height == 0) {
            return;
        }

        try {
            ViewGroup.LayoutParams params = binding.backgroundImage.getLayoutParams();
            // Keeps the image's aspect ratio at full screen width. Example: a 1080 px wide screen
            // and a 750x400 image give 1080 * 400 / 750 = 576.
            params.height = (int) (AppHelper.getScreenSize()[0] * height / width * 1f);
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            binding.backgroundImage.setLayoutParams(params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置状态栏样式
     *
     * @param dark true 为深色字体
     */
    private void setStatusBarStyle(boolean dark) {
        // setSystemUiVisibility replaces all flags. True sets a white bar with the
        // light-status-bar flag, for dark icons. False sets a black bar with only the immersive
        // flag, which also clears the light flag.
        if (dark) {
            ActivityUtils.setStatusBarColor(R.color.ppx_view_white, this);
            Window window = getWindow();
            View decorView = window.getDecorView();
            int option = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            decorView.setSystemUiVisibility(option);
        } else {
            ActivityUtils.setStatusBarColor(R.color.ppx_view_black, this);
            Window window = getWindow();
            View decorView = window.getDecorView();
            int option = View.SYSTEM_UI_FLAG_IMMERSIVE;
            decorView.setSystemUiVisibility(option);
        }
    }

    private void refreshTitleBar() {
        // The divider appears only once scrolling has fully faded in the bar.
        binding.dividerView.setVisibility(scrollProgress >= 1 ? View.VISIBLE : View.GONE);

        final Drawable mBg = binding.topLayout.getBackground();
        if (mBg != null) {
            // Scales progress to an alpha of 0 to 255. Example: 0.5 gives 127.
            mBg.setAlpha((int) (scrollProgress * 255));
        }

        titleView.setAlpha(scrollProgress);
        // Near the halfway point the bar is mostly white, so the icon and status bar style change
        // to stay visible against it.
        leftIcon.setImageResource(scrollProgress > 0.5 ? R.drawable.app_ic_title_back : R.drawable.app_ic_title_white);

        setStatusBarStyle(scrollProgress >= 0.5f);
    }

    private void onRefreshClick(View v) {
        refreshData();
    }

    private void refreshData() {
        presenter.loadData();
    }

    /**
     * 绑定用户数据
     */
    private void bindUserInfo(UserInfo dataList, MineConfigResp config) {
        if (dataList == null) {
            return;
        }
        // The nickname also becomes the title text, which fades in while scrolling.
        titleView.setText(dataList.getNickName());

        //昵称
        binding.nicknameText.setText(dataList.getNickName());
        // The colour comes from RalnoRioHelper using the user's status, with the white resource
        // passed in.
        binding.nicknameText.setTextColor(
                RalnoRioHelper.getNickNameColor(dataList.getRalnorioStatus(),
                        AppContext.getContext().getResources().getColor(R.color.ppx_view_white)));

        // 头像
        RequestBuilder<Bitmap> builder = Glide.with(this).asBitmap()
                .load(dataList.getUserHeadUrl())
                .placeholder(com.brivivia.android.R.drawable.app_ic_head_default).error(com.brivivia.android.R.drawable.app_ic_head_default)
                .centerCrop();
        // Avatar loads are tied to this activity. The default head drawable shows while loading
        // and on error.
        builder.into(binding.headImage);

        // 会员等级
        bindLevelIcon(dataList);
        // 超级会员图标
        bindVipEntry(dataList);
        // 官方认证
        bindOfficialBadge(dataList);
        //背景
        loadHeaderBackground(dataList);

        //勋章
        bindMedals(dataList);

        // IP属地
        bindNickname(dataList);

        //统计数据
        bindStatistics(dataList, config);
    }

    /**
     * 统计数据
     */
    private void bindStatistics(UserInfo userInfo, MineConfigResp config) {
        // The counts row is hidden only for official accounts.
        if (userInfo != null) {
            if (userInfo.getIsOfficialCertification() == 1) {
                binding.userCountLayout.setVisibility(View.GONE);
            } else {
                binding.userCountLayout.setVisibility(View.VISIBLE);
            }
        } else {
            binding.userCountLayout.setVisibility(View.VISIBLE);
        }
        if (userInfo != null) {
            binding.activityDaysText.setText(userInfo.getLoginDays() + "");
        }

        // The played-game and like counts come from config, not the user. With a null config they
        // keep their previous text.
        if (config != null) {
            binding.playedGameText.setText(config.getPlayCount() + "");
            binding.praiseText.setText(config.getZanCount() + "");
        }
    }

    /**
     * IP属地
     */
    private void bindNickname(UserInfo dataList) {
        if (dataList == null) {
            return;
        }
        final String ip = dataList.getIpCity();
        // A null or empty city shows "未知".
        String ipAddress = TextUtils.isEmpty(ip) ? "未知" : ip;
        binding.ipaddressLayout.ipAddressText.setText(ipAddress);
    }


    /**
     * 会员图标
     */
    private void bindLevelIcon(UserInfo userInfo) {
        if (userInfo != null) {
            // The level icon needs a positive VIP value and a non-official account (flag 0). Its
            // resource is chosen from that VIP value.
            if (userInfo.getIsVip() > 0 && userInfo.getIsOfficialCertification() == 0) {
                // 有会员图标则显示
                binding.gradeIcon.setVisibility(View.VISIBLE);
                // 获取图标
                int resId = ActivityUtils.getVipLevelIcon(userInfo.getIsVip());
                binding.gradeIcon.setImageResource(resId);
            } else {
                // 无会员不显示
                binding.gradeIcon.setVisibility(View.GONE);

            }
        } else {
            // 无会员不显示
            binding.gradeIcon.setVisibility(View.GONE);
        }
    }

    /**
     * 超级会员
     */
    private void bindVipEntry(UserInfo userInfo) {
        if (userInfo != null) {
            // The sign icon shows only for status 2 on a non-official account.
            if (userInfo.getRalnorioStatus() == 2 && userInfo.getIsOfficialCertification() == 0) {
                binding.ralnoRioSignIcon.setVisibility(View.VISIBLE);
            } else {
                binding.ralnoRioSignIcon.setVisibility(View.GONE);
            }
        } else {
            binding.ralnoRioSignIcon.setVisibility(View.GONE);
        }

        // The listener is set even while the icon is hidden.
        binding.ralnoRioSignIcon.setOnClickListener((View v) -> openVipPage(v));
    }

    /**
     * 打开超级会员
     */
    private static void openVipPage(View v) {
        ActivityNavigator.openRalnoRioAuth();
    }

    private void loadHeaderBackground(UserInfo dataList) {
        if (dataList == null) {
            return;
        }

        // With no banner URL the header image and its height stay unchanged.
        String url = dataList.getBanner();
        if (TextUtils.isEmpty(url)) {
            return;
        }

        // The activity ties this load to its own lifecycle, so it is cleared when the activity is
        // destroyed.
        RequestBuilder<Bitmap> builder = Glide.with(this).asBitmap().load(url).diskCacheStrategy(DiskCacheStrategy.DATA)
                .placeholder(com.brivivia.android.R.drawable.app_bg_mine_header).error(com.brivivia.android.R.drawable.app_bg_mine_header);
        builder.listener(new RequestListener<Bitmap>() {
            @Override
            public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                if (resource != null) {
                    adjustHeaderHeight(resource.getWidth(), resource.getHeight());
                }
                return false;
            }

            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                return false;
            }

        }).into(binding.backgroundImage);
    }

    /**
     * 勋章
     */
    private void bindMedals(UserInfo userInfo) {
        // Medal icons load only when the list has at least four entries. Entries 0 to 3 fill the
        // rich, game, sign and comment slots by position. Any exception is printed, and the
        // visibility step below is then skipped.
        try {
            List<MedalInfo> medalList = userInfo.getMedalList();
            if (medalList != null && medalList.size() >= 4) {
                // These loads use the application instance rather than the activity, so they are
                // not tied to this activity's lifecycle.
                Glide.with(BaseApplication.getInstance()).load(medalList.get(0).getSmallIcon()).diskCacheStrategy(DiskCacheStrategy.DATA).placeholder(R.drawable.app_img_medal_rich_small).into(binding.richMedalIcon);
                Glide.with(BaseApplication.getInstance()).load(medalList.get(1).getSmallIcon()).diskCacheStrategy(DiskCacheStrategy.DATA).placeholder(R.drawable.app_img_medal_game_small).into(binding.gameMedalIcon);
                Glide.with(BaseApplication.getInstance()).load(medalList.get(2).getSmallIcon()).diskCacheStrategy(DiskCacheStrategy.DATA).placeholder(R.drawable.app_img_medal_sign_small).into(binding.signMedalIcon);
                Glide.with(BaseApplication.getInstance()).load(medalList.get(3).getSmallIcon()).diskCacheStrategy(DiskCacheStrategy.DATA).placeholder(R.drawable.app_img_medal_comment_small).into(binding.commentMedalIcon);
            }

            //官方登录号
            if (userInfo.getIsOfficialCertification() == 1) {
                binding.medalLayout.setVisibility(View.GONE);
            } else {
                binding.medalLayout.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 官方标识
     */
    private void bindOfficialBadge(UserInfo userInfo) {
        // The badge shows only for flag 1, with its text and image taken from the user info and a
        // default icon while loading or on error.
        if (userInfo != null && userInfo.getIsOfficialCertification() == 1) {
            binding.officialCertificationLayout.getRoot().setVisibility(View.VISIBLE);
            binding.officialCertificationLayout.certificationContentText.setText(userInfo.getOfficialCertificationContent());
            Glide.with(BaseApplication.getInstance()).load(userInfo.getOfficialCertificationImgUrl()).placeholder(R.drawable.app_ic_official_certification).error(R.drawable.app_ic_official_certification).into(binding.officialCertificationLayout.certificationIcon);
        } else {
            binding.officialCertificationLayout.getRoot().setVisibility(View.GONE);
        }
    }
}

/*
 * Hosts a two-page screen, a home hub and a mine page, with a bottom bar kept in step with a
 * ViewPager both ways. onCreate sets the static isActive and isShielded flags, builds the tabs and
 * starts auto login. When the presenter reports a delayed login, it may open identity collection
 * and then asks the server for the user profile. If the config then allows it, this screen opens
 * the main tab screen and closes. isActive is cleared in onDestroy and read by
 * Mock1DetailActivity.
 */
package com.brivivia.android.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.brivivia.android.R;
import com.brivivia.android.databinding.AppActivityMockBinding;
import com.brivivia.android.ui.fragment.HomeGameHubFragment;
import com.brivivia.android.ui.fragment.MockMineFragment;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.common.core.SdkGlobalConfig;
import com.brivivia.sdk.common.entity.OtherConfigInfo;
import com.brivivia.sdk.common.user.UserInfo;
import com.brivivia.sdk.ui.adapter.MainFragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import app.popup.TaskRunner;

import app.common.AppManager;

import app.price.ActivityUtils;

import app.presenter.DelayedLoginBus;

import app.ui.AppHelper;

import app.util2.ActivityNavigator;
import app.util2.AppPreferences;
import app.util2.PhoneLoginHelper;
import app.util2.RedDotManager;

import api.remote.UserProfile;

import account.UserSession;

import log.Logger;

public class MockActivity extends BaseTitleActivity<DelayedLoginBus> implements DelayedLoginBus.DelayedLoginView {

    public AppActivityMockBinding binding;
    public HomeGameHubFragment homeFragment;
    public MockMineFragment mineFragment;
    public ArrayList<Fragment> fragments;
    public MainFragmentPagerAdapter pagerAdapter;

    /**
     * Static and reset on each onCreate; it becomes true when the global config's
     * getShHidenDownload returns 1.
     */
    public static boolean isShielded = false;
    /**
     * Starts at 0, so the first back press always shows the toast, since the current time minus 0
     * exceeds 2000.
     */
    public long lastBackPressTime = 0;
    /**
     * True from onCreate until onDestroy; Mock1DetailActivity blocks link jumps while it is set.
     */
    public static boolean isActive = false;

    @Override
    public View createContentView() {
        binding = AppActivityMockBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isActive = true;
        isShielded = false;

        OtherConfigInfo otherWrapper = SdkGlobalConfig.getInstance().getOtherScatteredConfigInfo();
        if (otherWrapper != null && otherWrapper.getShHidenDownload() == 1) {
            Logger.debug("MockActivity", "=== 屏蔽下载");
            isShielded = true;
        }

        initView();
        PhoneLoginHelper.getInstance().initVerifyHelper();
        AppHelper.tryAutoLogin();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        isActive = false;
    }

    @Override
    public DelayedLoginBus createPresenter() {
        return new DelayedLoginBus(this);
    }

    //================= 延迟登录 =================

    @Override
    public void onDelayedLogin() {
        UserInfo userInfo = UserSession.getUserInfo();
        // Users whose getIsIdentityReg is not 1 go to identity collection; the shield check runs
        // in either case.
        if (userInfo != null && userInfo.getIsIdentityReg() != 1) {
            ActivityNavigator.openIdentityCollectNew();
        }
        checkShieldStatus();
    }

    //================= TAB 管理 =================

    public final void initView() {
        // The order matters: restoring comes before setup so existing fragments are reused, and
        // the pager needs the filled list before selectTab(0, 0) runs.
        setTitleBarVisible(false);
        // 1. 恢复或初始化 Fragments
        restoreFragments();
        setupFragments();

        // 2. 初始化 ViewPager
        setupPager();

        // 3. 绑定 BottomBar 监听
        bindListeners();

        // 4. 默认选中首页
        selectTab(0, 0);
    }

    public final void restoreFragments() {
        try {
            List<Fragment> existingFragments = getSupportFragmentManager().getFragments();
            // Reuses fragments only when the manager already holds at least two, e.g. after the
            // activity is recreated; otherwise both fields stay null and setupFragments creates
            // new ones.
            if (existingFragments.size() >= 2) {
                for (Fragment fragment : existingFragments) {
                    if (fragment instanceof HomeGameHubFragment) {
                        homeFragment = (HomeGameHubFragment) fragment;
                    } else if (fragment instanceof MockMineFragment) {
                        mineFragment = (MockMineFragment) fragment;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void setupFragments() {
        // Clearing first stops repeated calls from adding duplicates; list index 0 is home and 1
        // is mine, matching the positions selectTab handles.
        if (fragments == null) fragments = new ArrayList<>();
        fragments.clear();

        homeFragment = homeFragment == null ? HomeGameHubFragment.newInstance() : homeFragment;
        fragments.add(homeFragment);

        mineFragment = mineFragment == null ? MockMineFragment.newInstance() : mineFragment;
        fragments.add(mineFragment);
    }

    public final void setupPager() {
        pagerAdapter = new MainFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        binding.viewPager.setAdapter(pagerAdapter);
        // A limit of 2 keeps both pages alive when off screen.
        binding.viewPager.setOffscreenPageLimit(2);
    }

    /**
     * 绑定 BottomBar 和 ViewPager 监听
     */
    public final void bindListeners() {
        // ① BottomBar 点击
        binding.bottomBar.setOnItemClickListener(this::onTabClicked);

        // ② ViewPager 滑动后同步 BottomBar
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}
            // A swipe passes -1 as the category, the same value a bottom bar tap uses.
            @Override public void onPageSelected(int pos) { selectTab(pos, -1); }
            @Override public void onPageScrollStateChanged(int state) {}
        });
    }

    /**
     * BottomBar 点击统一分发：切换到其他页，或在首页再次点击时刷新首页
     */
    private void onTabClicked(int position) {
        // Tapping another tab switches to it; tapping home again refreshes it; tapping mine again
        // does nothing.
        if (position != binding.viewPager.getCurrentItem()) {
            selectTab(position, -1);
        } else if (position == 0) {
            if (homeFragment != null) {
                homeFragment.refreshCurrentPage();
            }
        }
    }

    public final void selectTab(int position, int categoryPosition) {
        binding.bottomBar.selectItem(position);
        binding.viewPager.setCurrentItem(position);

        // Home gets a white status bar with dark icons; the mine tab clears red dot 3 and switches
        // the status bar mode to true.
        if (position == 0) {
            if (homeFragment != null) {
                homeFragment.selectTab(categoryPosition);
            }
            setStatusBarColor2(R.color.ppx_view_white);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            ActivityUtils.setStatusBarMode(false, this);
        } else if (position == 1) {
            RedDotManager.getInstance().clearRedDot(3);
            ActivityUtils.setStatusBarMode(true, this);
        }
    }

    @Override
    public void onBackPressed() {
        // E.g. a press at 10000 ms shows the toast, a second press at 11500 ms shuts the app down
        // and finishes, and one at 12500 ms would show the toast again.
        if ((System.currentTimeMillis() - lastBackPressTime) > 2000) {
            showToast("再按一次退出");
            lastBackPressTime = System.currentTimeMillis();
        } else {
            AppManager.getInstance().shutdown(false);
            finish();
        }
    }

    public final void setStatusBarColor2(int colorResId) {
        getWindow().setStatusBarColor(getResources().getColor(colorResId));
    }

    //================= 屏蔽状态 =================

    /**
     * 刷新屏蔽状态
     */
    public void checkShieldStatus() {
        String TAG = "MockActivity";
        Logger.debug(TAG, "=== 查询");
        // 后台发起请求，在结果回调中更新屏蔽状态
        TaskRunner.runInBackground(new TaskRunner.BackgroundJob<UserProfile>() {
            @Override
            public UserProfile call() {
                // The profile request runs in the background, and onResult receives its outcome.
                return new UserProfile().request();
            }
        }, new TaskRunner.ResultCallback<UserProfile>() {
            @Override
            public void onResult(UserProfile result) {
                // An unsuccessful result changes nothing; the global config is read again after
                // the request returns.
                if (result.isSuccess()) {
                    OtherConfigInfo otherWrapper = SdkGlobalConfig.getInstance().getOtherScatteredConfigInfo();
                    // Only when both getIsShowMock and getIsHideFunction are 0 does it store true,
                    // open the main tab screen on tab 1 and finish this one; otherwise it stores
                    // false and stays.
                    if (otherWrapper != null && otherWrapper.getIsShowMock() == 0 && otherWrapper.getIsHideFunction() == 0) {
                        Logger.debug(TAG, "===解除屏蔽");
                        AppPreferences.getInstance().setPassedChannelPackage(true);
                        ActivityNavigator.openMainTabWithBundle(1, null);
                        MockActivity.this.finish();
                    } else {
                        Logger.debug(TAG, "===保持屏蔽");
                        AppPreferences.getInstance().setPassedChannelPackage(false);
                    }
                }
            }
        });
    }
}

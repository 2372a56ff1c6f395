/*
 * Shows the open-server table as three swipeable tabs, each an OpenServerListFragment chosen by
 * index 0, 1 or 2, with a title indicator kept in step with the pager both ways. Swipes drive the
 * indicator through the page listener, while indicator taps go through selectTab to the pager,
 * whose page callbacks then update the indicator. The starting tab comes from the intent extra
 * key_tab_index. A share icon in the title shows only while RemoteConfig.shareInfo has a non-empty
 * URL, and tapping it opens a share dialog with that info.
 */
package com.brivivia.android.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.android.ui.fragment.OpenServerListFragment;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.common.entity.ShareInfo;
import com.brivivia.sdk.ui.adapter.MainFragmentPagerAdapter;
import com.brivivia.sdk.ui.widget.SimpleViewPagerIndicator;

import app.common.RemoteConfig;
import mvp.BasePresenter;
import dialog.ShareDialog;

import java.util.ArrayList;
import java.util.HashMap;

import stats.Analytics;
import stats.StatisticsAgent;

public class OpenServerActivity extends BaseTitleActivity {

    @BindView(R.id.iv_title_share)
    public ImageView mIvTitleShare;
    @BindView(R.id.simple_view_pager_indicator)
    public SimpleViewPagerIndicator mSimpleViewPagerIndicator;
    @BindView(R.id.view_pager)
    public ViewPager mViewPager;

    /**
     * Index of the selected tab; read from the intent in onCreate and changed afterward only
     * through selectTab.
     */
    public int currentTab = 0;

    public String[] tabTitles = new String[]{"今日开服", "明日开服", "昨日开服"};
    /**
     * Counts shown beside each title by the indicator; all start at 0 and are not changed here.
     */
    public int[] tabCounts = new int[]{0, 0, 0};
    public MainFragmentPagerAdapter pagerAdapter;
    public ArrayList<Fragment> tabFragments = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_common_tabpageindicator;
    }

    @Override
    public void reportPageDuration() {
        super.reportPageDuration();

        // 埋点: home 页 入口
        HashMap<String, String> durationMap = new HashMap<>();
        // Reports the page duration under the home-entrance event with this page's fixed entrance
        // id and name.
        durationMap.put("entranceID", "6");
        durationMap.put("entranceName", "开服表");
        durationMap.put("duration", String.valueOf(pageDuration));
        StatisticsAgent.onEventWithParams("NEW_ACTION_DURATION_HOME_NAVIGATE_ENTRANCE", durationMap);
    }

    @Override
    public BasePresenter createPresenter() {
        // This page has no presenter; it only hosts the tab fragments.
        return null;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Analytics.track("OPEN_TAB_OPEN_SERVER"); //点击开服

        setTitle2("开服表");
        // Defaults to the first tab when the extra is missing.
        currentTab = getIntent().getIntExtra("key_tab_index", 0);

        //添加tab页Fragment
        tabFragments.add(OpenServerListFragment.newInstance(0));
        tabFragments.add(OpenServerListFragment.newInstance(1));
        tabFragments.add(OpenServerListFragment.newInstance(2));
        pagerAdapter = new MainFragmentPagerAdapter(getSupportFragmentManager(), tabFragments);
        //填充数据
        mViewPager.setAdapter(pagerAdapter);
        // A limit of 2 with three pages keeps every tab's fragment alive from any position, so
        // switching tabs doesn't recreate them.
        mViewPager.setOffscreenPageLimit(2);
        mSimpleViewPagerIndicator.setTitles(tabTitles, tabCounts);

        //监听页面切换更新tab面板
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                mSimpleViewPagerIndicator.scroll(position, positionOffset);
            }

            @Override
            public void onPageSelected(int position) {
                mSimpleViewPagerIndicator.select(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        mSimpleViewPagerIndicator.setOnIndicatorItemClickListener(new SimpleViewPagerIndicator.OnIndicatorItemClickListener() {
            @Override
            public void onItemClick(int position) {
                selectTab(position);
            }
        });
        // Runs last so the adapter already holds all three pages when the starting index is
        // applied.
        selectTab(currentTab);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rechecked on every resume, so a share URL set while the page was in the background is
        // picked up.
        updateShareButtonVisibility();
    }

    @OnClick
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_share:
                ShareInfo shareInfo = RemoteConfig.shareInfo;
                // Repeats the visibility check because shareInfo is a static value read again at
                // tap time.
                if (shareInfo != null && !TextUtils.isEmpty(shareInfo.getShareUrl())) {
                    new ShareDialog(OpenServerActivity.this, RemoteConfig.shareInfo).show();
                }
                break;
        }
    }

    public final void updateShareButtonVisibility() {
        ShareInfo shareInfo = RemoteConfig.shareInfo;
        if (shareInfo == null || TextUtils.isEmpty(shareInfo.getShareUrl())) {
            mIvTitleShare.setVisibility(View.GONE);
        } else {
            mIvTitleShare.setVisibility(View.VISIBLE);
        }
    }

    public final void selectTab(int tabIndex) {
        //切换ViewPager页面内容
        mViewPager.setCurrentItem(tabIndex);
        currentTab = tabIndex;
    }
}

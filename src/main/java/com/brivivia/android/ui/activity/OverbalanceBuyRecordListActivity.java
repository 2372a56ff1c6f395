/*
 * Shows purchase records in a pager of OverbalanceBuyRecordFragment pages, with one or two tabs
 * depending on RemoteConfig.isOriginalRecycle. onCreate first runs initTabState, which decides
 * hasTabs and currentTab, then initTabs, which builds the fragment list and adapter from those
 * values, so the two calls must keep that order. With the flag at 1, fragments of type 0 and 1 are
 * shown behind a visible indicator; otherwise only the type 1 fragment is added and the indicator
 * is hidden.
 */
package com.brivivia.android.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.brivivia.android.R;
import com.brivivia.android.ui.fragment.OverbalanceBuyRecordFragment;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.ui.adapter.MainFragmentPagerAdapter;
import com.brivivia.sdk.ui.widget.SimpleViewPagerIndicator;

import app.common.RemoteConfig;
import mvp.BasePresenter;

import java.util.ArrayList;

/**
 * 超值购买记录
 */

public class OverbalanceBuyRecordListActivity extends BaseTitleActivity {

    @BindView(R.id.simple_view_pager_indicator)
    public SimpleViewPagerIndicator mSimpleViewPagerIndicator;
    @BindView(R.id.view_pager)
    public ViewPager mViewPager;

    public int currentTab = 0;

    public String[] tabTitles = new String[]{"首发优质号", "1折淘号"};
    public int[] tabCounts = new int[]{0, 0};
    public MainFragmentPagerAdapter pagerAdapter;
    public ArrayList<Fragment> tabFragments = new ArrayList<>();
    /**
     * True only when the remote flag equals 1; set in initTabState and read in initTabs.
     */
    public boolean hasTabs;

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_common_tabpageindicator;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initTabState();
        setTitle2("购买记录");

        initTabs();
    }

    public final void initTabState() {
        boolean showOriginalRecycle = RemoteConfig.isOriginalRecycle == 1;
        hasTabs = showOriginalRecycle;
        // Flag 1 gives hasTabs true with the first tab selected; any other value, for example 0,
        // gives hasTabs false and currentTab 1.
        currentTab = showOriginalRecycle ? 0 : 1;
    }

    public final void initTabs() {
        if (hasTabs) {
            mSimpleViewPagerIndicator.setVisibility(View.VISIBLE);
            //添加tab页Fragment
            tabFragments.add(OverbalanceBuyRecordFragment.newInstance(0));
        } else {
            mSimpleViewPagerIndicator.setVisibility(View.GONE);
        }
        // Added in both cases, so this page sits at position 1 with tabs and at position 0
        // without.
        tabFragments.add(OverbalanceBuyRecordFragment.newInstance(1));
        pagerAdapter = new MainFragmentPagerAdapter(getSupportFragmentManager(), tabFragments);
        //填充数据
        mViewPager.setAdapter(pagerAdapter);
        // With at most two pages, a limit of 2 keeps every fragment alive.
        mViewPager.setOffscreenPageLimit(2);
        // Both titles are always passed, even when the indicator is hidden and only one page
        // exists.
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
        // Applies the index chosen in initTabState after the adapter and listeners are in place.
        selectTab(currentTab);
    }

    public final void selectTab(int tabIndex) {
        //切换ViewPager页面内容
        mViewPager.setCurrentItem(tabIndex);
        currentTab = tabIndex;
    }
}

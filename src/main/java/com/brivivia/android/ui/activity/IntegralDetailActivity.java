/*
 * Shows the points-detail screen as swipeable tabs. The tabs are income and expense lists, plus a
 * withdrawal page when remote config allows it. onCreate reads the starting tab from the launching
 * intent before setupTabs runs. setupTabs builds the fragment list and the matching title list in
 * the same order, hands them to the pager and the indicator, and links the two both ways. Pager
 * scrolling moves the indicator, and indicator taps move the pager through selectTab, which also
 * records tabIndex.
 */
package com.brivivia.android.ui.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.brivivia.android.R;
import com.brivivia.android.ui.fragment.IntegralIncomeOrExpendListFragment;
import com.brivivia.android.ui.fragment.WithdrawCashesFragment;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.ui.adapter.MainFragmentPagerAdapter;
import com.brivivia.sdk.ui.widget.SimpleViewPagerIndicator;

import app.common.RemoteConfig;

import java.util.ArrayList;
import java.util.List;

import mvp.BasePresenter;

/**
 * 积分明细
 */

public class IntegralDetailActivity extends BaseTitleActivity {


    // 页卡索引
    public int tabIndex = 0;
    /**
     * Passed to the indicator with the titles; it has three entries whether two or three tabs are
     * built.
     */
    public int[] tabWeights = {0, 0, 0};
    public String[] tabTitles;
    @BindView(R.id.simple_view_pager_indicator)
    public SimpleViewPagerIndicator mSimpleViewPagerIndicator;
    @BindView(R.id.view_pager)
    public ViewPager mViewPager;
    public MainFragmentPagerAdapter pagerAdapter;
    public ArrayList<Fragment> fragments = new ArrayList<>();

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
        // Starting tab from the intent extra "key_tab_index", defaulting to the first tab (income)
        // when absent.
        tabIndex = getIntent().getIntExtra("key_tab_index", 0);
        setTitle2("积分明细");
        setupTabs();
    }

    public final void setupTabs() {
        List<String> titleList = new ArrayList<>();
        // 收入
        titleList.add("收入");
        // Fragments and titles are appended in lockstep, so a pager page index and an indicator
        // index name the same tab; argument 0 is the income list and 1 the expense list.
        fragments.add(IntegralIncomeOrExpendListFragment.newInstance(0));
        // 支出
        titleList.add("支出");
        fragments.add(IntegralIncomeOrExpendListFragment.newInstance(1));
        // 提现
        if (RemoteConfig.allowWithdrawal == 1) {
            // The withdrawal tab exists only when RemoteConfig.allowWithdrawal equals 1, so the
            // page count is either two or three.
            titleList.add("提现");
            fragments.add(WithdrawCashesFragment.newInstance());
        }

        // ViewPager适配
        pagerAdapter = new MainFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        mViewPager.setAdapter(pagerAdapter);
        // A limit of two pages on each side keeps every one of the at most three fragments alive
        // while the user swipes.
        mViewPager.setOffscreenPageLimit(2);
        // 页卡标题
        tabTitles = new String[titleList.size()];
        titleList.toArray(tabTitles);
        // The titles are set only after the adapter is attached, and each title's index matches
        // its fragment's index in the pager.
        mSimpleViewPagerIndicator.setTitles(tabTitles, tabWeights);

        // 监听ViewPager
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Passes the fractional scroll offset so the indicator follows the finger during a
                // swipe, not just on settle.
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
                // Tapping an indicator title goes through selectTab, so tabIndex stays in sync
                // with the pager.
                selectTab(position);
            }
        });
        // 页卡切换
        selectTab(tabIndex);
    }

    /**
     * Moves the pager to the given page and records it as the current tab.
     */
    public final void selectTab(int position) {
        // setCurrentItem triggers onPageSelected on the pager listener, which updates the
        // indicator's selection.
        mViewPager.setCurrentItem(position);
        tabIndex = position;
    }

}

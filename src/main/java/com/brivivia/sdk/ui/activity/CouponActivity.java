/*
 * Shows three coupon lists in a ViewPager under a tab indicator, with one CouponFragment per title
 * whose list type is its tab position. The pager and the indicator drive each other: page scrolls
 * and selections move the indicator, and tapping an indicator item sets the pager's current page.
 */
package com.brivivia.sdk.ui.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.brivivia.android.R;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.ui.adapter.MainFragmentPagerAdapter;
import com.brivivia.sdk.ui.fragment.CouponFragment;
import com.brivivia.sdk.ui.widget.SimpleViewPagerIndicator;

import java.util.ArrayList;

import mvp.BasePresenter;

/**
 * 我的代金券 (jump 4): one coupon list per tab; createFragment gives the list of a tab.
 */
public class CouponActivity extends BaseTitleActivity {

    public final String[] tabTitles = {"可使用", "已使用", "已过期"};
    public ViewPager viewPager;
    public SimpleViewPagerIndicator indicator;

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_common_tabpageindicator;
    }

    /** The coupon list of tab position, whose list type is the position. */
    public Fragment createFragment(int position) {
        return CouponFragment.newInstance(position);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle2("我的代金券");
        viewPager = findViewById(R.id.view_pager);
        indicator = findViewById(R.id.simple_view_pager_indicator);
        ArrayList<Fragment> fragments = new ArrayList<>();
        // Fragment i is built for tab i, so the order of tabTitles must match the list types 0, 1
        // and 2.
        for (int i = 0; i < tabTitles.length; i++) {
            fragments.add(createFragment(i));
        }
        viewPager.setAdapter(new MainFragmentPagerAdapter(getSupportFragmentManager(), fragments));
        // With three titles the limit is 2, so every page stays attached and no list is rebuilt
        // when the user switches tabs.
        viewPager.setOffscreenPageLimit(tabTitles.length - 1);
        indicator.setTitles(tabTitles, new int[tabTitles.length]);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // The offset lets the indicator follow a drag between two tabs, not only the tab
                // the pager settles on.
                indicator.scroll(position, positionOffset);
            }

            @Override
            public void onPageSelected(int position) {
                indicator.select(position);
            }
        });
        indicator.setOnIndicatorItemClickListener(position -> viewPager.setCurrentItem(position));
    }
}

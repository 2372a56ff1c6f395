/*
 * Hosts two gift list pages in a ViewPager, with a SimpleViewPagerIndicator tab strip above them.
 * initViews builds the pages, attaches the adapter and links both ways: swiping moves and selects
 * the indicator, and tapping a tab calls selectTab, which moves the pager. currentIndex holds the
 * last selected tab and is applied again whenever the view is rebuilt.
 */
package com.brivivia.sdk.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.brivivia.framework.base.BaseFragment;
import com.brivivia.sdk.ui.adapter.MainFragmentPagerAdapter;
import com.brivivia.sdk.ui.widget.SimpleViewPagerIndicator;

import java.util.ArrayList;

import app.price.AppResources;

import api.remote.GiftList;

public class SdkMainGiftFragment extends BaseFragment {

    public SimpleViewPagerIndicator indicator;
    public MainFragmentPagerAdapter pagerAdapter;
    public ViewPager viewPager;
    public int currentIndex = 0;
    /**
     * Titles and counts run parallel to the fragments list: index 0 is the first page added in
     * initViews and index 1 the second.
     */
    public String tabTitles[] = {"免费礼包", "充值礼包"};
    public int[] tabCounts = new int[]{0, 0};
    public ArrayList<Fragment> fragments = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return AppResources.LayoutRes.fragment_main_gift;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
    }


    public final void initViews(View view) {
        indicator = view.findViewById(AppResources.IdRes.indicator);
        viewPager = view.findViewById(AppResources.IdRes.view_pager);
        // Cleared first, so a re-created view does not add a second pair of pages to the list kept
        // on this instance.
        fragments.clear();
        fragments.add(GiftListFragment.newInstance(GiftList.classId));
        fragments.add(GiftListFragment.newInstance(GiftList.pageLimit));
        pagerAdapter = new MainFragmentPagerAdapter(getChildFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);
        // A limit of 2 covers both pages, so neither is destroyed while the other is shown.
        viewPager.setOffscreenPageLimit(2);

        indicator.setTitles(tabTitles, tabCounts);

        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                indicator.scroll(position, positionOffset);
            }

            @Override
            public void onPageSelected(int position) {
                indicator.select(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


        indicator.setOnIndicatorItemClickListener(new SimpleViewPagerIndicator.OnIndicatorItemClickListener() {
            @Override
            public void onItemClick(int position) {
                selectTab(position);
            }
        });

        selectTab(currentIndex);

    }

    /**
     * setCurrentItem fires onPageSelected, which updates the indicator, so this one call keeps the
     * pager and the tab strip in step.
     */
    public final void selectTab(int index) {
        // 切换到指定页
        viewPager.setCurrentItem(index);
        currentIndex = index;
    }
}

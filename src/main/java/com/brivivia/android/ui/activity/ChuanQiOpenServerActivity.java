/*
 * Builds a three-tab pager of server lists, with one fragment per tab, and keeps a scrolling
 * indicator in step with it. Each fragment receives its tab index. updateOpenDate and
 * updateEndTime only store the given strings in openDate and endTime.
 */
package com.brivivia.android.ui.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.brivivia.android.R;
import com.brivivia.android.ui.fragment.ChuanQiOpenServerListFragment;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.ui.adapter.MainFragmentPagerAdapter;
import com.brivivia.sdk.ui.widget.SimpleViewPagerIndicator;

import java.util.ArrayList;

import mvp.BasePresenter;

/**
 * 传奇开服表 (jump 89): today's, tomorrow's and yesterday's servers of the "chuanqi" games, one
 * ChuanQiOpenServerListFragment per tab. The fragments report the list's open date and end time.
 */
public class ChuanQiOpenServerActivity extends BaseTitleActivity {

    public final String[] tabTitles = {"今日开服", "明日开服", "昨日开服"};
    public ViewPager viewPager;
    public SimpleViewPagerIndicator indicator;
    /** Open date of today's list and the time the lists run to, as the server sends them. */
    public String openDate;
    public String endTime;

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_common_tabpageindicator;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle2("传奇开服表");
        viewPager = findViewById(R.id.view_pager);
        indicator = findViewById(R.id.simple_view_pager_indicator);
        ArrayList<Fragment> fragments = new ArrayList<>();
        // Index i is passed to the fragment, so its position matches tabTitles: 0 for 今日开服, 1 for
        // 明日开服, 2 for 昨日开服.
        for (int i = 0; i < tabTitles.length; i++) {
            fragments.add(ChuanQiOpenServerListFragment.newInstance(i));
        }
        viewPager.setAdapter(new MainFragmentPagerAdapter(getSupportFragmentManager(), fragments));
        // A limit of 2 keeps all three list pages alive, so switching tabs does not recreate them.
        viewPager.setOffscreenPageLimit(tabTitles.length - 1);
        indicator.setTitles(tabTitles, new int[tabTitles.length]);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Feeds the scroll offset to the indicator so that it moves during a drag, not
                // only when a page settles.
                indicator.scroll(position, positionOffset);
            }

            @Override
            public void onPageSelected(int position) {
                indicator.select(position);
            }
        });
        // Tapping a tab moves the pager, and the page listener above then selects that tab on the
        // indicator.
        indicator.setOnIndicatorItemClickListener(position -> viewPager.setCurrentItem(position));
    }

    public void updateOpenDate(String startTime) {
        openDate = startTime;
    }

    public void updateEndTime(String time) {
        endTime = time;
    }
}

/*
 * Hosts three fragments, for first releases, the one-week ranking and subscriptions, in a
 * ViewPager under a tab indicator. Pager scrolling and selection move the indicator, and indicator
 * taps move the pager through selectTab. The starting tab comes from the "key_tab_index" extra,
 * which defaults to 0. reportPageDuration extends the base report with a statistics event carrying
 * stayDuration.
 */
package com.brivivia.android.ui.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.brivivia.android.R;
import com.brivivia.android.ui.fragment.NewGameFirstFragment;
import com.brivivia.android.ui.fragment.NewGameOneWeekListFragment;
import com.brivivia.android.ui.fragment.SubscribeListFragment;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.ui.adapter.MainFragmentPagerAdapter;
import com.brivivia.sdk.ui.widget.SimpleViewPagerIndicator;

import java.util.ArrayList;
import java.util.HashMap;

import mvp.BasePresenter;

import stats.StatisticsAgent;

public class NewGameActivity extends BaseTitleActivity {

    @BindView(R.id.simple_view_pager_indicator)
    public SimpleViewPagerIndicator mSimpleViewPagerIndicator;

    @BindView(R.id.view_pager)
    public ViewPager mViewPager;

    public int currentIndex = 0;

    public MainFragmentPagerAdapter pagerAdapter;

    /**
     * Parallel to counts and to fragments: three entries, in the order the fragments are added.
     */
    public String[] titles = {"新游首发", "新游排行榜", "新游预约"};

    public int[] counts = {0, 0, 0};

    public ArrayList<Fragment> fragments = new ArrayList<>();

    @Override
    public void reportPageDuration() {
        // The base report runs first, and then this event sends stayDuration as a string with a
        // fixed entrance id and name.
        super.reportPageDuration();
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("entranceID", "12");
        hashMap.put("entranceName", "新游首发");
        hashMap.put("duration", String.valueOf(stayDuration));
        StatisticsAgent.onEvent("NEW_ACTION_DURATION_HOME_NAVIGATE_ENTRANCE", hashMap);
    }

    public final void selectTab(int position) {
        this.mViewPager.setCurrentItem(position);
        this.currentIndex = position;
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_common_tabpageindicator;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setTitle2("新游");
        // Read before the pages exist, but applied only by selectTab at the end, because ViewPager
        // ignores setCurrentItem until it has an adapter.
        this.currentIndex = getIntent().getIntExtra("key_tab_index", 0);
        this.fragments.add(NewGameFirstFragment.newInstance());
        this.fragments.add(NewGameOneWeekListFragment.newInstance());
        this.fragments.add(SubscribeListFragment.newInstance());
        this.pagerAdapter = new MainFragmentPagerAdapter(getSupportFragmentManager(), this.fragments);
        this.mViewPager.setAdapter(this.pagerAdapter);
        // With three pages, a limit of 2 keeps all of them alive after creation.
        this.mViewPager.setOffscreenPageLimit(2);
        this.mSimpleViewPagerIndicator.setTitles(this.titles, this.counts);
        this.mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // The indicator follows the drag fraction. For example, position 0 with offset
                // 0.25 sits a quarter of the way toward tab 1.
                NewGameActivity.this.mSimpleViewPagerIndicator.scroll(position, positionOffset);
            }

            @Override
            public void onPageSelected(int position) {
                NewGameActivity.this.mSimpleViewPagerIndicator.select(position);
            }
        });
        this.mSimpleViewPagerIndicator.setOnIndicatorItemClickListener(new SimpleViewPagerIndicator.OnIndicatorItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The pager moves first, and its onPageSelected then highlights the matching tab.
                NewGameActivity.this.selectTab(position);
            }
        });
        selectTab(this.currentIndex);
    }

    @Override
    public BasePresenter createPresenter() {
        // No presenter; each fragment loads its own data.
        return null;
    }
}

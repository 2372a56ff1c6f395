/*
 * Shows the user's trade records in four swipeable tabs, each a TradeHistoryFragment, with an
 * indicator strip above them. Swiping the pager moves and selects the indicator. Tapping the
 * indicator calls selectTab, which moves the pager, and the pager's listener then marks the
 * indicator. The first tab comes from the "key_tab_index" extra. There is no presenter, and the
 * title bar's service icon opens the service center.
 */
package com.brivivia.android.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.util2.ActivityNavigator;

import butterknife.BindView;

import com.brivivia.android.R;
import com.brivivia.android.ui.fragment.TradeHistoryFragment;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.ui.adapter.MainFragmentPagerAdapter;
import com.brivivia.sdk.ui.widget.SimpleViewPagerIndicator;

import java.util.ArrayList;

import mvp.BasePresenter;

public class TradeHistoryActivity extends BaseTitleActivity {
    /**
     * Filled by TradeHistoryActivity_ViewBinding.
     */
    @BindView(R.id.simple_view_pager_indicator)
    public SimpleViewPagerIndicator mSimpleViewPagerIndicator;
    @BindView(R.id.view_pager)
    public ViewPager mViewPager;

    public MainFragmentPagerAdapter pagerAdapter;

    public int currentIndex = 0;

    /**
     * Indicator labels by position; they must line up with the order of the fragments added in
     * initViewPager.
     */
    public String[] titles = {"全部", "已购买", "出售中", "已出售"};

    /**
     * All counts start at 0 and are passed once to the indicator; nothing here changes them later.
     */
    public int[] counts = {0, 0, 0, 0};

    public ArrayList<Fragment> fragments = new ArrayList<>();

    public final void initViewPager() {
        setViewClickListener(R.id.iv_title_service, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityNavigator.openServiceCenter2();
            }
        });
        // Defaults to the first tab when the extra is missing.
        this.currentIndex = getIntent().getIntExtra("key_tab_index", 0);
        // Tab order: all, bought, on sale, sold
        this.fragments.add(TradeHistoryFragment.newInstance(0));
        this.fragments.add(TradeHistoryFragment.newInstance(1));
        // The argument is not always the position: position 2 gets 3 and position 3 gets 2.
        this.fragments.add(TradeHistoryFragment.newInstance(3));
        this.fragments.add(TradeHistoryFragment.newInstance(2));
        this.pagerAdapter = new MainFragmentPagerAdapter(getSupportFragmentManager(), this.fragments);
        this.mViewPager.setAdapter(this.pagerAdapter);
        // A limit of 3 keeps all four pages alive whichever tab is shown, so switching tabs does
        // not recreate fragments.
        this.mViewPager.setOffscreenPageLimit(3);
        this.mSimpleViewPagerIndicator.setTitles(this.titles, this.counts);
        this.mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                TradeHistoryActivity.this.mSimpleViewPagerIndicator.scroll(position, positionOffset);
            }

            @Override
            public void onPageSelected(int position) {
                TradeHistoryActivity.this.mSimpleViewPagerIndicator.select(position);
            }
        });
        this.mSimpleViewPagerIndicator.setOnIndicatorItemClickListener(new SimpleViewPagerIndicator.OnIndicatorItemClickListener() {
            @Override
            public void onItemClick(int position) {
                TradeHistoryActivity.this.selectTab(position);
            }
        });
        selectTab(this.currentIndex);
    }

    /**
     * Only moves the pager; the indicator is updated by onPageSelected when the page changes.
     */
    public final void selectTab(int index) {
        this.mViewPager.setCurrentItem(index);
        this.currentIndex = index;
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_common_tabpageindicator;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle2("交易记录");
        initViewPager();
    }

    @Override
    public BasePresenter createPresenter() {
        // Null presenter: this screen has no presenter of its own, and the data loading lives in
        // the fragments.
        return null;
    }
}

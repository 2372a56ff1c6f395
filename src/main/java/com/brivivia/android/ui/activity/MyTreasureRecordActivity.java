/*
 * Hosts four record-list fragments, one per SeizeTreasureListPresenter type, in a ViewPager under
 * a tab indicator. onCreate sets the title and then calls initView. initView builds the pages,
 * links the pager and indicator in both directions and opens the tab given by the "key_tab_index"
 * extra, which defaults to 0. initView uses both bound views, so they must be bound before
 * onCreate calls it.
 */
package com.brivivia.android.ui.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.brivivia.android.R;
import com.brivivia.android.ui.fragment.MyTreasureRecordFragment;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.ui.adapter.MainFragmentPagerAdapter;
import com.brivivia.sdk.ui.widget.SimpleViewPagerIndicator;

import java.util.ArrayList;

import mvp.BasePresenter;

import app.presenter.SeizeTreasureListPresenter;

public class MyTreasureRecordActivity extends BaseTitleActivity {

    @BindView(R.id.simple_view_pager_indicator)
    public SimpleViewPagerIndicator mSimpleViewPagerIndicator;

    @BindView(R.id.view_pager)
    public ViewPager mViewPager;

    public int currentIndex = 0;

    public MainFragmentPagerAdapter pagerAdapter;

    /**
     * Parallel to counts and to the fragments list, so index i in each refers to the same tab.
     * counts stays all zero here.
     */
    public String[] titles = {"全部", "进行中", "已中奖", "未中奖"};

    public int[] counts = {0, 0, 0, 0};

    public ArrayList<Fragment> fragments = new ArrayList<>();

    public final void initView() {
        this.currentIndex = getIntent().getIntExtra("key_tab_index", 0);
        this.fragments.add(MyTreasureRecordFragment.newInstance(SeizeTreasureListPresenter.TYPE_ZERO));
        this.fragments.add(MyTreasureRecordFragment.newInstance(SeizeTreasureListPresenter.TYPE_ONE));
        this.fragments.add(MyTreasureRecordFragment.newInstance(SeizeTreasureListPresenter.TYPE_TWO));
        this.fragments.add(MyTreasureRecordFragment.newInstance(SeizeTreasureListPresenter.TYPE_THREE));
        this.pagerAdapter = new MainFragmentPagerAdapter(getSupportFragmentManager(), this.fragments);
        // With four pages, a limit of 3 keeps every page alive once created, so switching tabs
        // never recreates a fragment's view.
        this.mViewPager.setOffscreenPageLimit(3);
        this.mViewPager.setAdapter(this.pagerAdapter);
        this.mSimpleViewPagerIndicator.setTitles(this.titles, this.counts);
        this.mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // The indicator follows the drag fraction. For example, position 1 with offset 0.5
                // places it halfway between tabs 1 and 2.
                MyTreasureRecordActivity.this.mSimpleViewPagerIndicator.scroll(position, positionOffset);
            }

            @Override
            public void onPageSelected(int position) {
                MyTreasureRecordActivity.this.mSimpleViewPagerIndicator.select(position);
            }
        });
        this.mSimpleViewPagerIndicator.setOnIndicatorItemClickListener(new SimpleViewPagerIndicator.OnIndicatorItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // A tap goes through selectTab, which moves the pager; the pager's onPageSelected
                // then highlights the indicator, so both stay in step.
                MyTreasureRecordActivity.this.selectTab(position);
            }
        });
        // Runs after setAdapter, because ViewPager ignores setCurrentItem while it has no adapter.
        selectTab(this.currentIndex);
    }

    /**
     * currentIndex stores the position exactly as given.
     */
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
        setTitle2("我的夺宝");
        initView();
    }

    @Override
    public BasePresenter createPresenter() {
        // There is no presenter here; each fragment loads its own list.
        return null;
    }
}

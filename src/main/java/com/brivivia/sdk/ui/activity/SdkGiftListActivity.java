/*
 * Shows gift packs in two tabs, each backed by a GiftListFragment inside a ViewPager. initTabs
 * must run before initView, because initView hands tabInfos to the indicator. Positions 0 and 1 in
 * tabInfos match the fragments, which are added in the same order. Swiping a page updates the tab
 * selection and tapping a tab moves the pager, while currentIndex records the last position set.
 * No presenter is created for this screen.
 */
package com.brivivia.sdk.ui.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import api.remote.GiftList;

import app.popup.SettingsStore;
import app.price.AppResources;

import com.brivivia.sdk.common.base.BaseSideTitleActivity;
import com.brivivia.sdk.common.entity.SdkIndicatorInfo;
import com.brivivia.sdk.ui.adapter.MainFragmentPagerAdapter;
import com.brivivia.sdk.ui.fragment.GiftListFragment;
import com.brivivia.sdk.ui.widget.indicator.SdkTabIndicator;

import java.util.ArrayList;

import mvp.BasePresenter;

public class SdkGiftListActivity extends BaseSideTitleActivity {
    public SdkTabIndicator tabIndicator;
    public ViewPager viewPager;
    public MainFragmentPagerAdapter pagerAdapter;
    public ArrayList<Fragment> fragments = new ArrayList();
    public int currentIndex = 0;
    public ArrayList<SdkIndicatorInfo> tabInfos = new ArrayList();

    // Stores the time only if it is newer than the saved one
    public static void saveMaxTime(long time) {
        // Keeps the stored value from going down: with 100 saved, 90 leaves it at 100 and 120
        // replaces it.
        if (time > SettingsStore.getLongSetting(15)) {
            SettingsStore.setLongSetting(15, time);
        }
    }

    public final void initTabs() {
        SdkIndicatorInfo freeTab = new SdkIndicatorInfo();
        freeTab.setTitle("免费礼包");
        // The first tab starts selected, matching the currentIndex of 0 that initView opens on.
        freeTab.setSelected(true);
        SdkIndicatorInfo rechargeTab = new SdkIndicatorInfo();
        rechargeTab.setTitle("充值礼包");
        rechargeTab.setSelected(false);
        this.tabInfos.add(freeTab);
        this.tabInfos.add(rechargeTab);
    }

    public final void setCurrentPage(int position) {
        viewPager.setCurrentItem(position);
        this.currentIndex = position;
    }

    public final void initView() {
        this.tabIndicator = findViewById(AppResources.IdRes.tab_indicator);
        this.tabIndicator.setDatas(this.tabInfos);
        this.viewPager = findViewById(AppResources.IdRes.view_pager);
        // The first fragment is built from GiftList.classId and the second from
        // GiftList.pageLimit, in the same order as the tabs.
        this.fragments.add(GiftListFragment.newInstance(GiftList.classId));
        this.fragments.add(GiftListFragment.newInstance(GiftList.pageLimit));
        this.pagerAdapter = new MainFragmentPagerAdapter(getSupportFragmentManager(), this.fragments);
        this.viewPager.setAdapter(this.pagerAdapter);
        // A limit of 2 keeps both pages alive while switching between them.
        this.viewPager.setOffscreenPageLimit(2);
        this.viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Marks only the tab at the selected position, for example position 1 deselects
                // the free tab and selects the recharge tab, then redraws the indicator.
                if (SdkGiftListActivity.this.tabInfos != null && SdkGiftListActivity.this.tabInfos.size() > 0) {
                    for (int i = 0; i < SdkGiftListActivity.this.tabInfos.size(); i++) {
                        SdkGiftListActivity.this.tabInfos.get(i).setSelected(i == position);
                    }
                    SdkGiftListActivity.this.tabIndicator.refresh();
                }
            }
        });
        this.tabIndicator.setOnSelectedListener(new SdkTabIndicator.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int position) {
                // Moving the pager fires onPageSelected, which then refreshes the tab highlight.
                SdkGiftListActivity.this.setCurrentPage(position);
            }
        });
        // Opens on the stored index, which is 0 on a fresh activity.
        setCurrentPage(this.currentIndex);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("游戏礼包");
        initTabs();
        initView();
    }

    @Override
    public int getSideLayoutId() {
        return AppResources.LayoutRes.activity_gift_list;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }
}

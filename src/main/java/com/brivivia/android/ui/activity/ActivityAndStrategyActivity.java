/*
 * Shows a tabbed pager of activity and strategy lists with a gift icon in the title bar. A config
 * switch sets the tabs: one activity tab when it is on, otherwise activity plus strategy. The
 * pager and indicator keep each other in step through listeners. The gift icon's red dot follows
 * RedDotManager while this screen is registered, and leaving the page reports its stay duration.
 */
package com.brivivia.android.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.android.ui.fragment.ActivityListFragment;
import com.brivivia.android.ui.fragment.StrategyListFragment;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.ui.adapter.MainFragmentPagerAdapter;
import com.brivivia.sdk.ui.widget.SimpleViewPagerIndicator;

import java.util.ArrayList;
import java.util.HashMap;

import app.ui.AppHelper;

import app.util2.ActivityNavigator;
import app.util2.RedDotManager;

import mvp.BasePresenter;

import stats.StatisticsAgent;

public class ActivityAndStrategyActivity extends BaseTitleActivity implements RedDotManager.RedDotListener {

    @BindView(R.id.iv_title_gift)
    public ImageView mIvTitleGift;

    @BindView(R.id.layout_title_gift)
    public View mLayoutGift;

    @BindView(R.id.simple_view_pager_indicator)
    public SimpleViewPagerIndicator mSimpleViewPagerIndicator;

    @BindView(R.id.view_title_gift_red_dot)
    public View mViewTitleGiftRedDot;

    @BindView(R.id.view_pager)
    public ViewPager mViewPager;
    public MainFragmentPagerAdapter pagerAdapter;
    public String[] mainTabTitles = {"优惠活动", "游戏攻略"};
    public int[] mainTabCounts = {0, 0};
    public String[] giftTabTitles = {"优惠活动"};
    public int[] giftTabCounts = {0};
    public ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * The tab to open, read from INTENT_KEY_TABINDEX before setupTabs runs; selectTab then keeps
     * it in step with the current tab.
     */
    public int initialTab = 0;

    /**
     * Moves the pager and records the position; the pager's page listener then updates the
     * indicator.
     */
    public final void selectTab(int position) {
        this.mViewPager.setCurrentItem(position);
        this.initialTab = position;
    }

    public final void setupTabs() {
        // With the switch on, only the activity list is added, so the pager has one page.
        // Otherwise it has two, activity then strategy.
        if (AppHelper.isOtherConfigEnabled()) {
            this.mSimpleViewPagerIndicator.setTitles(this.giftTabTitles, this.giftTabCounts);
            this.fragments.add(ActivityListFragment.newInstance());
        } else {
            this.mSimpleViewPagerIndicator.setTitles(this.mainTabTitles, this.mainTabCounts);
            this.fragments.add(ActivityListFragment.newInstance());
            this.fragments.add(StrategyListFragment.newInstance());
        }
        this.pagerAdapter = new MainFragmentPagerAdapter(getSupportFragmentManager(), this.fragments);
        this.mViewPager.setAdapter(this.pagerAdapter);
        // Keeps one page on each side alive, so with two tabs both fragments stay created.
        this.mViewPager.setOffscreenPageLimit(1);
        this.mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Forwards scroll progress so the indicator tracks partial scrolls, not just
                // settled pages.
                ActivityAndStrategyActivity.this.mSimpleViewPagerIndicator.scroll(position, positionOffset);
            }

            @Override
            public void onPageSelected(int position) {
                ActivityAndStrategyActivity.this.mSimpleViewPagerIndicator.select(position);
            }
        });
        this.mSimpleViewPagerIndicator.setOnIndicatorItemClickListener(new SimpleViewPagerIndicator.OnIndicatorItemClickListener() {
            @Override
            public void onItemClick(int position) {
                ActivityAndStrategyActivity.this.selectTab(position);
            }
        });
        // Applied after the adapter is set, because setCurrentItem needs pages to move to.
        selectTab(this.initialTab);
    }

    public final void updateGiftRedDot() {
        // The dot view is null after unbinding, so red-dot callbacks that arrive late are ignored.
        if (this.mViewTitleGiftRedDot != null) {
            this.mViewTitleGiftRedDot.setVisibility(RedDotManager.getInstance().isRedDotVisible(9) ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_common_tabpageindicator;
    }

    @Override
    public void reportPageDuration() {
        super.reportPageDuration();
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("entranceID", "14");
        hashMap.put("entranceName", "活动攻略");
        hashMap.put("duration", String.valueOf(stayDuration));
        StatisticsAgent.report("NEW_ACTION_DURATION_HOME_NAVIGATE_ENTRANCE", hashMap);
        RedDotManager.getInstance().removeListener(this);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.initialTab = getIntent().getIntExtra("INTENT_KEY_TABINDEX", 0);
        setTitle2("活动攻略");
        this.mLayoutGift.setVisibility(View.VISIBLE);
        setupTabs();
        // Registers for red-dot changes, then updates once so the dot is correct without waiting
        // for a change.
        RedDotManager.getInstance().addListener(this);
        updateGiftRedDot();
    }

    @OnClick
    public void onViewClick(View view) {
        // Hides the dot locally at once and opens the gift list. It then clears the same red-dot
        // key that updateGiftRedDot reads.
        if (view.getId() == R.id.iv_title_gift) {
            this.mViewTitleGiftRedDot.setVisibility(View.GONE);
            ActivityNavigator.openGiftList();
            RedDotManager.getInstance().clearRedDot(9);
        }
    }

    @Override
    public void onRedDotChanged() {
        updateGiftRedDot();
    }
}

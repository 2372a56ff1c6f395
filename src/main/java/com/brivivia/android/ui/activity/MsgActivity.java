/*
 * Two-tab message screen, with system messages and comment interactions, each a fragment in a
 * ViewPager kept in step with a SimpleViewPagerIndicator. RedDotManager's count for key 21 appears
 * as a badge on the second tab. Opening that tab by tap, by swipe or from the intent clears the
 * count. The activity registers as a RedDotManager listener at the end of onCreate and removes
 * itself in onDestroy, and each change notice refreshes the badge.
 */
package com.brivivia.android.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.brivivia.android.R;
import com.brivivia.android.ui.fragment.CommentMsgFragment;
import com.brivivia.android.ui.fragment.MsgFragment;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.ui.adapter.MainFragmentPagerAdapter;
import com.brivivia.sdk.ui.widget.SimpleViewPagerIndicator;

import java.util.ArrayList;

import app.util2.ActivityNavigator;
import app.util2.RedDotManager;

import mvp.BasePresenter;

import stats.Analytics;

public class MsgActivity extends BaseTitleActivity implements RedDotManager.RedDotListener {

    /**
     * 我的消息
     */

    @BindView(R.id.simple_view_pager_indicator)
    public SimpleViewPagerIndicator mSimpleViewPagerIndicator;
    @BindView(R.id.view_pager)
    public ViewPager mViewPager;
    public MainFragmentPagerAdapter pagerAdapter;

    /**
     * Replaced in onCreate by the "key_tab_index" extra, which defaults to 0.
     */
    public int currentTab = 0;
    public String[] tabTitles = new String[]{"系统消息", "评价互动"};
    /**
     * Starting badge values for both tabs; updateMsgBadge then sets the second one from
     * RedDotManager.
     */
    public int[] redNumbers = new int[]{0, 0};

    public ArrayList<Fragment> fragments = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_common_tabpageindicator;
    }

    public final void selectTab(int index) {
        mViewPager.setCurrentItem(index);
        currentTab = index;
        // Reaching tab 1 through this method clears its red dot; swipes clear it in onPageSelected
        // instead.
        if (currentTab == 1) {
            RedDotManager.getInstance().clearRedDot(21);
        }
    }

    public void updateMsgBadge() {
        // The count goes to index 1, the second tab. Any count of zero or less is written as 0,
        // for example -2 becomes 0.
        int badge = RedDotManager.getInstance().getRedDotCount(21);
        if (mSimpleViewPagerIndicator != null) {
            if (badge > 0) {
                mSimpleViewPagerIndicator.setRedNumber(1, badge);
            } else {
                mSimpleViewPagerIndicator.setRedNumber(1, 0);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Analytics.trackEvent("OPEN_TAB_MSG");
        setTitle2("我的消息");

        setViewClickListener(R.id.iv_title_service, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityNavigator.openServiceCenter2();
            }
        });

        // Read before selectTab runs at the end of onCreate, which applies it.
        currentTab = getIntent().getIntExtra("key_tab_index", 0);

        // Adding order sets page indexes: MsgFragment is 0 and CommentMsgFragment is 1, matching
        // tabTitles.
        fragments.add(MsgFragment.newInstance());
        fragments.add(CommentMsgFragment.newInstance());

        pagerAdapter = new MainFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        mViewPager.setAdapter(pagerAdapter);
        mViewPager.setOffscreenPageLimit(1);

        // 提示红点
        mSimpleViewPagerIndicator.setHasRedNumBackground(true);
        mSimpleViewPagerIndicator.setTitles(tabTitles, redNumbers);
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                mSimpleViewPagerIndicator.scroll(position, positionOffset);
            }

            @Override
            public void onPageSelected(int position) {
                mSimpleViewPagerIndicator.select(position);
                // Swipes do not go through selectTab, so the red dot for tab 1 is also cleared
                // here.
                if (position == 1) {
                    RedDotManager.getInstance().clearRedDot(21);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                //abc什么都不做
            }
        });
        mSimpleViewPagerIndicator.setOnIndicatorItemClickListener(new SimpleViewPagerIndicator.OnIndicatorItemClickListener() {
            @Override
            public void onItemClick(int index) {
                selectTab(index);
            }
        });

        // If the intent asks for tab 1, its dot is cleared here, before the badge is first read a
        // few lines below.
        selectTab(currentTab);

        // Registered after the views exist, because onRedDotChanged writes to the indicator.
        RedDotManager.getInstance().addListener(this);
        updateMsgBadge();
    }

    @Override
    public BasePresenter createPresenter() {
        // This screen runs with no presenter; the fragments do their own loading.
        return null;
    }


    @Override
    public void onRedDotChanged() {
        updateMsgBadge();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Pairs with the addListener call in onCreate.
        RedDotManager.getInstance().removeListener(this);
    }
}

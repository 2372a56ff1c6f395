/*
 * Builds a two-page swipe screen in which each page is a RecycleOrRedemptionAltAccountFragment,
 * created with first argument 1 or 2 and the same sub-tab index. onCreate reads the starting tab
 * and sub-tab from the intent, then initTabs wires up the ViewPager, the SimpleViewPagerIndicator
 * and a title-bar rule button whose dialog text comes from RemoteConfig. The pager and the
 * indicator are kept in step both ways: page scrolls move the indicator, and indicator taps go
 * through selectTab. Activity results are passed to the second page only while it is showing.
 */
package com.brivivia.android.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.android.ui.fragment.RecycleOrRedemptionAltAccountFragment;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.ui.adapter.MainFragmentPagerAdapter;
import com.brivivia.sdk.ui.widget.SimpleViewPagerIndicator;

import app.common.RemoteConfig;

import java.util.ArrayList;

import mvp.BasePresenter;

import dialog.RecycleRuleDialog;

public class RecycleAltAccountActivity extends BaseTitleActivity {
    @BindView(R.id.tv_title_text)
    public TextView mTvTitleQuestion;
    @BindView(R.id.simple_view_pager_indicator)
    public SimpleViewPagerIndicator mSimpleViewPagerIndicator;
    @BindView(R.id.view_pager)
    public ViewPager mViewPager;

    /**
     * Page to open first. It is set from the intent in onCreate and afterwards only by selectTab,
     * so a swipe does not change it.
     */
    public int tabIndex = 0;
    /**
     * Passed unchanged to both fragments' newInstance calls, and defaults to 1 when the intent has
     * no such extra.
     */
    public int subTabIndex = 1;
    /**
     * Indicator labels, whose order must match the order in which initTabs adds the fragments.
     */
    public String[] tabTitles = new String[]{"回收小号", "赎回小号"};
    public int[] tabBadges = new int[]{0, 0};

    public MainFragmentPagerAdapter pagerAdapter;

    public ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Kept as a field so onActivityResult can pass results on to it; it stays null until initTabs
     * runs.
     */
    public RecycleOrRedemptionAltAccountFragment redemptionFragment;

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_common_tabpageindicator;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    /**
     * Must run after the views are bound and after onCreate has read tabIndex and subTabIndex,
     * because it uses all of them.
     */
    public final void initTabs() {
        // 设置右上角的规则按钮
        setViewAction(R.id.tv_title_text, "规则", this::onViewClick);
        // The rule button is hidden when the remote intro text is empty, which matches the same
        // check in onViewClick.
        mTvTitleQuestion.setVisibility(TextUtils.isEmpty(RemoteConfig.altidRecycleIntroduce) ? View.GONE : View.VISIBLE);

        mTvTitleQuestion.setTextColor(getResources().getColor(R.color.ppx_text_title));

        // 创建Fragment
        RecycleOrRedemptionAltAccountFragment recycleFragment = RecycleOrRedemptionAltAccountFragment.newInstance(1,
                subTabIndex);
        fragments.add(recycleFragment);

        redemptionFragment = RecycleOrRedemptionAltAccountFragment.newInstance(2,
                subTabIndex);
        fragments.add(redemptionFragment);

        // 初始化 ViewPagerAdapter
        pagerAdapter = new MainFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        mViewPager.setAdapter(pagerAdapter);
        // With two pages, a limit of 1 keeps both fragments alive, so the redemption page still
        // exists to receive forwarded results.
        mViewPager.setOffscreenPageLimit(1);

        // 设置指示器的标题
        mSimpleViewPagerIndicator.setTitles(tabTitles, tabBadges);

        // ViewPager 滑动监听
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Lets the indicator follow the finger during a swipe; positionOffset runs from 0
                // to 1 between page position and position + 1.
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

        // 指示器点击切换
        mSimpleViewPagerIndicator.setOnIndicatorItemClickListener(new SimpleViewPagerIndicator.OnIndicatorItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Taps go through selectTab so that tabIndex is recorded; the page change that
                // follows calls onPageSelected, which moves the indicator.
                selectTab(position);
            }
        });

        // ViewPager clamps an out-of-range index from the intent, so an extra of 5 opens the last
        // page.
        selectTab(tabIndex);
    }

    public final void selectTab(int index) {
        mViewPager.setCurrentItem(index);
        tabIndex = index;
    }

    @OnClick
    public void onViewClick(View view) {
        switch (view.getId()) {
            // Shows the rule dialog only when there is intro text; otherwise the tap does nothing.
            case R.id.tv_title_text:
                if (!TextUtils.isEmpty(RemoteConfig.altidRecycleIntroduce)) {
                    RecycleRuleDialog dialog = new RecycleRuleDialog(this, RemoteConfig.altidRecycleIntroduce);
                    dialog.setButtonTextColor(getResources().getColor(R.color.ppx_theme));
                    dialog.show();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Index 1 is the redemption page. While the first page is showing, no fragment here
        // receives the result.
        if (mViewPager.getCurrentItem() == 1 && redemptionFragment != null) {
            redemptionFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before initTabs so the first page and the sub-tab are known when the fragments are
        // built.
        tabIndex = getIntent().getIntExtra("INTENT_KEY_TABINDEX", 0);
        subTabIndex = getIntent().getIntExtra("INTENT_KEY_SUB_TABINDEX", 1);
        setTitle2("小号回收");
        initTabs();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


}

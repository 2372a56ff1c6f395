/*
 * Shows four ranking lists in a swipeable pager with a tab indicator, one UserRankingListFragment
 * per tab, each given the user id from the launching intent. The intent's KEY_TYPE picks the
 * starting tab. A title icon opens a tip dialog with RemoteConfig.rankDesc, and the screen uses no
 * presenter.
 */
package com.brivivia.android.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.android.ui.fragment.UserRankingListFragment;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.ui.adapter.MainFragmentPagerAdapter;
import com.brivivia.sdk.ui.widget.SimpleViewPagerIndicator;
import com.brivivia.sdk.ui.widget.button.AlphaImageView;

import app.common.RemoteConfig;

import java.util.ArrayList;

import mvp.BasePresenter;

import app.ui.dialog.TipDialog;

/**
 * 风云榜
 */
public class UserRankingActivity extends BaseTitleActivity {

    @BindView(R.id.view_pager)
    public ViewPager mViewPager;
    @BindView(R.id.simple_view_pager_indicator)
    public SimpleViewPagerIndicator mSimpleViewPagerIndicator;
    @BindView(R.id.iv_title_question)
    public AlphaImageView mIvTitleQuestion;

    /**
     * The titles follow the order of fragment types 1 to 4 added in initViewPager. The counts, all
     * zero, are passed to the indicator together with them.
     */
    public String[] titles = new String[]{"土豪榜(周)", "土豪榜", "积分榜", "签到榜"};

    public int[] counts = new int[]{0, 0, 0, 0};

    public MainFragmentPagerAdapter pagerAdapter;
    public ArrayList<Fragment> fragments = new ArrayList<>();

    public int currentPosition;
    public String userId;


    public final void initViewPager() {
        // The default of 0 selects the first tab.
        currentPosition = getIntent().getIntExtra("KEY_TYPE", 0);
        fragments.add(UserRankingListFragment.newInstance(1, userId));
        fragments.add(UserRankingListFragment.newInstance(2, userId));
        fragments.add(UserRankingListFragment.newInstance(3, userId));
        fragments.add(UserRankingListFragment.newInstance(4, userId));
        pagerAdapter = new MainFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        mViewPager.setAdapter(pagerAdapter);
        // A limit of 3 keeps the other three pages alive beside the current one, so all four lists
        // stay in memory and are not rebuilt when swiping.
        mViewPager.setOffscreenPageLimit(3);
        mSimpleViewPagerIndicator.setTitles(titles, counts);
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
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
        // Tapping a tab changes the page, and the page listener above then moves the indicator
        // highlight.
        mSimpleViewPagerIndicator.setOnIndicatorItemClickListener(new SimpleViewPagerIndicator.OnIndicatorItemClickListener() {
            @Override
            public void onItemClick(int position) {
                selectTab(position);
            }
        });
        selectTab(currentPosition);
    }

    public final void selectTab(int index) {
        // ViewPager clamps an out-of-range index to the nearest page, but currentPosition keeps
        // the value as it was given.
        mViewPager.setCurrentItem(index);
        currentPosition = index;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Read first in onCreate, so the id is already set when initViewPager creates the
        // fragments.
        userId = getIntent().getStringExtra("INTENT_KEY_USER_ID");
        super.onCreate(savedInstanceState);
        setTitle2("风云榜");
        // The icon is shown only if a description exists when the screen is created, so it cannot
        // be tapped while that text is empty then.
        mIvTitleQuestion.setVisibility(TextUtils.isEmpty(RemoteConfig.rankDesc) ? View.GONE : View.VISIBLE);
        currentPosition = getIntent().getIntExtra("KEY_TYPE", 0);
        initViewPager();
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_common_tabpageindicator;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @OnClick(R.id.iv_title_question)
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_question:
                TipDialog tipDialog = new TipDialog(this, RemoteConfig.rankDesc);
                tipDialog.setGravity(Gravity.LEFT);
                tipDialog.setTitle("排行榜介绍");
                // rankDesc is rendered as HTML and aligned to the left.
                tipDialog.setHtml(true);
                tipDialog.setButtonTextColor(getResources().getColor(R.color.ppx_theme));
                tipDialog.setNegativeText("确定");
                tipDialog.show();
                break;
            default:
                break;
        }
    }
}

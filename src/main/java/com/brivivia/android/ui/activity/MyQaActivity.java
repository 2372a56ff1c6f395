/*
 * Two-tab answers-and-questions screen for a user, with MyAnswerFragment and MyQuestionFragment in
 * a ViewPager kept in step with a SimpleViewPagerIndicator. The "KEY_USER_ID" extra chooses own or
 * other-user wording for the title and tab names, and "KEY_TAB_INDEX" chooses the starting tab. No
 * presenter is used, and the badge numbers stay at zero.
 */
package com.brivivia.android.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.brivivia.android.R;
import com.brivivia.android.ui.fragment.MyAnswerFragment;
import com.brivivia.android.ui.fragment.MyQuestionFragment;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.ui.adapter.MainFragmentPagerAdapter;
import com.brivivia.sdk.ui.widget.SimpleViewPagerIndicator;

import java.util.ArrayList;

import mvp.BasePresenter;

import account.UserSession;

public class MyQaActivity extends BaseTitleActivity {

    /**
     * 我的问答
     */

    @BindView(R.id.simple_view_pager_indicator)
    public SimpleViewPagerIndicator mSimpleViewPagerIndicator;
    @BindView(R.id.view_pager)
    public ViewPager mViewPager;
    public MainFragmentPagerAdapter pagerAdapter;

    /**
     * Replaced from "KEY_TAB_INDEX" in onCreate, whose default is also 1, so without the extra the
     * questions tab opens first.
     */
    public int currentTab = 1;
    /**
     * Read from "KEY_USER_ID"; only the wording depends on it here, and getAccessToken returns it.
     */
    public String userId;
    public String[] tabTitles;
    public int[] redNumbers = new int[]{0, 0};

    public ArrayList<Fragment> fragments = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_common_tabpageindicator;
    }

    public final void selectTab(int index) {
        mViewPager.setCurrentItem(index);
        currentTab = index;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        currentTab = getIntent().getIntExtra("KEY_TAB_INDEX", 1);
        userId = getIntent().getStringExtra("KEY_USER_ID");

        // An empty id or the signed-in user's id selects own wording; any other id selects
        // other-user wording. Both paths build the same two fragments.
        if (TextUtils.isEmpty(userId) || TextUtils.equals(userId, UserSession.getCurrentUserId())) {
            setTitle2("我的问答");
            tabTitles = new String[]{"我的回答", "我的提问"};
        }
        else {
            setTitle2("他的问答");
            tabTitles = new String[]{"他的回答", "他的提问"};
        }

        // Adding order fixes answers at index 0 and questions at index 1, matching the order of
        // tabTitles.
        fragments.add(MyAnswerFragment.newInstance());
        fragments.add(MyQuestionFragment.newInstance());

        pagerAdapter = new MainFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        mViewPager.setAdapter(pagerAdapter);
        mViewPager.setOffscreenPageLimit(1);

        // 提示红点
        mSimpleViewPagerIndicator.setTitles(tabTitles, redNumbers);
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
                //abc什么都不做
            }
        });
        mSimpleViewPagerIndicator.setOnIndicatorItemClickListener(new SimpleViewPagerIndicator.OnIndicatorItemClickListener() {
            @Override
            public void onItemClick(int index) {
                selectTab(index);
            }
        });

        // Applies the intent's tab once the adapter and listeners are in place.
        selectTab(currentTab);
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    /**
     * Returns userId exactly as read from the intent, which is null when the extra is absent.
     */
    public String getAccessToken() {
        return userId;
    }
}

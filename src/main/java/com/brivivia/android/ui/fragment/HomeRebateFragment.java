/*
 * Shows two child pages in a ViewPager, the rebate list first and the rebate FAQ second, with a
 * tab indicator kept in step in both directions: swipes move the indicator, and indicator taps
 * move the pager through setCurrentTab. There is no presenter. When the page becomes visible to
 * the user, it moves a static id from AppRebateListFragment into AppSettings. It then asks a
 * logged-out user to log in and records an analytics event.
 */
package com.brivivia.android.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.brivivia.android.R;
import com.brivivia.framework.base.BaseMvpFragment;
import com.brivivia.sdk.ui.adapter.MainFragmentPagerAdapter;
import com.brivivia.sdk.ui.fragment.RebateFaqFragment;
import com.brivivia.sdk.ui.widget.SimpleViewPagerIndicator;

import java.util.ArrayList;

import app.util2.ActivityNavigator;

import app.price.AppSettings;

import app.ui.dialog.TipDialog;

import mvp.BasePresenter;

import account.UserSession;

import lifecycle.ActivityStack;

import stats.Analytics;

public class HomeRebateFragment extends BaseMvpFragment {
  public final String TAG = HomeRebateFragment.class.getSimpleName();

  public SimpleViewPagerIndicator tabIndicator;
  public ViewPager viewPager;

  /**
   * Selected tab index; initView reapplies it, so a rebuilt view reopens the last tab chosen while
   * this fragment instance lives.
   */
  public int currentTab = 0;

  // Viewpager + Tab 模式
  public String[] tabTitles = {"返利申请", "返利指南"};
  public int[] tabIcons = {0, 0};
  /**
   * Page order must match tabTitles; initView clears the list first, so recreating the view does
   * not append a second pair of pages.
   */
  public ArrayList<Fragment> fragments = new ArrayList<>();
  public MainFragmentPagerAdapter pagerAdapter;

  public AppRebateListFragment rebateListFragment;

  public static HomeRebateFragment newInstance() {
    return new HomeRebateFragment();
  }

  @Override
  public int getLayoutId() {
    return R.layout.ppx_fragment_tab_and_fragment;
  }

  @Override
  public BasePresenter createPresenter() {
    return null;
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    initView(view);
  }

  @Override
  public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    if (isVisibleToUser) {
      // firstRebateId is static state shared with AppRebateListFragment; it is saved once and then
      // nulled, so later visibility changes do not write it again.
      if (AppRebateListFragment.firstRebateId != null) {
        AppSettings.getDefault().setRebateListLastPayTime(String.valueOf(AppRebateListFragment.firstRebateId));
        AppRebateListFragment.firstRebateId = null;
      }
      // 判断是否登录
      if (!UserSession.isLoggedIn()) {
        // The dialog is attached to the activity on top of ActivityStack rather than to
        // getActivity().
        TipDialog tipDialog = new TipDialog(ActivityStack.getInstance().getCurrentActivity(), "登录后才可查看可申请的返利，是否登录？");
        tipDialog.setNegativeText("关闭");
        tipDialog.setPositiveButton("立即登录", new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            ActivityNavigator.openLogin();
          }
        });
        tipDialog.show();
      }

      // 统计
      Analytics.onEvent("OPEN_TAB_REBATE_APPLY");
    }
  }

  public final void initView(View root) {
    tabIndicator = (SimpleViewPagerIndicator) root.findViewById(R.id.ppx_simple_view_pager_indicator);
    viewPager = (ViewPager) root.findViewById(R.id.ppx_view_pager);
    rebateListFragment = AppRebateListFragment.newInstance();
    fragments.clear();
    fragments.add(rebateListFragment);
    fragments.add(RebateFaqFragment.newInstance());
    pagerAdapter = new MainFragmentPagerAdapter(getChildFragmentManager(), fragments);
    viewPager.setAdapter(pagerAdapter);
    // With two pages the limit is 1, so the page that is not shown is kept alive instead of being
    // destroyed on swipe.
    viewPager.setOffscreenPageLimit(fragments.size() - 1);
    tabIndicator.setTitles(tabTitles, tabIcons);
    viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        tabIndicator.scroll(position, positionOffset);
      }

      @Override
      public void onPageSelected(int position) {
        tabIndicator.select(position);
      }

      @Override
      public void onPageScrollStateChanged(int state) {

      }
    });
    tabIndicator.setOnIndicatorItemClickListener(new SimpleViewPagerIndicator.OnIndicatorItemClickListener() {
      @Override
      public void onItemClick(int position) {
        // Taps go through setCurrentTab so that currentTab stays in sync with the pager.
        setCurrentTab(position);
      }
    });
    setCurrentTab(currentTab);

  }

  /**
   * Needs viewPager, so it is only valid after initView has run.
   */
  public final void setCurrentTab(int position) {
    viewPager.setCurrentItem(position);
    currentTab = position;
  }
}

/*
 * Shows a pager with one or two OverbalanceMarketFragment pages, and a title bar with rule and
 * purchase-record icons. The first page exists only when the remote flag isOriginalRecycle equals
 * 1. onCreate must run initTabState before initViews, because initViews reads showFirstTab and
 * currentTab to decide which pages to add and which one to open. Pager scrolls, pager selections
 * and indicator taps all go through updateTabState, which keeps currentTab and the search tab in
 * GoodsSearchPresenter2 in step.
 */
package com.brivivia.android.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.android.databinding.AppActivityOverbalanceMarketBinding;
import com.brivivia.android.ui.fragment.OverbalanceMarketFragment;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.ui.adapter.MainFragmentPagerAdapter;

import app.api.FleaMarketApi;
import app.common.RemoteConfig;
import app.presenter.GoodsSearchPresenter2;
import app.presenter.SearchResultPresenter;
import app.util2.ActivityNavigator;
import app.util2.AppPreferences;
import dialog.FleaMarketNoteDialog;
import account.UserSession;
import stats.StatisticsAgent;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 超值捡漏
 */
public class OverbalanceMarketActivity
    extends BaseTitleActivity<SearchResultPresenter>
    implements SearchResultPresenter.SearchResultView, View.OnClickListener {

  public AppActivityOverbalanceMarketBinding binding;

  /**
   * Holds the position last reported by the pager or requested through selectTab. It starts from
   * initTabState, not from this initializer.
   */
  public int currentTab = 0;

  /**
   * Stays true until the rule dialog has actually been shown or the per-user preference says it is
   * not wanted. It lets showRuleDialogIfNeeded be called repeatedly without showing the dialog
   * twice.
   */
  public boolean rulePending = true;

  public boolean showFirstTab;

  public String[] tabTitles = new String[]{"首发优质号", "1折淘号"};

  /**
   * Counts paired index by index with tabTitles for the indicator. Both start at zero and nothing
   * in this activity changes them.
   */
  public int[] tabCounts = new int[]{0, 0};

  public ArrayList<Fragment> tabFragments = new ArrayList<>();

  public MainFragmentPagerAdapter pagerAdapter;

  @Override
  public View getContentView() {
    binding = AppActivityOverbalanceMarketBinding.inflate(getLayoutInflater());
    return binding.getRoot();
  }

  @Override
  public SearchResultPresenter createPresenter() {
    return new SearchResultPresenter(this);
  }

  @Override
  public void reportPageDuration() {
    super.reportPageDuration();
    HashMap<String, String> data = new HashMap<>();
    data.put("entranceID", "85");
    data.put("entranceName", "超值捡漏");
    // pageDuration comes from the base class, and super.reportPageDuration runs first so that
    // value is in place before it is copied into the event.
    data.put("duration", String.valueOf(pageDuration));
    StatisticsAgent.onEvent("NEW_ACTION_DURATION_HOME_NAVIGATE_ENTRANCE", data);
  }

  @Override
  public void onSearchAppFound(int appId, String appName) {

  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initTabState();
    initViews();
  }

  public final void initTabState() {
    // This is the single switch for the two-page layout. Every later branch on showFirstTab
    // depends on it being set here before initViews.
    showFirstTab = RemoteConfig.isOriginalRecycle == 1;
    currentTab = showFirstTab ? 0 : 1;
  }

  public final void initViews() {
    setPageTitle("超值捡漏");
    binding.titleBar.ivTitleShare.setVisibility(View.VISIBLE);
    binding.titleBar.ivTitleShare.setImageResource(R.drawable.app_ic_flea_market_rule);
    binding.titleBar.ivTitleApplyRecord.setVisibility(View.VISIBLE);
    binding.titleBar.ivTitleApplyRecord.setImageResource(R.drawable.app_ic_flea_market_record);

    if (showFirstTab) {
      binding.indicator.setVisibility(View.VISIBLE);
      tabFragments.add(OverbalanceMarketFragment.newInstance(0));
    } else {
      binding.indicator.setVisibility(View.GONE);
    }

    // This page is added in both cases, so the adapter holds two pages with the first tab and one
    // without it.
    tabFragments.add(OverbalanceMarketFragment.newInstance(1));
    pagerAdapter = new MainFragmentPagerAdapter(getSupportFragmentManager(), tabFragments);
    binding.viewPager.setAdapter(pagerAdapter);
    // A limit of 2 keeps both fragments alive instead of recreating them when the user swipes
    // back.
    binding.viewPager.setOffscreenPageLimit(2);

    binding.indicator.setTitles(tabTitles, tabCounts);
    binding.viewPager.setOnPageChangeListener(
        new ViewPager.OnPageChangeListener() {
          @Override
          public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // onPageScrolled fires repeatedly during a drag with the leftmost visible position, so
            // currentTab and the search tab follow the swipe before onPageSelected arrives.
            updateTabState(position);
            binding.indicator.scroll(position, positionOffset);
          }

          @Override
          public void onPageSelected(int position) {
            updateTabState(position);
            binding.indicator.select(position);
          }

          @Override
          public void onPageScrollStateChanged(int state) {
          }
        });
    binding.indicator.setOnIndicatorItemClickListener(this::onTabIndicatorClicked);

    // Opens the starting page and sets the search tab even before any pager callback has fired.
    selectTab(currentTab);
  }

  private void onTabIndicatorClicked(int position) {
    selectTab(position);
  }

  /**
   * If the preference asks for the dialog but no rule text is available, showRuleDialog returns
   * false and rulePending stays true, so a later call can try again. If the preference says no,
   * the flag is cleared without showing anything.
   */
  public void showRuleDialogIfNeeded() {
    if (rulePending) {
      String userName = UserSession.getUserName();
      if (AppPreferences.getInstance().isShowFleaMarketDialog(userName)) {
        if (showRuleDialog()) {
          rulePending = false;
        }
      } else {
        rulePending = false;
      }
    }
  }

  public final void updateTabState(int position) {
    currentTab = position;
    // The search tab follows the pager position only when both pages exist; otherwise it is forced
    // to 0. For example, position 1 gives 1 with the first tab shown, and 0 without it.
    GoodsSearchPresenter2.setSearchTab(showFirstTab ? position : 0);
  }

  public final void selectTab(int position) {
    binding.viewPager.setCurrentItem(position);
    // Calling updateTabState directly means the state is set even when the pager reports no change
    // for this position.
    updateTabState(position);
  }

  public final boolean showRuleDialog() {
    // The VIP remark replaces the normal one only when the first tab is shown and that text is
    // non-empty. An empty result shows no dialog and returns false, which callers use to keep the
    // rule pending.
    String remark = FleaMarketApi.ruleRemark;
    if (showFirstTab && !TextUtils.isEmpty(FleaMarketApi.ruleRemarkVip)) {
      remark = FleaMarketApi.ruleRemarkVip;
    }
    if (TextUtils.isEmpty(remark)) {
      return false;
    }
    new FleaMarketNoteDialog(this, remark,
        "关于超值捡漏").show();
    return true;
  }

  @OnClick
  @Override
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.iv_title_share: {
        // The share icon opens the rule dialog here. Its result is ignored, so a tap does not
        // clear rulePending.
        showRuleDialog();
        break;
      }
      case R.id.iv_title_apply_record:
        // 申请记录
        ActivityNavigator.openOverbalanceBuyRecord();
        break;
    }
  }

}

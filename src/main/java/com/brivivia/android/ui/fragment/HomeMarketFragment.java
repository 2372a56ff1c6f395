/*
 * Drives the market tab: a title bar, shortcut buttons for selling, trends, records and rules, a
 * search bar, and sort and filter controls above a child HomeMarketListFragment that holds the
 * goods list. Each control writes its choice into the child's presenter (sort type, keyword or
 * price range) and turns on the swipe-refresh spinner. The child calls back after a load:
 * refreshSortState redraws the sort label, the selected row and the filter highlight and stops the
 * spinner. onViewCreated must run initViews before setupListFragment, and the sort popup is
 * tracked through the popupWindow field, which is null whenever the popup is closed.
 */
package com.brivivia.android.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.ClassInfo;
import com.brivivia.android.common.entity.PriceRangeInfo;
import com.brivivia.android.ui.activity.SearchSaleAppActivity;
import com.brivivia.android.ui.dialog.MarketFilterDialog;
import com.brivivia.android.ui.widget.stickynavlayout.CanControlScrollSwipeRefreshLayout;
import com.brivivia.android.ui.widget.stickynavlayout.StickyNavLayout;
import com.brivivia.framework.base.BaseMvpFragment;
import com.brivivia.sdk.ui.widget.button.AlphaImageView;
import com.brivivia.sdk.ui.widget.button.AlphaLinearLaoyut;

import app.common.RemoteConfig;

import java.util.List;

import app.util2.ActivityNavigator;

import app.price.ActivityUtils;

import stats.Analytics;

import stats.StatisticsAgent;

import app.ui.dialog.TipDialog;

import app.presenter.SearchAppReceiver;

import account.UserSession;

import lifecycle.ActivityStack;

import app.popup.SdkNavigator;

/**
 * 交易列表
 */
public class HomeMarketFragment extends BaseMvpFragment<SearchAppReceiver> implements SearchAppReceiver.SearchAppView, View.OnClickListener {
    /**
     * Tag under which the child list fragment is added, so setupListFragment can find it again
     * when the fragment manager already holds it.
     */
    public final String listTag = "FRAGMENT_TAG_TRADE";
    /**
     * Every sort, filter and keyword change goes through this child's presenter, so it must be set
     * before any click handler or refresh runs.
     */
    public HomeMarketListFragment listFragment;
    public ImageView saleButton;
    public ImageView trendButton;
    public ImageView recordButton;
    public ImageView ruleButton;
    public TextView saleText;
    public TextView trendText;
    public TextView recordText;
    public TextView ruleText;

    /**
     * Filled by the child through setClassInfos when its class list arrives; it stays null until
     * then and is passed as is to the filter dialog.
     */
    public List<ClassInfo> classInfos;
    public TextView keywordText;
    public ImageView sortTypeIcon;
    public TextView sortTypeText;
    public LinearLayout barLayout;
    public View sortTypeLayout, searchLayout;
    public LinearLayout filterLayout;
    public TextView filterText;
    public ImageView filterSortIcon;
    public AlphaLinearLaoyut sortNewLayout, sortDeserveLayout, sortPriceAscLayout, sortPriceDescLayout;
    /**
     * Inflated once in initViews; each new PopupWindow wraps this same view, so the four sort rows
     * and their listeners are set up only once.
     */
    public View popupView;
    /**
     * Non-null only while the sort popup is open; toggleSortPopup and the dismiss listener both
     * reset it to null.
     */
    public PopupWindow popupWindow;
    public ImageView clearButton;
    public List<PriceRangeInfo> priceRanges;
    public StickyNavLayout stickyNavLayout;
    public CanControlScrollSwipeRefreshLayout swipeRefreshLayout;

    @Override
    public int getLayoutId() {
        return R.layout.app_fragment_home_market;
    }

    @Override
    public SearchAppReceiver createPresenter() {
        return new SearchAppReceiver(this);
    }

    @Override
    public void onSaleAppFound(int appId, String selectKeyword) {
        keywordText.setText(selectKeyword);
        clearButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAppSearched(String selectKeyword) {
        keywordText.setText(selectKeyword);
        clearButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void onSearchDone() {
        swipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initViews must come first: setupListFragment uses stickyNavLayout, which is assigned
        // there.
        initViews(view);
        setupListFragment();
    }


    @BindView(com.brivivia.android.R.id.tv_titlebar_name)
    public TextView mTvTitlebarName;
    @BindView(com.brivivia.android.R.id.iv_title_service)
    public AlphaImageView mIvTitleService;

    public void initViews(View view) {
        //标题
        mTvTitlebarName.setVisibility(View.VISIBLE);
        mTvTitlebarName.setText("交易");
        //客服
        mIvTitleService.setVisibility(View.VISIBLE);
        mIvTitleService.setOnClickListener(this);
        //返回
        view.findViewById(R.id.btn_titlebar_back).setOnClickListener(this);
        saleButton = view.findViewById(R.id.iv_sale);
        trendButton = view.findViewById(R.id.iv_trend);
        recordButton = view.findViewById(R.id.iv_record);
        ruleButton = view.findViewById(R.id.iv_rule);

        saleButton.setOnClickListener(this);
        trendButton.setOnClickListener(this);
        recordButton.setOnClickListener(this);
        ruleButton.setOnClickListener(this);
        stickyNavLayout = view.findViewById(R.id.stickynavlayout);
        swipeRefreshLayout = view.findViewById(R.id.swipe_refresh_layout);
        saleText = view.findViewById(R.id.ppx_tv_sale);
        trendText = view.findViewById(R.id.ppx_tv_trend);
        recordText = view.findViewById(R.id.ppx_tv_record);
        ruleText = view.findViewById(R.id.ppx_tv_rule);
        keywordText = view.findViewById(R.id.tv_keyword);
        searchLayout = view.findViewById(R.id.layout_search);
        sortTypeIcon = view.findViewById(R.id.iv_sort_type);
        sortTypeText = view.findViewById(R.id.tv_sort_type);
        sortTypeLayout = view.findViewById(R.id.layout_sort_type);
        filterLayout = (LinearLayout) view.findViewById(R.id.layout_filter);
        filterText = (TextView) view.findViewById(R.id.tv_filter);
        filterSortIcon = (ImageView) view.findViewById(R.id.iv_filter_sort);
        clearButton = view.findViewById(R.id.iv_delete);
        barLayout = view.findViewById(R.id.layout_bar);

        searchLayout.setOnClickListener(this);
        sortTypeLayout.setOnClickListener(this);
        filterLayout.setOnClickListener(this);
        clearButton.setOnClickListener(this);
        saleText.setOnClickListener(this);
        trendText.setOnClickListener(this);
        recordText.setOnClickListener(this);
        ruleText.setOnClickListener(this);
        // Inflated with no parent because the view is shown inside a PopupWindow rather than in
        // this fragment's layout.
        popupView = LayoutInflater.from(getContext()).inflate(R.layout.app_view_market_sort_type_list, null, false);
        sortNewLayout = popupView.findViewById(R.id.layout_new);
        sortDeserveLayout = popupView.findViewById(R.id.layout_deserve);
        sortPriceAscLayout = popupView.findViewById(R.id.layout_price_asc);
        sortPriceDescLayout = popupView.findViewById(R.id.layout_price_desc);
        sortNewLayout.setOnClickListener(this);
        sortDeserveLayout.setOnClickListener(this);
        sortPriceAscLayout.setOnClickListener(this);
        sortPriceDescLayout.setOnClickListener(this);
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light,
                android.R.color.holo_green_light,
                android.R.color.holo_red_light,
                android.R.color.holo_purple);

        // The spinner travels from 0 to 250 pixels below the top of the layout.
        swipeRefreshLayout.setProgressViewOffset(false, 0, 250);
        //下拉刷新
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh gesture can arrive after the fragment is no longer active; in that
                // case the child presenter is not touched.
                if (!ActivityUtils.isFragmentActive(HomeMarketFragment.this)) {
                    return;
                }
                listFragment.getPresenter().refresh();
            }
        });

        stickyNavLayout.setOnStickyNavLayoutListener(new StickyNavLayout.OnStickyNavLayoutListener() {
            @Override
            public void onStickyStateChanged(boolean isSticky) {

            }

            @Override
            public void onScrollChanged(int currentY) {
                // A positive offset means the sticky header has scrolled, so the swipe layout is
                // told its child can scroll up and pull-to-refresh is blocked: at currentY 120 a
                // pull scrolls content, and at 0 it refreshes.
                swipeRefreshLayout.setCanChildScrollUp(currentY > 0);
            }
        });
        stickyNavLayout.setDisableScoll(false);
        // The nested scrolling child is given explicitly; setupListFragment passes in the child's
        // RecyclerView.
        stickyNavLayout.setHasSpecifyNestedScrollingChildView(true);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            Analytics.trackPage("OPEN_TAB_MARKET");
        }
        // Any change of the visibility hint closes an open sort popup, so it does not stay on
        // screen anchored to this fragment.
        if (isPopupShowing()) {
            toggleSortPopup();
        }
    }

    @Override
    public void onClick(View view) {
        // The switch handles only the two title bar ids; every other view falls through to the
        // identity checks below.
        switch (view.getId()) {
            case R.id.iv_title_service:
                //客服中心
                ActivityNavigator.openServiceCenter2();
                StatisticsAgent.logEvent("NEW_ACTION_CLICK_SERVICE_HOME_MARKET");
                break;
            case R.id.btn_titlebar_back:
                Activity hostActivity = getActivity();
                if (hostActivity != null && !hostActivity.isFinishing() && !hostActivity.isDestroyed()) {
                    hostActivity.finish();
                }
                break;
        }

        // Sort codes are 3 newest, 4 best value, 2 price ascending and 1 price descending, the
        // same codes refreshSortState maps back to labels. Each option stores its code, shows the
        // spinner and closes the popup.
        if (view == sortNewLayout) {
            listFragment.getPresenter().setSortType(3);
            onSearchDone();
            toggleSortPopup();
        } else if (view ==
                sortDeserveLayout) {
            listFragment.getPresenter().setSortType(4);
            onSearchDone();
            toggleSortPopup();
        } else if (view ==
                sortPriceAscLayout) {
            listFragment.getPresenter().setSortType(2);
            onSearchDone();
            toggleSortPopup();
        } else if (view ==
                sortPriceDescLayout) {
            listFragment.getPresenter().setSortType(1);
            onSearchDone();
            toggleSortPopup();
        } else if (view ==
                searchLayout) {
            Intent indent = new Intent(getContext(), SearchSaleAppActivity.class);
            startActivity(indent);
            // A zero-zero transition opens the search screen without an animation.
            getActivity().overridePendingTransition(0, 0);
            Analytics.trackEvent("ACTION_CLICK_GOODS_SEARCH");
        } else if (view ==
                clearButton) {
            // Puts back the placeholder text and stores "0" as the keyword, which MarketEmptyView
            // treats as no keyword.
            keywordText.setText("搜索游戏");
            clearButton.setVisibility(View.GONE);
            listFragment.getPresenter().setKeyword("0");
        } else if (view ==
                filterLayout) {
            showFilterDialog();
        } else if (view ==
                sortTypeLayout) {
            toggleSortPopup();
            Analytics.trackEvent("ACTION_CLICK_GOODS_FILTER");
        } else if (view == saleText ||
                view == saleButton) {
            // Selling passes three gates in order, each returning early on failure: the remote
            // switch allowDeal must be 1, the user must be logged in, and a phone must be bound.
            if (RemoteConfig.allowDeal != 1) {
                if (!TextUtils.isEmpty(RemoteConfig.dealTips)) {
                    TipDialog tipDialog = new TipDialog(getActivity(), RemoteConfig.dealTips);
                    tipDialog.setTitle("申请卖号通知");
                    tipDialog.setNegativeText("确定");
                    tipDialog.show();
                } else {
                    showToast("申请卖号功能已关闭");
                }

                return;
            }

            if (!UserSession.isLoggedIn()) {
                showToast("请先登录");
                ActivityNavigator.openLogin();
                return;
            }
            if (TextUtils.isEmpty(UserSession.getBoundPhone())) {
                // This dialog is built on the top activity from ActivityStack, not on
                // getActivity().
                TipDialog tipDialog = new TipDialog(ActivityStack.getInstance().getTopActivity(), "当前账号未绑定手机号，请绑定后再申请卖号。");
                tipDialog.setTitle("提示");
                tipDialog.setNegativeText("取消");
                tipDialog.setPositiveButton("绑定手机号", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        SdkNavigator.openBindPhone();
                    }
                });
                tipDialog.show();
                return;
            }
            // 进入我要卖号页面
            ActivityNavigator.openApplySaleRole(null);
            Analytics.trackEvent("ACTION_CLICK_REQUEST_SALE_ROLE");
        } else if (view == trendText ||
                view == trendButton) {
            ActivityNavigator.openTrendDeal();
            Analytics.trackEvent("ACTION_CLICK_TRADE_SUCCESS");
        } else if (view == recordText ||
                view == recordButton) {
            // Trade history needs a login; otherwise the login screen opens and nothing is
            // tracked.
            if (!UserSession.isLoggedIn()) {
                showToast("请先登录");
                ActivityNavigator.openLogin();
                return;
            }
            ActivityNavigator.openTradeHistory();
            Analytics.trackEvent("ACTION_CLICK_TRADE_RECORD");
        } else if ((view == ruleText ||
                view == ruleButton) && !TextUtils.isEmpty(RemoteConfig.tradingRulesUrl)) {
            ActivityNavigator.openWebUrlNoTitle(RemoteConfig.tradingRulesUrl);
        }
    }

    /**
     * On first creation adds a new list fragment under listTag; when the manager already holds
     * that tag, the field is filled from it if it is still null. Either way the child's
     * RecyclerView is then handed to the sticky layout as its nested scrolling child.
     */
    public final void setupListFragment() {
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (fragmentManager.findFragmentByTag(listTag) == null) {
            listFragment = HomeMarketListFragment.newInstance();
            transaction.add(R.id.id_stickynavlayout_viewgroup, listFragment, listTag);
            // commitAllowingStateLoss does not throw if the host state has already been saved.
            transaction.commitAllowingStateLoss();
        } else if (listFragment == null && fragmentManager.findFragmentByTag(listTag) instanceof HomeMarketListFragment) {
            listFragment = (HomeMarketListFragment) fragmentManager.findFragmentByTag(listTag);
        }
        stickyNavLayout.setSpecifyNestedScrollingChildView(listFragment.findRecyclerView());
    }

    public void stopRefresh() {
        // Called by the child when no more data exists, so the spinner stops even without a new
        // page.
        swipeRefreshLayout.setRefreshing(false);
    }

    public void setClassInfos(List<ClassInfo> classInfos) {
        this.classInfos = classInfos;
    }

    /**
     * The dialog opens filled with the presenter's current min and max price, sort field and range
     * text. On change, only the price range is written back, and then the spinner is shown.
     */
    public final void showFilterDialog() {
        MarketFilterDialog filterDialog = new MarketFilterDialog(getActivity(), classInfos, priceRanges);
        filterDialog.setFilterValues(listFragment.getPresenter().getMinPrice(), listFragment.getPresenter().getMaxPrice(), listFragment.getPresenter().getSortField(), listFragment.getPresenter().getPriceRangeText());
        filterDialog.setOnFilterChangeListener(new MarketFilterDialog.OnFilterChangeListener() {
            @Override
            public void onFilterChanged(int min, int max, String text, String sortField) {
                listFragment.getPresenter().setPriceRange(min, max, text);
                onSearchDone();
                Analytics.trackEventWithValue("ACTION_USE_GOODS_FILTER", text);
            }
        });
        filterDialog.show();
    }

    public boolean isPopupShowing() {
        return popupWindow != null && popupWindow.isShowing();
    }

    /**
     * Opening builds a new window around popupView each time and turns the arrow up. Closing
     * dismisses the window and clears the field; dismiss also fires the listener, which turns the
     * arrow down, so both kinds of close give the same state.
     */
    public void toggleSortPopup() {
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
        } else {
            sortTypeIcon.setImageResource(R.drawable.app_ic_market_search_type_arrow_up);
            popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setBackgroundDrawable(new ColorDrawable(0xFFFFFFFF));
            popupWindow.setOutsideTouchable(true);
            // Focusable, so a touch outside only dismisses: a tap on the sort selector does not
            // reach it and reopen the popup that onDismiss has just cleared.
            popupWindow.setFocusable(true);
            popupWindow.setTouchable(true);
            popupWindow.showAsDropDown(barLayout, 0, 0);
            // Set after showing; it runs on every dismissal, including a touch outside.
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    sortTypeIcon.setImageResource(R.drawable.app_ic_market_search_type_arrow_down);
                    popupWindow = null;
                }
            });
        }

    }

    public static HomeMarketFragment newInstance() {
        return new HomeMarketFragment();
    }

    /**
     * Called after each page load. It stops the spinner, hides the second child of all four sort
     * rows, then shows it only in the row for the presenter's sort code.
     */
    public void refreshSortState() {
        swipeRefreshLayout.setRefreshing(false);
        sortNewLayout.getChildAt(1).setVisibility(View.GONE);
        sortDeserveLayout.getChildAt(1).setVisibility(View.GONE);
        sortPriceAscLayout.getChildAt(1).setVisibility(View.GONE);
        sortPriceDescLayout.getChildAt(1).setVisibility(View.GONE);
        // A sort code outside 1 to 4 leaves all rows unmarked and the label unchanged.
        switch (listFragment.getPresenter().getSortType()) {
            case 1:
                sortTypeText.setText("价格降序");
                sortPriceDescLayout.getChildAt(1).setVisibility(View.VISIBLE);
                break;
            case 2:
                sortTypeText.setText("价格升序");
                sortPriceAscLayout.getChildAt(1).setVisibility(View.VISIBLE);
                break;
            case 3:
                sortTypeText.setText("最新发布");
                sortNewLayout.getChildAt(1).setVisibility(View.VISIBLE);
                break;
            case 4:
                sortTypeText.setText("性价比高");
                sortDeserveLayout.getChildAt(1).setVisibility(View.VISIBLE);
                break;
        }
        String sortField = listFragment.getPresenter().getSortField();
        int minPrice = listFragment.getPresenter().getMinPrice();
        int maxPrice = listFragment.getPresenter().getMaxPrice();
        // The filter is highlighted when any filter is set: a non-empty sort field, or a price
        // bound above zero. Min 0 and max 500 is highlighted; an empty field with both bounds at 0
        // uses the title color.
        if (!TextUtils.isEmpty(sortField) || (minPrice > 0) || (maxPrice > 0)) {
            filterText.setTextColor(sortTypeText.getResources().getColor(R.color.ppx_text_link));
            filterSortIcon.setSelected(true);
        } else {
            filterText.setTextColor(sortTypeText.getResources().getColor(R.color.ppx_text_title));
            filterSortIcon.setSelected(false);
        }

    }
}

/*
 * Connects the search page view to AppSearchDL. User actions start loads, and the results come
 * back as EventBus events that onEvent turns into view calls. The constructor registers for both
 * keys that AppSearchDL posts, so a load started later through this presenter reaches it. Each
 * load first calls showLoading and ends in a show call, which gets null lists after a toast when
 * the load fails.
 */
package com.brivivia.android.ui2.search.presenter;

import android.text.TextUtils;

import com.brivivia.sdk.common.entity.AppInfo;

import java.util.List;

import result.ParseResult;
import result.ResultHelper2;

import mvp.BasePresenter;

import stats.Analytics;

import util.EventBus;
import toast.ToastUtils;

/**
 * 页面Presenter
 */
public class AppSearchPresenter extends BasePresenter<AppSearchPresenter.AppSearchView> {


    public AppSearchPresenter(AppSearchView view) {
        super(view);
        // 注册事件
        EventBus.register(this, "APP_SEARCH_LOAD_HOT_LIST");
        EventBus.register(this, "APP_SEARCH_LOAD_SEARCH_LIST");
    }

    /**
     * 加载热门搜索列表
     */
    public void loadHotList() {
        mView.showLoading();

        AppSearchDL.loadHotListInBackground();
    }

    public void search(final String keyword) {
        // A null or empty keyword does nothing: no loading indicator, no request and no analytics
        // event.
        if (!TextUtils.isEmpty(keyword)) {
            mView.showLoading();
            // Always page 0 with an empty tag and page size 10, so only the first page of results
            // is fetched here.
            AppSearchDL.searchInBackground(keyword, 0, "", 10);
            Analytics.track("ACTION_SEARCH_KEYWORD", keyword);
        }
    }

    @Override
    public void onEvent(String event, Object... args) {
        super.onEvent(event, args);
        if ("APP_SEARCH_LOAD_HOT_LIST".equals(event)) {
            // 加载热门搜索列表
            ParseResult result = ResultHelper2.parse(args);
            if (result.isSuccess()) {
                // Raw cast: for this event the data is the hot app list that AppSearchDL posts.
                mView.showHotList((List) result.getData());
            } else {
                ToastUtils.show(result.getMessage());
                mView.showHotList(null);
            }
        } else if ("APP_SEARCH_LOAD_SEARCH_LIST".equals(event)) {
            // 加载搜索结果列表
            ParseResult result = ResultHelper2.parse(args);
            if (result.isSuccess()) {
                AppSearchDL.AppSearchResp resp = (AppSearchDL.AppSearchResp) result.getData();
                // A successful event without a response is shown like a failure, with both lists
                // null but no toast.
                if (resp == null) {
                    mView.showSearchResult(null, null);
                } else {
                    // getList comes from the PageResult base and holds the matched apps, while the
                    // recommendations come from the "recommend" key.
                    mView.showSearchResult(resp.getList(), resp.getRecommendList());
                }
            } else {
                ToastUtils.show(result.getMessage());
                mView.showSearchResult(null, null);
            }
        }
    }

    // 定义一个接口，由页面提供给应用搜索Presenter更新界面数据的回调
    // 只要实现这个接口中的方法，就会获得相应的方法回调
    public interface AppSearchView {

        void showLoading();

        // 显示热门搜索列表
        void showHotList(List<AppInfo> hotList);

        // 显示搜索结果列表
        void showSearchResult(List<AppInfo> searchList, List<AppInfo> recommendList);
    }
}

/*
 * Drives the home recommend feed through three loads: the first page, later pages continued from a
 * last id, and a refresh. Each load posts to its own bus action, registered in the constructor.
 * onBusEvent parses each result and calls the matching callback, treating a null payload like a
 * failed parse. firstPageLoaded records whether the latest first-page result carried data. That
 * flag decides load-more when a later page fails. Login and logout broadcasts become
 * onLoginChanged.
 */
package app.home;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.brivivia.android.ui2.home.loader.HomeRecommendDL;
import com.brivivia.sdk.common.core.SDKActions;

import java.util.ArrayList;
import java.util.List;

import mvp.BasePresenter;
import util.EventBus;
import cardmodel.CardItem;
import result.ParseResult;
import result.ResultHelper2;

/**
 * 首页：推荐页面BUS
 */
public class HomeRecommendPresenter extends BasePresenter<HomeRecommendPresenter.RecommendCallback> {

    /**
     * Set true only by a first-page result with data. Both first-page failure paths reset it to
     * false, and refresh results leave it unchanged.
     */
    public boolean firstPageLoaded;

    public HomeRecommendPresenter(RecommendCallback recommendCallback) {
        super(recommendCallback);

        EventBus.register(this, "BUS_LOAD_FIRST_HOME_RECOMMEND_RESULT");
        EventBus.register(this, "BUS_LOAD_OTHER_HOME_RECOMMEND_RESULT");
        EventBus.register(this, "BUS_REFRESH_HOME_RECOMMEND_RESULT");
    }

    @Override
    public void onReceiveBroadcast(Context context, Intent intent) {
        super.onReceiveBroadcast(context, intent);

        if (TextUtils.equals(SDKActions.LOGIN_SUCCESS, intent.getAction())
                || TextUtils.equals(SDKActions.LOGOUT_SUCCESS, intent.getAction())) {
            if (view != null) {
                view.onLoginChanged();
            }
        }
    }

    @Override
    public void addActions(ArrayList<String> arrayList) {
        super.addActions(arrayList);
        arrayList.add(SDKActions.LOGIN_SUCCESS);
        arrayList.add(SDKActions.LOGOUT_SUCCESS);
    }

    /**
     * Later pages continue from lastId. The first page's last id reaches the view through
     * showFirstRecommend.
     */
    public void loadRemainingPages(String lastId) {
        HomeRecommendDL.loadOtherAsync(lastId);
    }

    public void refreshData() {
        HomeRecommendDL.loadRefreshAsync();
    }

    public void loadFirstPage() {
        HomeRecommendDL.loadFirstAsync();
    }

    @Override
    public void onBusEvent(String action, Object... args) {
        super.onBusEvent(action, args);

        if ("BUS_LOAD_FIRST_HOME_RECOMMEND_RESULT".equals(action)) {
            ParseResult parseResult = ResultHelper2.parse(args);
            if (parseResult.isSuccess()) {
                final HomeRecommendDL.HomeRecommendBean recommendBean = (HomeRecommendDL.HomeRecommendBean) parseResult.getData();
                if (recommendBean != null) {
                    firstPageLoaded = true;
                    // The last id from this page goes to the view together with the list, for use
                    // in the next loadRemainingPages call.
                    view.showFirstRecommend(recommendBean.getList(), recommendBean.getLastId());
                } else {
                    firstPageLoaded = false;
                    view.onFirstLoadFailed();
                }
            } else {
                firstPageLoaded = false;
                view.onFirstLoadFailed();
            }
        } else if ("BUS_LOAD_OTHER_HOME_RECOMMEND_RESULT".equals(action)) {
            ParseResult parseResult = ResultHelper2.parse(args);
            if (parseResult.isSuccess()) {
                HomeRecommendDL.HomeRecommendBean recommendBean = (HomeRecommendDL.HomeRecommendBean) parseResult.getData();
                if (recommendBean != null) {
                    view.appendRecommend(recommendBean.getList());
                } else {
                    // When the next page has no data, load-more is switched off only if the first
                    // page loaded. For example, firstPageLoaded true gives
                    // setLoadMoreEnabled(false), while false leaves it enabled.
                    view.setLoadMoreEnabled(!firstPageLoaded);
                }
            } else {
                // A failed later-page parse follows the same rule as an empty page.
                view.setLoadMoreEnabled(!firstPageLoaded);
            }
        } else if ("BUS_REFRESH_HOME_RECOMMEND_RESULT".equals(action)) {
            ParseResult parseResult = ResultHelper2.parse(args);
            if (parseResult.isSuccess()) {
                final HomeRecommendDL.HomeRecommendBean recommendBean = (HomeRecommendDL.HomeRecommendBean) parseResult.getData();
                if (recommendBean != null) {
                    // A refresh replaces the shown list and leaves firstPageLoaded as it was.
                    view.showRefreshedRecommend(recommendBean.getList());
                } else {
                    view.onRefreshFailed();
                }
            } else {
                view.onRefreshFailed();
            }
        }
    }

    public interface RecommendCallback {
        void showFirstRecommend(List<CardItem> cardItemList, String lastId);

        void appendRecommend(List<CardItem> cardItemList);

        void onFirstLoadFailed();

        void onLoginChanged();

        void showRefreshedRecommend(List<CardItem> cardItemList);

        void onRefreshFailed();

        void setLoadMoreEnabled(boolean enabled);
    }
}

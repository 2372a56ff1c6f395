/*
 * Pages the game list through SearchApi, filtered by category, subType and keyword. It refreshes
 * when login or logout is broadcast or the keyword changes. Each refresh or load-more result also
 * carries a start and end time, which onEvent stores before the base list handling runs, so the
 * getters reflect the latest page.
 */
package app.presenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.brivivia.sdk.common.base.list.ListPresenter;
import com.brivivia.sdk.common.core.SDKActions;
import com.brivivia.sdk.common.entity.AppInfo;
import app.api.SearchApi;

import java.util.ArrayList;

/**
 * 游戏列表 presenter
 */
public class AppListPresenter3 extends ListPresenter<ListPresenter.ListView<AppInfo>, AppInfo> {
    /**
     * 用于区分不同的游戏列表
     */
    public int subType = 0;

    /**
     * Fixed for the presenter's life and sent with every page request.
     */
    public final int categoryId;

    /**
     * Keeps "00:00" until a page returns a non-empty start time; an empty one leaves the previous
     * value in place.
     */
    public String startTime = "00:00";
    public String endTime = "";

    public String keyword = "";

    public AppListPresenter3(ListView<AppInfo> view, int categoryId) {
        super(view);
        this.categoryId = categoryId;
    }

    public AppListPresenter3(ListView<AppInfo> view, int categoryId, int subType) {
        super(view);
        this.categoryId = categoryId;
        this.subType = subType;
    }

    @Override
    public void loadPage(String msgTag, int pageIndex, String where) {
        SearchApi.searchAppsAsync(msgTag, pageIndex, where, categoryId, subType, keyword);
    }

    @Override
    public void addActions(ArrayList<String> list) {
        super.addActions(list);

        list.add(SDKActions.LOGIN_SUCCESS);
        list.add(SDKActions.LOGOUT_SUCCESS);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);

        if (TextUtils.equals(SDKActions.LOGIN_SUCCESS, intent.getAction())) {
            // 登录成功，刷新列表
            refresh();
        } else if (TextUtils.equals(SDKActions.LOGOUT_SUCCESS, intent.getAction())) {
            // 退出登录，刷新列表
            refresh();
        }
    }

    @Override
    public void onEvent(String eventName, Object... args) {
        // Reads args[1] and args[2] as strings; with fewer than three arguments both times stay
        // unchanged. endTime takes whatever comes back, even null or empty.
        if ((refreshEvent.equals(eventName) || loadMoreEvent.equals(eventName))
                && args != null && args.length >= 3) {
            // 记录返回的开始和结束时间
            String upStartTime = (String) args[1];
            if (!TextUtils.isEmpty(upStartTime)) {
                startTime = upStartTime;
            }

            endTime = (String) args[2];
        }

        super.onEvent(eventName, args);

    }

    /**
     * Replaces the keyword and refreshes at once, so the next request uses it.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
        refresh();
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }
}

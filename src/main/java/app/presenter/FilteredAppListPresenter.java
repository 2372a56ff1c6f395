/*
 * Loads a paged AppInfo list narrowed by category id and keyword. listType chooses the request: 0,
 * 1 and 2 each pick a different SearchApi loader, and any other value loads nothing. Page results
 * also come back on the bus, where the presenter takes out a class list for the view and, when the
 * view is a ClassAppListView, a separate app list. Changing the category or keyword stores the new
 * value and refreshes. Only type 2 subscribes to login and logout.
 */
package app.presenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import app.api.SearchApi;
import app.price.ActivityUtils;
import com.brivivia.android.common.entity.ClassInfo;
import com.brivivia.sdk.common.base.list.ListPresenter;
import com.brivivia.sdk.common.core.SDKActions;
import com.brivivia.sdk.common.entity.AppInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：带分类过滤的应用列表
 */
public class FilteredAppListPresenter extends ListPresenter<FilteredAppListPresenter.FilterView, AppInfo> {
    public String categoryId;
    // Stays true until a non-empty class list has been received
    public boolean hasMore;
    public String keyword;
    /**
     * Set once in the constructor. It chooses both the loader in loadPage and whether addActions
     * subscribes to account changes.
     */
    public int listType;

    public interface FilterView extends ListView<AppInfo> {
        void onClassListLoaded(List<ClassInfo> list);
    }

    public interface ClassAppListView extends FilterView {
        void onAppListLoaded(List<AppInfo> list);
    }

    public FilteredAppListPresenter(FilterView filterView, int type) {
        super(filterView);
        this.hasMore = true;
        this.categoryId = "0";
        this.keyword = "";
        this.listType = type;
    }

    @Override
    public void loadPage(String event, int pageIndex, String cursor) {
        if (this.listType == 0) {
            SearchApi.loadClassApps(event, pageIndex, cursor, this.categoryId, this.keyword, this.hasMore);
        } else if (this.listType == 1) {
            SearchApi.loadSpecialClassApps(event, pageIndex, cursor, this.categoryId, this.keyword, this.hasMore);
        } else if (this.listType == 2) {
            SearchApi.loadClassAppsWithFilter(event, pageIndex, cursor, this.categoryId, this.keyword, this.hasMore);
        }
    }

    @Override
    public void onBusEvent(String event, Object... args) {
        super.onBusEvent(event, args);
        // Only this presenter's own refresh and load-more events are read here. They are read only
        // while hasMore is true and the view's activity is alive.
        if ((this.eventRefresh.equals(event) || this.eventLoadMore.equals(event)) && this.hasMore && ActivityUtils.isActivityAlive(this.view)) {
            try {
                // args[1] holds the class list and args[2] the app list. A shorter array skips
                // the missing part. An element that is not a List throws a ClassCastException,
                // which is caught below.
                if (args != null && args.length >= 2) {
                    List<ClassInfo> list = (List) args[1];
                    // A null or empty class list leaves hasMore true, so the next result is read
                    // again. A list with entries sets it to false, and from then on this whole
                    // block is skipped, including the app list.
                    this.hasMore = list == null || list.isEmpty();
                    this.view.onClassListLoaded(list);
                }
                if (args == null || args.length < 3) {
                    return;
                }
                if (this.view instanceof ClassAppListView) {
                    ((ClassAppListView) this.view).onAppListLoaded((List) args[2]);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * hasMore is not reset here, so once a class list has arrived the refreshed results no longer
     * reach onClassListLoaded or onAppListLoaded.
     */
    public void setCategory(String newCategoryId) {
        this.categoryId = newCategoryId;
        refresh();
    }

    public void setKeyword(String newKeyword) {
        this.keyword = newKeyword;
        refresh();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        if (TextUtils.equals(SDKActions.LOGIN_SUCCESS, intent.getAction()) || TextUtils.equals(SDKActions.LOGOUT_SUCCESS, intent.getAction())) {
            refresh();
        }
    }

    @Override
    public void addActions(ArrayList<String> list) {
        super.addActions(list);
        if (this.listType == 2) {
            list.add(SDKActions.LOGIN_SUCCESS);
            list.add(SDKActions.LOGOUT_SUCCESS);
        }
    }
}

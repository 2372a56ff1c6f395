/*
 * Pages goods through FleaMarketApi, filtered by searched app, class, price range and sortType,
 * and refreshes whenever a filter changes. A page result may carry a class list, which gets a
 * leading entry with class id "0" before reaching the view. A SEARCH_SALE_APP_SUCCESS broadcast
 * sets the searched app only in a presenter whose sortType equals the static sSearchTab, so with
 * one presenter per tab, only the matching one reacts.
 */
package app.presenter;

import android.content.Context;
import android.content.Intent;

import com.brivivia.android.common.core.Actions;
import com.brivivia.android.common.entity.ClassInfo;
import com.brivivia.android.common.entity.GoodsInfo;
import com.brivivia.sdk.common.base.list.ListPresenter;
import app.api.FleaMarketApi;
import log.Logger;

import java.util.ArrayList;
import java.util.List;

public class GoodsSearchPresenter2 extends ListPresenter<GoodsSearchPresenter2.GoodsSearchView, GoodsInfo> {

    public String classId;
    /**
     * -1 means no bound. getMoneyRange also writes -1 for any upper bound that is not positive.
     */
    public int minMoney = -1;
    public int maxMoney = -1;
    /**
     * Null until a search broadcast or setSearchAppId supplies one; a broadcast stores the numeric
     * app id as a string.
     */
    public String searchAppId;
    /**
     * Identifies this presenter's tab: it is compared with sSearchTab and sent as the sort in each
     * page request.
     */
    public int sortType = 0;

    /**
     * Static, so shared by every instance. setSearchTab must name the active tab before a search
     * broadcast for the matching presenter to react.
     */
    public static int sSearchTab;

    public static void setSearchTab(int searchTab) {
        sSearchTab = searchTab;
    }

    public interface GoodsSearchView extends ListPresenter.ListView<GoodsInfo> {
        void onClassListLoaded(List<ClassInfo> classInfos);

        void onSearchAppFound(int appId, String appName);
    }

    public GoodsSearchPresenter2(GoodsSearchView view, int sortType) {
        super(view);
        this.sortType = sortType;
    }

    public GoodsSearchPresenter2(GoodsSearchView view) {
        super(view);
    }

    @Override
    public void onEvent(String eventName, Object... args) {
        super.onEvent(eventName, args);

        if (refreshEvent.equals(eventName) || loadMoreEvent.equals(eventName)) {
            Object data = null;
            // The class list is read from args[1]. A null value, a non-list or an empty list
            // leaves the view uncalled.
            if (args != null && args.length > 1) {
                data = args[1];
            }
            if (!(data instanceof List)) {
                return;
            }
            List<ClassInfo> classInfoList = (List<ClassInfo>) data;
            if (classInfoList == null || classInfoList.size() <= 0) {
                return;
            }
            // Inserts a ClassInfo with id "0" into the received list itself. For example, three
            // classes reach the view as four, with the new one first.
            ClassInfo classInfo = new ClassInfo();
            classInfo.setClassId("0");
            classInfoList.add(0, classInfo);

            view.onClassListLoaded(classInfoList);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);

        String action = intent.getAction();
        if (Actions.SEARCH_SALE_APP_SUCCESS.equals(action)) {
            // A presenter whose sortType is not the current tab ignores the broadcast.
            if (sSearchTab != sortType) return;
            int key = intent.getIntExtra("search_for_key", -1);
            // Only search key 2 is handled; other keys, or a missing one read as -1, do nothing.
            if (key == 2) {
                int appId = intent.getIntExtra("appid", 0);
                final String appName = intent.getStringExtra("appname");
                // A missing appid reads as 0 and, like any non-positive id, is ignored.
                if (appId > 0) {
                    // 保存搜索的APPID的，在请求列表的时候用
                    setSearchAppId(String.valueOf(appId));
                    view.onSearchAppFound(appId, appName);
                }
            }
        }
    }

    @Override
    public void addActions(ArrayList<String> list) {
        super.addActions(list);
        list.add(Actions.SEARCH_SALE_APP_SUCCESS);
    }

    public void setSearchAppId(String searchAppId) {
        this.searchAppId = searchAppId;

        // The refresh starts here, before the caller in onReceive tells the view about the found
        // app.
        refresh();
    }

    /**
     * Overwrites all three filters together, then refreshes.
     */
    public void search(int searchMinMoney, int searchMaxMoney, String classId) {
        Logger.debug("筛选+关键字 搜索。searchMinMoney=" + searchMinMoney + ",searchMaxMoney=" + searchMaxMoney + ",classId=" + classId);
        this.minMoney = searchMinMoney;
        this.maxMoney = searchMaxMoney;
        this.classId = classId;
        refresh();
    }

    public String getClassId() {
        return classId;
    }

    public int getMinMoney() {
        return minMoney;
    }

    public int getMaxMoney() {
        return maxMoney;
    }

    public String getMoneyRange() {
        // Example: min 100 and max 500 give "100-500"; min -1 and max 0 give "-1--1".
        return (minMoney + "-" + (maxMoney > 0 ? maxMoney : -1));
    }

    @Override
    public void loadPage(String msgTag, int pageIndex, String where) {
        // Page size is 10. Unset filters go out as a null searchAppId or classId and as -1 money
        // bounds.
        FleaMarketApi.loadGoodsRule(msgTag, searchAppId, classId, minMoney, maxMoney, pageIndex, where, 10, sortType);
    }
}

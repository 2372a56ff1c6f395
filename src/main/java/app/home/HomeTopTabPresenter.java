/*
 * Loads the home page's top tab list and reports login changes to the tab view. loadTopTabs shows
 * a loading state and asks TabStatsReporter to post the list under the bus action registered in
 * the constructor. onBusEvent parses that result and shows either the tabs or a failure. It skips
 * the result once the view is no longer alive. When the global config has no service info,
 * loadTopTabs also starts a UserProfile request.
 */
package app.home;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.brivivia.android.ui2.home.bean.HomeTabInfo;
import com.brivivia.sdk.common.core.SDKActions;
import com.brivivia.sdk.common.core.SdkGlobalConfig;

import java.util.ArrayList;

import mvp.BasePresenter;
import util.EventBus;
import app.price.ActivityUtils;
import tab.TabStatsReporter;
import api.remote.UserProfile;
import result.ParseResult;
import result.ResultHelper2;
import app.popup.TaskRunner;

/**
 * 首页顶部标签
 */
public class HomeTopTabPresenter extends BasePresenter<HomeTopTabPresenter.TopTabCallback> {

    public HomeTopTabPresenter(TopTabCallback topTabCallback) {
        super(topTabCallback);

        EventBus.register(this, "BUS_HOME_REQUEST_TOP_TAB_LIST_RESULT");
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

    public void loadTopTabs() {
        // The profile request starts only when SdkGlobalConfig holds no service info. The loading
        // state and tab load below run either way.
        if (SdkGlobalConfig.getInstance().getServiceInfo() == null) {
            requestTopTabs();
        }
        view.showTabLoading();
        TabStatsReporter.load("BUS_HOME_REQUEST_TOP_TAB_LIST_RESULT");
    }

    public void requestTopTabs() {
        // The UserProfile request is handed to TaskRunner.runInBackground as a job, and its result
        // is passed to onResult.
        TaskRunner.runInBackground(new TaskRunner.BackgroundJob<UserProfile>() {
            @Override
            public UserProfile call() {
                return new UserProfile().request();
            }
        }, new TaskRunner.ResultCallback<UserProfile>() {
            @Override
            public void onResult(UserProfile result) {

            }
        });
    }

    @Override
    public void onBusEvent(String action, Object... args) {
        super.onBusEvent(action, args);

        if ("BUS_HOME_REQUEST_TOP_TAB_LIST_RESULT".equals(action)) {
            // Returns before parsing when ActivityUtils reports the view not alive, so a late
            // result never reaches a finished screen.
            if (!ActivityUtils.isAlive(view)) return;
            ParseResult parseResult = ResultHelper2.parse(args);
            if (parseResult.isSuccess()) {
                // The payload is cast unchecked to an ArrayList of HomeTabInfo.
                ArrayList<HomeTabInfo> tabInfoArrayList = (ArrayList<HomeTabInfo>) parseResult.getData();
                view.showTabs(tabInfoArrayList);
            } else {
                view.onTabsFailed();
            }
        }
    }

    public interface TopTabCallback {
        void showTabLoading();

        void showTabs(ArrayList<HomeTabInfo> tabInfoArrayList);

        void onTabsFailed();

        void onLoginChanged();
    }
}

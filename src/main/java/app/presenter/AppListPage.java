/*
 * Pages a list of AppInfo items through AppListRequest and reloads it from the first page whenever
 * a login or logout broadcast arrives, so the list follows the current account. registerActions
 * subscribes to the same two actions that onReceive checks, and the base class handles each
 * broadcast before either check runs.
 */
package app.presenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.brivivia.sdk.common.base.list.ListPresenter;
import com.brivivia.sdk.common.core.SDKActions;
import com.brivivia.sdk.common.entity.AppInfo;

import java.util.ArrayList;

import request.AppListRequest;

public class AppListPage extends ListPresenter<AppListPage.AppListView, AppInfo> {

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);

        if (TextUtils.equals(SDKActions.LOGIN_SUCCESS, intent.getAction())) {
            // 登录成功时刷新
            refresh();
        } else if (TextUtils.equals(SDKActions.LOGOUT_SUCCESS, intent.getAction())) {
            // 登出时刷新
            refresh();
        }
    }

    @Override
    public void registerActions(ArrayList<String> actionList) {
        super.registerActions(actionList);
        actionList.add(SDKActions.LOGIN_SUCCESS);
        actionList.add(SDKActions.LOGOUT_SUCCESS);
    }

    public interface AppListView extends ListPresenter.ListView<AppInfo> {

    }

    public AppListPage(AppListView view) {
        super(view);
    }

    @Override
    public void requestPage(String params, int page, String keyword) {
        // Forwards the params, page and keyword unchanged and adds fixed arguments, so every page
        // of this list goes through the same request setup.
        AppListRequest.request(params, page, keyword, 10103, 10, AppInfo.class, false);
    }
}

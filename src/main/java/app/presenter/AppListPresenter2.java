/*
 * Loads a paged list of AppInfo items through AppListRequest, with loadPage driven by the
 * ListPresenter base using its event, page index and cursor. Both a login and a logout reload the
 * list through refresh, and addActions subscribes to those two actions.
 */
package app.presenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import request.AppListRequest;
import com.brivivia.sdk.common.base.list.ListPresenter;
import com.brivivia.sdk.common.core.SDKActions;
import com.brivivia.sdk.common.entity.AppInfo;

import java.util.ArrayList;

/**
 * 功能：应用列表
 */
public class AppListPresenter2 extends ListPresenter<AppListPresenter2.AppListView, AppInfo> {

    public AppListPresenter2(AppListView appListView) {
        super(appListView);
    }

    @Override
    public void loadPage(String str, int i, String str2) {
        // The event, page index and cursor pass through unchanged. The other arguments are always
        // the fixed values 10102, 10, AppInfo.class and false.
        AppListRequest.request(str, i, str2, 10102, 10, AppInfo.class, false);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        // Both branches do the same thing, so either account change triggers one refresh.
        if (TextUtils.equals(SDKActions.LOGIN_SUCCESS, intent.getAction())) {
            refresh();
        } else if (TextUtils.equals(SDKActions.LOGOUT_SUCCESS, intent.getAction())) {
            refresh();
        }
    }

    @Override
    public void addActions(ArrayList<String> list) {
        super.addActions(list);
        list.add(SDKActions.LOGIN_SUCCESS);
        list.add(SDKActions.LOGOUT_SUCCESS);
    }

    public interface AppListView extends ListView<AppInfo> {
    }
}

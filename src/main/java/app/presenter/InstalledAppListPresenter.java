/*
 * Presenter for a paged list of the apps installed on the device. addActions subscribes to
 * APP_INSTALL and APP_REMOVE broadcasts, and onReceive reloads the list on either one, so the list
 * follows installs and removals. Each page request passes a freshly read installed-app list to
 * AppListPageApi.
 */
package app.presenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import app.api.AppListPageApi;
import app.ui.AppHelper;
import com.brivivia.android.common.core.Actions;
import com.brivivia.sdk.common.base.list.ListPresenter;
import com.brivivia.sdk.common.entity.AppInfo;

import java.util.ArrayList;

/**
 * 描述：本地已安装的游戏列表  Presenter
 */
public class InstalledAppListPresenter extends ListPresenter<InstalledAppListPresenter.InstalledAppListView, AppInfo> {

    public InstalledAppListPresenter(InstalledAppListView view) {
        super(view);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        if (TextUtils.equals(Actions.APP_REMOVE, intent.getAction())) {
            // 有应用安装或卸载，刷新
            reload();
        } else if (TextUtils.equals(Actions.APP_INSTALL, intent.getAction())) {
            // 刷新
            reload();
        }
    }

    @Override
    public void addActions(ArrayList<String> actions) {
        super.addActions(actions);
        actions.add(Actions.APP_REMOVE);
        actions.add(Actions.APP_INSTALL);
    }

    @Override
    public void requestData(String action, int page, String triggerMode) {
        // getInstalledApps is called on every page request, so each page is cut from the installed
        // set as it stands at that moment.
        AppListPageApi.fetchAppListPageAsync(action, AppHelper.getInstalledApps(), page, triggerMode, 10);
    }

    public interface InstalledAppListView extends ListView<AppInfo> {

    }
}

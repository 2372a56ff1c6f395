/*
 * Presenter for the paged server list of one app. requestData loads servers and app info for appId
 * through GameInfoLoader. On each refresh or load-more event, onBusEvent expects the PageResult in
 * data[0] and the AppInfo in data[1], and passes the app and the page's server id to the view.
 */
package app.presenter;

import app.api.GameInfoLoader;
import app.price.ActivityUtils;
import com.brivivia.sdk.common.base.list.ListPresenter;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.entity.ServerInfo;
import paging.PageResult;

/**
 * 描述: 开服列表页Presenter
 */
public class ServerListPresenter extends ListPresenter<ServerListPresenter.ServerListView, ServerInfo> {
    public String appId;

    public ServerListPresenter(ServerListView view, String appId) {
        super(view);
        this.appId = appId;
    }

    @Override
    public void onBusEvent(String action, Object... data) {
        super.onBusEvent(action, data);
        if (refreshAction.equals(action) || loadMoreAction.equals(action)) {
            Object page = null;
            Object appInfo = null;
            // Missing elements stay null and fail the instanceof checks below, so an event with
            // data {page} alone is ignored.
            if (data != null) {
                if (data.length > 0) {
                    page = data[0];
                }
                if (data.length > 1) {
                    appInfo = data[1];
                }
            }
            // Both payloads must have the expected types; otherwise the event is dropped without
            // notifying the view.
            if (!(appInfo instanceof AppInfo)) {
                return;
            }
            if (!(page instanceof PageResult)) {
                return;
            }
            // The view is notified only when ActivityUtils.isAlive reports it alive.
            if (ActivityUtils.isAlive(view)) {
                view.onServerSelected((AppInfo) appInfo, ((PageResult) page).getServerId());
            }
        }
    }

    @Override
    public void requestData(String action, int page, String triggerMode) {
        GameInfoLoader.loadServerAndAppInfo(action, page, 10,
                triggerMode,
                appId);
    }


    public interface ServerListView extends ListPresenter.ListView<ServerInfo> {

        /**
         * 服务器列表选中
         */
        void onServerSelected(AppInfo appInfo, long serverId);
    }

}

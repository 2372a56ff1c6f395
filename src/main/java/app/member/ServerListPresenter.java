/*
 * Configures the PagedPresenter base for a list of ServerInfo items. It supplies only the
 * start-page value 813 and the model class, and the base does the paging.
 */
package app.member;

import com.brivivia.sdk.common.base.PagedPresenter;
import com.brivivia.sdk.common.entity.ServerInfo;

public class ServerListPresenter extends PagedPresenter<ServerListPresenter.ServerListView, ServerInfo> {

    public ServerListPresenter(ServerListView serverListView) {
        super(serverListView);
    }

    @Override
    public int getStartPage() {
        return 813;
    }

    @Override
    public Class getModelClass() {
        return ServerInfo.class;
    }

    public interface ServerListView extends PagedView<ServerInfo> {
    }
}

/*
 * Pages a user's subscribed-game list through GameInfoLoader and deletes single entries. The
 * delete result returns as the BUS_DELETE_SUBSCRIBE_GAME_MSG event registered in the constructor.
 */
package app.presenter;

import android.text.TextUtils;

import com.brivivia.sdk.common.base.list.ListPresenter;
import com.brivivia.sdk.common.entity.AppInfo;

import app.api.GameInfoLoader;
import util.EventBus;
import account.UserSession;

public class SubscribeMsgPage extends ListPresenter<SubscribeMsgPage.SubscribeMsgView, AppInfo> {

    public interface SubscribeMsgView extends ListPresenter.ListView<AppInfo> {
        /** The game's reservation message was deleted. */
        void onDeleteSuccess(String msgId);
        void onDeleteFailed();
        void onDeleteStart();
    }

    /**
     * Whose list is shown. It is compared with the logged-in user id on every page request.
     */
    public String userId;

    public SubscribeMsgPage(SubscribeMsgView view, String userId) {
        super(view);
        this.userId = userId;
        EventBus.register(this, "BUS_DELETE_SUBSCRIBE_GAME_MSG");
    }

    @Override
    public void requestPage(String keyword, int page, String beforeTime) {
        // 查看自己的列表时不传用户 id
        GameInfoLoader.loadAppListPage(keyword, TextUtils.equals(UserSession.getUserId(), userId) ? "" : userId,
                page, beforeTime, 10);
    }

    @Override
    public void onBusEvent(String action, Object... params) {
        super.onBusEvent(action, params);
        // The parameters are positional: params[0] is the deleted id and params[1] an error text.
        // Each is used only if present and a String, and is otherwise left null.
        if ("BUS_DELETE_SUBSCRIBE_GAME_MSG".equals(action) && params != null) {
            String msgId = null;
            String errorStr = null;
            if (params.length > 0 && params[0] instanceof String) {
                msgId = (String)params[0];
            }
            if (params.length > 1 && params[1] instanceof String) {
                errorStr = (String)params[1];
            }
            // Success means there is no error string, so an empty params array still reports
            // success, with a null id.
            if (errorStr == null) {
                view.onDeleteSuccess(msgId);
            } else {
                showError(errorStr);
                view.onDeleteFailed();
            }
        }
    }

    /**
     * The view enters its deleting state before the request starts.
     */
    public void deleteSubscribeMsg(String appId) {
        view.onDeleteStart();
        GameInfoLoader.deleteSubscribeGameMsg(appId);
    }
}

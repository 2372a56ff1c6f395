/*
 * Loads a game's data and keeps the view in step with install, download, account and affairs
 * broadcasts. loadGameData subscribes to an event key built from the game id, stores the id and
 * starts the fetch. The result comes back through onEvent, which hands success data to
 * onGameDataLoaded, or else shows a toast and calls onLoadError. Install and download broadcasts
 * only ask the view to refresh.
 */
package app.gamedetail.presenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.brivivia.android.common.core.Actions;
import com.brivivia.sdk.common.core.SDKActions;

import java.util.ArrayList;

import app.price.ActivityUtils;

import bean.GameDataResp;

import app.api.GameDataApi;

import util.EventBus;

import result.ParseResult;
import result.ResultHelper2;

import mvp.BasePresenter;

public class AppStatePresenter extends BasePresenter<AppStatePresenter.AppStateView> {

    public String gameId;

    public boolean loaded = false;

    public interface AppStateView {

        void onLoadError();

        void onInstallStateRefresh();

        void onGameDataLoaded(GameDataResp gameData);

        void showLoading();

        void refreshAffairs();
    }

    public AppStatePresenter(AppStateView mView){
        super(mView);
    }

    @Override
    public void addActions(ArrayList list) {
        super.addActions(list);
        list.add(SDKActions.LOGIN_SUCCESS);
        list.add(SDKActions.LOGOUT_SUCCESS);
        list.add(Actions.APP_INSTALL);
        list.add(Actions.APP_REMOVE);
        list.add(Actions.APP_REPLACE);
        list.add(Actions.INSTALL_STATE_CHANGED);
        list.add(Actions.DOWNLOAD_STATE_CHANGED);
        list.add(Actions.DOWNLOAD_SERVICE_BIND);
        list.add(SDKActions.AFFAIRS_NOTIFY_STATE_CHANGE);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        if (TextUtils.equals(intent.getAction(), Actions.APP_INSTALL) ||
                TextUtils.equals(intent.getAction(), Actions.APP_REMOVE) ||
                TextUtils.equals(intent.getAction(), Actions.APP_REPLACE) ||
                TextUtils.equals(intent.getAction(), Actions.INSTALL_STATE_CHANGED) ||
                TextUtils.equals(intent.getAction(), Actions.DOWNLOAD_STATE_CHANGED) ||
                TextUtils.equals(intent.getAction(), Actions.DOWNLOAD_SERVICE_BIND)) {
            // This branch checks only for a null view, while the affairs branch below also
            // requires ActivityUtils.isAlive.
            if(view != null) {
                view.onInstallStateRefresh();
            }
        }else if(TextUtils.equals(SDKActions.LOGIN_SUCCESS, intent.getAction())
                || TextUtils.equals(SDKActions.LOGOUT_SUCCESS, intent.getAction())){
            // A login or logout reloads data for the stored gameId. Before any load that id is
            // null, so nothing is reloaded.
            if (!TextUtils.isEmpty(gameId)) {
                loadGameData(gameId);
            }
        }else if(TextUtils.equals(SDKActions.AFFAIRS_NOTIFY_STATE_CHANGE, intent.getAction())){
            if(ActivityUtils.isAlive(view)) {
                view.refreshAffairs();
            }
        }
    }

    @Override
    public void onEvent(String action, Object... param) {
        super.onEvent(action, param);
        // Liveness is checked on the presenter itself rather than on the view.
        if(!ActivityUtils.isAlive(this)) {
            return;
        }
        // Only the key for the current gameId matches, so results for an id loaded earlier are
        // ignored here. Example: after loading "12", only "BUS_GET_GAME_DATA12" is acted on.
        String busAction = "BUS_GET_GAME_DATA" + gameId;
        if (busAction.equals(action)) {
            ParseResult result = ResultHelper2.parse(param);
            if (result.isSuccess()) {
                GameDataResp gameData = (GameDataResp) result.getData();
                view.onGameDataLoaded(gameData);
            }else{
                showToast(result.getMessage());
                view.onLoadError();
            }
        }
    }

    /**
     * 获取游戏相关数据
     *
     * @param gameId
     */
    public void loadGameData(String gameId) {
        if (TextUtils.isEmpty(gameId)) {
            showToast("数据异常");
            return;
        }
        // Subscribing before the fetch starts puts the listener in place before the result event
        // can be posted. An empty id has already returned above with a toast, leaving the stored
        // id unchanged.
        EventBus.register(this, "BUS_GET_GAME_DATA" + gameId);
        this.gameId = gameId;
        view.showLoading();
        GameDataApi.fetchGameDataAsync(gameId);
    }
}

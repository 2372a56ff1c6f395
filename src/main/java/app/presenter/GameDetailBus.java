/*
 * Loads and refreshes one game's detail page. loadGameData stores the game id, registers an event
 * tag built from that id, shows loading and starts the fetch; onEvent then shows the parsed
 * GameDataResp or reports the error. Install, removal, replacement and download-state broadcasts
 * make the view redraw its install state. Login and logout reload the stored game, and
 * affairs-notification changes reach the view while it is alive.
 */
package app.presenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import app.api.GameDataApi;
import com.brivivia.android.common.core.Actions;
import com.brivivia.sdk.common.core.SDKActions;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.entity.GiftInfo;
import com.brivivia.sdk.common.entity.ShareInfo;
import app.price.ActivityUtils;
import bean.GameDataResp;
import mvp.BasePresenter;
import result.ParseResult;
import result.ResultHelper2;
import util.EventBus;

import java.util.ArrayList;
import java.util.List;

public class GameDetailBus extends BasePresenter<GameDetailBus.GameDetailView> {

    /**
     * Set only by loadGameData, and reused on login or logout to reload the same game.
     */
    public String gameId;  //游戏ID

    public GameDetailBus(GameDetailView view) {
        super(view);
    }

    public interface GameDetailView {
        void showLoading();

        void showGameDetail(AppInfo game, List<AppInfo> likeList, List<GiftInfo> giftList, List<GiftInfo> hasGiftList, ShareInfo shareInfo, Long relatedChannelId);

        void onAppInstallChanged();

        void onGameDataError();

        void onAffairsChanged();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        if(TextUtils.equals(intent.getAction(), Actions.APP_INSTALL) ||
                TextUtils.equals(intent.getAction(), Actions.APP_REMOVE) ||
                TextUtils.equals(intent.getAction(), Actions.APP_REPLACE)) {
            if(view != null) {
                view.onAppInstallChanged();
            }
            return;
        }

        // Download and install-state changes trigger the same callback as package changes.
        if(TextUtils.equals(intent.getAction(), Actions.INSTALL_STATE_CHANGED) ||
                TextUtils.equals(intent.getAction(), Actions.DOWNLOAD_STATE_CHANGED) ||
                TextUtils.equals(intent.getAction(), Actions.DOWNLOAD_SERVICE_BIND)) {
            // 下载状态改变
            if(view != null) {
                view.onAppInstallChanged();
            }
            return;
        }

        //登陆登出重新发起请求
        if (TextUtils.equals(SDKActions.LOGIN_SUCCESS, intent.getAction()) ||
                TextUtils.equals(SDKActions.LOGOUT_SUCCESS, intent.getAction())) {
            // Reloads with the stored id. If no game was loaded yet the id is null, and
            // loadGameData only shows the data-error toast.
            loadGameData(gameId);
            return;
        }

        if (TextUtils.equals(SDKActions.AFFAIRS_NOTIFY_STATE_CHANGE, intent.getAction())) {
            if(ActivityUtils.isAlive(view)) {
                view.onAffairsChanged();
            }
        }
    }

    @Override
    public void addActions(ArrayList<String> actions) {
        super.addActions(actions);
        actions.add(SDKActions.LOGIN_SUCCESS);//登陆成功
        actions.add(SDKActions.LOGOUT_SUCCESS);//登出成功

        actions.add(Actions.APP_INSTALL);
        actions.add(Actions.APP_REMOVE);
        actions.add(Actions.APP_REPLACE);
        actions.add(Actions.INSTALL_STATE_CHANGED);
        actions.add(Actions.DOWNLOAD_STATE_CHANGED);
        actions.add(Actions.DOWNLOAD_SERVICE_BIND);
        actions.add(SDKActions.AFFAIRS_NOTIFY_STATE_CHANGE);
    }

    @Override
    public void onEvent(String action, Object... params) {
        super.onEvent(action, params);
        // Skips replies once ActivityUtils.isAlive reports this presenter as no longer alive.
        if(!ActivityUtils.isAlive(this)) {
            return;
        }

        // The tag includes the game id, so only the reply for the current game matches. For id
        // "42" the tag is BUS_GET_GAME_DATA42.
        if (("BUS_GET_GAME_DATA" + gameId).equals(action)) {
            ParseResult result = ResultHelper2.parse(params);
            if (result.isSuccess()) {
                // The data is cast without a check, so a successful reply must carry a
                // GameDataResp.
                GameDataResp gameData = (GameDataResp) result.getData();

                view.showGameDetail(gameData.getAppInfo(), gameData.getLikeList(),
                        gameData.getGiftList(), gameData.getHasGiftList(),
                        gameData.getShareInfo(), gameData.getRelatedChannelId());
            } else {
                showToast(result.getMessage());
                view.onGameDataError();
            }
        }
    }

    /**
     * 获取游戏详情
     */
    public void loadGameData(String gameId) {
        // A null or empty id is rejected before any state changes.
        if (TextUtils.isEmpty(gameId)){
            showToast("数据异常");
            return;
        }

        this.gameId = gameId;
        // Registers the per-game tag, and does so again on every call.
        EventBus.register(this, "BUS_GET_GAME_DATA" + gameId);
        view.showLoading();
        GameDataApi.fetchGameDataAsync(gameId);
    }
}

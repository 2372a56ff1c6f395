/*
 * Keeps a profile screen's config and user info current. Login, logout, resuming the screen and
 * the GET_MINE_INFO broadcast each start loadMineInfo, while login, logout and USER_INFO_CHANGED
 * tell the view that user info changed. loadMineInfo fetches the config in the background. On a
 * non-null config it stores the user info when that info carries a token, passes the config to the
 * view and broadcasts MINE_INFO_CHANGED.
 */
package app.presenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.brivivia.android.common.core.Actions;
import com.brivivia.android.data.bean.MineConfigResp;
import com.brivivia.sdk.common.core.SDKActions;

import java.util.ArrayList;

import app.api.MineConfigApi;
import app.popup.TaskRunner;
import util.LocalBroadcaster;
import mvp.BasePresenter;
import account.UserSession;

public class MineInfoReceiver extends BasePresenter<MineInfoReceiver.MineInfoView> {
    public interface MineInfoView {
         void onMineInfo(MineConfigResp resp);
         void onUserInfoChanged();
    }
    public MineInfoReceiver(MineInfoView view) {
        super(view);
    }
    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        if(TextUtils.equals(SDKActions.LOGIN_SUCCESS,intent.getAction())||TextUtils.equals(SDKActions.LOGOUT_SUCCESS,intent.getAction())){
            if(this.view!=null){
                this.view.onUserInfoChanged();
            }
            // For login and logout the view is notified first and the config is reloaded after, so
            // the view sees the change before the new config arrives.
            loadMineInfo();
        } else if(TextUtils.equals(SDKActions.USER_INFO_CHANGED,intent.getAction())){
            if(this.view!=null){
                this.view.onUserInfoChanged();
            }
        } else if(TextUtils.equals(Actions.GET_MINE_INFO,intent.getAction())){
            loadMineInfo();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        loadMineInfo();
    }

    @Override
    public void registerActions(ArrayList<String> arrayList) {
        super.registerActions(arrayList);
        arrayList.add(SDKActions.LOGIN_SUCCESS);
        arrayList.add(SDKActions.LOGOUT_SUCCESS);
        arrayList.add(SDKActions.USER_INFO_CHANGED);
        arrayList.add(Actions.GET_MINE_INFO);
    }
    public void loadMineInfo() {
        TaskRunner.runInBackground(new TaskRunner.BackgroundJob<MineConfigApi.MineConfigResult>() {
            @Override
            public MineConfigApi.MineConfigResult call() {
                return new MineConfigApi().fetchMineConfig();
            }
        }, new TaskRunner.ResultCallback<MineConfigApi.MineConfigResult>() {
            @Override
            public void onResult(MineConfigApi.MineConfigResult mineConfigResult) {
                MineConfigResp config = mineConfigResult.getConfig();
                if (config != null) {
                    // User info is saved and announced only when it is present and its token is
                    // non-empty; a config whose user info has an empty token leaves the stored
                    // session untouched but still reaches the view below.
                    if (!(config.getUserInfo() == null || TextUtils.isEmpty(config.getUserInfo().getToken()))) {
                        UserSession.saveUserInfo(config.getUserInfo());
                        // USER_INFO_CHANGED is one of the actions this presenter registers, so
                        // this broadcast can come back through onReceive as another
                        // onUserInfoChanged.
                        LocalBroadcaster.send(new Intent(SDKActions.USER_INFO_CHANGED));
                    }
                    MineInfoReceiver.this.view.onMineInfo(config);
                    LocalBroadcaster.send(new Intent(Actions.MINE_INFO_CHANGED));
                }
            }
        });
    }
}

/*
 * Forwards app install, removal, replacement, install-state, download-state and download-service
 * broadcasts to the view as one app-changed signal, and login and logout broadcasts as a
 * login-changed signal. loadData starts the home data request. Its result comes back on the bus
 * key registered in the constructor and becomes either a loaded response or a failure callback.
 * When no service info is cached yet, loadData first starts a background user-profile request.
 */
package app.presenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.brivivia.android.common.core.Actions;
import com.brivivia.android.data.bean.HomeMainResp;
import com.brivivia.sdk.common.core.SDKActions;
import com.brivivia.sdk.common.core.SdkGlobalConfig;

import java.util.ArrayList;

import app.api.HomeMainLoader;
import app.popup.TaskRunner;
import app.price.ActivityUtils;
import util.EventBus;
import mvp.BasePresenter;
import result.ParseResult;
import result.ResultHelper2;

public class HomeMainReceiver extends BasePresenter<HomeMainReceiver.HomeMainView> {
    public interface HomeMainView {
         void onHomeMainLoaded(HomeMainResp resp);
         void onAppChanged();
         void onLoginChanged();
         void onLoadFailed();
         void onMainLoaded();
    }
    public HomeMainReceiver(HomeMainView view) {
        super(view);
        // Registering here ties the presenter to the bus key that onBusEvent checks for the home
        // data result.
        EventBus.register(this, "BUS_APP_HOME_MAIN_RESULT");
    }
    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        // Any of the six app or download actions maps to the same onAppChanged call, so the view
        // is not told which one fired.
        if(TextUtils.equals(intent.getAction(), Actions.APP_INSTALL)
        ||TextUtils.equals(intent.getAction(),Actions.APP_REMOVE)
        ||TextUtils.equals(intent.getAction(),Actions.APP_REPLACE)
        ||TextUtils.equals(intent.getAction(),Actions.INSTALL_STATE_CHANGED)
        ||TextUtils.equals(intent.getAction(),Actions.DOWNLOAD_STATE_CHANGED)
        ||TextUtils.equals(intent.getAction(),Actions.DOWNLOAD_SERVICE_BIND)){
            this.view.onAppChanged();
        } else if(TextUtils.equals(SDKActions.LOGIN_SUCCESS,intent.getAction())||TextUtils.equals(SDKActions.LOGOUT_SUCCESS,intent.getAction())){
            if(this.view!=null){
                this.view.onLoginChanged();
            }
        }
    }
    @Override
    public void registerActions(ArrayList<String> arrayList) {
        // The base class keeps its own actions because super runs first; the eight added here are
        // the ones onReceive tests.
        super.registerActions(arrayList);
        arrayList.add(Actions.APP_INSTALL);
        arrayList.add(Actions.APP_REMOVE);
        arrayList.add(Actions.APP_REPLACE);
        arrayList.add(Actions.INSTALL_STATE_CHANGED);
        arrayList.add(Actions.DOWNLOAD_STATE_CHANGED);
        arrayList.add(Actions.DOWNLOAD_SERVICE_BIND);
        arrayList.add(SDKActions.LOGIN_SUCCESS);
        arrayList.add(SDKActions.LOGOUT_SUCCESS);
    }
    @Override
    public void onBusEvent(String event, Object... args) {
        super.onBusEvent(event, args);
        if("BUS_APP_HOME_MAIN_RESULT".equals(event)) {
            // A result that arrives after the view is gone is dropped before parsing, so neither
            // onHomeMainLoaded nor onLoadFailed runs.
            if (!ActivityUtils.isAlive(this.view)) {
                return;
            }
            ParseResult result = ResultHelper2.parse(args);
            if (result.isSuccess()) {
                this.view.onHomeMainLoaded((HomeMainResp) result.getData());
            } else {
                this.view.onLoadFailed();
            }
        }
    }
    /**
     * onMainLoaded fires right after the requests are started, not when the data arrives; the data
     * comes back later through onBusEvent.
     */
    public void loadData() {
        if(SdkGlobalConfig.getInstance().getServiceInfo() == null){
            loadHomeMain();
        }
        this.view.onMainLoaded();
        HomeMainLoader.loadHomeMain();
    }
    public void loadHomeMain() {
        // The profile job runs off the main thread, and its result is not passed to the view.
        TaskRunner.runInBackground(new TaskRunner.BackgroundJob<api.remote.UserProfile>() {
            @Override
            public api.remote.UserProfile call() {
                return new api.remote.UserProfile().request();
            }
        }, new TaskRunner.ResultCallback<api.remote.UserProfile>() {
            @Override
            public void onResult(api.remote.UserProfile userProfile) { }
        });
    }
}

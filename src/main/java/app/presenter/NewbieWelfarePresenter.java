/*
 * Requests app config for a newbie-welfare dialog and tells the view when it arrives.
 * requestWelfare passes a target key to SplashConfigTasks, and the constructor registers the same
 * key on EventBus, so completion comes back through onBusEvent. A login broadcast also triggers
 * the request.
 */
package app.presenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.brivivia.sdk.common.core.SDKActions;

import java.util.ArrayList;

import app.api.SplashConfigTasks;
import util.EventBus;
import log.Logger;
import mvp.BasePresenter;

public class NewbieWelfarePresenter extends BasePresenter<NewbieWelfarePresenter.NewbieWelfareView> {

    public interface NewbieWelfareView {
        void onWelfareReceived();
    }

    public NewbieWelfarePresenter(NewbieWelfareView view) {
        super(view);
        EventBus.register(this, "APPCONFIGDL_NEWWELFARE_DIALOG_PRESENTER");
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        String action = intent.getAction();
        if (TextUtils.equals(SDKActions.LOGIN_SUCCESS, action)) {
            // 登录成功的时候主动去拿新人福利数据
            requestWelfare();
        }
    }

    @Override
    public void registerActions(ArrayList<String> actionList) {
        super.registerActions(actionList);
        actionList.add(SDKActions.LOGIN_SUCCESS);
    }

    @Override
    public void onBusEvent(String action, Object... params) {
        super.onBusEvent(action, params);
        if ("APPCONFIGDL_NEWWELFARE_DIALOG_PRESENTER".equals(action)) {
            Logger.log("NewbieWelfareDialog", "新人福利弹窗,请求回调");
            // The bus parameters are not inspected, so any event with this key calls
            // onWelfareReceived, whether the load succeeded or not.
            view.onWelfareReceived();
        }
    }

    public void requestWelfare() {
        Logger.log("NewbieWelfareDialog", "新人福利弹窗,发起请求");
        // This target string must stay identical to the one registered in the constructor and
        // checked in onBusEvent, or the callback never matches.
        SplashConfigTasks.loadAppConfigForTarget("APPCONFIGDL_NEWWELFARE_DIALOG_PRESENTER");
    }
}

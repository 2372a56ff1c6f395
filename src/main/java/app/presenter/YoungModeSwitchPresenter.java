/*
 * Presenter for disabling the young mode with a password, the counterpart of
 * YoungModeSettingPresenter. applyYoungModePassword notifies the view and calls
 * YoungModeApi.disableYoungModeAsync. The result comes back on "BUS_SWITCH_YOUNG_MODE" and is
 * routed to onSwitchSucceeded, or to showError and onSwitchFailed.
 */
package app.presenter;

import app.api.YoungModeApi;
import result.ParseResult;
import result.ResultHelper2;
import mvp.BasePresenter;
import util.EventBus;

/**
 * 描述：青少年模式开关切换逻辑处理
 */
public class YoungModeSwitchPresenter extends BasePresenter<YoungModeSwitchPresenter.YoungModeSwitchView> {

    public YoungModeSwitchPresenter(YoungModeSwitchView view) {
        super(view);
        EventBus.register(this, "BUS_SWITCH_YOUNG_MODE");
    }

    public void applyYoungModePassword(String password) {
        // Called before the request is sent, not after it succeeds; the outcome arrives later
        // through onSwitchResult.
        view.onPasswordApplied();

        YoungModeApi.disableYoungModeAsync(password);
    }

    @Override
    public void onBusEvent(String action, Object... data) {
        super.onBusEvent(action, data);
        // 切换结果返回
        if ("BUS_SWITCH_YOUNG_MODE".equals(action)) {
            onSwitchResult(data);
        }
    }

    public final void onSwitchResult(Object[] data) {
        ParseResult result = ResultHelper2.parse(data);
        if (result.isSuccess()) {
            view.onSwitchSucceeded();
        } else {
            showError(result.getMessage());
            view.onSwitchFailed();
        }
    }

    public interface YoungModeSwitchView {
        void onSwitchFailed();

        void onSwitchSucceeded();

        void onPasswordApplied();
    }

}

/*
 * Presenter for enabling the young mode with a password. verifyYoungModePassword tells the view it
 * started and calls YoungModeApi.enableYoungModeAsync. The result arrives on
 * "BUS_SWITCH_YOUNG_MODE", is parsed by ResultHelper2, and ends in onSwitchSucceeded, or in
 * showError plus onSwitchFailed.
 */
package app.presenter;

import app.api.YoungModeApi;
import result.ParseResult;
import result.ResultHelper2;
import mvp.BasePresenter;
import util.EventBus;

/**
 * 描述：青少年模式开关设置逻辑处理
 */
public class YoungModeSettingPresenter extends BasePresenter<YoungModeSettingPresenter.YoungModeSettingView> {

    public YoungModeSettingPresenter(YoungModeSettingView view) {
        super(view);
        // YoungModeSwitchPresenter registers this same bus action for disabling.
        EventBus.register(this, "BUS_SWITCH_YOUNG_MODE");
    }

    public void verifyYoungModePassword(String password) {
        // The view is told before the request so it can show progress until the result event
        // arrives.
        view.onVerifyStarted();

        YoungModeApi.enableYoungModeAsync(password);
    }

    @Override
    public void onBusEvent(String action, Object... data) {
        super.onBusEvent(action, data);
        // 切换结果返回
        if ("BUS_SWITCH_YOUNG_MODE".equals(action)) {
            onYoungModeSwitchResult(data);
        }
    }

    public final void onYoungModeSwitchResult(Object[] data) {
        ParseResult result = ResultHelper2.parse(data);
        if (result.isSuccess()) {
            view.onSwitchSucceeded();
        } else {
            showError(result.getMessage());
            view.onSwitchFailed();
        }
    }

    public interface YoungModeSettingView {

        void onVerifyStarted();

        void onSwitchFailed();

        void onSwitchSucceeded();

    }
}

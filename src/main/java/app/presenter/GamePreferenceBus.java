/*
 * Handles the game-preference flow over the event bus. It covers loading the preference list,
 * submitting a chosen game name and label, and reporting that the preference popup or page was
 * shown. Each action starts one call in GamePreferenceTasks. onEvent routes each reply tag,
 * registered in the constructor, to the view, a toast or the log.
 */
package app.presenter;

import app.api.GamePreferenceTasks;
import log.Logger;
import app.data.GamePreferenceList;
import mvp.BasePresenter;
import result.ParseResult;
import result.ResultHelper2;
import util.EventBus;
import toast.ToastUtils;

/**
 * 游戏偏好订阅
 *
 */
public class GamePreferenceBus extends BasePresenter<GamePreferenceBus.GamePreferenceView> {

    public GamePreferenceBus(GamePreferenceBus.GamePreferenceView view) {
        super(view);
        // 订阅 消息
        EventBus.register(this, "BUS_LOAD_GAME_PREFERENCE_LIST");
        EventBus.register(this, "BUS_SUBMIT_GAME_PREFERENCE");
        EventBus.register(this, "BUS_REPORT_POPPED_UP");
    }

    @Override
    public void onEvent(String action, Object... params) {
        super.onEvent(action, params);
        if ("BUS_LOAD_GAME_PREFERENCE_LIST".equals(action)) {
            // 偏好列表返回结果
            ParseResult result = ResultHelper2.parse(params);
            if (result.isSuccess()) {
                // The list request must deliver a GamePreferenceList as data, because it is cast
                // without a check.
                GamePreferenceList gamePreferenceResult = (GamePreferenceList) result.getData();
                view.showPreferenceList(gamePreferenceResult);
            } else {
                // 请求失败
                view.onLoadFailed();
            }
        } else if ("BUS_SUBMIT_GAME_PREFERENCE".equals(action)) {
            // 提交游戏偏好返回结果
            ParseResult result = ResultHelper2.parse(params);
            if (result.isSuccess()) {
                // A failed submit only toasts the server message; the view is not notified.
                view.onSubmitSuccess();
            } else {
                ToastUtils.show(result.getMessage());
            }

        } else if ("BUS_REPORT_POPPED_UP".equals(action)) {
            // 上报弹窗or界面
            ParseResult result = ResultHelper2.parse(params);
            if (result.isSuccess()) {
                // The report outcome is only logged, and a failure also shows the message as a
                // toast.
                Logger.debug("===偏好设置弹窗or界面, 已被显示,记录提交成功=====");
            } else {
                Logger.debug("===偏好设置弹窗or界面, 记录提交失败=====");
                ToastUtils.show(result.getMessage());
            }

        }
    }

    /**
     * 获取游戏偏好列表
     */
    public void loadPreferenceList() {
        // Loading is shown only for the list request; submit and report start without it.
        view.showLoading();
        GamePreferenceTasks.loadPreferenceListAsync();
    }

    /**
     * 提交游戏偏好
     * @param gameName      游戏名称
     * @param gameLabel     游戏标签
     */
    public void submitPreference(String gameName, String gameLabel) {
        GamePreferenceTasks.submitPreferenceAsync(gameName, gameLabel);
    }

    /**
     * 上报弹窗或界面已展示
     */
    public void reportPopupShown(){
        GamePreferenceTasks.reportPopupAsync();
    }

    /**
     * 游戏偏好视图
     */
    public interface GamePreferenceView {
        /**
         * 显示加载框
         */
        void showLoading();
        /**
         * 显示游戏偏好列表
         */
        void showPreferenceList(GamePreferenceList result);
        /**
         * 加载失败
         */
        void onLoadFailed();

        /**
         * 提交成功
         */
        void onSubmitSuccess();
    }
}

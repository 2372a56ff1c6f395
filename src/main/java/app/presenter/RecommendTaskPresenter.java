/*
 * Loads a recommended task list and keeps the user score shown on screen up to date. loadTaskList
 * asks MakeMoneyTasks for the list. The list arrives through the
 * BUS_MAKE_MONEY_LOAD_RECOMMEND_TAKS_LIST event, and handleTaskList parses it. The score is
 * updated from two sources: USER_INFO_CHANGED broadcasts, which read it from the session, and
 * BUS_SIGN_IN_SCORE_REFRESH events, which carry it as their first argument.
 */
package app.presenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import account.UserSession;
import app.api.MakeMoneyTasks;
import mvp.BasePresenter;
import bean.RecommendTaskResp;
import com.brivivia.sdk.common.core.SDKActions;
import app.price.ActivityUtils;
import result.ParseResult;
import result.ResultHelper2;
import util.EventBus;

import java.util.ArrayList;

public class RecommendTaskPresenter extends BasePresenter<RecommendTaskPresenter.RecommendTaskView> {

    public interface RecommendTaskView {

        /**
         * 显示任务列表数据
         */
        public void showTaskList(RecommendTaskResp resp);

        /**
         * 显示任务列表数据获取失败
         */
        public void showTaskListError();

        /**
         * 更新用户积分
         */
        public void updateUserScore(long score);

    }

    public RecommendTaskPresenter(RecommendTaskView view) {
        super(view);
        // These names must match the strings checked in onEvent exactly, spelling included.
        EventBus.register(this, "BUS_MAKE_MONEY_LOAD_RECOMMEND_TAKS_LIST");
        EventBus.register(this, "BUS_SIGN_IN_SCORE_REFRESH");
    }

    @Override
    public void onBroadcastReceived(Context context, Intent intent) {
        super.onBroadcastReceived(context, intent);
        if (TextUtils.equals(SDKActions.USER_INFO_CHANGED, intent.getAction())) {
            //用户更新了
            long score = 0;
            // A logged-out user is shown a score of 0.
            if (UserSession.isLoggedIn()) {
                score = UserSession.getUser().getScore();
            }
            view.updateUserScore(score);
        }
    }

    @Override
    public void addBroadcastActions(ArrayList<String> intentFilters) {
        super.addBroadcastActions(intentFilters);
        intentFilters.add(SDKActions.USER_INFO_CHANGED);
    }

    @Override
    public void onEvent(String eventName, Object... args) {
        super.onEvent(eventName, args);
        if ("BUS_MAKE_MONEY_LOAD_RECOMMEND_TAKS_LIST".equals(eventName)) {
            handleTaskList(args);
        } else if ("BUS_SIGN_IN_SCORE_REFRESH".equals(eventName)) {
            if (args != null && args.length >= 1) {
                // Any Number type is accepted, so an Integer 120 becomes 120L; any other first
                // argument is ignored.
                if (args[0] instanceof Number) {
					view.updateUserScore(((Number) args[0]).longValue());
                }
            }
        }
    }

    public final void handleTaskList(Object[] args) {
        // Drops the reply if the view is gone; on success the payload is cast to
        // RecommendTaskResp.
        if (!ActivityUtils.isAlive(view)) {
            return;
        }
        ParseResult result = ResultHelper2.parse(args);
        if (result.isSuccess()) {
            view.showTaskList((RecommendTaskResp) result.getData());
        } else {
            view.showTaskListError();
        }
    }

    public void loadTaskList() {
        MakeMoneyTasks.loadRecommendTasksAsync();
    }

}

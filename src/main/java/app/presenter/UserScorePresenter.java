/*
 * Loads the user's score through SeizeTreasureApi and shows it on the view. Whenever the loaded
 * score differs from the session copy, it updates that copy and broadcasts USER_INFO_CHANGED. Any
 * USER_INFO_CHANGED broadcast, from here or elsewhere, is passed on as onScoreChanged, with 0
 * while logged out. The view must be an Activity, since the reply handler casts it to one.
 */
package app.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.brivivia.sdk.common.core.SDKActions;
import app.api.SeizeTreasureApi;
import app.price.ActivityUtils;
import result.ParseResult;
import result.ResultHelper2;
import mvp.BasePresenter;
import account.UserSession;
import com.brivivia.android.data.bean.AppLotteryInfoResp.UserScoreInfo;
import util.EventBus;
import util.LocalBroadcaster;

import java.util.ArrayList;

/**
 * 账号积分Presenter
 */
public class UserScorePresenter extends BasePresenter<UserScorePresenter.UserScoreView> {

    public interface UserScoreView {
        void onScoreLoaded(int score);

        void onScoreFailed();

        void onScoreChanged(long score);
    }

    public UserScorePresenter(UserScoreView view) {
        super(view);

        EventBus.register(this, "BUS_GET_USER_SCORE_RESULT");
    }

    @Override
    public void onEvent(String eventName, Object... args) {
        super.onEvent(eventName, args);

        if ("BUS_GET_USER_SCORE_RESULT".equals(eventName)) {
            // Checked before parsing, so a reply that arrives after the Activity is gone changes
            // neither the view nor the session.
            if (!ActivityUtils.isAlive((Activity) view)) {
                return;
            }

            final ParseResult result = ResultHelper2.parse(args);
            if (result.isSuccess()) {
                final UserScoreInfo userScoreResult = (UserScoreInfo) result.getData();
                view.onScoreLoaded(userScoreResult.getScore());

                if (UserSession.isLoggedIn()) {
                    // Equal scores skip both the update and the broadcast, so a reload with no
                    // change sends nothing.
                    if (UserSession.getUserInfo().getScore() != userScoreResult.getScore()) {
                        UserSession.getUserInfo().setScore(userScoreResult.getScore());

                        LocalBroadcaster.send(new Intent(SDKActions.USER_INFO_CHANGED));
                    }
                }
            } else {
                view.onScoreFailed();
            }
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        String actionName = intent.getAction();
        if (TextUtils.equals(SDKActions.USER_INFO_CHANGED, actionName)) {
            // Defaults to 0, so after a logout the view still gets a call and shows 0.
            long score = 0;

            if (UserSession.isLoggedIn()) {
                score = UserSession.getUserInfo().getScore();
            }
            view.onScoreChanged(score);
        }
    }

    @Override
    public void addActions(ArrayList<String> list) {
        super.addActions(list);
        list.add(SDKActions.USER_INFO_CHANGED);
    }

    /**
     * Only starts the request; the view changes once onEvent handles the reply event.
     */
    public void loadUserScore() {
        SeizeTreasureApi.loadUserScore();
    }
}

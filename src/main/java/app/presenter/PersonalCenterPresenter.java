/*
 * Loads personal-center data for targetUserId and shows the profile, the games being played and
 * three ranking lists. The request runs through PersonalCenterTasks, and its result arrives on the
 * BUS_LOAD_PERSONAL_CENTER_INFO bus event. A failed parse calls only onLoadFailed. Login, logout
 * and user-info broadcasts trigger a reload, but only while the signed-in user is the user being
 * shown.
 */
package app.presenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import app.api.PersonalCenterTasks;
import mvp.BasePresenter;
import util.EventBus;
import app.price.ActivityUtils;
import result.ParseResult;
import result.ResultHelper2;
import account.UserSession;
import com.brivivia.android.common.entity.UserRankingInfo;
import com.brivivia.android.data.bean.PersonalCenterResp;
import com.brivivia.sdk.common.core.SDKActions;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.user.UserInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：个人中心
 */
public class PersonalCenterPresenter extends BasePresenter<PersonalCenterPresenter.PersonalCenterView> {
    public String targetUserId;

    public interface PersonalCenterView {
        void onPersonalCenterLoaded(UserInfo userInfo, List<AppInfo> playingGames, List<UserRankingInfo> moneyRankings, List<UserRankingInfo> integralRankings, List<UserRankingInfo> signRankings);

        void onLoadFailed();

        void showLoading();
    }

    public PersonalCenterPresenter(PersonalCenterView personalCenterView) {
        super(personalCenterView);
        EventBus.register(this, "BUS_LOAD_PERSONAL_CENTER_INFO");
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        // The action itself is never checked. Any of the three subscribed broadcasts reloads the
        // page, as long as a user is logged in and that user's id equals targetUserId.
        if (UserSession.isLoggedIn() && TextUtils.equals(UserSession.getCurrentUserId(), this.targetUserId)) {
            loadPersonalCenter();
        }
    }

    @Override
    public void addActions(ArrayList<String> list) {
        super.addActions(list);
        list.add(SDKActions.LOGIN_SUCCESS);
        list.add(SDKActions.LOGOUT_SUCCESS);
        list.add(SDKActions.USER_INFO_CHANGED);
    }

    @Override
    public void onBusEvent(String event, Object... args) {
        super.onBusEvent(event, args);
        if ("BUS_LOAD_PERSONAL_CENTER_INFO".equals(event)) {
            if (!ActivityUtils.isActivityAlive(this.view)) {
                return;
            }
            ParseResult parseResult = ResultHelper2.parse(args);
            if (parseResult.isSuccess()) {
                PersonalCenterResp personalCenterResp = (PersonalCenterResp) parseResult.getData();
                // The three ranking lists go to the view in getter order 1, 2 and 3, as money,
                // integral and sign rankings.
                this.view.onPersonalCenterLoaded(personalCenterResp.getUserInfo(), personalCenterResp.getAppInfos(), personalCenterResp.getRankingList1(), personalCenterResp.getRankingList2(), personalCenterResp.getRankingList3());
                return;
            }
            this.view.onLoadFailed();
        }
    }

    public void loadPersonalCenter() {
        String userId;
        this.view.showLoading();
        // When the logged-in user is viewing their own page, the id sent is empty. For example,
        // signed in as 42 and viewing 42 sends "". Viewing 7, or viewing 42 while logged out,
        // sends the target id.
        if (!UserSession.isLoggedIn() || !TextUtils.equals(UserSession.getCurrentUserId(), this.targetUserId)) {
            userId = this.targetUserId;
        } else {
            userId = "";
        }
        PersonalCenterTasks.loadPersonalCenterInfoAsync(userId);
    }

    /**
     * Only stores the id and starts no load, so loadPersonalCenter must be called to show the new
     * user.
     */
    public void setTargetUserId(String userId) {
        this.targetUserId = userId;
    }
}

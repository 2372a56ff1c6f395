/*
 * Drives a lottery screen. loadLotteryInfo and requestDraw start async loader calls, whose results
 * return as the two bus events registered in the constructor; onBusEvent sends them to
 * handleLotteryInfo and handleDrawLottery. Both handlers show the data to the view. When a
 * logged-in user's cached score differs from the server's, they update it and broadcast
 * USER_INFO_CHANGED, which onReceive turns into onPointsChanged. The loading flag keeps at most
 * one draw pending.
 */
package app.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.brivivia.android.common.entity.LotteryItemInfo;
import com.brivivia.android.data.bean.AppLotteryInfoResp;
import com.brivivia.sdk.common.core.SDKActions;

import java.util.ArrayList;
import java.util.List;

import app.api.LotteryLoader;
import util.EventBus;
import util.LocalBroadcaster;
import app.model.DrawLotteryResp;
import mvp.BasePresenter;
import result.ParseResult;
import result.ResultHelper2;
import app.price.ActivityUtils;
import account.UserSession;

/**
 * 抽奖 Presenter
 */
public class LotteryPresenter extends BasePresenter<LotteryPresenter.LotteryView> {

    private static final String BUS_GET_LOTTERY_INFO_DATA = "BUS_GET_LOTTERY_INFO_DATA";
    private static final String BUS_DRAW_LOTTERY = "BUS_DRAW_LOTTERY";

    public LotteryPresenter(LotteryView view) {
        super(view);
        EventBus.register(this, BUS_GET_LOTTERY_INFO_DATA);
        EventBus.register(this, BUS_DRAW_LOTTERY);
    }

    /**
     * True from requestDraw until handleDrawLottery returns, on any path, including when the
     * hosting activity is already gone.
     */
    public boolean loading;

    /**
     * 抽奖
     */
    public final void handleDrawLottery(Object[] params) {
        ParseResult result = ResultHelper2.parse(params);
        if (result.isSuccess()) {
            // When the view is an activity that is no longer alive, the result is dropped, but
            // loading is still cleared so a later draw can start.
            if (view != null && view instanceof Activity && !ActivityUtils.isAlive((Activity) view)) {
                loading = false;
                return;
            }
            DrawLotteryResp retData = (DrawLotteryResp) result.getData();
            view.showDrawResult(retData.getPrizeId(), retData.getScore(), retData.getMessage());

            // The score is synced only for a logged-in user whose cached score differs, and only
            // then is USER_INFO_CHANGED broadcast. For example, a cached 120 and a returned 80
            // sets 80 and broadcasts; equal values broadcast nothing.
            if (UserSession.isLogin() && UserSession.getUserInfo().getScore() != retData.getScore()) {
                UserSession.getUserInfo().setScore(retData.getScore());
                LocalBroadcaster.send(new Intent(SDKActions.USER_INFO_CHANGED));
            }
        } else {
            showError(result.getErrorMsg());
        }
        loading = false;
    }

    /**
     * 抽奖信息
     */
    public final void handleLotteryInfo(Object[] params) {
        if ((view == null || view instanceof Activity) && !ActivityUtils.isAlive((Activity) view)) {
            return;
        }
        ParseResult result = ResultHelper2.parse(params);
        if (result.isSuccess()) {
            AppLotteryInfoResp lotteryInfo = (AppLotteryInfoResp) result.getData();
            // An incomplete response returns with no error shown and no score sync.
            if (lotteryInfo == null || lotteryInfo.getLotteryScoreInfo() == null || lotteryInfo.getUserScoreInfo() == null) {
                return;
            }
            // Passes the user score, rule text, lottery score and item list in the order
            // showLotteryInfo declares.
            view.showLotteryInfo(lotteryInfo.getUserScoreInfo().getScore(), lotteryInfo.getLotteryScoreInfo().getLotteryRule(),
                    lotteryInfo.getLotteryScoreInfo().getLotteryScore(), lotteryInfo.getLotteryItems());

            if (UserSession.isLogin() && UserSession.getUserInfo().getScore() != lotteryInfo.getUserScoreInfo().getScore()) {
                UserSession.getUserInfo().setScore(lotteryInfo.getUserScoreInfo().getScore());
                LocalBroadcaster.send(new Intent(SDKActions.USER_INFO_CHANGED));
            }
        } else {
            view.showLotteryError();
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        if (TextUtils.equals(SDKActions.USER_INFO_CHANGED, intent.getAction())) {
            // A logged-out user is shown 0 points.
            long points = UserSession.isLogin() ? UserSession.getUserInfo().getScore() : 0;
            view.onPointsChanged(points);
        }
    }

    @Override
    public void addReceiverActions(ArrayList<String> actions) {
        super.addReceiverActions(actions);
        actions.add(SDKActions.USER_INFO_CHANGED);
    }



    @Override
    public void onBusEvent(String action, Object... params) {
        super.onBusEvent(action, params);
        if (BUS_GET_LOTTERY_INFO_DATA.equals(action)) {
            handleLotteryInfo(params);
        } else if (BUS_DRAW_LOTTERY.equals(action)) {
            handleDrawLottery(params);
        }
    }

    /**
     * 抽奖，请求未返回时不重复发起
     */
    public void requestDraw() {
        // A call made while a draw is pending is dropped, not queued.
        if ( !loading ) {
            LotteryLoader.drawLotteryAsync();
            loading = true;
        }
    }

    public void loadLotteryInfo() {
        // Leaves loading unchanged.
        LotteryLoader.loadLotteryInfo();
    }

    public interface LotteryView {
        void showDrawResult(int prizeId, int score, String message);
        void onPointsChanged(long score);
        void showLotteryInfo(int userScore, String maxScorePopDesc, int payScoreFinish, List<LotteryItemInfo> list);
        void showLotteryError();
    }
}

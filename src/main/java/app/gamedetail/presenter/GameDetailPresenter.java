/*
 * Loads the question list, comment list and talent player for a game detail screen, and reacts to
 * question-submitted and gift-received broadcasts. The constructor subscribes to three event keys,
 * and onEvent passes each result's data to the matching view callback. A submitted question
 * reloads the QA list, and a gift broadcast forwards its "giftInfo" extra to the view.
 */
package app.gamedetail.presenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.brivivia.android.common.core.Actions;
import com.brivivia.android.common.entity.CommentInfo;
import com.brivivia.android.common.entity.QaInfo;
import com.brivivia.android.ui2.gamedetail.bean.GamePlayUserInfo;
import com.brivivia.android.ui2.gamedetail.loader.TalentPlayerDL;
import com.brivivia.sdk.common.core.SDKActions;
import com.brivivia.sdk.common.entity.GiftInfo;

import java.util.ArrayList;

import app.price.ActivityUtils;

import app.api.QaListTasks;

import util.EventBus;

import result.ParseResult;
import result.ResultHelper2;

import paging.PageResult;

import mvp.BasePresenter;

public class GameDetailPresenter extends BasePresenter<GameDetailPresenter.GameDetailView> {
    public String gameId;

    public interface GameDetailView {

        void onQaLoaded(PageResult<QaInfo> qaInfoPageResult);

        void onGiftReceived(GiftInfo giftInfo);

        void onCommentsLoaded(PageResult<CommentInfo> commentInfoPageResult);

        void onTalentPlayerLoaded(GamePlayUserInfo gamePlayUserInfo);
    }

    public GameDetailPresenter(GameDetailView mView){
        super(mView);
        EventBus.register(this, "BUS_GAME_DETAIL_QA_LIST");
        EventBus.register(this, "BUS_SEND_COMMENT_LIST");
        EventBus.register(this, "BUS_GET_TALENT_PLAYER");
    }

    public void loadTalentPlayer(String signature){
        TalentPlayerDL.load(signature);
    }

    /**
     * reloadQaList sends whatever id was set here, or null if none, including when a
     * SUBMIT_QA_SUCCESS broadcast triggers it.
     */
    public void setGameId(String gameId){
        this.gameId = gameId;
    }

    /**
     * 刷新问答列表
     */
    public void reloadQaList() {
        QaListTasks.loadQaListAsync(gameId);
    }

    @Override
    public void addActions(ArrayList<String> actions) {
        super.addActions(actions);
        // These are the only two actions this class adds, and onReceive handles both.
        actions.add(Actions.SUBMIT_QA_SUCCESS);
        actions.add(SDKActions.GET_GIFTBAG_SUCCESS);
    }

    @Override
    public void onEvent(String action, Object... param) {
        super.onEvent(action, param);
        // Results are passed on without checking isSuccess, and only the QA branch first checks
        // that the view is alive.
        if ("BUS_GAME_DETAIL_QA_LIST".equals(action)) {
            if(!ActivityUtils.isAlive(view)) {
                return;
            }
            ParseResult result = ResultHelper2.parse(param);
            view.onQaLoaded((PageResult) result.getData());
        } else if ("BUS_SEND_COMMENT_LIST".equals(action)) {
            ParseResult result = ResultHelper2.parse(param);
            view.onCommentsLoaded((PageResult) result.getData());
        } else if ("BUS_GET_TALENT_PLAYER".equals(action)) {
            ParseResult result = ResultHelper2.parse(param);
            view.onTalentPlayerLoaded((GamePlayUserInfo) result.getData());
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        // Actions other than the two added in addActions are left to the base class call above.
        if (TextUtils.equals(Actions.SUBMIT_QA_SUCCESS, intent.getAction())) {
            reloadQaList();
        }else if (TextUtils.equals(SDKActions.GET_GIFTBAG_SUCCESS, intent.getAction())) {
            GiftInfo giftInfo = intent.getParcelableExtra("giftInfo");
            if(giftInfo != null && ActivityUtils.isAlive(view)) {
                view.onGiftReceived(giftInfo);
            }
        }
    }
}

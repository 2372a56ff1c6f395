/*
 * Presenter for a strategy's comment list that also handles favouriting and praising that
 * strategy. Each list request sends categoryId and the current pageIndex along with the list page,
 * and setPageIndex changes pageIndex and reloads. When a refresh or load-more response carries a
 * StrategyInfo, the presenter copies pageIndex into loadedPageIndex and passes the strategy to the
 * view. Favourite and praise results return on the two bus actions the constructor registers, and
 * comment-sent, login and logout broadcasts trigger a reload.
 */
package app.presenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import app.api.PraiseRequest;
import app.api.StrategyApi;
import com.brivivia.android.common.core.Actions;
import com.brivivia.android.common.entity.CommentInfo;
import com.brivivia.android.common.entity.StrategyInfo;
import com.brivivia.sdk.common.base.list.ListPresenter;
import com.brivivia.sdk.common.core.SDKActions;
import result.ParseResult;
import result.ResultHelper2;
import util.EventBus;
import toast.ToastUtils;

import java.util.ArrayList;

/**
 * 攻略评论详情
 */
public class StrategyCommentPresenter extends ListPresenter<StrategyCommentPresenter.StrategyCommentView, CommentInfo> {
    /**
     * Passed as the category argument of every detail request and fixed for the presenter's life.
     */
    public final String categoryId;
    /**
     * Starts at StrategyApi.defaultPage and is sent with every list request; it is separate from
     * the list page number the base class passes to requestData.
     */
    public int pageIndex;
    /**
     * Copy of pageIndex taken when a response with strategy info is handled; 0 until the first
     * such response.
     */
    public int loadedPageIndex;


    public StrategyCommentPresenter(StrategyCommentView view, String categoryId ) {
        super(view);
        this.categoryId = categoryId;

        pageIndex = StrategyApi.defaultPage;

        EventBus.register(this, "BUS_CHANGE_FAVOR_STRATEGY");
        EventBus.register(this, "PraiseDL_BUS_TARGET_PRAISE_STRATEGY");
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        String action = intent.getAction();
        if (TextUtils.equals(action, Actions.SEND_COMMENT_SUCCESS)
                || TextUtils.equals(action, SDKActions.LOGIN_SUCCESS)
                || TextUtils.equals(action, SDKActions.LOGOUT_SUCCESS)) {
            // 发表回复成功或登录状态变化，刷新数据
            reload();
        }
    }

    @Override
    public void addActions(ArrayList<String> actions) {
        // These are the three actions whose broadcasts make onReceive reload the list.
        actions.add(Actions.SEND_COMMENT_SUCCESS);
        actions.add(SDKActions.LOGIN_SUCCESS);
        actions.add(SDKActions.LOGOUT_SUCCESS);
    }

    /**
     * 设置分页
     */
    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
        // Reloading right after the change makes the next request carry the new index.
        reload();
    }
    @Override
    public void onBusEvent(String action, Object... data) {
        super.onBusEvent(action, data);
        // 指定攻略列表刷新、加载回复
        if (refreshAction.equals(action) || loadMoreAction.equals(action)) {
            /**
             * 指定攻略对象
             */
            Object strategyInfo = null;
            if (data != null && data.length > 1) {
                strategyInfo = data[1];
            }
            // Responses without a StrategyInfo in data[1] leave loadedPageIndex unchanged and do
            // not notify the view.
            if (!(strategyInfo instanceof StrategyInfo)) {
                return;
            }
            // Records the index in effect now: after setPageIndex(2) and the reload's response,
            // getLoadedPageIndex returns 2.
            this.loadedPageIndex = pageIndex;

            view.onStrategyLoaded((StrategyInfo) strategyInfo);
        }
        // 攻略收藏结果
        if ("BUS_CHANGE_FAVOR_STRATEGY".equals(action)) {
            ParseResult result = ResultHelper2.parse(data);
            if (result.isSuccess()) {
                // The parsed data is unboxed as the new favourite state.
                view.onFavorChanged((boolean) result.getData());

            } else {
                showError(result.getMessage());
            }
        }
        if ("PraiseDL_BUS_TARGET_PRAISE_STRATEGY".equals(action)) {
            // 点赞/取消点赞指定攻略
            ParseResult result = ResultHelper2.parse(data);
            if (result.isSuccess()) {
                view.onPraiseSucceeded();
            } else {
                // Praise failures are shown as a toast, while favourite failures go through
                // showError.
                ToastUtils.show(result.getMessage());
            }

        }
    }
    public void reportStrategy(String strategyId){
        // Sends a praise request; its result arrives as "PraiseDL_BUS_TARGET_PRAISE_STRATEGY" and
        // leads to onPraiseSucceeded or a toast.
        PraiseRequest.praiseStrategyAsync(strategyId);
    }

    @Override
    public void requestData(String action, int page, String triggerMode) {
        StrategyApi.loadStrategyDetail(
                action,
                categoryId, pageIndex,
                page,
                triggerMode,
                10);
    }

    /**
     * 指定攻略收藏切换
     */
    public void setStrategyFavor(String id, boolean isFavorite) {
        StrategyApi.changeFavorStrategy(id, isFavorite);
    }

    public int getLoadedPageIndex() {
        return loadedPageIndex;
    }

    public interface StrategyCommentView extends ListView<CommentInfo> {
        /**
         * 设置攻略页数据。ps:传递过来的数据只有部分信息
         */
        void onStrategyLoaded(StrategyInfo strategyInfo);

        /**
         * 收藏状态变化
         */
        void onFavorChanged(boolean isFavorite);

        void onPraiseSucceeded();


    }
}

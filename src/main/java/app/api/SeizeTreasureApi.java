/*
 * Runs the treasure-draw requests: item detail (code 11118), buying entries (code 11122) and user
 * score (code 10306). Each load method wraps its build method in TaskRunner.postTask and passes
 * the whole ApiResult to EventBus.postResult under its own event name; the create and build
 * methods run synchronously and can be called directly.
 */
package app.api;

import app.popup.TaskRunner;

import net.ApiResult;

import com.brivivia.android.common.entity.SeizeTreasureBaseInfo;

import util.EventBus;
import app.request.RequestBuilder;

import com.brivivia.android.data.bean.AppLotteryInfoResp.UserScoreInfo;

/**
 * Desc: 夺宝接口
 */
public class SeizeTreasureApi
{
    public static void loadSeizeTreasureDetail(final int id, final int issue, final boolean isHistory)
    {
        TaskRunner.postTask(new Runnable()
        {
            @Override
            public void run()
            {
                EventBus.postResult(createSeizeDetailRequest(id, issue, isHistory), "BUS_LOAD_SEIZE_TREASURE_DETAIL");
            }
        });
    }

    public static ApiResult createSeizeDetailRequest(int id, int issue, boolean isHistory)
    {
        return buildSeizeDetailRequest(id, issue, isHistory);
    }
    
    // 历史详情
    public static ApiResult buildSeizeDetailRequest(int id, int issue, boolean isHistory)
    {
        RequestBuilder builder = new RequestBuilder(11118, SeizeTreasureBaseInfo.class)
                .addParam("id", id);
        // issue is only sent for history lookups; with isHistory false and issue 5 the request
        // carries just id.
        if (isHistory)
        {
            builder.addParam("open_issue", issue);
        }
        return builder.execute();
    }

    // 提交参与夺宝
    public static void loadBuyTreasureCode(final int id, final int issue, final int sellOutCount)
    {
        TaskRunner.postTask(new Runnable()
        {
            @Override
            public void run()
            {
                EventBus.postResult(createBuyTreasureRequest(id, issue, sellOutCount), "BUS_BUY_TREASURE_CODE_RESULT");
            }
        });
    }

    public static ApiResult createBuyTreasureRequest(int id, int issue, int sellOutCount)
    {
        return buildBuyTreasureRequest(id, issue, sellOutCount);
    }
    
    // 参与夺宝
    public static ApiResult buildBuyTreasureRequest(int id, int issue, int sellOutCount)
    {
        // Unlike the detail request, open_issue is always sent here, along with buy_count taken
        // from sellOutCount.
        return new RequestBuilder(11122, SeizeTreasureBaseInfo.class)
                .addParam("id", id)
                .addParam("open_issue", issue)
                .addParam("buy_count", sellOutCount)
                .execute();
    }

    public static void loadUserScore()
    {
        TaskRunner.postTask(new Runnable()
        {
            @Override
            public void run()
            {
                EventBus.postResult(createUserScoreRequest(), "BUS_GET_USER_SCORE_RESULT");
            }
        });
    }

    public static ApiResult createUserScoreRequest()
    {
        return buildUserScoreRequest();
    }

    // 获取用户积分
    public static ApiResult buildUserScoreRequest()
    {
        // The result is built with UserScoreInfo as its class.
        return new RequestBuilder(10306, UserScoreInfo.class)
                .execute();
    }
}

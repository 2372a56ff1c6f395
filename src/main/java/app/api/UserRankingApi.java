/*
 * Fetches one page of the user ranking under code 11108 for a given ranking type, with ouserid
 * added when supplied. loadUserRanking separates the first list entry as myRanking and removes it
 * from the page. It then dispatches the page, that entry and the page's tips under the caller's
 * tag. loadUserRankingAsync runs the same method on a TaskRunner worker.
 */
package app.api;

import android.text.TextUtils;

import com.brivivia.android.common.entity.UserRankingInfo;

import app.manager.RequestManager;

import java.util.List;

import paging.PageResult;

import net.ApiCall.ResponseBuilder;
import net.ApiRequest;
import net.ApiResult;
import net.ApiResponse;

import app.popup.TaskRunner;

import util.EventBus;

public class UserRankingApi {
    public static ApiResult buildUserRankingRequest(int pageIndex, String keyword, int rankingType, String oUserId) {
        RequestManager.RequestManagerBuilder requestManagerBuilder = RequestManager.newBuilder();
        // The page size is fixed at 10, and ouserid is added only when it is non-empty.
        requestManagerBuilder.get().setPage(11108, pageIndex, 10, keyword).addParam("type", rankingType);
        if (!TextUtils.isEmpty(oUserId)) {
            requestManagerBuilder.addParam("ouserid", oUserId);
        }
        ApiRequest request = requestManagerBuilder.build();
        ResponseBuilder responseBuilder = new ResponseBuilder().setRequest(request);
        responseBuilder.addType(11108, PageResult.typeOf(UserRankingInfo.class));
        return responseBuilder.create().execute();
    }

    public static void loadUserRanking(int pageIndex, String keyword, int rankingType, String oUserId, String tag) {
        ApiResult result = buildUserRankingRequest(pageIndex, keyword, rankingType, oUserId);
        // Any failure, including a missing ResultData, dispatches the tag alone.
        if (result == null || !result.isSuccess()) {
            EventBus.dispatch(tag);
            return;
        }
        ApiResponse resultData = result.getResultData();
        if (resultData == null) {
            EventBus.dispatch(tag);
            return;
        }
        PageResult pageResult = (PageResult) resultData.getValue();
        String tips = null;
        UserRankingInfo myRanking = null;
        if (pageResult != null) {
            // Status 0 is set on the parsed page before it is handed on.
            pageResult.setStatus(0);
            tips = pageResult.getTips();
            List dataList = pageResult.getList();
            if (dataList != null && dataList.size() > 0) {
                // The first entry is split off. With 11 entries, myRanking is entry 0 and the page
                // keeps the other 10. With exactly one entry, the list becomes null. An empty list
                // leaves myRanking null.
                myRanking = (UserRankingInfo) dataList.get(0);
                if (dataList.size() > 1) {
                    pageResult.setList(dataList.subList(1, dataList.size()));
                } else {
                    pageResult.setList(null);
                }
            }
        }
        // pageResult, myRanking and tips may each be null here.
        EventBus.dispatch(tag, pageResult, myRanking, tips);
    }


    public static void loadUserRankingAsync(
            String tag,
            int pageIndex,
            String keyword,
            int rankingType,
            String oUserId
    ) {
        TaskRunner.postTask(() -> loadUserRanking(pageIndex, keyword, rankingType, oUserId, tag));
    }

}

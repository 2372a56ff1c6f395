/*
 * Loads invite ranking pages, optionally together with the rank-name setting, sorts them, and
 * submits that setting. loadInviteRankAsync picks command 10202 (UserInfo pages) or 10203
 * (InviteRankInfo pages) from type. requestInviteRank builds a MultiRequestBuilder that may also
 * carry command 10204, whose raw body supplies a state posted next to the page. setRankNameAsync
 * sends 10204 alone and posts its state. Each request*, get* and sort* method delegates to a
 * build*, parse* or sort* twin.
 */
package app.api;

import app.request.MultiRequestBuilder;
import app.request.RequestBuilder;
import util.EventBus;
import app.popup.TaskRunner;
import net.ApiResult;
import paging.PageResult;

import com.brivivia.android.common.entity.InviteRankInfo;
import com.brivivia.sdk.common.user.UserInfo;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.json.JSONObject;

/**
 * 邀请排行 C10202、C10203
 */

public class InviteRank {

    public static void loadInviteRankAsync(final String tag, final boolean addRankNameCmd, final int rankNameSet, final int type, final int listType, final int iPage, final String attachInfo, final int iPageSize) {
        TaskRunner.postTask(new Runnable() {
            @Override
            public void run() {
                // type 1 selects 10203 with InviteRankInfo; any other type keeps 10202 with
                // UserInfo. Only types 0 and 1 post on success, so another type that succeeds
                // posts nothing.
                int cmd = 10202;
                Type responseType = UserInfo.class;
                if (type == 1) {
                    cmd = 10203;
                    responseType = InviteRankInfo.class;
                }

                // 10204 joins the request only when addRankNameCmd is true.
                ApiResult apiResult = requestInviteRank(cmd, 10204, addRankNameCmd, rankNameSet, responseType, iPage, attachInfo, iPageSize);

                // A null or failed result posts the tag with no arguments.
                if (apiResult != null && apiResult.isSuccess()) {
                    if (type == 1) {
                        PageResult<InviteRankInfo> pageResult = (PageResult<InviteRankInfo>) apiResult.getData(cmd);
                        if (pageResult != null) {
                            // The state is read even when 10204 was not added. Any exception while
                            // reading it gives -1.
                            int iIsSetRankName = getInviteRankState(10204, apiResult);
                            // Only type 1 pages are sorted, in place: listType 0 sorts by coin,
                            // any other value by total.
                            sortInviteRank(pageResult, listType);
                            EventBus.post(tag, pageResult, iIsSetRankName);
                        } else {
                            EventBus.post(tag);
                        }
                    } else if (type == 0) {
                        PageResult<UserInfo> pageResult = (PageResult<UserInfo>) apiResult.getData(cmd);
                        if (pageResult != null) {
                            int iIsSetRankName = getInviteRankState(10204, apiResult);

                            // Type 0 pages are posted in server order.
                            EventBus.post(tag, pageResult, iIsSetRankName);
                        } else {
                            EventBus.post(tag);
                        }
                    }
                } else {
                    EventBus.post(tag);
                }
            }
        });
    }

    public static ApiResult requestInviteRank(int cmd, int rankNameCmd, boolean addRankNameCmd, int rankNameSet, Type cls, int iPage, String attachInfo, int iPageSize) {
        return buildInviteRankRequest(cmd, rankNameCmd, addRankNameCmd, rankNameSet, cls, iPage, attachInfo, iPageSize);
    }

    public static ApiResult buildInviteRankRequest(int cmd, int rankNameCmd, boolean addRankNameCmd, int rankNameSet, Type cls, int iPage, String attachInfo, int iPageSize) {
        MultiRequestBuilder apiMultiRequestBuilder = new MultiRequestBuilder()
                .addType(cmd, PageResult.typeOf(cls))
                .setPageCmd(cmd, iPage, iPageSize, attachInfo);
        if (addRankNameCmd) {
            // The set parameter is attached to 10204 only, not to the page command.
            apiMultiRequestBuilder.addCmd(rankNameCmd).addCmdParam(rankNameCmd, "set", rankNameSet);
        }
        return apiMultiRequestBuilder.execute();
    }

    public static int getInviteRankState(int iCmd, ApiResult apiResult) {
        return parseInviteRankState(iCmd, apiResult);
    }

    // 解析请求标识
    public static int parseInviteRankState(int iCmd, ApiResult apiResult) {
        int iState;
        try {
            String body = apiResult.getResponse(iCmd).getBody();
            // A missing state key gives 0 and a read or parse failure gives -1, so listeners see
            // those two apart.
            iState = new JSONObject(body).optInt("state", 0);
        } catch (Exception e) {
            e.printStackTrace();
            iState = -1;
        }
        return iState;
    }

    public static void sortInviteRank(PageResult pageResult, int iOrderType) {
        sortInviteRankResp(pageResult, iOrderType);
    }

    /**
     * 按类型（按分数或按人数）排序
     */
    public static void sortInviteRankResp(PageResult<InviteRankInfo> mListPageResult, int iOrderType) {
        try {
            // A null or empty list is left untouched. Exceptions are logged and swallowed, so the
            // caller never sees a sort failure.
            if (mListPageResult.getList() != null && mListPageResult.getList().size() > 0) {

                if (iOrderType == 0) {// 按分数排
                    sortByScore(mListPageResult.getList());
                } else {// 按人数排
                    sortByCount(mListPageResult.getList());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 按分数排
    public static void sortByScore(List<InviteRankInfo> mData) {
        if (mData != null && mData.size() > 0) {

            Collections.sort(mData, new Comparator<InviteRankInfo>() {
                @Override
                public int compare(InviteRankInfo object1, InviteRankInfo object2) {
                    // Sorts by coin, highest first, using only the sign of the difference. For
                    // example, with object1 at 30 and object2 at 50 the result is 1, so object1
                    // goes after object2.
                    return object2.getCoin() - object1.getCoin() > 0 ? 1 : (object2.getCoin() - object1.getCoin() == 0 ? 0 : -1);
                }
            });
        }
    }

    // 按人数排
    public static void sortByCount(List<InviteRankInfo> mData) {
        if (mData != null && mData.size() > 0) {

            Collections.sort(mData, new Comparator<InviteRankInfo>() {
                @Override
                public int compare(InviteRankInfo object1, InviteRankInfo object2) {
                    // Sorts by total, highest first. Totals 5 and 8 give 8 - 5 = 3, which places
                    // the 8 ahead.
                    return object2.getTotal() - object1.getTotal();
                }
            });
        }
    }

    public static ApiResult buildSetRankRequest(int rankNameSet) {
        // No response class is registered, so only the raw body is read afterwards.
        RequestBuilder apiRequest = new RequestBuilder(10204)
                .put("set", rankNameSet);
        return apiRequest.execute();
    }

    /**
     * 提交设置并通知结果
     */
    public static void setRankNameAsync(final int rankNameSet) {
        TaskRunner.postTask(new Runnable() {
            @Override
            public void run() {
                ApiResult response = buildSetRankName(rankNameSet);
                if (response != null && response.isSuccess()) {
                    try {
                        String body = response.getResponse().getBody();
                        // Posts state as an int (0 if absent). If the body cannot be parsed, the
                        // message string is posted instead; on failure nothing but the tag is
                        // posted.
                        EventBus.post("BUS_RECHARGE_RANKINGS_SET_RANK_NAME", new JSONObject(body).optInt("state", 0));
                    } catch (Exception e) {
                        e.printStackTrace();
                        EventBus.post("BUS_RECHARGE_RANKINGS_SET_RANK_NAME", response.getMessage());
                    }
                } else {
                    EventBus.post("BUS_RECHARGE_RANKINGS_SET_RANK_NAME");
                }
            }
        });
    }

    public static ApiResult buildSetRankName(int rankNameSet) {
        return buildSetRankRequest(rankNameSet);
    }
}

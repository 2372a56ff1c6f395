/*
 * Loads question-and-answer pages for a goods id and the answers under one comment, combining
 * several APIs in one MultiRequestBuilder call. The paged list comes from 15101 or 15103. On the
 * first page the same call also asks 15106 for goods header data and, for answers, 15104 for the
 * question itself. The async loaders parse the header JSON by hand and post to EventBus; when
 * parsing or the request fails, each falls back to posting the page alone or the bare event with
 * no payload.
 */
package app.api;

import android.text.TextUtils;

import paging.PageResult;
import net.ApiResult;
import app.popup.TaskRunner;
import util.EventBus;
import app.request.MultiRequestBuilder;

import com.brivivia.android.common.entity.AnswerInfo;
import com.brivivia.android.common.entity.QaInfo;
import com.brivivia.sdk.common.entity.AppInfo;

import org.json.JSONObject;

public class QaListTasks {

    public static ApiResult fetchQaList(String goodsId, int pageIndex, String sorts, int pageSize) {

        MultiRequestBuilder builder = new MultiRequestBuilder();
        builder.setResponseType(15101, PageResult.typeOf(QaInfo.class))
                .addParam(15101, "id", goodsId)
                .addPaging(15101, pageIndex, pageSize, sorts);
        // Header data is fetched only with page 1; later pages carry only the list.
        if (pageIndex == 1) {
            builder.addApi(15106).addParam(15106, "id", goodsId);
        }

        return builder.execute();
    }

    public static void loadQaListAsync(final String goodsId) {
        TaskRunner.postTask(new Runnable() {
            @Override
            public void run() {
                // Asks for page 1 with two items and no sort, so 15106 is also requested; only the
                // 15101 page is posted.
                ApiResult res = requestQaList(goodsId, 1, "", 2);
                // A null result posts the empty event, and a failed call posts its message.
                if (res == null) {
                    EventBus.postEmpty("BUS_GAME_DETAIL_QA_LIST");
                    return;
                }
                if (res.isSuccess()) {
                    EventBus.postData("BUS_GAME_DETAIL_QA_LIST", res.getDataByKey(15101));
                } else {
                    EventBus.postError("BUS_GAME_DETAIL_QA_LIST", res.getMessage());
                }
            }
        });
    }

    public static void loadCommentDetailAsync(final String event, final String goodsId, final String contentid, final int pageIndex, final String sorts, final int pageSize) {
        TaskRunner.postTask(new Runnable() {
            @Override
            public void run() {
                ApiResult res = requestCommentAnswers(goodsId, contentid, pageIndex, sorts, pageSize);
                if (res != null && res.isSuccess()) {
                    // The page is cast to a raw PageResult, since the builder registered it as a
                    // PageResult of AnswerInfo.
                    PageResult pg = (PageResult) res.getDataByKey(15103);
                    if (pg != null) {
                        // The outer try covers the 15106 header parse; any failure there still
                        // posts the page alone.
                        try {
                            String infoString = res.getRawByKey(15106).asString();

                            JSONObject object = new JSONObject(infoString);
                            AppInfo appInfo = AppInfo.fromJson(object.optString("appinfo"));
                            String regardingAsk = object.optString("regardingask");
                            int askCount = object.optInt("askcount");
                            QaInfo qaInfo = null;
                            // A separate try lets a 15104 parse failure leave qaInfo null without
                            // losing the header data.
                            try {
                                qaInfo = QaInfo.parseQa(res.getRawByKey(15104).asString());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // The full event needs appInfo; without it only the page is sent, even
                            // when regardingask and askcount parsed.
                            if (appInfo != null) {
                                util.EventBus.postResult(event, pg, appInfo, qaInfo, regardingAsk, askCount);
                            } else {
                                util.EventBus.postResult(event, pg);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            util.EventBus.postResult(event, pg);
                        }
                    } else {
                        // A successful call with no 15103 page posts the bare event, the same as a
                        // failed call.
                        util.EventBus.postResult(event);
                    }

                } else {
                    util.EventBus.postResult(event);
                }
            }
        });
    }

    public static ApiResult fetchCommentAnswers(String goodsId, String commentId, int pageIndex, String sorts, int pageSize) {

        // Null ids are sent as empty strings. Page 1 adds 15106 with the goods id and 15104 with
        // the comment id, so pages after the first carry no header or question data.
        MultiRequestBuilder builder = new MultiRequestBuilder();
        builder.addClass(15103, PageResult.typeOf(AnswerInfo.class))
                .addParam(15103, "commentid", commentId == null ? "" : commentId)
                .addPaging(15103, pageIndex, pageSize, sorts);
        if (pageIndex == 1) {
            builder.addApi(15106).addParam(15106, "id", goodsId == null ? "" : goodsId);
            builder.addApi(15104).addParam(15104, "commentid", commentId == null ? "" : commentId);
        }

        return builder.execute();
    }

    public static void loadQaInfoAsync(final String event, final String goodsId, final int pageIndex, final String sorts, final int pageSize) {
        TaskRunner.postTask(new Runnable() {
            @Override
            public void run() {
                // Unlike loadQaListAsync, the caller picks page, sort and size, and the result
                // goes to the caller's event.
                ApiResult res = requestQaList(goodsId, pageIndex, sorts, pageSize);
                if (res == null) {
                    //App 未请求到数据
                    util.EventBus.postResult(event);
                } else if (res.isSuccess()) {
                    PageResult pg = (PageResult) res.getDataByKey(15101);
                    if (pg != null) {
                        try {
                            String infoString = res.getRawByKey(15106).asString();
                            // An empty 15106 payload posts the page alone on the event.
                            if (TextUtils.isEmpty(infoString)) {
                                util.EventBus.postResult(event, pg);
                                return;
                            }
                            JSONObject object = new JSONObject(infoString);
                            AppInfo appInfo = AppInfo.fromJson(object.optString("appinfo"));
                            String regardingAsk = object.optString("regardingask");
                            int askCount = object.optInt("askcount");
                            int askReplyCount = object.optInt("askreplycount");
                            // Posts askreplycount as well, which loadCommentDetailAsync does not
                            // read; opt* reads give empty text or 0 for missing keys.
                            util.EventBus.postResult(event, pg, appInfo, regardingAsk, askCount, askReplyCount);

                        } catch (Exception e) {
                            e.printStackTrace();
                            util.EventBus.postResult(event, pg);
                        }
                    } else {
                        //App 未请求到数据
                        util.EventBus.postResult(event);
                    }
                } else {
                    //App 未请求到数据
                    util.EventBus.postResult(event);
                }
            }
        });
    }

    /**
     * requestQaList and requestCommentAnswers only forward to the fetch* methods.
     */
    public static ApiResult requestQaList(final String goodsId, int pageIndex, String sort, int pageSize) {
        return fetchQaList(goodsId, pageIndex, sort, pageSize);
    }

    public static ApiResult requestCommentAnswers(String goodsId, String commentId, int pageIndex, String sort, int pageSize) {
        return fetchCommentAnswers(goodsId, commentId, pageIndex, sort, pageSize);
    }
}

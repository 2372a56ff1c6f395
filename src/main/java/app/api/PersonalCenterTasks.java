/*
 * Loads a user's personal-center data (profile and config, comments, and questions or answers) and
 * turns the paged replies into display items. Each load* method builds its request through a
 * build* method, runs it synchronously, wraps the reply in a PersonalPage tagged with the
 * request's type, category, page index, user id and creation time, and posts it on EventBus. The
 * *Async variants only hand that work to TaskRunner. The three toPublishPraise* converters map a
 * PageResponse of comments or questions into a PageResult of PublishPraiseShowItemBean, copying
 * the paging metadata.
 */
package app.api;

import android.text.TextUtils;

import log.Logger;
import paging.PageResult;
import net.ApiResult;
import app.net.PageResponse;
import app.popup.TaskRunner;
import util.EventBus;
import app.request.MultiRequestBuilder;
import app.request.RequestBuilder;
import account.UserSession;

import com.brivivia.android.common.entity.AnswerInfo;
import com.brivivia.android.common.entity.CommentInfo;
import com.brivivia.android.common.entity.QaInfo;
import com.brivivia.android.data.bean.MineConfigResp;
import com.brivivia.android.data.bean.PersonalCenterResp;
import com.brivivia.android.ui2.personal.bean.PublishPraiseShowItemBean;

import java.util.ArrayList;
import java.util.List;

public class PersonalCenterTasks {

    /**
     * The reply of 13101 is parsed into MineConfigResp, which loadPersonalCenterInfoAsync reads
     * back by the same key. An empty or null userId sends no ouserid, so the request names no
     * target user.
     */
    public static ApiResult buildPersonalInfoRequest(String userId) {
        MultiRequestBuilder builder = new MultiRequestBuilder();

        builder.setResponseClass(13101, MineConfigResp.class);
        if (!TextUtils.isEmpty(userId)) {
            builder.addParam(13101, "ouserid", userId);
        }
        return builder.execute();
    }

    public static ApiResult buildCommentListRequest(String userId, int type, int category, int pageIndex, String sorts,
                                                     int pageSize) {
        // type 1 selects API 13109 and any other value 13105; the same id keys the paging
        // parameters.
        int apiId = type == 1 ? 13109 : 13105;
        RequestBuilder   builder = new RequestBuilder(apiId)
                .addPaging(apiId, pageIndex, pageSize, sorts)
                .setResponseClass(PageResult.typeOf(CommentInfo.class));

        // A userId equal to the signed-in user's id is blanked, so the next check drops ouserid;
        // e.g. passing the session's own id yields a request with no ouserid at all. The blanking
        // is local: loadPersonalCommentList still stores the caller's id in its PersonalPage.
        if(TextUtils.equals(UserSession.getUserId(),userId)) userId="";
        if (!TextUtils.isEmpty(userId)) {
            builder.addParam("ouserid", userId);
        }

        return builder.execute();
    }

    public static ApiResult buildQaListRequest(String userId, int type, int category, int pageIndex, String sorts,
                                                int pageSize) {
        // type 1 selects 15108, otherwise 15105; category 2 sends type=2 and every other category
        // sends type=1.
        int apiId = type == 1 ? 15108 : 15105;
        RequestBuilder builder = new RequestBuilder(apiId)
                .addPaging(apiId, pageIndex, pageSize, sorts)
                .setResponseClass(PageResult.typeOf(QaInfo.class))
                .addParam("type", category == 2 ? 2 : 1);
        // Same rule as the comment list: the signed-in user's own id is dropped, here from the
        // heuserid parameter.
        if(TextUtils.equals(UserSession.getUserId(),userId)) userId="";
        if (!TextUtils.isEmpty(userId)) {
            builder.addParam("heuserid", userId);
        }
        return builder.execute();
    }

    public static ApiResult buildPersonalCenterRequest(String userId) {
        return buildPersonalInfoRequest(userId);
    }

    public static void loadPersonalCenterInfoAsync(String userId) {
        TaskRunner.postTask(new Runnable() {
            @Override
            public void run() {
                ApiResult response = buildPersonalCenterRequest(userId);
                if (response.isSuccess()) {
                    // resp is posted even when 13101 has no parsed data, in which case it carries
                    // neither user info nor config.
                    PersonalCenterResp resp = new PersonalCenterResp();
                    MineConfigResp rep = (MineConfigResp) response.getDataByKey(13101);
                    if (rep != null) {
                        resp.setUserInfo(rep.getUserInfo());
                        // The same MineConfigResp serves as the config and, through getUserInfo,
                        // as the user info source.
                        resp.setMineConfig(rep);
                    }
                    EventBus.postData("BUS_LOAD_PERSONAL_CENTER_INFO", resp);
                } else {
                    EventBus.postError("BUS_LOAD_PERSONAL_CENTER_INFO", response.getMessage());
                }
            }
        });
    }

    public static void loadPersonalCommentListAsync(final String userId, final int type, final int category, final int pageIndex, final String sorts,
                                                    final int pageSize, final long createTime) {
        // The lambda only defers loadPersonalCommentList to TaskRunner; all request and posting
        // work happens there.
        TaskRunner.postTask(() -> loadPersonalCommentList(userId, type, category, pageIndex, sorts, pageSize, createTime));
    }

    public static void loadPersonalCommentList(final String userId, final int type, final int category, final int pageIndex, final String sorts,
                                                final int pageSize, final long createTime) {
        ApiResult response = buildCommentListRequest(userId, type, category, pageIndex, sorts, pageSize);
        // On success the page is tagged with the request inputs so a subscriber can match it to
        // what it asked for, such as a page index or createTime; failure posts only the error
        // message.
        if (response.isSuccess()) {

            PersonalPage<CommentInfo> page = new PersonalPage<>();
            page.setType(type);
            page.setPageIndex(pageIndex);
            page.setSecondType(category);
            page.setUserId(userId);
            page.setCreateTime(createTime);
            // getPageResponse supplies the PageResponse<PageResult<...>> shape that
            // toPublishPraiseComment takes.
            page.setData(response.getPageResponse());
            EventBus.postData("BUS_LOAD_PERSONAL_CENTER_COMMENT_LIST", page);
        } else {
            EventBus.postError("BUS_LOAD_PERSONAL_CENTER_COMMENT_LIST", response.getMessage());
        }
    }

    public static void loadPersonalQuestionListAsync(final String userId, final int type, final int category, final int pageIndex, final String sorts,
                                                     final int pageSize, final long createTime) {
        TaskRunner.postTask(() -> loadPersonalQuestionList(userId, type, category, pageIndex, sorts, pageSize, createTime));
    }

    public static void loadPersonalQuestionList(final String userId, final int type, final int category, final int pageIndex, final String sorts,
                                                 final int pageSize, final long createTime) {
        ApiResult response = buildQaListRequest(userId, type, category, pageIndex, sorts, pageSize);
        // The page is built before the success check, so a failed call still posts a page with its
        // tags set and data left null; this path has no error event.
        PersonalPage<QaInfo> page = new PersonalPage<>();
        page.setType(type);
        page.setSecondType(category);
        page.setPageIndex(pageIndex);
        page.setUserId(userId);
        page.setCreateTime(createTime);
        if (response.isSuccess()) {
            page.setData(response.getPageResponse());
        }
        // category picks the event: 1 posts to the question list, 2 to the answer list, and any
        // other value posts nothing.
        if (category == 1) {
            EventBus.postData("BUS_LOAD_PERSONAL_CENTER_QUESTION_LIST", page);
        } else if (category == 2) {
            EventBus.postData("BUS_LOAD_PERSONAL_CENTER_ANSWER_LIST", page);
        }
    }

    /**
     * A null response yields an empty PageResult with its default fields, and a response without a
     * page returns that empty result early. Otherwise paging metadata is copied and each non-null
     * CommentInfo becomes one item; null entries are skipped, so the list may be shorter than the
     * page reported, while totalNum still comes from the server.
     */
    public static PageResult<PublishPraiseShowItemBean> toPublishPraiseComment(
        PageResponse<PageResult<CommentInfo>> response, int type) {
        PageResult<PublishPraiseShowItemBean> returnResult = new PageResult<>();
        if (response != null) {
            PageResult<CommentInfo> result = response.getPage();
            if (result == null) {
                return returnResult;
            }
            returnResult.setPageIndex(result.getPageIndex());
            returnResult.setPageSize(result.getPageSize());
            returnResult.setMessage(result.getMessage());
            returnResult.setStatus(result.getStatus());
            int totalNum = result.getTotalNum();
            Logger.debug("totalNum " + totalNum);
            returnResult.setTotalNum(totalNum);
            returnResult.setTotalPages(result.getTotalPages());
            returnResult.setMaxPage(result.getMaxPage());
            returnResult.setHasMore(result.isHasMore());

            List<CommentInfo> commentInfoList = result.getList();

            List<PublishPraiseShowItemBean> showList = new ArrayList<>();
            if (commentInfoList != null && commentInfoList.size() > 0) {
                for (int i = 0; i < commentInfoList.size(); i++) {
                    CommentInfo commentInfo = commentInfoList.get(i);
                    if (commentInfo != null) {
                        PublishPraiseShowItemBean publishPraiseShowItemBean = new PublishPraiseShowItemBean();
                        // type is the caller's display type, while cmdType keeps the comment's own
                        // type from the server.
                        publishPraiseShowItemBean.setType(type);
                        publishPraiseShowItemBean.setCmdType(commentInfo.getType());
                        publishPraiseShowItemBean.setTitle(commentInfo.getContent());
                        publishPraiseShowItemBean.setScore(commentInfo.getScore());
                        publishPraiseShowItemBean.setPraiseNum(commentInfo.getPraiseNum());
                        publishPraiseShowItemBean.setImageList(commentInfo.getImageList());
                        publishPraiseShowItemBean.setCreateTime(commentInfo.getCreateTime());
                        publishPraiseShowItemBean.setAppInfo(commentInfo.getAppInfo());
                        publishPraiseShowItemBean.setReplyNum(commentInfo.getReplyNum());
                        publishPraiseShowItemBean.setIsGreat(commentInfo.getIsGreat());
                        publishPraiseShowItemBean.setIsPraise(commentInfo.getIsPraise());
                        publishPraiseShowItemBean.setJumpInfo(commentInfo.getJumpInfo());
                        publishPraiseShowItemBean.setCommentId(commentInfo.getCommentId());
                        showList.add(publishPraiseShowItemBean);
                    }
                }
            }
            // An empty list is set rather than null when the page had no items.
            returnResult.setList(showList);
        }
        return returnResult;
    }

    /**
     * Same flow as toPublishPraiseComment, but question items carry fewer fields (no praise count,
     * images or jump info), and the qaId is stored as the question id.
     */
    public static PageResult<PublishPraiseShowItemBean> toPublishPraiseQuestion(
        PageResponse<PageResult<QaInfo>> response, int type) {
        PageResult<PublishPraiseShowItemBean> returnResult = new PageResult<>();
        if (response != null) {
            PageResult<QaInfo> result = response.getPage();
            if (result == null) {
                return returnResult;
            }
            returnResult.setPageIndex(result.getPageIndex());
            returnResult.setPageSize(result.getPageSize());
            returnResult.setMessage(result.getMessage());
            returnResult.setStatus(result.getStatus());
            int totalNum = result.getTotalNum();
            Logger.debug("totalNum " + totalNum);
            returnResult.setTotalNum(totalNum);
            returnResult.setTotalPages(result.getTotalPages());
            returnResult.setMaxPage(result.getMaxPage());
            returnResult.setHasMore(result.isHasMore());

            List<QaInfo> questionList = result.getList();

            List<PublishPraiseShowItemBean> showList = new ArrayList<>();
            if (questionList != null && questionList.size() > 0) {
                for (int i = 0; i < questionList.size(); i++) {
                    QaInfo qaInfo = questionList.get(i);
                    if (qaInfo != null) {
                        PublishPraiseShowItemBean itemBean = new PublishPraiseShowItemBean();
                        itemBean.setType(type);
                        itemBean.setTitle(qaInfo.getContent());
                        itemBean.setScore(qaInfo.getScore());
                        itemBean.setCreateTime(qaInfo.getCreateTime());
                        itemBean.setAppInfo(qaInfo.getAppInfo());
                        itemBean.setReplyNum(qaInfo.getReplyNum());
                        itemBean.setQuestionId(qaInfo.getQaId());
                        showList.add(itemBean);
                    }
                }
            }
            returnResult.setList(showList);
        }
        return returnResult;
    }

    /**
     * Each question contributes at most one item, built from the first entry of its reply list; a
     * question with a null or empty reply list, or a null first reply, adds nothing. Title, score
     * and praise fields come from that answer, while createTime, appInfo and question id come from
     * the question. E.g. a page of three questions where one has no replies yields two items.
     */
    public static PageResult<PublishPraiseShowItemBean> toPublishPraiseAnswer(
        PageResponse<PageResult<QaInfo>> response, int type) {
        PageResult<PublishPraiseShowItemBean> returnResult = new PageResult<>();
        if (response != null) {
            PageResult<QaInfo> result = response.getPage();
            if (result == null) {
                return returnResult;
            }
            returnResult.setPageIndex(result.getPageIndex());
            returnResult.setPageSize(result.getPageSize());
            returnResult.setMessage(result.getMessage());
            returnResult.setStatus(result.getStatus());
            int totalNum = result.getTotalNum();
            Logger.debug("totalNum " + totalNum);
            returnResult.setTotalNum(totalNum);
            returnResult.setTotalPages(result.getTotalPages());
            returnResult.setMaxPage(result.getMaxPage());
            returnResult.setHasMore(result.isHasMore());

            List<QaInfo> questionList = result.getList();

            List<PublishPraiseShowItemBean> showList = new ArrayList<>();
            if (questionList != null && questionList.size() > 0) {
                for (int i = 0; i < questionList.size(); i++) {
                    QaInfo qaInfo = questionList.get(i);
                    if (qaInfo != null) {
                        List<AnswerInfo> answerList = qaInfo.getReplyList();
                        if (answerList != null && answerList.size() > 0) {
                            AnswerInfo answerInfo = answerList.get(0);
                            if (answerInfo != null) {
                                PublishPraiseShowItemBean itemBean = new PublishPraiseShowItemBean();
                                itemBean.setType(type);
                                itemBean.setTitle(answerInfo.getTitle());
                                itemBean.setScore(answerInfo.getScore());
                                itemBean.setPraiseNum(answerInfo.getPraiseNum());
                                itemBean.setIsPraise(answerInfo.getIsPraise());
                                itemBean.setCreateTime(qaInfo.getCreateTime());
                                itemBean.setAppInfo(qaInfo.getAppInfo());
                                itemBean.setAnswerId(answerInfo.getAnswerId());
                                itemBean.setQuestionId(qaInfo.getQaId());
                                showList.add(itemBean);
                            }
                        }
                    }
                }
            }
            returnResult.setList(showList);
        }
        return returnResult;
    }

    /**
     * Envelope posted on the personal-center events. The Gson names keep the JSON keys identical
     * to the field names, and the defaults (page 1, empty user id) hold until the load* methods
     * set them.
     */
    public static class PersonalPage<M> {

        @com.google.gson.annotations.SerializedName("type")
        private int type = 0;
        @com.google.gson.annotations.SerializedName("secondType")
        private int secondType = 0;
        @com.google.gson.annotations.SerializedName("pageIndex")
        private int pageIndex = 1;
        @com.google.gson.annotations.SerializedName("userId")
        private String userId = "";
        @com.google.gson.annotations.SerializedName("createTime")
        private long createTime;
        /**
         * The server page as returned by ApiResult.getPageResponse; stays null when a
         * question-list request fails.
         */
        @com.google.gson.annotations.SerializedName("data")
        private PageResponse<PageResult<M>> data;


        public void setUserId(String userId) {
            this.userId = userId;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setPageIndex(int pageIndex) {
            this.pageIndex = pageIndex;
        }

        public void setSecondType(int secondType) {
            this.secondType = secondType;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setData(PageResponse<PageResult<M>> data) {
            this.data = data;
        }

        public PageResponse<PageResult<M>> getData() {
            return data;
        }

        public int getPageIndex() {
            return pageIndex;
        }

        public int getSecondType() {
            return secondType;
        }

        public int getType() {
            return type;
        }

        public String getUserId() {
            return userId;
        }

        public PersonalPage() {
        }

    }
}

/*
 * Loads one user's comment or question list page by page and relays praise results to the view,
 * all through the event bus. The constructor registers for four tags. loadData starts an async
 * task keyed by userId, the two type codes and targetId, and the task's answer comes back to
 * onEvent under a list tag. onEvent keeps only pages whose userId, create time and type codes
 * match this presenter. It converts the response to item beans, posts a PublishPraiseCountInfo
 * with the total count, and hands the page to onPageResult. Praise outcomes arrive on their own
 * tag and go straight to the view.
 */
package com.brivivia.android.ui2.personal.presenter;

import android.os.Parcel;
import android.os.Parcelable;

import com.brivivia.android.ui2.personal.bean.PublishPraiseShowItemBean;
import com.brivivia.sdk.common.base.list.ListPresenter;

import util.EventBus;

import util.EventBus;
import result.ParseResult;
import result.ResultHelper2;

import com.google.gson.annotations.SerializedName;

import paging.PageResult;

import app.net.PageResponse;

import app.api.PersonalCenterTasks;

/**
 * Description:回答、提问、评论
 */
public class PersonalPublishPraiseListPresenter extends ListPresenter<PersonalPublishPraiseListPresenter.PraiseListView, PublishPraiseShowItemBean> {

    /**
     * These public fields act as the filter that decides which bus results belong to this
     * presenter; type holds the constructor's secondType argument and secondType holds its type
     * argument.
     */
    public String userId;
    public int type;
    public int secondType;
    public long targetId;

    public PersonalPublishPraiseListPresenter(PraiseListView view,
                                              String userId, int type, int secondType, long targetId) {
        super(view);
        // The constructor's type argument is stored in secondType and its secondType argument in
        // type. loadData, the page filter and the count info below are all written against this
        // mapping, so changing it here means changing them together.
        this.secondType = type;
        this.type = secondType;
        this.userId = userId;
        this.targetId = targetId;
        // Registration happens in the constructor, so the presenter receives matching events from
        // the moment it is built, and onEvent must handle every tag listed here.
        EventBus.register(this, "BUS_LOAD_PERSONAL_CENTER_COMMENT_LIST");
        EventBus.register(this, "BUS_LOAD_PERSONAL_CENTER_QUESTION_LIST");
        EventBus.register(this, "BUS_LOAD_PERSONAL_CENTER_ANSWER_LIST");
        EventBus.register(this, "PraiseDL_BUS_TARGET_PRAISE_COMMENT");
    }


    @Override
    public void loadData(String tag, int page, String lastId) {
        // Chooses the request by the field type: 0 fetches comments, 1 or 2 fetch questions, and
        // any other value starts no request, so no page result arrives. Arguments go in
        // (secondType, type) order, with 10 items per page and lastId passed through from the base
        // class.
        if (type == 0) {
            PersonalCenterTasks.loadPersonalCommentListAsync(userId, secondType, type, page, lastId, 10, targetId);
        } else if (type == 2 || type == 1) {
            PersonalCenterTasks.loadPersonalQuestionListAsync(userId, secondType, type, page, lastId, 10, targetId);
        }
    }

    @Override
    public void onEvent(String tag, Object... objs) {
        // Lets the base presenter see each event before the tag checks.
        super.onEvent(tag, objs);
        if (tag.equals("BUS_LOAD_PERSONAL_CENTER_COMMENT_LIST") ||
                tag.equals("BUS_LOAD_PERSONAL_CENTER_QUESTION_LIST") ||
                tag.equals("BUS_LOAD_PERSONAL_CENTER_ANSWER_LIST")) {
            ParseResult result = ResultHelper2.parse(objs);
            PersonalCenterTasks.PersonalPage page = (PersonalCenterTasks.PersonalPage) result.getData();
            // Results for every presenter instance come through the same tags, so each check below
            // drops a page meant for another list. The page userId must equal userId, its create
            // time must equal targetId, and its type codes must match in the swapped order the
            // request used.
            if (page == null) {
                return;
            }
            if (!page.getUserId().equals(userId)) {
                return;
            }
            if (targetId != page.getCreateTime()) {
                return;
            }
            if (page.getSecondType() != type || page.getType() != secondType) {
                return;
            }
            PageResponse dataResult = page.getData();
            // A missing response is reported as a failed load for that page index.
            if (dataResult == null) {
                handleError(page.getPageIndex());
                return;
            }
            if (dataResult.isSuccess()) {
                PageResult<PublishPraiseShowItemBean> data = null;
                // countInfo is created before conversion, so a count is posted even when no
                // converter produced data; in that case it keeps its defaults, with num 0.
                PublishPraiseCountInfo countInfo = new PublishPraiseCountInfo();
                // The tag picks the converter, and each converter gets this.type, the same value
                // that chose the request in loadData.
                if (tag.equals("BUS_LOAD_PERSONAL_CENTER_COMMENT_LIST")) {
                    data = PersonalCenterTasks.toPublishPraiseComment(page.getData(), this.type);
                } else if (tag.equals("BUS_LOAD_PERSONAL_CENTER_QUESTION_LIST")) {
                    data = PersonalCenterTasks.toPublishPraiseQuestion(page.getData(), this.type);
                } else if (tag.equals("BUS_LOAD_PERSONAL_CENTER_ANSWER_LIST")) {
                    data = PersonalCenterTasks.toPublishPraiseAnswer(page.getData(), this.type);
                }

                if (data != null) {
                    countInfo.setNum(data.getTotalCount());
                    // The type codes are written back in the constructor's original order. For
                    // example, a presenter built with type 1 and secondType 3 stores secondType 1
                    // and type 3, so the info carries type 1 and secondType 3.
                    countInfo.setType(secondType);
                    countInfo.setSecondType(type);
                    countInfo.setUserId(userId);
                }
                // Posted before onPageResult. PublishPraiseCountPresenter listens for this tag and
                // forwards the count for the matching user.
                EventBus.post("BUS_LOAD_PERSONAL_CENTER_LIST_COUNT", countInfo);

                // The first argument tells whether this is the first page.
                onPageResult(page.getPageIndex() == FIRST_PAGE, data);
            } else {
                // A response that is present but not successful is handled like a missing one.
                handleError(page.getPageIndex());
            }
        } else if ("PraiseDL_BUS_TARGET_PRAISE_COMMENT".equals(tag)) {
            // Praise results are not filtered by user or target, so every registered instance
            // reacts to them; on success the data is taken to be the message string.
            ParseResult result = ResultHelper2.parse(objs);
            if (result.isSuccess()) {
                String msg = (String) result.getData();
                view.showPraiseMessage(msg);
            }else{
                view.showPraiseFailed();
            }
        }
    }

    /**
     * Ends the load with null data; the flag tells the base class whether the failed page was the
     * first one.
     */
    public final void handleError(int page) {
        onPageResult(page == FIRST_PAGE, null);
    }

    /**
     * Carries one list's total count from the list presenter to the count presenter. The Gson
     * names fix the JSON keys, and the Parcelable methods let an instance travel in a Parcel.
     */
    public static class PublishPraiseCountInfo implements Parcelable {

        @SerializedName("type")
        private int type = 0;
        @SerializedName("secondType")
        private int secondType = 0;
        @SerializedName("num")
        private int num = 0;
        @SerializedName("userId")
        private String userId = "";

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public int getSecondType() {
            return secondType;
        }

        public void setSecondType(int secondType) {
            this.secondType = secondType;
        }

        /**
         * CREATOR is the factory Android uses to rebuild instances from a Parcel; it delegates to
         * the Parcel constructor.
         */
        public static final Creator<PublishPraiseCountInfo> CREATOR = new Creator<PublishPraiseCountInfo>() {
            @Override
            public PublishPraiseCountInfo createFromParcel(Parcel source) {
                return new PublishPraiseCountInfo(source);
            }

            @Override
            public PublishPraiseCountInfo[] newArray(int size) {
                return new PublishPraiseCountInfo[size];
            }
        };

        public PublishPraiseCountInfo() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The field order here must match the reads in the Parcel constructor: type,
            // secondType, num, userId.
            dest.writeInt(this.type);
            dest.writeInt(this.secondType);
            dest.writeInt(this.num);
            dest.writeString(this.userId);
        }

        public PublishPraiseCountInfo(Parcel in) {
            this.type = in.readInt();
            this.secondType = in.readInt();
            this.num = in.readInt();
            this.userId = in.readString();

        }
    }


    /**
     * Adds two praise callbacks to the list view contract; onEvent calls the first on success and
     * the second on failure.
     */
    public interface PraiseListView extends ListPresenter.ListView<PublishPraiseShowItemBean>{
        void showPraiseMessage(String msg);
        void showPraiseFailed();
    }
}

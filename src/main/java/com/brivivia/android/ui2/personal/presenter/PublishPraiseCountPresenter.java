/*
 * Passes total-count updates for one user to its view. The constructor subscribes to the count tag
 * posted by PersonalPublishPraiseListPresenter. onEvent drops events that carry no data or another
 * user's id, then calls onCountLoaded with type, secondType and count.
 */
package com.brivivia.android.ui2.personal.presenter;

import mvp.BasePresenter;

import util.EventBus;

import result.ParseResult;
import result.ResultHelper2;

/**
 * Description:问答 评论 数量统计
 */
public class PublishPraiseCountPresenter extends BasePresenter<PublishPraiseCountPresenter.PublishPraiseCountView> {

    public String userId;

    public PublishPraiseCountPresenter(PublishPraiseCountView view, String userId) {
        super(view);
        this.userId = userId;
        EventBus.register(this, "BUS_LOAD_PERSONAL_CENTER_LIST_COUNT");
    }

    @Override
    public void onEvent(String tag, Object... objs) {
        super.onEvent(tag, objs);
        if ("BUS_LOAD_PERSONAL_CENTER_LIST_COUNT".equals(tag)) {
            ParseResult parseResult = ResultHelper2.parse(objs);
            PersonalPublishPraiseListPresenter.PublishPraiseCountInfo countInfo = (PersonalPublishPraiseListPresenter.PublishPraiseCountInfo) parseResult.getData();
            if (countInfo == null)  {
                return;
            }
            // Every list presenter posts to the same tag, so counts for other users are ignored
            // here.
            if (!countInfo.getUserId().equals(userId)) {
                return;
            }

            view.onCountLoaded(countInfo.getType(), countInfo.getSecondType(), countInfo.getNum());
        }
    }

    public interface PublishPraiseCountView {
        void onCountLoaded(int type, int secondType, int count);
    }
}

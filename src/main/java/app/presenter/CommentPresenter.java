/*
 * Presents the comment list for one target id. Pages load through CommentApi, likes go through
 * PraiseRequest, and results come back as broadcasts or bus events. A sent comment or a login
 * refreshes the list, and a deleted comment goes straight to the view. A comment carried by a
 * refresh or load-more event goes to onCommentUpdated, and a like result becomes either
 * onPraiseSuccess or a toast.
 */
package app.presenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.brivivia.android.common.core.Actions;
import com.brivivia.android.common.entity.CommentInfo;
import com.brivivia.sdk.common.core.SDKActions;

import java.util.ArrayList;

import app.api.CommentApi;
import app.api.PraiseRequest;
import com.brivivia.sdk.common.base.list.ListPresenter;
import util.EventBus;
import toast.ToastUtils;
import result.ParseResult;
import result.ResultHelper2;

/**
 * 评论列表Presenter
 */
public class CommentPresenter extends ListPresenter<CommentPresenter.CommentView, CommentInfo> {

    /**
     * Set once in the constructor and sent with every page request, together with the list target.
     */
    public String targetId;

    public CommentPresenter(CommentView view, String targetId) {
        super(view);
        this.targetId = targetId;
        // This registration is what routes the like result started by praiseComment back into
        // onBusEvent.
        EventBus.register(this, "PraiseDL_BUS_TARGET_PRAISE_COMMENT");
    }

    @Override
    public void requestPage(String target, int page, String tag) {
        CommentApi.loadCommentListAsync(target, targetId, page, tag, 10);
    }

    /**
     * 点赞评论
     */
    public void praiseComment(String commentId) {
        PraiseRequest.praiseCommentAsync(commentId);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        // Sent comments and logins reload the list. DELETE_COMMENT_SUCCESS instead passes the
        // comment from the Parcelable extra "commentInfo" to the view without reloading.
        if (TextUtils.equals(Actions.SEND_COMMENT_SUCCESS, intent.getAction())
        || TextUtils.equals(SDKActions.LOGIN_SUCCESS, intent.getAction())) {
            refresh();
        } else if (TextUtils.equals(Actions.DELETE_COMMENT_SUCCESS, intent.getAction())) {
            // 删除评论，更新UI
            view.onCommentDeleted((CommentInfo) intent.getParcelableExtra("commentInfo"));
        }
    }

    @Override
    public void addReceiverActions(ArrayList<String> actions) {
        actions.add(Actions.SEND_COMMENT_SUCCESS);
        actions.add(SDKActions.LOGIN_SUCCESS);
        actions.add(Actions.DELETE_COMMENT_SUCCESS);
    }

    @Override
    public void onBusEvent(String action, Object... params) {
        super.onBusEvent(action, params);
        // For refresh and load-more events, a comment in the second parameter is forwarded. With
        // fewer than two parameters, or a value that is not a CommentInfo, nothing happens.
        if (refreshAction.equals(action) || loadMoreAction.equals(action)) {
            Object comment = null;
            if (params != null && params.length > 1) {
                comment = params[1];
            }
            if (!(comment instanceof CommentInfo)) {
                return;
            }
            view.onCommentUpdated((CommentInfo) comment);
        } else if ("PraiseDL_BUS_TARGET_PRAISE_COMMENT".equals(action)) {
            ParseResult result = ResultHelper2.parse(params);
            if (result.isSuccess()) {
                view.onPraiseSuccess();
            } else {
                ToastUtils.show(result.getErrorMsg());
            }
        }
    }

    public interface CommentView extends ListPresenter.ListView<CommentInfo> {
        void onCommentDeleted(CommentInfo commentInfo);
        /**
         * 点赞成功
         */
        void onPraiseSuccess();
        void onCommentUpdated(CommentInfo commentInfo);
    }

}

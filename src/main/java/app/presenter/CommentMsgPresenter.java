/*
 * Pages the comment-message list through AppListRequest and reloads it with refresh() whenever a
 * login or logout success is broadcast.
 */
package app.presenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.brivivia.android.common.entity.CommentMsgInfo;
import com.brivivia.sdk.common.core.SDKActions;

import java.util.ArrayList;

import request.AppListRequest;
import com.brivivia.sdk.common.base.list.ListPresenter;

/**
 * 评论消息 MsgPresenter
 */
public class CommentMsgPresenter extends ListPresenter<ListPresenter.ListView<CommentMsgInfo>, CommentMsgInfo> {
    public CommentMsgPresenter(ListPresenter.ListView<CommentMsgInfo> view) {
        super(view);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        String action = intent.getAction();
        if (TextUtils.equals(SDKActions.LOGIN_SUCCESS, action)
                || TextUtils.equals(SDKActions.LOGOUT_SUCCESS, action)) {
            refresh();
        }
    }

    @Override
    public void addReceiverActions(ArrayList<String> actions) {
        super.addReceiverActions(actions);
        // Both actions are added after the base class's own actions, so onReceive gets them as
        // well as whatever the base registers.
        actions.add(SDKActions.LOGIN_SUCCESS);
        actions.add(SDKActions.LOGOUT_SUCCESS);
    }

    @Override
    public void requestPage(String target, int page, String tag) {
        // Each page asks for 10 CommentMsgInfo items under request code 10911, and the final false
        // is passed as is.
        AppListRequest.request(target, page, tag, 10911, 10, CommentMsgInfo.class, false);
    }
}

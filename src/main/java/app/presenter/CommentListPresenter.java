/*
 * Pages a list of AppInfo through AppListRequest, choosing the request code by listType. It
 * separately loads comments for a URL, and their BUS_GET_COMMENTS_LIST reply reaches the view as a
 * count and a list. When listType is 1 it also relays the REFRESH_PRAISED_GAME_VIDEO broadcast as
 * onPraiseRefreshed.
 */
package app.presenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.brivivia.android.common.core.Actions;
import com.brivivia.android.common.entity.CommentInfo;
import com.brivivia.sdk.common.base.list.ListPresenter;
import com.brivivia.sdk.common.entity.AppInfo;
import app.api.CommentApi;
import app.price.ActivityUtils;
import result.ParseResult;
import result.ResultHelper2;
import model.CommentListResult;
import request.AppListRequest;
import util.EventBus;

import java.util.ArrayList;
import java.util.List;

public class CommentListPresenter extends ListPresenter<CommentListPresenter.CommentListView, AppInfo> {

    /**
     * Decides both the request code in loadPage and whether the praise broadcast reaches the view.
     */
    public int listType;

    public interface CommentListView extends ListView<AppInfo> {

        void onPraiseRefreshed();

        void onCommentsLoaded(String commentCount, List<CommentInfo> comments);
    }

    public CommentListPresenter(CommentListView view, int listType) {
        super(view);
        this.listType = listType;

        EventBus.register(this, "BUS_GET_COMMENTS_LIST");
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);

        String actionName = intent.getAction();
        if (TextUtils.equals(Actions.REFRESH_PRAISED_GAME_VIDEO, actionName) && listType == 1) {
            view.onPraiseRefreshed();
        }
    }

    @Override
    public void addActions(ArrayList list) {
        super.addActions(list);

        list.add(Actions.REFRESH_PRAISED_GAME_VIDEO);
    }

    @Override
    public void loadPage(String msgTag, int pageId, String orderType) {
        // Example: listType 1 requests 10916 and listType 0 requests 10915, both with a page size
        // of 10.
        AppListRequest.request(msgTag, pageId, orderType, listType == 1 ? 10916 : 10915, 10, AppInfo.class, false);
    }

    @Override
    public void onEvent(String eventName, Object... args) {
        super.onEvent(eventName, args);

        // When isAlive reports false for this presenter, the comment reply is dropped; the base
        // handling above has already run.
        if (!ActivityUtils.isAlive(this)) {
            return;
        }

        if ("BUS_GET_COMMENTS_LIST".equals(eventName)) {
            final ParseResult result = ResultHelper2.parse(args);
            // A failed comment load gives the view no call.
            if (result.isSuccess()) {
                CommentListResult commentListResult = (CommentListResult) result.getData();
                view.onCommentsLoaded(commentListResult.getCommentCount(), commentListResult.getComments());
            }
        }
    }

    /**
     * The reply is handled in onEvent under BUS_GET_COMMENTS_LIST, which the constructor
     * registers.
     */
    public void loadComments(String targetUrl) {
        CommentApi.loadComments(targetUrl);
    }
}

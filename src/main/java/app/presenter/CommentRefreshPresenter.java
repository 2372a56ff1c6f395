/*
 * Pages the comments of one game through CommentApi and keeps the list current. Login and logout
 * refresh it at once, and broadcasts that a comment was sent, deleted or praised refresh it two
 * seconds later when they concern this game. Each page result updates the view's comment count,
 * and the first refresh result is also posted on the bus as BUS_SEND_COMMENT_LIST. The view must
 * be a Fragment, since onEvent casts it to one.
 */
package app.presenter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.brivivia.android.common.core.Actions;
import com.brivivia.android.common.entity.CommentInfo;
import com.brivivia.sdk.common.base.list.ListPresenter;
import com.brivivia.sdk.common.core.SDKActions;
import app.api.CommentApi;
import app.price.ActivityUtils;
import util.EventBus;
import paging.PageResult;

import java.util.ArrayList;

public class CommentRefreshPresenter extends ListPresenter<CommentRefreshPresenter.CommentRefreshView, CommentInfo> {

    /**
     * Makes only the first refresh result get re-posted; later refreshes and all load-more results
     * are not posted.
     */
    public boolean firstLoad = true;
    /**
     * Sent with each page request and compared with the AppInfo of broadcast comments; setAppId
     * changes it without a refresh.
     */
    public String appId;

    public interface CommentRefreshView extends ListView<CommentInfo> {

        void onCommentCountChanged(int commentCount);
    }

    public CommentRefreshPresenter(CommentRefreshView listView, String id) {
        super(listView);
        this.appId = id;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);

        String actionName = intent.getAction();
        if (TextUtils.equals(actionName, SDKActions.LOGOUT_SUCCESS)) {
            refresh();
        } else if (TextUtils.equals(actionName, SDKActions.LOGIN_SUCCESS)) {
            refresh();
        } else if (TextUtils.equals(actionName, Actions.DELETE_COMMENT_SUCCESS) ||
                TextUtils.equals(actionName, Actions.PRAISE_COMMENT_SUCCESS) ||
                TextUtils.equals(actionName, Actions.SEND_COMMENT_SUCCESS)) {
            // A broadcast without a comment triggers the refresh. One whose comment has no
            // AppInfo, or carries another game's id, is ignored.
            final CommentInfo commentInfo = intent.getParcelableExtra("commentInfo");
            // 只刷新与当前游戏相关的评论变化
            if (commentInfo == null
                    || commentInfo.getAppInfo() != null && TextUtils.equals(appId, commentInfo.getAppInfo().getAppId())) {
                // The refresh is deferred by 2000 ms on a Handler bound to the receiving thread's
                // looper.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refresh();
                    }
                }, 2000L);
            }
        }
    }

    @Override
    public void addActions(ArrayList<String> list) {
        // Adds these five actions without calling super.addActions.
        list.add(Actions.SEND_COMMENT_SUCCESS);
        list.add(Actions.DELETE_COMMENT_SUCCESS);
        list.add(Actions.PRAISE_COMMENT_SUCCESS);
        list.add(SDKActions.LOGIN_SUCCESS);
        list.add(SDKActions.LOGOUT_SUCCESS);
    }

    @Override
    public void onEvent(String eventName, Object... args) {
        super.onEvent(eventName, args);

        if (refreshEvent.equals(eventName) || loadMoreEvent.equals(eventName)) {
            Object data = null;
            // The PageResult is expected as the first argument; anything else ends handling.
            if (args != null && args.length > 0) {
                data = args[0];
            }
            if (!(data instanceof PageResult)) {
                return;
            }
            final PageResult pageResult = (PageResult) data;
            if (!ActivityUtils.isAlive((Fragment) view)) {
                return;
            }
            // Runs for both refresh and load-more, so the count follows the latest result.
            view.onCommentCountChanged(pageResult.getTotal());
            if (refreshEvent.equals(eventName) && firstLoad) {
                EventBus.post("BUS_SEND_COMMENT_LIST", pageResult);
                firstLoad = false;
            }
        }
    }

    @Override
    public void loadPage(String msgTag, int pageId, String orderType) {
        // Page size is fixed at 10, and orderType is the list's where filter.
        CommentApi.reportComment(msgTag, appId, pageId, orderType, 10);
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }
}

/*
 * Lists comment notifications, each opening its jump target on click. After a first-page load, the
 * id of the newest message is held in pendingReadId. It is written to app settings as the last
 * comment id only when the page becomes visible. The stored value therefore changes only after a
 * first-page load followed by a visible hint.
 */
package com.brivivia.android.ui.fragment;

import androidx.annotation.Nullable;

import com.brivivia.android.common.entity.CommentMsgInfo;
import com.brivivia.android.ui.adapter.CommentMsgListAdapter;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListFragment;

import java.util.List;

import app.util2.ActivityNavigator;

import app.presenter.CommentMsgPresenter;

import app.price.AppSettings;

import paging.PageResult;

import stats.Analytics;

/**
 * 评论通知页面
 *
 */
public class CommentMsgFragment extends BaseListFragment<CommentMsgPresenter, CommentMsgInfo> {

    public String pendingReadId;     // 首条消息的 ID，页面可见时保存

    public static CommentMsgFragment newInstance() {
        return new CommentMsgFragment();
    }

    @Override
    public CommentMsgPresenter createPresenter() {
        return new CommentMsgPresenter(this);
    }

    @Override
    @Nullable
    public BaseRecyclerAdapter<CommentMsgInfo, ?> createAdapter() {
        return new CommentMsgListAdapter();
    }

    @Override
    public void onDataLoaded(PageResult<CommentMsgInfo> result, boolean hasMore) {
        super.onDataLoaded(result, hasMore);
        // Checks the presenter's page, not the result's. Only a first-page load records the newest
        // message id.
        if (presenter.page == 1) {
            recordFirstMsgId(result.getList());
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            Analytics.logEvent("OPEN_MSG_COMMENT_COMMUNION");
        }
        // Cleared after saving, so each recorded id is stored once. An id recorded while the page
        // is already visible waits for the next visible hint.
        if (isVisibleToUser && pendingReadId != null) {
            AppSettings.getDefault().setCommentMsgLastId(pendingReadId);
            pendingReadId = null;
        }
    }

    @Override
    public void onItemClick(int position, CommentMsgInfo item) {
        if (item != null) {
            // 跳转处理
            ActivityNavigator.handleJump(item.getJumpInfo());
        }

    }

    public final void recordFirstMsgId(List<CommentMsgInfo> list) {
        // A null or empty list keeps any earlier pending id.
        if (list != null && list.size() > 0) {
            pendingReadId = list.get(0).getId();
        }
    }
}

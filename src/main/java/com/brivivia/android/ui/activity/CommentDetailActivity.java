/*
 * Shows one comment with its replies. BaseListActivity pages the replies through CommentPresenter,
 * which createPresenter builds from the commentId read in getIntentData, so that id must already
 * be set when the presenter is created. ListHeaderProvider builds a header that holds a second
 * RecyclerView for the comment itself, plus the reply-count label, and hands both to this
 * activity's fields. Presenter callbacks then refresh the stored commentInfo, the praise button
 * and count, or close the page. Both clickable views send a logged-out user to the login screen
 * first.
 */
package com.brivivia.android.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import util.LocalBroadcaster;
import paging.PageResult;
import app.popup.RecyclerListController;
import app.popup.StatusViewHelper;
import app.presenter.CommentPresenter;
import app.ui.AppHelper;
import account.UserSession;
import app.util2.ActivityNavigator;
import listing.BaseEmptyView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.android.common.core.Actions;
import com.brivivia.android.common.entity.CommentInfo;
import com.brivivia.android.ui.adapter.CommentListAdapter;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListActivity;
import com.brivivia.sdk.common.base.list.ListDataOps;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.user.UserInfo;
import com.brivivia.sdk.ui.widget.button.AlphaButton;

import java.lang.ref.SoftReference;

/**
 * 评论详情页面
 */
public class CommentDetailActivity extends BaseListActivity<CommentPresenter, CommentInfo>
        implements CommentPresenter.CommentView, View.OnClickListener {

    /**
     * 评论id
     */
    public static String commentIdKey = "KEY_COMMENT_ID";

    /**
     * Set by ListHeaderProvider.createHeaderView, not by view binding, so it stays null until the
     * list header has been created.
     */
    public TextView commentCountView;
    public String commentId;

    /**
     * Replaced by onCommentUpdated and changed in place by onPraiseSuccess; updatePraiseState
     * reads it and needs it to be non-null.
     */
    public CommentInfo commentInfo;
    public AppInfo appInfo;
    public UserInfo userInfo;


    @BindView(R.id.tv_comment)
    public TextView mTvComment;
    @BindView(R.id.btn_praise)
    public AlphaButton mBtnPraise;
    @BindView(R.id.tv_praise_num)
    public TextView mTvPraiseNum;
    /**
     * Also assigned only in createHeaderView; onCommentUpdated needs it before it can attach the
     * header adapter.
     */
    public RecyclerView headerRecyclerView;

    public CommentListAdapter commentAdapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle2("评价详情");

    }

    @Override
    public void getIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            // commentId stays null when there is no intent, and createPresenter then receives
            // null.
            commentId = intent.getStringExtra(commentIdKey);
        }
    }

    @Override
    public void onCommentDeleted(CommentInfo data) {
        // Only a deletion of this page's own comment closes it; a null or empty id never matches.
        if (data != null
                && !TextUtils.isEmpty(data.getCommentId())
                && TextUtils.equals(data.getCommentId(), commentId)) {
            finish();
        }
    }

    @Override
    public void onPraiseSuccess() {
        if (commentInfo != null) {

            // The state is updated locally instead of being reloaded. For example, a count of 7
            // becomes 8 and isPraise becomes 1. The updated object is then broadcast so other
            // screens can show the same state.
            commentInfo.setIsPraise(1);
            commentInfo.setPraiseNum(commentInfo.getPraiseNum() + 1);

            // 发送评论点赞成功广播
            Intent intent = new Intent(Actions.PRAISE_COMMENT_SUCCESS);
            intent.putExtra("commentInfo", commentInfo);
            LocalBroadcaster.send(intent);

            updatePraiseState();
        }


    }

    @Override
    public void onCommentUpdated(CommentInfo data) {

        if (data == null) return;
        commentInfo = data;

        appInfo = data.getAppInfo();
        userInfo = data.getUserInfo();

        // The header is filled only when appInfo is present. Otherwise commentInfo and userInfo
        // are stored but the title, header list and praise views keep their old state. A new
        // adapter holding just this comment is built on each update.
        if (appInfo != null) {
            setTitle2(appInfo.getAppName());

            headerRecyclerView.setLayoutManager(RecyclerListController.createLinearManager(true));
            commentAdapter = new CommentListAdapter(CommentListAdapter.MODE_DETAIL, appInfo.getAppId());
            commentAdapter.add(commentInfo);
            headerRecyclerView.setAdapter(commentAdapter);

            updatePraiseState();
        }

    }


    /**
     * isPraise == 1 shows the pressed drawable, disables the button so it cannot be praised twice,
     * and colours the count as a link; any other value restores the selector and enables it.
     */
    public final void updatePraiseState() {
        mBtnPraise.setBackgroundResource(commentInfo.getIsPraise() == 1 ? R.drawable.app_ic_praise_pressed : R.drawable.app_selector_praise);
        mBtnPraise.setEnabled(commentInfo.getIsPraise() != 1);
        mTvPraiseNum.setText(String.valueOf(commentInfo.getPraiseNum()));
        mTvPraiseNum.setTextColor(getResources().getColor(commentInfo.getIsPraise() == 1 ? R.color.ppx_text_link : R.color.ppx_text_content));
    }


    @Override
    public CommentPresenter createPresenter() {
        return new CommentPresenter(this, commentId);
    }

    @OnClick
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.btn_praise:
                if (!UserSession.isLoggedIn()) {
                    ActivityNavigator.openLogin();
                    return;
                }
                presenter.praiseComment(commentId);
                break;
            case R.id.tv_comment:
                if (!UserSession.isLoggedIn()) {
                    ActivityNavigator.openLogin();
                    return;
                }
                // appInfo and userInfo are set only by onCommentUpdated, so until the comment has
                // loaded, tapping the reply text does nothing.
                if (appInfo != null && userInfo != null) {
                    ActivityNavigator.openSubmitComment(1, appInfo.getAppId(), commentId,"请教楼主");
                }
                break;

        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_comment_detail;
    }

    @Nullable
    @Override
    public BaseRecyclerAdapter<CommentInfo, ?> createAdapter() {
        // The reply list uses MODE_SCORE keyed by commentId, while the header adapter uses
        // MODE_DETAIL keyed by the app id.
        return new CommentListAdapter(CommentListAdapter.MODE_SCORE, commentId);
    }

    @Override
    public ListDataOps.ListHeaderFactory createItemConfig() {
        return new ListHeaderProvider(this);
    }


    @Override
    public void onItemClick2(int position, CommentInfo data) {

    }

    @Override
    public void onDataLoaded(PageResult<CommentInfo> result, boolean hasMore) {
        super.onDataLoaded(result, hasMore);
        // The first page and later pages both refresh the label from the result's total count, not
        // from the number of items loaded.
        updateCommentCount(result);
    }


    @Override
    public void onMoreDataLoaded(PageResult<CommentInfo> result, boolean hasMore) {
        super.onMoreDataLoaded(result, hasMore);
        updateCommentCount(result);
    }

    public final void updateCommentCount(PageResult<CommentInfo> result) {
        // 更新评论数
        if (result != null) {
            // Depends on commentCountView having been created by the header; a null result leaves
            // the label as it was.
            commentCountView.setText("全部回复（" + result.getTotalCount() + "）");
        }
    }

    /**
     * Supplies the empty and header views for the reply list. It holds the activity through a
     * SoftReference and falls back to the base views when that reference has been cleared.
     */
    public static class ListHeaderProvider extends BaseEmptyView<CommentInfo> {

        public final SoftReference<CommentDetailActivity> activityRef;

        public ListHeaderProvider(CommentDetailActivity activity) {
            // Reads the activity's recyclerView and listener, so the provider must be created
            // after the base class has set them.
            super(activity.recyclerView, activity.listener);
            setShowErrorView(true);
            setErrorText("本APP是有底线的");
            setErrorMsg("有问题快来请教楼主~");
            activityRef = new SoftReference<>(activity);
        }

        @Override
        public View createEmptyView() {
            CommentDetailActivity activity = activityRef.get();
            if (activity == null) return super.createEmptyView();

            // The empty view is a type-1 status view, 400 dp tall, with the hint text, and gets a
            // white background below.
            StatusViewHelper.ViewBuilder builder = StatusViewHelper.ViewBuilder
                    .forType(1)
                    .setParent(activity.recyclerView)
                    .setHeight(AppHelper.dpToPx(400.0F))
                    .setText(getHintText());
            View v = builder.build();
            v.setBackgroundColor(Color.WHITE);
            return v;
        }

        @Override
        public View createHeaderView() {
            CommentDetailActivity activity = activityRef.get();
            if (activity == null) return super.createHeaderView();

            // Inflating the header is what gives the activity its headerRecyclerView and
            // commentCountView; before this runs, both are null.
            View view = View.inflate(activity, R.layout.app_view_header_comment_detail, null);
            activity.headerRecyclerView = view.findViewById(R.id.recycler_view);
            activity.commentCountView = view.findViewById(R.id.tv_comment_num);
            return view;
        }

    }
}

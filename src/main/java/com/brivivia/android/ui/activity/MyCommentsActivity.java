/*
 * Paged list of a user's comments, loaded by an AppListRequest with code 13105 and shown through
 * MyCommentListAdapter. The target user comes from the "INTENT_KEY_USER_ID" extra; when it matches
 * the signed-in user, no "ouserid" parameter is sent. After the first page and after each later
 * page, the page's tip is rendered as HTML into a header text view that EmptyCommentView creates
 * and stores back on the activity. The title and the empty text both switch between own and
 * other-user wording.
 */
package com.brivivia.android.ui.activity;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.CommentInfo;
import com.brivivia.android.ui.adapter.MyCommentListAdapter;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListActivity;
import com.brivivia.sdk.common.base.list.ListDataOps;

import java.lang.ref.SoftReference;

import app.util2.ActivityNavigator;

import account.UserSession;

import request.AppListRequest;
import listing.BaseEmptyView;

import paging.PageResult;

public class MyCommentsActivity extends BaseListActivity<AppListRequest<CommentInfo>, CommentInfo> {

    public String userId;

    /**
     * Set by EmptyCommentView.createHeaderView through setHeaderTextView; updateHeaderTip writes
     * into it.
     */
    public TextView headerTextView;

    @Override
    public void onDataLoaded(PageResult<CommentInfo> data, boolean hasMore) {
        super.onDataLoaded(data, hasMore);

        updateHeaderTip(data);
    }

    @Override
    public void getIntentData() {
        super.getIntentData();
        userId = getIntent().getStringExtra("INTENT_KEY_USER_ID");
    }

    @Override
    public AppListRequest<CommentInfo> createPresenter() {
        // The result type is CommentInfo; the code and flag are passed to the request unchanged.
        AppListRequest<CommentInfo> request = new AppListRequest<>(this, CommentInfo.class, 13105, false);

        ArrayMap<String, Object> params = new ArrayMap<>();

        // 查看个人时，使用空值
        String ouserId = TextUtils.equals(UserSession.getCurrentUserId(), userId) ? "" : userId;

        // An empty ouserId, from matching ids or an empty userId, sends an empty map. For example,
        // a current user "A" viewing "A" sends nothing, while viewing "B" sends ouserid=B.
        if (!TextUtils.isEmpty(ouserId)) {
            params.put("ouserid", ouserId);
        }

        request.setParams(params);
        return request;
    }

    @Override
    public void onItemClick2(int position, CommentInfo itemData) {
        // Taps on items without jump info do nothing.
        if (itemData != null && itemData.getJumpInfo() != null) {
            ActivityNavigator.handleJump(itemData.getJumpInfo());
        }
    }

    public final void updateHeaderTip(PageResult<CommentInfo> data) {
        // A null page or an empty tip hides the header; otherwise the tip is shown as HTML.
        if (data == null || TextUtils.isEmpty(data.getTip())) {
            headerTextView.setVisibility(View.GONE);
        }
        else {
            headerTextView.setVisibility(View.VISIBLE);
            headerTextView.setText(Html.fromHtml(data.getTip()));
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A logged-out viewer never counts as the owner. An empty userId counts as the owner when
        // logged in. Read after super.onCreate, which fills userId from the intent.
        boolean isMySelf = UserSession.isLoggedIn() && (TextUtils.isEmpty(userId) || TextUtils.equals(UserSession.getCurrentUserId(), userId));
        setTitle2(isMySelf ? "我的点评" : "TA的点评");
    }

    @Override
    public void onMoreDataLoaded(PageResult<CommentInfo> moreData, boolean hasMore) {
        super.onMoreDataLoaded(moreData, hasMore);

        // Later pages also update the tip, so a later page with no tip hides a header the first
        // page showed.
        updateHeaderTip(moreData);
    }

    @Nullable
    @Override
    public BaseRecyclerAdapter<CommentInfo, ?> createAdapter() {
        return new MyCommentListAdapter();
    }

    @Override
    public ListDataOps.ListHeaderFactory createItemConfig() {
        // The empty view doubles as the list's header factory, which is how headerTextView gets
        // created.
        return new EmptyCommentView(this);
    }

    public static class EmptyCommentView extends BaseEmptyView<CommentInfo> {

        /**
         * Held softly; if the activity has been cleared, createHeaderView falls back to the base
         * header.
         */
        public final SoftReference<MyCommentsActivity> activityRef;

        public EmptyCommentView(MyCommentsActivity activity) {
            super(getListView(activity), getListHelper(activity));
            // Same owner test as the title in onCreate: logged in, with an empty or matching
            // userId.
            boolean isMySelf = UserSession.isLoggedIn() && (TextUtils.isEmpty(getUserId(activity)) || TextUtils.equals(UserSession.getCurrentUserId(), getUserId(activity)));
            setEmptyText(isMySelf ? "你还没有评价过游戏或评论过攻略哦" : "TA没有点评过游戏哦");
            activityRef = new SoftReference<>(activity);
        }

        @Override
        public View createHeaderView() {
            MyCommentsActivity activity = activityRef.get();
            if (activity == null) {
                return super.createHeaderView();
            } else {
                // The recycler view is passed as parent only for layout params; attachToRoot is
                // false, so the list adds the view itself.
                View headerView = LayoutInflater.from(activity).inflate(R.layout.app_view_header_simple_text, getHeaderContainer(activity), false);
                setHeaderTextView(activity, headerView.findViewById(R.id.tv_content));
                return headerView;
            }
        }
    }

    /**
     * getListView and getHeaderContainer both return the activity's recyclerView.
     */
    private static RecyclerView getListView(MyCommentsActivity activity) {
        return activity.recyclerView;
    }

    private static ListDataOps.DataOpListener getListHelper(MyCommentsActivity activity) {
        return activity.listener;
    }

    private static String getUserId(MyCommentsActivity activity) {
        return activity.userId;
    }

    private static RecyclerView getHeaderContainer(MyCommentsActivity activity) {
        return activity.recyclerView;
    }

    private static void setHeaderTextView(MyCommentsActivity activity, TextView textView) {
        activity.headerTextView = textView;
    }
}

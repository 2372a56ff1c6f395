/*
 * Paged list of the games a user is playing, built on BaseListActivity with an AppListRequest.
 * getIntentData reads the target user id, and createPresenter adds it as the "ouserid" parameter.
 * Each first or later page result passes through showTip, which shows that page's HTML tip text in
 * a header view or hides the header. The nested provider builds that header and the empty view,
 * and it hands the header's text view back to the activity as tipView.
 */
package com.brivivia.android.ui.activity;

import app.popup.StatusViewHelper;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.brivivia.android.R;
import com.brivivia.android.ui.adapter.PlayingGameAdapter;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListActivity;
import com.brivivia.sdk.common.base.list.ListDataOps;
import com.brivivia.sdk.common.entity.AppInfo;

import java.lang.ref.SoftReference;

import account.UserSession;

import app.util2.ActivityNavigator;

import request.AppListRequest;
import listing.BaseEmptyView;
import paging.PageResult;

/**
 * 在玩游戏
 */
public class PlayingGamesActivity extends BaseListActivity<AppListRequest<AppInfo>, AppInfo> {

    public String userId;
    public TextView tipView;

    @Override
    public void onDataLoaded(PageResult<AppInfo> data, boolean hasMore) {
        super.onDataLoaded(data, hasMore);
        showTip(data);
    }

    @Override
    public void getIntentData() {
        super.getIntentData();
        userId = getIntent().getStringExtra("INTENT_KEY_USER_ID");
    }

    @Override
    public AppListRequest<AppInfo> createPresenter() {
        // createPresenter reads userId, so it relies on getIntentData having set it already. With
        // a null or empty id, the request is sent without ouserid.
        AppListRequest<AppInfo> presenter = new AppListRequest<AppInfo>(this, AppInfo.class, 13102, false);
        if (!TextUtils.isEmpty(userId)) {
            presenter.addParam("ouserid", userId);
        }
        return presenter;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle2("在玩游戏");
    }

    /**
     * tipView is assigned in createHeaderView. The tip follows the newest page, so a later page
     * without tip text hides it.
     */
    public final void showTip(PageResult<AppInfo> data) {
        if (data != null && !TextUtils.isEmpty(data.getTipText())) {
            tipView.setVisibility(View.VISIBLE);
            tipView.setText(Html.fromHtml(data.getTipText()));
        } else {
            tipView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onMoreDataLoaded(PageResult<AppInfo> data, boolean hasMore) {
        super.onMoreDataLoaded(data, hasMore);
        showTip(data);
    }

    @Override
    @Nullable
    public BaseRecyclerAdapter<AppInfo, ?> createAdapter() {
        return new PlayingGameAdapter();
    }

    @Override
    public ListDataOps.HeaderFactory createItemConfig() {
        return new PlayingGamesEmptyViewProvider(this);
    }

    @Override
    public void onItemClick(int position, AppInfo appInfo) {
        ActivityNavigator.openGameDetailByName(appInfo.getAppId(), appInfo.getAppName());
    }

    /**
     * Holds the activity through a SoftReference. Once that reference is cleared, both factory
     * methods fall back to the base class views.
     */
    public static class PlayingGamesEmptyViewProvider extends BaseEmptyView<AppInfo> {
        public final SoftReference<PlayingGamesActivity> activityRef;

        public PlayingGamesEmptyViewProvider(PlayingGamesActivity activity) {
            super(activity.recyclerView, activity.listener);
            // The list counts as the user's own when logged in and the id is empty or matches the
            // session user. The own-list text invites finding a game; any other user gets a plain
            // "none played" message.
            boolean showAction = UserSession.isLogin() && (TextUtils.isEmpty(activity.userId) ||
                    TextUtils.equals(UserSession.getUserId(), activity.userId));
            setEmptyText(showAction ? "没有在玩的游戏，快去找游戏玩吧>>" : "TA最近没有玩过游戏哦");
            activityRef = new SoftReference<>(activity);
        }

        @Override
        public View createEmptyView() {
            PlayingGamesActivity activity = activityRef.get();
            if (activity == null) {
                return super.createEmptyView();
            }
            // Recomputed when the view is built, so it matches the login state at that moment.
            // Only the own-list case gets a click listener, which opens main tab 1.
            boolean showAction = UserSession.isLogin() && (TextUtils.isEmpty(activity.userId) ||
                    TextUtils.equals(UserSession.getUserId(), activity.userId));
            StatusViewHelper.ViewBuilder viewBuilder = StatusViewHelper.ViewBuilder.forType(1)
                    .setParent(activity.recyclerView)
                    .setText(getEmptyText())
                    .setClickListener(showAction ? new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ActivityNavigator.openMainTabWithBundle(1, null);
                        }
                    } : null);
            return viewBuilder.build();
        }

        @Override
        public View createHeaderView() {
            PlayingGamesActivity activity = activityRef.get();
            if (activity == null) {
                return super.createHeaderView();
            }
            View headerView = LayoutInflater.from(activity).inflate(R.layout.app_view_header_simple_text, activity.recyclerView, false);
            // Stores the header's text view on the activity so showTip can fill it.
            activity.tipView = headerView.findViewById(R.id.tv_content);
            return headerView;
        }
    }
}

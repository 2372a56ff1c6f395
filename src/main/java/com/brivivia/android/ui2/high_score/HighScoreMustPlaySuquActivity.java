/*
 * onCreate sets up the list and its adapter and then asks the presenter for data; the presenter
 * answers through showHighScoreLoading, onHighScoreListLoaded or onHighScoreFailed. One TextView,
 * emptyView, serves as the loading, empty and failure message, and each callback resets its text,
 * visibility or click handler.
 */
package com.brivivia.android.ui2.high_score;

import android.os.Bundle;
import android.view.View;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.HighScoreMustPlayInfo;
import com.brivivia.android.ui.adapter.CommonAppRebateAdapter;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.common.entity.AppInfo;

import app.presenter.HighScoreListPresenter;
import app.util2.ActivityNavigator;

/**
 * 高分必玩 (jump 73): loads the high-score list (cmd 10229) through HighScoreListPresenter and
 * shows its games under its title (a tap opens the game's page, as on the theme pages); a list
 * without games shows the empty state, and a failed load can be retried by tapping it.
 */
public class HighScoreMustPlaySuquActivity extends BaseTitleActivity<HighScoreListPresenter>
        implements HighScoreListPresenter.HighScoreListView {

    /**
     * Shared by all three states; its click listener is set only after a failure.
     */
    public TextView emptyView;
    /**
     * Holds the games of the latest load; set once in onCreate.
     */
    public CommonAppRebateAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_title_list;
    }

    @Override
    public HighScoreListPresenter createPresenter() {
        return new HighScoreListPresenter(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Default title, kept unless the loaded list has a non-empty title of its own.
        setTitle2("高分必玩");
        emptyView = findViewById(R.id.tv_empty);
        RecyclerView list = findViewById(R.id.recycler_view);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CommonAppRebateAdapter();
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<AppInfo>() {
            @Override
            public void onItemClick(int position, AppInfo appInfo) {
                // Opens the detail page by app id and name.
                ActivityNavigator.openGameDetailByName(appInfo.getAppId(), appInfo.getAppName());
            }
        });
        list.setAdapter(adapter);
        // The first request runs only after the adapter is attached, so a fast answer always finds
        // the list ready.
        presenter.requestHighScoreList();
    }

    @Override
    public void showHighScoreLoading() {
        // Removes a retry handler left by an earlier failure, so a tap during loading cannot start
        // a second request.
        emptyView.setOnClickListener(null);
        emptyView.setVisibility(View.VISIBLE);
        emptyView.setText("加载中...");
    }

    @Override
    public void onHighScoreListLoaded(HighScoreMustPlayInfo scoreList) {
        // A null or empty server title leaves the current title as it is.
        if (scoreList != null && !TextUtils.isEmpty(scoreList.getTitle())) {
            setTitle2(scoreList.getTitle());
        }
        // Counts as empty when the info is null, its list is null, or the list has no items.
        boolean empty = scoreList == null || scoreList.getList() == null || scoreList.getList().isEmpty();
        // Passes an empty list instead of null, which clears rows from an earlier load.
        adapter.setDatas(empty ? new java.util.ArrayList<>() : scoreList.getList());
        // Set even when the view is hidden, so loading or failure text does not linger for later.
        emptyView.setText("暂无数据");
        emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onHighScoreFailed() {
        // Visibility is left unchanged, so this text shows only while emptyView is already
        // visible, for example after showHighScoreLoading.
        emptyView.setText("加载失败，点击重试");
        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retries with the same request; showHighScoreLoading removes this handler again
                // once it is called.
                presenter.requestHighScoreList();
            }
        });
    }
}

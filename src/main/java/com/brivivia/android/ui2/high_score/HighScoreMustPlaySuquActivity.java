package com.brivivia.android.ui2.high_score;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.HighScoreMustPlayInfo;
import com.brivivia.sdk.common.base.BaseTitleActivity;

import app.presenter.HighScoreListPresenter;

/**
 * 高分必玩 (jump 73): loads the high-score list (cmd 10229) through HighScoreListPresenter. The
 * list's answer carries no games the app reads, so a loaded list shows the empty state; a failed
 * load can be retried by tapping it.
 */
public class HighScoreMustPlaySuquActivity extends BaseTitleActivity<HighScoreListPresenter>
        implements HighScoreListPresenter.HighScoreListView {

    public TextView emptyView;

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_empty_page;
    }

    @Override
    public HighScoreListPresenter createPresenter() {
        return new HighScoreListPresenter(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle2("高分必玩");
        emptyView = findViewById(R.id.tv_empty);
        presenter.requestHighScoreList();
    }

    @Override
    public void showHighScoreLoading() {
        emptyView.setOnClickListener(null);
        emptyView.setText("加载中...");
    }

    @Override
    public void onHighScoreListLoaded(HighScoreMustPlayInfo scoreList) {
        emptyView.setText("暂无数据");
    }

    @Override
    public void onHighScoreFailed() {
        emptyView.setText("加载失败，点击重试");
        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.requestHighScoreList();
            }
        });
    }
}

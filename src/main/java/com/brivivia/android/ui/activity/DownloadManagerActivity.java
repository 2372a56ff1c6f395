/*
 * Shows the download tasks in a refreshable list that LocalAppListPresenter drives; the same
 * presenter instance is built here and also handed to the adapter. The list reloads on
 * pull-to-refresh and on every resume. Progress callbacks with status 3 update one visible row in
 * place, looked up by the task key used as its view tag. Any other task change re-binds the whole
 * list.
 */
package com.brivivia.android.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.brivivia.android.R;
import com.brivivia.android.ui.adapter.DownloadListAdapter;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListActivity;

import app.download.DownloadHelper;
import app.presenter.LocalAppListPresenter;

import app.download.DownloadTask;

/**
 * 下载管理Activity
 */
public class DownloadManagerActivity extends BaseListActivity<LocalAppListPresenter, DownloadTask>
        implements LocalAppListPresenter.LocalAppListView {

    @Override
    public void onRefresh() {
        // The presenter is created by the base class, so a refresh that finds it null is skipped.
        if(presenter!=null){
            presenter.refresh();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle2("我的下载");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_common_list;
    }

    @Nullable
    @Override
    public BaseRecyclerAdapter<DownloadTask, ?> createAdapter() {
        // The adapter gets the presenter that createPresenter built, so it receives null if it is
        // created first.
        return new DownloadListAdapter(presenter);
    }

    @Override
    public LocalAppListPresenter createPresenter() {
        return new LocalAppListPresenter(this);
    }

    @Override
    public void onItemClick2(int position, DownloadTask item) {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads each time the page returns to the foreground, so it shows downloads that changed
        // while it was hidden.
        if(presenter != null){
            presenter.refresh();
        }
    }

    @Override
    public void onTaskProgress(DownloadTask task, int status) {
        //只有状态为3时才刷新进度视图
        if(status == 3){
            // The row is found by a view tag equal to task.getKey(), so the adapter has to tag
            // item views that way. A row that is scrolled off screen returns null and is skipped.
            String tag = task.getKey();
            View view = recyclerView.findViewWithTag(tag);
            if(view == null) return;
            ProgressBar pbDownload = view.findViewById(R.id.app_downloading_progressbar);
            TextView tvProgress = view.findViewById(R.id.app_tv_progress);
            TextView tvFileSize = view.findViewById(R.id.app_tv_file_size);
            TextView tvSpeed = view.findViewById(R.id.app_tv_speed);
            // The bar and the label get the same percent, for example 42 sets the bar to 42 and
            // the text to "42%".
            pbDownload.setProgress(DownloadHelper.getProgressPercent(task));
            tvProgress.setText(DownloadHelper.getProgressPercent(task) + "%");
            tvFileSize.setText(DownloadHelper.getSizeText(task));
            tvSpeed.setVisibility(View.VISIBLE);
            tvSpeed.setText(DownloadHelper.getSpeedText(task));
        }

    }

    @Override
    public void onTaskChanged(DownloadTask task, int status) {
        if(adapter != null ){
            // Any status change other than a progress tick re-binds every row, not just the task's
            // own row.
            adapter.notifyDataSetChanged();
        }
    }


}

package com.brivivia.android.ui.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.brivivia.android.ui2.home.adapter.HomeVideoListAdapter;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListActivity;
import com.brivivia.sdk.common.entity.AppInfo;

import request.AppListRequest;

/**
 * 视频 (jump 72, login gate): the games with a video, page by page (cmd 13602 (chosen): a page of
 * AppInfo, each with its media_source), shown as the home's video rows.
 */
public class VideoListActivity extends BaseListActivity<AppListRequest<AppInfo>, AppInfo> {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle2("视频");
    }

    @Nullable
    @Override
    public BaseRecyclerAdapter<AppInfo, ?> createAdapter() {
        return new HomeVideoListAdapter(recyclerView);
    }

    @Override
    public AppListRequest<AppInfo> createPresenter() {
        return new AppListRequest<>(this, AppInfo.class, 13602, false);
    }
}

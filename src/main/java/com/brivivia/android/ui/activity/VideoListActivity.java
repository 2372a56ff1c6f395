package com.brivivia.android.ui.activity;

import android.os.Bundle;

import com.brivivia.android.R;
import com.brivivia.sdk.common.base.BaseTitleActivity;

/**
 * 视频 (jump 72, login gate). No command for the video list is known, so the page shows its empty state.
 */
public class VideoListActivity extends BaseTitleActivity {

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_empty_page;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle2("视频");
    }
}

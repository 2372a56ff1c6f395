/*
 * Plays the video path from the intent with the platform media controls, starting at once, and
 * pauses it whenever the activity leaves the foreground. The game button is changed only when the
 * intent carries an AppInfo.
 */
package com.brivivia.android.ui.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.MediaController;
import android.widget.VideoView;

import com.brivivia.android.R;
import com.brivivia.framework.base.BaseActivity;
import com.brivivia.sdk.common.entity.AppInfo;

import app.util2.ActivityNavigator;

/**
 * A game's video opened from a float entry (jump 68; extras KEY_VIDEO_URL, KEY_APP_INFO), with a
 * button to the game's detail page.
 */
public class FloatGameVideoActivity extends BaseActivity {

    public VideoView videoView;

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_video_page;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read into a final local so the click lambda below can capture it. When it is null the
        // button is left untouched.
        final AppInfo appInfo = getIntent().getParcelableExtra("KEY_APP_INFO");
        videoView = findViewById(R.id.vv_video_page);
        videoView.setMediaController(new MediaController(this));
        videoView.setVideoPath(getIntent().getStringExtra("KEY_VIDEO_URL"));
        videoView.start();
        if (appInfo != null) {
            Button button = findViewById(R.id.btn_video_game);
            button.setText(appInfo.getAppName());
            button.setVisibility(android.view.View.VISIBLE);
            button.setOnClickListener(v -> ActivityNavigator.openGameDetailByName(appInfo.getAppId(), appInfo.getAppName()));
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing here stops playback behind other screens. Nothing in this class starts it again.
        videoView.pause();
    }
}

/*
 * Reads the video info, start position and play state from the intent, then points the layout's
 * VideoView at the info's media source and seeks to the position. It starts playback only when the
 * passed state says the video was playing. Without the info the activity finishes at once, and
 * playback pauses whenever the activity pauses.
 */
package com.brivivia.android.ui.widget.player;

import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

import com.brivivia.android.R;
import com.brivivia.framework.base.BaseActivity;
import com.brivivia.sdk.common.entity.ImageInfo;

/**
 * A game video full screen, from where the small player stopped (extras INTENT_KEY_IMAGEINFO,
 * INTENT_KEY_CURR_PLAY_POSITION in ms, INTENT_KEY_CURR_PLAY_STATE, INTENT_KEY_COME_FROM_ID).
 */
public class FullVideoPlayerActivity extends BaseActivity {

    public VideoView videoView;

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_video_page;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageInfo info = getIntent().getParcelableExtra("INTENT_KEY_IMAGEINFO");
        int position = getIntent().getIntExtra("INTENT_KEY_CURR_PLAY_POSITION", 0);
        // When the extras are absent, the position defaults to 0 ms and the play state to playing,
        // so an intent carrying only the info plays from the start.
        boolean playing = getIntent().getBooleanExtra("INTENT_KEY_CURR_PLAY_STATE", true);
        videoView = findViewById(R.id.vv_video_page);
        if (info == null) {
            finish();
            return;
        }
        videoView.setMediaController(new MediaController(this));
        videoView.setVideoPath(info.getMediaSource());
        // The seek comes before start, so playback resumes where the small player stopped instead
        // of at the beginning.
        videoView.seekTo(position);
        if (playing) {
            videoView.start();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (videoView != null) {
            videoView.pause();
        }
    }
}

package com.brivivia.android.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

/**
 * The silent, looping video of a home banner, played by the platform video view.
 */
public class TextureVideoView extends VideoView {

    public TextureVideoView(Context context) {
        this(context, null);
    }

    public TextureVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnPreparedListener(player -> {
            player.setLooping(true);
            player.setVolume(0f, 0f);
        });
    }

    public void startPlayback() {
        start();
    }

    public void pausePlayback() {
        pause();
    }
}

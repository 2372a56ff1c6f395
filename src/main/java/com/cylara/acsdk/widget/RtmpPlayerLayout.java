/*
 * A layout that inflates a title view and a SurfaceView, then plays a pulled stream by feeding
 * samples from rtmpClient into mediaPlayer on tracks 1 and 2. Playback starts only once both a URL
 * is stored and the surface is valid. play() starts at once if the surface already exists;
 * otherwise surfaceCreated does it later. stop() and surfaceDestroyed tear playback down. The
 * isPlaying flag makes repeated starts and stops no-ops. Client callbacks are turned into message
 * codes on a Handler, so onPlaying and onClosed run on that handler's looper rather than inside
 * the callbacks.
 */
package com.cylara.acsdk.widget;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cylara.acsdk.core.StreamSample;
import com.cylara.acsdk.media.StreamSdkW;
import com.cylara.acsdk.rtmp.StreamSdkQ;
import com.cylara.utils.Log;
import com.sq.sdk.cloudgame.R;

public class RtmpPlayerLayout extends RelativeLayout implements Handler.Callback {

    private static final String TAG = "RtmpPlayerLayout";

    public View rootView;
    public SurfaceView surfaceView;
    public TextView titleView;

    public String url;
    public Handler handler;
    public boolean isPlaying;
    public boolean playStarted;

    /**
     * Each sample goes to mediaPlayer under its own trackId, which is the same track number
     * configured in startPlayer.
     */
    public final StreamSdkQ rtmpClient = new StreamSdkQ() {
        @Override
        public void StreamSdkQ(StreamSample sample) {
            // Only a sample with trackId 2 and subtype 1 posts 102, and only while playStarted is
            // false. Several may be posted before the first message is handled, so handleMessage
            // checks playStarted again.
            if (!playStarted && sample.trackId == 2 && sample.subtype == 1) {
                handler.sendEmptyMessage(102);
            }
            mediaPlayer.StreamSdkQ(sample.trackId, sample);
        }

        @Override
        public void StreamSdkQ(String address) {
            handler.sendEmptyMessage(100);
        }

        @Override
        public void StreamSdkI() {
            // Posts 101, which handleMessage turns into onClosed.
            handler.sendEmptyMessage(101);
        }
    };

    public final StreamSdkW mediaPlayer = new StreamSdkW();

    /**
     * Ties playback to the surface's lifetime, because mediaPlayer renders into surfaceView.
     */
    public final SurfaceHolder.Callback surfaceCallback = new SurfaceHolder.Callback() {
        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            Log.info(TAG, "[surfaceCreated]" + holder);
            startPlayer();
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int w, int h) {
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            Log.info(TAG, "[surfaceDestroyed]" + holder);
            stopPlayer();
        }
    };

    public RtmpPlayerLayout(Context context) {
        super(context);
        initView(context);
    }

    public RtmpPlayerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        rootView = LayoutInflater.from(context).inflate(R.layout.layout_rtmpplayer, this);
        titleView = rootView.findViewById(R.id.tvTitle);
        surfaceView = rootView.findViewById(R.id.videoView);
        surfaceView.getHolder().addCallback(surfaceCallback);
        // Handler(this) binds to the Looper of the thread that builds the view, so messages posted
        // from the client callbacks are handled there.
        handler = new Handler(this);
    }

    public void play(String rtmpUrl, boolean videoOnly) {
        Log.info(TAG, rtmpUrl + " videoOnly=" + videoOnly);
        url = rtmpUrl;
        setTitle(rtmpUrl);
        // A running stream is stopped first, so a new URL replaces it instead of being ignored by
        // the isPlaying guard in startPlayer.
        stopPlayer();
        mediaPlayer.StreamSdkT(1);
        mediaPlayer.StreamSdkT(2);
        mediaPlayer.StreamSdkI(videoOnly ? 902 : 901);
        Surface surface = surfaceView.getHolder().getSurface();
        // If the surface is not ready yet, surfaceCreated later calls startPlayer, which reads the
        // URL stored above.
        if (surface != null && surface.isValid()) {
            startPlayer();
        }
    }

    public void stop() {
        stopPlayer();
    }

    private void startPlayer() {
        Log.info(TAG, "-playerInit- isPlaying=" + isPlaying + ", " + toString());
        // Without a URL nothing starts. For example, a surfaceCreated that arrives before any
        // play() call returns here.
        if (isPlaying || TextUtils.isEmpty(url)) {
            return;
        }
        // The flags are set before configuration begins, so a second start returns early.
        isPlaying = true;
        playStarted = false;
        mediaPlayer.StreamSdkW(surfaceView);
        Bundle bundle = new Bundle();
        bundle.putInt("sampleRate", 48000);
        bundle.putInt("channels", 2);
        bundle.putInt("codec", 61);
        // Track 1 gets sampleRate and channels; track 2 gets width and height.
        mediaPlayer.StreamSdkQ(1, bundle);
        bundle = new Bundle();
        bundle.putInt("width", 1280);
        bundle.putInt("height", 720);
        bundle.putInt("codec", 31);
        mediaPlayer.StreamSdkQ(2, bundle);
        bundle = new Bundle();
        bundle.putString("rtmp_pull_url", url);
        // The pull URL is handed to the client under the key rtmp_pull_url before start() is
        // called.
        rtmpClient.StreamSdkQ(bundle);
        rtmpClient.start();
    }

    private void stopPlayer() {
        Log.info(TAG, "-playerDeinit- isPlaying=" + isPlaying + ", " + toString());
        // This makes a surfaceDestroyed that follows stop() harmless.
        if (!isPlaying) {
            return;
        }
        playStarted = false;
        isPlaying = false;
        rtmpClient.StreamSdkW();
        mediaPlayer.StreamSdkW(null);
        mediaPlayer.StreamSdkP(1);
        mediaPlayer.StreamSdkP(2);
        rtmpClient.StreamSdkQ();
    }

    public void setTitle(String title) {
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 101:
                playStarted = false;
                onClosed();
                break;
            case 102:
                if (!playStarted) {
                    playStarted = true;
                    onPlaying();
                }
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * Public and non-final, so a subclass can override it; the default only logs.
     */
    public void onPlaying() {
        Log.info(TAG, "onPlaying");
    }

    public void onClosed() {
        Log.info(TAG, "onClosed");
    }
}

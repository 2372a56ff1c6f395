// Stands in for the streaming player SDK's media renderer (com.cylara.acsdk), a vendor decoder
// and renderer not on any registry: it keeps what it is told and draws nothing.
package com.cylara.acsdk.media;

import android.os.Bundle;
import android.view.SurfaceView;

import com.cylara.acsdk.core.StreamSample;

import java.util.HashMap;
import java.util.Map;

/**
 * The renderer: a target view (StreamSdkW), a format per track (StreamSdkQ(int, Bundle)), a play
 * mode (StreamSdkI: 901 audio and video, 902 video only), samples fed per track and tracks released
 * (StreamSdkP), a track's queued samples flushed (StreamSdkT). This stand-in decodes nothing.
 */
public class StreamSdkW {

    public SurfaceView surfaceView;
    public int mode;
    public final Map<Integer, Bundle> tracks = new HashMap<>();

    public void StreamSdkW(SurfaceView view) {
        surfaceView = view;
    }

    public void StreamSdkI(int playMode) {
        mode = playMode;
    }

    public void StreamSdkQ(int trackId, Bundle format) {
        tracks.put(trackId, format);
    }

    public void StreamSdkQ(int trackId, StreamSample sample) {
    }

    public void StreamSdkT(int trackId) {
    }

    public void StreamSdkP(int trackId) {
        tracks.remove(trackId);
    }
}

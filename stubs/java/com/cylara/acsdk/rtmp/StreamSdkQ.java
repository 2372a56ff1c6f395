// Stands in for the streaming player SDK's RTMP puller (com.cylara.acsdk), a vendor network client
// not on any registry: no stream can be pulled here, so a started session closes at once.
package com.cylara.acsdk.rtmp;

import android.os.Bundle;

import com.cylara.acsdk.core.StreamSample;

/**
 * The RTMP pull client: set up with a bundle ("rtmp_pull_url"), start(), stop (StreamSdkW) and
 * release (StreamSdkQ()). Subclasses hear samples (StreamSdkQ(StreamSample)), the connection
 * (StreamSdkQ(String address)) and its end (StreamSdkI()). This stand-in connects nowhere: start()
 * reports the session closed.
 */
public class StreamSdkQ {

    public Bundle options;

    public void StreamSdkQ(Bundle bundle) {
        options = bundle;
    }

    public void start() {
        StreamSdkI();
    }

    public void StreamSdkW() {
    }

    public void StreamSdkQ() {
        options = null;
    }

    public void StreamSdkQ(StreamSample sample) {
    }

    public void StreamSdkQ(String address) {
    }

    public void StreamSdkI() {
    }
}

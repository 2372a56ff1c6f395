// Stands in for the streaming player SDK (com.cylara.acsdk): one demuxed media sample.
package com.cylara.acsdk.core;

/** A media sample: its track (1 audio, 2 video), its kind within the track (1 = key frame) and data. */
public class StreamSample {

    public int trackId;
    public int subtype;
    public byte[] data;
}

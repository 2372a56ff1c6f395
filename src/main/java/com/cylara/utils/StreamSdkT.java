package com.cylara.utils;

import java.io.Closeable;

/** Stream helpers: StreamSdkQ closes a stream, ignoring null and failures. */
public final class StreamSdkT {

    public static void StreamSdkQ(Closeable stream) {
        if (stream == null) {
            return;
        }
        try {
            stream.close();
        } catch (Exception ignored) {
            // nothing to do: the stream is done with either way
        }
    }
}

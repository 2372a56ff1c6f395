package com.zallevan.client.trace;

import android.os.Bundle;

import com.cylara.utils.Log;

/** Logs the steps of opening a stream, with the phone, the code, the message and the request trace. */
public final class ElkCpcStreamTracer {

    private static final ElkCpcStreamTracer INSTANCE = new ElkCpcStreamTracer();

    /** The traced steps. */
    public enum StreamingSteps {
        API_REQ_OPEN_STREAMING_INFO,
        API_REQ_FAILED
    }

    public static ElkCpcStreamTracer getInstance() {
        return INSTANCE;
    }

    public void trace(StreamingSteps step, Bundle bundle, int code, String message, String trace, int attempt) {
        Log.info("ElkCpcStreamTracer", step + " phone=" + bundle.getString("userPhoneId") + " code=" + code
                + " message=" + message + " attempt=" + attempt + " " + trace);
    }
}

package com.cylara.https;

import java.util.Map;

/**
 * A blocking HTTP request's state, filled by the subclass that sends it: StreamSdkQ(timeout) GETs,
 * StreamSdkW(timeout) POSTs. Callers set the URL (StreamSdkR), headers (StreamSdkT_2) and body
 * (StreamSdkY), then read the status (StreamSdkU) and the answer text (StreamSdkI).
 */
public abstract class StreamSdkW {

    /** Whether to log the request and answer. */
    public boolean StreamSdkQ_3;
    public String StreamSdkR;
    public Map<String, String> StreamSdkT_2;
    public String StreamSdkY = "";
    public int StreamSdkU;
    public String StreamSdkI;
    /** The connection's log tag, "[hash]". */
    public String StreamSdkW_3 = "";
    /** The connection's description, "[hash][method,url]". */
    public String StreamSdkE = "";

    public StreamSdkW(boolean verbose, String url) {
        StreamSdkQ_3 = verbose;
        StreamSdkR = url;
    }

    public abstract StreamSdkW StreamSdkQ(int timeoutMs);

    public abstract StreamSdkW StreamSdkW(int timeoutMs);

    @Override
    public String toString() {
        return StreamSdkE;
    }
}

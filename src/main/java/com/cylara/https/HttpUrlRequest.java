/*
 * Performs one blocking GET or POST with HttpURLConnection, using state inherited from StreamSdkW.
 * The URL comes from StreamSdkR, extra headers from StreamSdkT_2, and the POST body from
 * StreamSdkY. Both verbs build the connection through open(), read the status into StreamSdkU,
 * take the input or error stream, and decode the body into StreamSdkI. Exceptions are logged and
 * swallowed and the same object is returned, so callers read results from the fields. Each call
 * opens a fresh connection and disconnects it in finally.
 */
package com.cylara.https;

import android.text.TextUtils;

import com.cylara.utils.Log;
import com.cylara.utils.StreamSdkT;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

public final class HttpUrlRequest extends StreamSdkW {

    /**
     * Reassigned by every open(). The finally blocks disconnect whichever connection this field
     * holds at that moment.
     */
    public HttpURLConnection httpConnection;

    @Override
    public StreamSdkW StreamSdkQ(int timeoutMs) {
        InputStream responseStream = null;
        try {
            open("GET", timeoutMs);
            if (StreamSdkQ_3) Log.info("HttpURLConnectionImpl", toString());
            // If open() or the connection fails before this line, StreamSdkU is not set by this
            // call.
            StreamSdkU = httpConnection.getResponseCode();
            httpConnection.getHeaderFields();
            // When neither stream is available, the body is not read and StreamSdkI is left as it
            // was.
            responseStream = getResponseStream(httpConnection);
            if (responseStream != null) readBody(responseStream);
        } catch (Exception e) {
            Log.error("HttpURLConnectionImpl",StreamSdkW_3 + e);
            e.printStackTrace();
        } finally {
            if (httpConnection != null) httpConnection.disconnect();
            StreamSdkT.StreamSdkQ(responseStream);
        }
        return this;
    }

    @Override
    public StreamSdkW StreamSdkW(int timeoutMs) {
        InputStream responseStream = null;
        OutputStream os = null;
        try {
            open("POST", timeoutMs);
            // Content-Length counts bytes, not characters. The string "é" has length 1 but encodes
            // to 2 bytes under Android's default UTF-8.
            byte[] bytes = StreamSdkY.getBytes();
            // The default content type is applied only when no header with exactly the key
            // "Content-Type" was supplied.
            if (StreamSdkT_2 == null || !StreamSdkT_2.containsKey("Content-Type")) {
                httpConnection.setRequestProperty("Content-Type", "application/json;charset=utf-8");
            }
            httpConnection.setRequestProperty("Content-Length", String.valueOf(bytes.length));
            if (StreamSdkQ_3) Log.info("HttpURLConnectionImpl",toString() + StreamSdkY);
            // The body is written fully before getResponseCode, so the request is complete when
            // the status is read.
            httpConnection.connect();
            os = httpConnection.getOutputStream();
            os.write(bytes);
            StreamSdkU = httpConnection.getResponseCode();
            httpConnection.getHeaderFields();
            responseStream = getResponseStream(httpConnection);
            if (responseStream != null) readBody(responseStream);
        } catch (Exception e) {
            Log.error("HttpURLConnectionImpl",StreamSdkW_3 + e);
            e.printStackTrace();
        } finally {
            if (httpConnection != null) httpConnection.disconnect();
            StreamSdkT.StreamSdkQ(responseStream);
            StreamSdkT.StreamSdkQ(os);
        }
        return this;
    }

    private void open(String method, int timeoutMs) throws IOException {
        URL url = new URL(StreamSdkR);
        httpConnection = (HttpURLConnection) url.openConnection();
        httpConnection.setRequestMethod(method);
        httpConnection.setDoInput(true);
        // Output is enabled for every non-GET method, which POST needs to send its body.
        httpConnection.setDoOutput(!"GET".equals(method));
        httpConnection.setUseCaches(false);
        httpConnection.setConnectTimeout(timeoutMs);
        httpConnection.setReadTimeout(timeoutMs);
        url = new URL(StreamSdkR);
        httpConnection.setRequestProperty("Host", url.getHost());
        if (StreamSdkT_2 != null) {
            for (Map.Entry<String, String> entry : StreamSdkT_2.entrySet()) {
                String headerName = entry.getKey();
                String headerValue = entry.getValue();
                // Entries with an empty name or an empty value are skipped rather than sent.
                if (!TextUtils.isEmpty(headerName) && !TextUtils.isEmpty(headerValue)) httpConnection.setRequestProperty(headerName, headerValue);
            }
        }
        // The tag uses the connection's hashCode, so log lines from one request share a prefix.
        // StreamSdkE adds the method and URL to it.
        StreamSdkW_3 = "[" + httpConnection.hashCode() + "]";
        StreamSdkE = StreamSdkW_3 + "[" + httpConnection.getRequestMethod() + "," + httpConnection.getURL() + "]";
    }

    public static InputStream getResponseStream(HttpURLConnection httpConnection) {
        InputStream responseStream;
        try {
            // getInputStream throws for error statuses such as 404. The fallback is
            // getErrorStream, which may return null.
            responseStream = httpConnection.getInputStream();
        } catch (Exception e) {
            responseStream = httpConnection.getErrorStream();
        }
        return responseStream;
    }

    private void readBody(InputStream responseStream) throws IOException {
        // Chunks accumulate as raw bytes and are decoded once, so a UTF-8 character split across
        // two 2 KB reads still decodes correctly.
        byte[] buffer = new byte[2 * 1024];
        int count;
        ByteArrayOutputStream bao = new ByteArrayOutputStream(buffer.length);
        while ((count = responseStream.read(buffer)) > 0) bao.write(buffer, 0, count);
        StreamSdkI = bao.toString("UTF-8");
        if (StreamSdkQ_3) Log.info("HttpURLConnectionImpl",StreamSdkW_3 + "[" + StreamSdkU + "]" + StreamSdkI);
    }

    public HttpUrlRequest(boolean verbose, String url) {
        super(verbose, url);
    }
}

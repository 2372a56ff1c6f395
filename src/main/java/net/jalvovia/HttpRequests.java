/*
 * Builds OkHttp requests from RequestParams and runs them on the shared OkHttpHolder client.
 * buildRequest picks GET or POST, sets fixed headers, and encodes the per-request timeouts as
 * millisecond header values that TimeoutInterceptor reads back. fetchBytes uses buildRequest and
 * hands the whole body to a callback. download instead streams its URL in 8 KB chunks to a
 * listener, along with a progress value from 0 to 100.
 */
package net.jalvovia;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

import okhttp3.Request;
import okhttp3.Response;

import net.lorralin.HttpException;

public class HttpRequests {

    public static String getUserAgent() {
        return "Android";
    }

    public static Request buildRequest(RequestParams params) {
        Request.Builder requestBuilder = new Request.Builder();
        String uri = params.getUrl();
        // Method 1 means GET; any other value sends a POST with getBody().
        if (params.getMethod() == 1) {
            requestBuilder.url(uri).get();
        } else {
            requestBuilder.url(uri).post(params.getBody());
        }
        requestBuilder.header("Connection", "Keep-Alive");
        requestBuilder.header("User-Agent", getUserAgent());
        // Timeouts in params are in seconds and are turned into milliseconds here: a connect
        // timeout of 15 becomes the header "15000".
        requestBuilder.header("CONNECT_TIMEOUT", String.valueOf(params.getConnectTimeout()*1000));
        requestBuilder.header("READ_TIMEOUT", String.valueOf(params.getReadTimeout()*1000));
        requestBuilder.header("WRITE_TIMEOUT", String.valueOf(params.getReadTimeout()*1000));
        HashMap<String, String> headers = params.getRequestHeaders();
        // addHeader appends, so a key already set above, such as User-Agent, gets a second value
        // rather than replacing the first.
        if (headers != null && headers.size() > 0) {
            for (String key : headers.keySet()) {
                String value = headers.get(key);
                requestBuilder.addHeader(key, value);
            }
        }
        return requestBuilder.build();
    }

    public static void download(RequestParams params, DownloadListener downloadListener) throws HttpException {
        String url = params.getDownloadUrl();
        // This request is built directly rather than through buildRequest, so it carries no custom
        // headers and uses the client's default timeouts.
        Request request = new Request.Builder().url(url).build();
        Response response = null;
        InputStream is = null;
        final int allProgress = 100;
        try {
            response = OkHttpHolder.getInstance().execute(request);
            if (response != null && response.isSuccessful()) {
                is = response.body().byteStream();
                long total = response.body().contentLength();
                byte[] output = new byte[8 * 1024];
                long sum = 0;
                int progress = 0;
                int len;
                while ((len = is.read(output)) != -1) {
                    sum += len;
                    // With an unknown length (contentLength -1) progress stays 0; otherwise, for
                    // example, 4096 of 16384 bytes gives 25.
                    if (total > 0) {
                        progress = (int) ((sum / (float) total) * allProgress);
                    }
                    if (downloadListener != null) {
                        // The buffer is reused on every read, so the listener must consume bytes 0
                        // to length before returning.
                        downloadListener.onProgress(
                                output,
                                0,
                                len,
                                progress
                        );
                    }
                }
            } else {
                if (downloadListener != null) {
                    downloadListener.onError(new Exception("请求失败"));
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            if (downloadListener != null) {
                downloadListener.onError(e);
            }
        } finally {
            // onFinish runs on every path: after onError on failures, and before the stream and
            // response are closed.
            if (downloadListener != null) {
                downloadListener.onFinish();
            }
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (response != null) {
                response.close();
            }
        }
    }

    public static void fetchBytes(RequestParams params, BytesCallback callback) {
        try {
            Request request = HttpRequests.buildRequest(params);
            Response response = OkHttpHolder.getInstance().execute(request);
            // The callback fires only for a successful response; on failure it is never called,
            // and exceptions are only printed.
            if (response.isSuccessful()) {
                if (callback != null) {
                    byte[] bytes = response.body().bytes();
                    callback.onSuccess(bytes);
                }
            }
            response.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public interface DownloadListener {

        public void onProgress(byte[] bytes, int offset, int length, int progress);

        public void onFinish();

        public void onError(Exception e);
    }
}

/*
 * Holds one lazily created OkHttpClient with 30-second default timeouts and two interceptors, one
 * for per-request timeouts and one for retries, and runs requests on it synchronously.
 */
package net.jalvovia;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class OkHttpHolder {

    public static OkHttpHolder instance;
    public final OkHttpClient client = createClient();

    public static OkHttpHolder getInstance() {
        if (instance == null) {
            instance = new OkHttpHolder();
        }
        return instance;
    }

    public final OkHttpClient createClient() {
        // TimeoutInterceptor is added first, so it sets timeouts before RetryInterceptor runs;
        // with 0 retries, RetryInterceptor proceeds exactly once.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .addInterceptor(new TimeoutInterceptor())
                .addInterceptor(new RetryInterceptor(0));

        return builder.connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS).build();
    }

    public Response execute(Request request) throws IOException {
        Call call = this.client.newCall(request);
        // This call blocks the calling thread until a response arrives or an IOException is
        // thrown.
        return call.execute();
    }
}

/*
 * Lets each request override the client's connect, read and write timeouts before the request
 * proceeds.
 */
package net.jalvovia;

import android.text.TextUtils;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class TimeoutInterceptor implements Interceptor {

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        // Start from the chain's values, 30000 ms each as configured in OkHttpHolder, so any
        // missing header keeps its default.
        int connectTimeout = chain.connectTimeoutMillis();
        int readTimeout = chain.readTimeoutMillis();
        int writeTimeout = chain.writeTimeoutMillis();
        Request request = chain.request();
        // per-request timeouts in milliseconds, passed through request headers
        String connect = request.header("CONNECT_TIMEOUT");
        String read = request.header("READ_TIMEOUT");
        String write = request.header("WRITE_TIMEOUT");
        // A bad value stops parsing at that point: with connect "15000" and read "abc", connect
        // becomes 15000 while read and write keep their defaults.
        try {
            if (!TextUtils.isEmpty(connect)) {
                connectTimeout = Integer.parseInt(connect);
            }
            if (!TextUtils.isEmpty(read)) {
                readTimeout = Integer.parseInt(read);
            }
            if (!TextUtils.isEmpty(write)) {
                writeTimeout = Integer.parseInt(write);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // The timeout headers stay on the request that is sent onward.
        return chain.withConnectTimeout(connectTimeout, TimeUnit.MILLISECONDS)
                .withReadTimeout(readTimeout, TimeUnit.MILLISECONDS)
                .withWriteTimeout(writeTimeout, TimeUnit.MILLISECONDS)
                .proceed(request);
    }
}

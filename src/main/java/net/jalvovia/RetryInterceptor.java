package net.jalvovia;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class RetryInterceptor implements Interceptor {

    public int maxRetries;
    /**
     * This field is not used for counting; each call to intercept keeps its own retry count,
     * so retries are counted per request.
     */
    public int retryCount = 0;

    public RetryInterceptor(int maxRetries) {
        this.maxRetries = maxRetries;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        int retryCount = 0;
        Response response = chain.proceed(request);
        // Each failed response is closed before the request is sent again.
        while (!response.isSuccessful() && retryCount < maxRetries) {
            retryCount++;
            response.close();
            response = chain.proceed(request);
        }
        return response;
    }
}

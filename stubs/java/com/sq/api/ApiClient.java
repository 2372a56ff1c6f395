// Stands in for the cloud vendor's HTTP client library (com.sq.api), which no registry serves:
// a small working client on OkHttp that really sends the requests.
package com.sq.api;

import com.sq.api.core.HttpResponse;
import com.sq.api.core.util.JsonUtils;
import com.sq.api.sign.RequestSigner;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * One named client of the vendor's API. A path is resolved against the API URL as a link would be:
 * "/a/b" goes to the host's root, "a/b" below the API URL. Every request carries the common headers,
 * the app id/key/channel, the user's id and tokens as set, a timestamp and the signer's sign of
 * timestamp + body + secret key. Requests block; no exception leaves them, a failure comes back in
 * the {@link HttpResponse}.
 */
public class ApiClient {

    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
    private static final OkHttpClient HTTP = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS).readTimeout(15, TimeUnit.SECONDS).build();

    private final Builder config;
    private volatile Map<String, String> headers = new HashMap<>();
    private volatile String userToken;
    private volatile String userId;
    private volatile String accessToken;
    private volatile String secretKey;

    private ApiClient(Builder config) {
        this.config = config;
    }

    public String getName() {
        return config.name;
    }

    public void setHeaders(Map<String, String> headers) {
        this.headers = new HashMap<>(headers);
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setSecretKey(String secretKey) {
        this.secretKey = secretKey;
    }

    /** POSTs the parameters as a JSON object to the path. */
    public HttpResponse post(String path, Map<String, Object> params) {
        return send(path, JsonUtils.toJson(params));
    }

    /** GETs the path. */
    public HttpResponse get(String path) {
        return send(path, null);
    }

    private HttpResponse send(String path, String body) {
        HttpUrl base = HttpUrl.parse(config.apiUrl);
        HttpUrl url = base == null ? null : base.resolve(path);
        if (url == null) {
            return new HttpResponse(path, 0, null, new IOException("bad url: " + config.apiUrl + " + " + path));
        }
        String timestamp = String.valueOf(System.currentTimeMillis());
        Request.Builder request = new Request.Builder().url(url);
        for (Map.Entry<String, String> header : headers.entrySet()) {
            if (header.getKey() != null && header.getValue() != null) {
                request.header(header.getKey(), header.getValue());
            }
        }
        putHeader(request, "appId", config.appId);
        putHeader(request, "appKey", config.appKey);
        putHeader(request, "channel", config.channel);
        putHeader(request, "userId", userId);
        putHeader(request, "userToken", userToken);
        putHeader(request, "accessToken", accessToken);
        putHeader(request, "timestamp", timestamp);
        if (config.signer != null) {
            putHeader(request, "sign", config.signer.sign(timestamp + (body == null ? "" : body)
                    + (secretKey == null ? "" : secretKey)));
        }
        if (body != null) {
            request.post(RequestBody.create(JSON, body));
        }
        try (Response response = HTTP.newCall(request.build()).execute()) {
            String text = response.body() == null ? null : response.body().string();
            Exception error = response.isSuccessful() ? null : new IOException("HTTP " + response.code() + " " + response.message());
            return new HttpResponse(url.toString(), response.code(), text, error);
        } catch (Exception e) {
            return new HttpResponse(url.toString(), 0, null, e);
        }
    }

    private static void putHeader(Request.Builder request, String name, String value) {
        if (value != null && !value.isEmpty()) {
            request.header(name, value);
        }
    }

    /** The client's fixed settings. */
    public static class Builder {
        private final String name;
        private String host;
        private String apiUrl;
        private String appId;
        private String appKey;
        private String channel;
        private RequestSigner signer;

        public Builder(String name) {
            this.name = name;
        }

        public Builder setHost(String host) {
            this.host = host;
            return this;
        }

        public Builder setApiUrl(String apiUrl) {
            this.apiUrl = apiUrl;
            return this;
        }

        public Builder setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder setAppKey(String appKey) {
            this.appKey = appKey;
            return this;
        }

        public Builder setChannel(String channel) {
            this.channel = channel;
            return this;
        }

        public Builder setSigner(RequestSigner signer) {
            this.signer = signer;
            return this;
        }

        /** The API URL defaults to the host. */
        public ApiClient build() {
            if (apiUrl == null) {
                apiUrl = host;
            }
            return new ApiClient(this);
        }
    }
}

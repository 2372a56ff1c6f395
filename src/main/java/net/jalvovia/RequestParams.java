/*
 * Describes one request for HttpRequests: method code 1 means GET and any other value means POST,
 * and both timeouts are given in seconds.
 */
package net.jalvovia;

import java.util.HashMap;

import okhttp3.RequestBody;

public interface RequestParams {

    public int getMethod();

    public String getUrl();

    public String getDownloadUrl();

    public HashMap<String, String> getRequestHeaders();

    public RequestBody getBody();

    public int getConnectTimeout();

    public int getReadTimeout();
}

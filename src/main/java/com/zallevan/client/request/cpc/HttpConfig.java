package com.zallevan.client.request.cpc;

/**
 * Where the cloud vendor's API is and who the app is to it, read from system properties at each
 * call: cloud.host (default http://127.0.0.1:7602, where the vendor stand-in in stubs/cloud listens),
 * cloud.env (PROD or TEST), cloud.key (the open-API key), cloud.appId and cloud.channel. No
 * value is built in; the API clients take them when they are first made (see CloudRequests).
 */
public final class HttpConfig {

    /** The vendor's environments. */
    public enum CloudEnv {
        PROD,
        TEST
    }

    public static String getHost() {
        return System.getProperty("cloud.host", "http://127.0.0.1:7602");
    }

    public static CloudEnv getCloudEnv() {
        return "TEST".equalsIgnoreCase(System.getProperty("cloud.env")) ? CloudEnv.TEST : CloudEnv.PROD;
    }

    public static boolean isTestEnv() {
        return getCloudEnv() == CloudEnv.TEST;
    }

    public static String getKey() {
        return System.getProperty("cloud.key", "");
    }

    public static String getAppId() {
        return System.getProperty("cloud.appId", "");
    }

    public static String getChannel() {
        return System.getProperty("cloud.channel", "");
    }
}

package com.zallevan.client.api;

/** The cloud-share calls (sharing a running cloud phone with another user) and their API paths. */
public enum CloudShareApiType {
    CREATE("share/create"),
    JOIN("share/join"),
    QUIT("share/quit");

    public final String path;

    CloudShareApiType(String path) {
        this.path = path;
    }
}

package com.zallevan.client.player;

/** The cloud client's configuration as the API dispatch reads it at each call. */
public final class CloudAppClientInternal {

    public static final ClientConfig clientConfig = new ClientConfig();

    /** Client settings; isCpcMode sends calls through the CPC API instead of the older one. */
    public static class ClientConfig {
        public volatile boolean isCpcMode;
    }
}

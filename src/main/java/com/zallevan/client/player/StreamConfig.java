package com.zallevan.client.player;

/** The start-up request loops' counts and waits (milliseconds). */
public final class StreamConfig {

    public static final ConfigItem configItem = new ConfigItem();

    /** Loop settings; the failed-call retries allow maxCount + 2 requests (see BaseOpenStreamRequest). */
    public static class ConfigItem {
        public int httpApiFailRetryMaxCount = 3;
        public long httpApiFailRetryInterval = 1000;
        public int httpApiLoopRetryMaxCount = 30;
        public long httpApiLoopInterval = 2000;
        public int httpApiReqCloudGameLoopRetryMaxCount = 60;
        public long httpStartLoopInterval = 1000;
    }
}

/*
 * Mutable integration parameters: app id, app key, orientation and channel id, with setters,
 * getters and a single-line toString for logging.
 */
package sdk.core;

import android.content.res.Configuration;

/**
 * SDK集成参数
 */
public class SdkConfig {
    public long appId;
    public String appKey;
    /**
     * Defaults to Configuration.ORIENTATION_UNDEFINED until setOrientation is called.
     */
    public int orientation = Configuration.ORIENTATION_UNDEFINED;
    public long channelId;

    @Override
    public String toString() {
        return "appId=" + appId + ",appKey=" + appKey + ",orientation=" + orientation + ",channelId=" + channelId;
    }

    public long getAppId() {
        return appId;
    }

    public String getAppKey() {
        return appKey;
    }

    public int getOrientation() {
        return orientation;
    }

    public void setAppId(long appId) {
        this.appId = appId;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public void setChannelId(long channelId) {
        this.channelId = channelId;
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }
}

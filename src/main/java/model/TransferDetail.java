package model;

import com.brivivia.sdk.common.entity.AppInfo;
import com.google.gson.annotations.SerializedName;

/**
 * 转游详情（命令 18101）
 */
public class TransferDetail {
    @SerializedName("appInfo")
    private AppInfo appInfo;
    @SerializedName("rule")
    private String rule;
    @SerializedName("notice")
    private String notice;
    @SerializedName("copyrightNotice")
    private String copyrightNotice;

    /**
     * Gson can build instances through this constructor; a key missing from the JSON leaves its
     * field null, so each getter may return null.
     */
    public TransferDetail() {
    }

    public AppInfo getAppInfo() {
        return appInfo;
    }

    public String getRule() {
        return rule;
    }

    public String getNotice() {
        return notice;
    }

    public String getCopyrightNotice() {
        return copyrightNotice;
    }
}

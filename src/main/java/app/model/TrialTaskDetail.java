/*
 * Gson target for one trial task's detail: the app, an active time, a version name and code, the
 * total and remaining counts, the task items, and an apply flag. The fields are set only by
 * deserialisation and read through getters. isApplied turns the raw flag into a boolean. getItems
 * returns the parsed list itself, so it is null when the JSON has no items key.
 */
package app.model;

import com.brivivia.android.common.entity.MakeMoneyTaskInfo;
import com.brivivia.sdk.common.entity.AppInfo;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 试玩任务详情（命令 11124）
 */
public class TrialTaskDetail {
    @SerializedName("appInfo")
    private AppInfo appInfo;
    @SerializedName("activeTime")
    private long activeTime;
    @SerializedName("versionName")
    private String versionName;
    @SerializedName("versionCode")
    private int versionCode;
    // -1 不限
    @SerializedName("totalCount")
    private int totalCount;
    @SerializedName("remainCount")
    private int remainCount;
    @SerializedName("items")
    private List<MakeMoneyTaskInfo> items;
    // 1 已报名
    @SerializedName("isApply")
    private int isApply;

    public TrialTaskDetail() {
    }

    public AppInfo getAppInfo() {
        return appInfo;
    }

    public long getActiveTime() {
        return activeTime;
    }

    public String getVersionName() {
        return versionName;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public int getRemainCount() {
        return remainCount;
    }

    public List<MakeMoneyTaskInfo> getItems() {
        return items;
    }

    /**
     * True only when the flag is exactly 1; 0, any other number or a missing key (left at 0) reads
     * as not applied.
     */
    public boolean isApplied() {
        return isApply == 1;
    }
}

/*
 * Gson-filled result holding a title and a list of AppInfo games; if the JSON has no list key,
 * getList returns null rather than an empty list.
 */
package com.brivivia.android.common.entity;

import com.brivivia.sdk.common.entity.AppInfo;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 高分必玩（命令 10229）: the list's title and its games.
 */
public class HighScoreMustPlayInfo {

    @SerializedName("title")
    private String title;

    @SerializedName("list")
    private List<AppInfo> list;

    public HighScoreMustPlayInfo() {
    }

    public String getTitle() {
        return title;
    }

    public List<AppInfo> getList() {
        return list;
    }
}

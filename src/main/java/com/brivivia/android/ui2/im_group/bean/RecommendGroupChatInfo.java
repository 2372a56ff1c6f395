/*
 * A recommended group as Gson fills it: the JSON keys "id" and "name" land in groupId and
 * groupName.
 */
package com.brivivia.android.ui2.im_group.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 推荐群聊
 */
public class RecommendGroupChatInfo {
    @SerializedName("id")
    private String groupId;
    @SerializedName("name")
    private String groupName;

    /**
     * For Gson; both fields stay null until parsing fills them.
     */
    public RecommendGroupChatInfo() {
    }

    public String getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }
}

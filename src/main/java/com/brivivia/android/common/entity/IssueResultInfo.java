package com.brivivia.android.common.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 我的反馈（命令 16104）: one submitted issue as the user filled it in (its form's fields, of which
 * content is the description) and how far it got: status 0 处理中, 1 已处理 with the reply.
 */
public class IssueResultInfo {

    @SerializedName("content")
    private String content;
    @SerializedName("status")
    private int status;
    @SerializedName("reply")
    private String reply;
    /** Seconds. */
    @SerializedName("createtime")
    private long createTime;

    public IssueResultInfo() {
    }

    public String getContent() {
        return content;
    }

    public int getStatus() {
        return status;
    }

    public String getReply() {
        return reply;
    }

    public long getCreateTime() {
        return createTime;
    }
}

package com.brivivia.android.ui2.im_group.bean;

import com.google.gson.Gson;

/** The extra data of a notice page: the server time in seconds. */
public class GroupNoticeExtInfo {
    private long time;

    /** Reads the page's extra JSON; throws on malformed text, as its caller expects. */
    public static GroupNoticeExtInfo parse(String json) {
        return new Gson().fromJson(json, GroupNoticeExtInfo.class);
    }

    public long getTime() {
        return time;
    }
}

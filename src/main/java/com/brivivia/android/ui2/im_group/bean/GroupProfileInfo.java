package com.brivivia.android.ui2.im_group.bean;

/** A group's face and the link its chat title opens. */
public class GroupProfileInfo {
    private String avatarUrl;
    private String link;

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getLink() {
        return link;
    }
}

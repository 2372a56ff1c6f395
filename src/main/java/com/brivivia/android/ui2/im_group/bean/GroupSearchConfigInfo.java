/*
 * Carries the member search page's inputs as a Parcelable. The getters are named for their search
 * role, not the field: getSearchUserId returns userId and getSearchKeyword returns nickName.
 * Callers fill a new instance through the setters, and the Parcel constructor reads the four
 * strings back in the order writeToParcel writes them.
 */
package com.brivivia.android.ui2.im_group.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What the member search page looks for: a group's messages sent by one member, found by the
 * member's user id. The member's nickname is the search keyword.
 */
public class GroupSearchConfigInfo implements Parcelable {
    private String groupId;
    private String groupName;
    private String userId;
    private String nickName;

    /**
     * Starts with every field null until the setters fill it.
     */
    public GroupSearchConfigInfo() {
    }

    protected GroupSearchConfigInfo(Parcel in) {
        groupId = in.readString();
        groupName = in.readString();
        userId = in.readString();
        nickName = in.readString();
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    /**
     * Returns userId, set through setUserId.
     */
    public String getSearchUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Returns the nickname set by setNickName; there is no separate keyword field.
     */
    public String getSearchKeyword() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(groupId);
        dest.writeString(groupName);
        dest.writeString(userId);
        dest.writeString(nickName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<GroupSearchConfigInfo> CREATOR = new Creator<GroupSearchConfigInfo>() {
        // Lets Android rebuild the config from an Intent or Bundle.
        @Override
        public GroupSearchConfigInfo createFromParcel(Parcel in) {
            return new GroupSearchConfigInfo(in);
        }

        @Override
        public GroupSearchConfigInfo[] newArray(int size) {
            return new GroupSearchConfigInfo[size];
        }
    };
}

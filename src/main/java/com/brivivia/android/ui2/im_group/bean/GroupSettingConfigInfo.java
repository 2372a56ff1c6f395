/*
 * Carries the settings page's inputs as a Parcelable. Several getters read fields under other
 * names: getGroupAvatar reads avatar, getGroupName reads chatName, isMute reads receiveMessage and
 * getQrCodeUrl reads remark. The two booleans travel as single bytes, and the Parcel constructor
 * reads every field in the order writeToParcel writes them.
 */
package com.brivivia.android.ui2.im_group.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What the chat passes to the group settings page: the group, its face, the user's pin and
 * notification choices and the remark (the group's QR-code link).
 */
public class GroupSettingConfigInfo implements Parcelable {
    private String groupId;
    private String avatar;
    private String chatName;
    private boolean top;
    /** True when messages arrive without a notice (the page's "mute"). */
    private boolean receiveMessage;
    private String remark;

    /**
     * Fields stay null or false until the setters fill them.
     */
    public GroupSettingConfigInfo() {
    }

    protected GroupSettingConfigInfo(Parcel in) {
        groupId = in.readString();
        avatar = in.readString();
        chatName = in.readString();
        // Any non-zero byte reads back as true.
        top = in.readByte() != 0;
        receiveMessage = in.readByte() != 0;
        remark = in.readString();
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getGroupName() {
        return chatName;
    }

    public void setChatName(String chatName) {
        this.chatName = chatName;
    }

    public boolean isTop() {
        return top;
    }

    public void setTop(boolean top) {
        this.top = top;
    }

    /**
     * Returns receiveMessage directly, so setReceiveMessage(true) makes isMute() true.
     */
    public boolean isMute() {
        return receiveMessage;
    }

    public void setReceiveMessage(boolean receiveMessage) {
        this.receiveMessage = receiveMessage;
    }

    /**
     * Returns remark, set through setRemark.
     */
    public String getQrCodeUrl() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(groupId);
        dest.writeString(avatar);
        dest.writeString(chatName);
        // Booleans are written as 1 or 0 and read back with != 0.
        dest.writeByte((byte) (top ? 1 : 0));
        dest.writeByte((byte) (receiveMessage ? 1 : 0));
        dest.writeString(remark);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<GroupSettingConfigInfo> CREATOR = new Creator<GroupSettingConfigInfo>() {
        // Lets Android rebuild the config from an Intent or Bundle.
        @Override
        public GroupSettingConfigInfo createFromParcel(Parcel in) {
            return new GroupSettingConfigInfo(in);
        }

        @Override
        public GroupSettingConfigInfo[] newArray(int size) {
            return new GroupSettingConfigInfo[size];
        }
    };
}

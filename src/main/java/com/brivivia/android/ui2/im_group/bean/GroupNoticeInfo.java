/*
 * Holds one group notice and carries it between screens as a Parcelable. Fields have getters only
 * and are filled here just from a Parcel; writeToParcel and the Parcel constructor walk the fields
 * in one fixed order.
 */
package com.brivivia.android.ui2.im_group.bean;

import android.os.Parcel;
import android.os.Parcelable;

/** One notice of a group: its text, an optional link with its button text, and its time in seconds. */
public class GroupNoticeInfo implements Parcelable {
    private String noticeId;
    private String title;
    private String content;
    private String link;
    private String buttonText;
    /** 1 shows the notice's marker. */
    private int flag;
    /**
     * Seconds; callers multiply by 1000 for a Date.
     */
    private long time;

    /**
     * Reads in exactly the order writeToParcel writes; changing one side alone shifts every later
     * field.
     */
    protected GroupNoticeInfo(Parcel in) {
        noticeId = in.readString();
        title = in.readString();
        content = in.readString();
        link = in.readString();
        buttonText = in.readString();
        flag = in.readInt();
        time = in.readLong();
    }

    public String getNoticeId() {
        return noticeId;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getLink() {
        return link;
    }

    public String getButtonText() {
        return buttonText;
    }

    public int getFlag() {
        return flag;
    }

    public long getTime() {
        return time;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(noticeId);
        dest.writeString(title);
        dest.writeString(content);
        dest.writeString(link);
        dest.writeString(buttonText);
        dest.writeInt(flag);
        dest.writeLong(time);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The Parcelable factory Android uses to rebuild the notice from an Intent or Bundle.
     */
    public static final Creator<GroupNoticeInfo> CREATOR = new Creator<GroupNoticeInfo>() {
        @Override
        public GroupNoticeInfo createFromParcel(Parcel in) {
            return new GroupNoticeInfo(in);
        }

        @Override
        public GroupNoticeInfo[] newArray(int size) {
            return new GroupNoticeInfo[size];
        }
    };
}

/*
 * Holds one comment-related notification, parsed from JSON and passed between components as a
 * Parcelable. It wraps two CommentInfo objects (the comment that triggered the message and the
 * user's own comment) plus the sender's identity and a jump target. Parceling delegates the two
 * nested comments to CommentInfo's own writeToParcel and CREATOR, so a change there affects this
 * format too.
 */
package com.brivivia.android.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.brivivia.sdk.common.entity.JumpInfo;

import com.google.gson.annotations.SerializedName;

/**
 * 描述：评论消息数据
 */
public class CommentMsgInfo implements Parcelable {
    public static final Creator<CommentMsgInfo> CREATOR = new Creator<CommentMsgInfo>() {
        @Override
        public CommentMsgInfo createFromParcel(Parcel in) {
            return new CommentMsgInfo(in);
        }

        @Override
        public CommentMsgInfo[] newArray(int size) {
            return new CommentMsgInfo[size];
        }
    };
    /**
     * 消息类型
     * 1	  评论消息
     * 2	  点赞消息
     * 3	  评论的回答消息
     */

    public static final int TYPE_REPLY = 1;
    /**
     * type is compared against these three values. A missing "type" key leaves it at 0, which
     * matches none of them.
     */
    public static final int TYPE_PRAISE = 2;
    public static final int TYPE_TO_ANSWER = 3;
    @SerializedName("type")
    private int type;
    @SerializedName("id")
    private String id;
    @SerializedName("icon")
    private String icon;
    @SerializedName("username")
    private String userName;
    @SerializedName("userid")
    private String userId;
    @SerializedName("createtime")
    private long createTime;
    /**
     * Either comment object may be absent from the JSON and stay null; readParcelable then
     * restores null.
     */
    @SerializedName("commentinfo")
    private CommentInfo commentInfo;
    @SerializedName("mycommentinfo")
    private CommentInfo myCommentInfo;
    @SerializedName("actobj")
    private JumpInfo jumpInfo;

    public CommentMsgInfo() {

    }

    /**
     * Must read in the same sequence as writeToParcel: the primitives and strings first, then
     * commentInfo, myCommentInfo and jumpInfo.
     */
    public CommentMsgInfo(Parcel in) {
        type = in.readInt();
        id = in.readString();
        icon = in.readString();
        userName = in.readString();
        userId = in.readString();
        createTime = in.readLong();
        // Both CommentInfo fields use the same class loader, because the same type is unparceled
        // twice.
        commentInfo = in.readParcelable(CommentInfo.class.getClassLoader());
        myCommentInfo = in.readParcelable(CommentInfo.class.getClassLoader());
        jumpInfo = in.readParcelable(JumpInfo.class.getClassLoader());
    }

    public CommentInfo getCommentInfo() {
        return commentInfo;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getIcon() {
        return icon;
    }

    public String getId() {
        return id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public JumpInfo getJumpInfo() {
        return jumpInfo;
    }

    public CommentInfo getMyCommentInfo() {
        return myCommentInfo;
    }

    public int getType() {
        return type;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    /**
     * The two nested CommentInfo objects are written through CommentInfo.writeToParcel, including
     * any replies they contain.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeString(id);
        dest.writeString(icon);
        dest.writeString(userName);
        dest.writeString(userId);
        dest.writeLong(createTime);
        dest.writeParcelable(commentInfo, flags);
        dest.writeParcelable(myCommentInfo, flags);
        dest.writeParcelable(jumpInfo, flags);
    }
}

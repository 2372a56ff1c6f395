/*
 * Holds one comment as parsed from JSON by Gson, and carries it between Android components as a
 * Parcelable. fromJson fills the fields from server keys through the @SerializedName mappings.
 * writeToParcel and the Parcel constructor move the same fields in one fixed sequence, and the two
 * must always agree. Replies nest as further CommentInfo objects, so both JSON parsing and
 * parceling recurse through replyList. Most state is read-only after parsing; only the praise flag
 * and count have setters, so a like can be shown without fetching the comment again.
 */
package com.brivivia.android.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.entity.ImageInfo;
import com.brivivia.sdk.common.entity.JumpInfo;
import com.brivivia.sdk.common.user.UserInfo;
import com.google.gson.Gson;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 描述：评论数据
 */
public class CommentInfo implements Parcelable {

    /**
     * Android uses this factory to rebuild instances. The Parcel constructor also passes it to
     * createTypedArrayList to restore nested replies.
     */
    public static final Creator<CommentInfo> CREATOR = new Creator<CommentInfo>() {
        @Override
        public CommentInfo createFromParcel(Parcel in) {
            return new CommentInfo(in);
        }

        @Override
        public CommentInfo[] newArray(int size) {
            return new CommentInfo[size];
        }
    };

    /**
     * 1	游戏留言
     * 2	游戏攻略评论
     * 4	单机游戏攻略评论
     */

    public static final int TYPE_GAME = 1;
    /**
     * Values are powers of two (1, 2, 4), but the code here only compares a type value against
     * them and never combines them as bit flags.
     */
    public static final int TYPE_STRATEGY = 2;
    public static final int TYPE_GAME_STRATEGY = 4;

    /**
     * Gson reads the value from "typeid" or, failing that, from "type". If both keys appear, the
     * one read last wins; if neither appears, type stays 0, which matches none of the constants.
     */
    @SerializedName(value = "typeid", alternate = "type")
    private int type;

    @SerializedName("commentid")
    private String commentId;

    @SerializedName("content")
    private String content;

    @SerializedName("touserid")
    private String toUserId;

    @SerializedName("tousername")
    private String toUserName;

    /**
     * Like isPraise and isOperation below, this is an int flag taken straight from JSON; nothing
     * here limits it to 0 or 1.
     */
    @SerializedName("isgreat")
    private int isGreat;

    @SerializedName("score")
    private int score;

    @SerializedName("createtime")
    private long createTime;

    @SerializedName("praisenum")
    private int praiseNum;

    @SerializedName("replynum")
    private int replyNum;

    @SerializedName("ispraise")
    private int isPraise;

    @SerializedName("imagelist")
    private List<ImageInfo> imageList;

    /**
     * Replies use this same class, so a reply can hold its own replyList; each level is parceled
     * in turn.
     */
    @SerializedName("replylist")
    private List<CommentInfo> replyList;

    @SerializedName("actobj")
    private JumpInfo jumpInfo;

    @SerializedName("userinfo")
    private UserInfo userInfo;

    @SerializedName("appinfo")
    private AppInfo appInfo;

    @SerializedName("articleinfo")
    private StrategyInfo strategyInfo;

    @SerializedName("isoperation")
    private int isOperation;

    @SerializedName("online_time")
    private String onlineTime;

    @SerializedName("star_level")
    private int starLevel;

    public CommentInfo() {

    }

    /**
     * Reads fields in exactly the sequence writeToParcel writes them. isOperation comes right
     * after isPraise, not where it is declared, so any field added to one method must go in the
     * same slot in the other.
     */
    public CommentInfo(Parcel in) {
        type = in.readInt();
        commentId = in.readString();
        content = in.readString();
        toUserId = in.readString();
        toUserName = in.readString();
        isGreat = in.readInt();
        score = in.readInt();
        createTime = in.readLong();
        praiseNum = in.readInt();
        replyNum = in.readInt();
        isPraise = in.readInt();
        isOperation = in.readInt();
        // If writeTypedList was given a null list, this returns null instead of an empty list, so
        // callers must check getImageList and getReplyList for null.
        imageList = in.createTypedArrayList(ImageInfo.CREATOR);
        replyList = in.createTypedArrayList(CommentInfo.CREATOR);
        // Each nested object is restored with its own class loader; a null written by
        // writeParcelable comes back as null.
        jumpInfo = in.readParcelable(JumpInfo.class.getClassLoader());
        userInfo = in.readParcelable(UserInfo.class.getClassLoader());
        appInfo = in.readParcelable(AppInfo.class.getClassLoader());
        strategyInfo = in.readParcelable(StrategyInfo.class.getClassLoader());
        onlineTime = in.readString();
        starLevel = in.readInt();
    }

    /**
     * Builds a new Gson on each call. A null input gives null, and JSON keys that are absent leave
     * their fields at 0 or null.
     */
    public static CommentInfo fromJson(String jsonString) {
        Gson gson = new Gson();
        return gson.fromJson(jsonString, CommentInfo.class);
    }

    public AppInfo getAppInfo() {
        return appInfo;
    }

    public String getCommentId() {
        return commentId;
    }

    public String getContent() {
        return content;
    }

    public long getCreateTime() {
        return createTime;
    }

    /**
     * Returns 0 because none of the fields hold file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public List<ImageInfo> getImageList() {
        return imageList;
    }

    public int getIsGreat() {
        return isGreat;
    }

    public int getIsOperation() {
        return isOperation;
    }

    public int getIsPraise() {
        return isPraise;
    }

    public JumpInfo getJumpInfo() {
        return jumpInfo;
    }

    public String getOnlineTime() {
        return onlineTime;
    }

    public int getPraiseNum() {
        return praiseNum;
    }

    public List<CommentInfo> getReplyList() {
        return replyList;
    }

    public int getReplyNum() {
        return replyNum;
    }

    public int getScore() {
        return score;
    }

    public int getStarLevel() {
        return starLevel;
    }

    public StrategyInfo getStrategyInfo() {
        return strategyInfo;
    }

    public String getToUserName() {
        return toUserName;
    }

    public int getType() {
        return type;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    /**
     * Together with setPraiseNum, these are the only mutators. They let the praise state be
     * updated locally; the change is not sent anywhere from here.
     */
    public void setIsPraise(int isPraise) {
        this.isPraise = isPraise;
    }

    public void setPraiseNum(int praiseNum) {
        this.praiseNum = praiseNum;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeString(commentId);
        dest.writeString(content);
        dest.writeString(toUserId);
        dest.writeString(toUserName);
        dest.writeInt(isGreat);
        dest.writeInt(score);
        dest.writeLong(createTime);
        dest.writeInt(praiseNum);
        dest.writeInt(replyNum);
        dest.writeInt(isPraise);
        dest.writeInt(isOperation);
        // A null list is written as a marker, which the Parcel constructor turns back into null.
        dest.writeTypedList(imageList);
        dest.writeTypedList(replyList);
        dest.writeParcelable(jumpInfo, flags);
        dest.writeParcelable(userInfo, flags);
        dest.writeParcelable(appInfo, flags);
        dest.writeParcelable(strategyInfo, flags);
        dest.writeString(onlineTime);
        dest.writeInt(starLevel);
    }

}

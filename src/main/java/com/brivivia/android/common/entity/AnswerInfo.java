/*
 * Holds one answer to a question, filled from JSON by Gson through the SerializedName keys and
 * carried between Android components as a Parcelable. writeToParcel and the Parcel constructor
 * move the same eleven scalar fields, then the nested UserInfo, in one fixed order. The Parcel is
 * read by position, so the two must stay in step or every later field is read from the wrong slot.
 * After loading, only praiseNum, praiseState and isPraised can be changed.
 */
package com.brivivia.android.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.brivivia.sdk.common.user.UserInfo;
import com.google.gson.annotations.SerializedName;

/**
 * 问答的回答
 */
public class AnswerInfo implements Parcelable {
    @SerializedName("answerId")
    private String answerId;
    @SerializedName("title")
    private String title;
    @SerializedName("content")
    private String content;
    // 回答者身份描述
    @SerializedName("position")
    private String position;
    // 获得积分
    @SerializedName("score")
    private int score;
    @SerializedName("hasScore")
    private int hasScore;
    @SerializedName("scoreState")
    private int scoreState;
    @SerializedName("praiseNum")
    private int praiseNum;
    // 1 已点赞
    @SerializedName("praiseState")
    private int praiseState;
    @SerializedName("isPraised")
    private int isPraised;
    @SerializedName("isPraise")
    private int isPraise;
    @SerializedName("userInfo")
    private UserInfo userInfo;

    /**
     * Used when Gson builds the object; any key absent from the JSON leaves its field at the Java
     * default, null for the strings and userInfo, 0 for the ints.
     */
    public AnswerInfo() {
    }

    protected AnswerInfo(Parcel in) {
        answerId = in.readString();
        title = in.readString();
        content = in.readString();
        position = in.readString();
        score = in.readInt();
        hasScore = in.readInt();
        scoreState = in.readInt();
        praiseNum = in.readInt();
        praiseState = in.readInt();
        isPraised = in.readInt();
        isPraise = in.readInt();
        // UserInfo's own class loader is passed so the nested Parcelable's class can be resolved;
        // a null userInfo written by writeParcelable reads back as null.
        userInfo = in.readParcelable(UserInfo.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(answerId);
        dest.writeString(title);
        dest.writeString(content);
        dest.writeString(position);
        dest.writeInt(score);
        dest.writeInt(hasScore);
        dest.writeInt(scoreState);
        dest.writeInt(praiseNum);
        dest.writeInt(praiseState);
        dest.writeInt(isPraised);
        dest.writeInt(isPraise);
        // Passing the caller's flags on lets the nested UserInfo honour the same write flags.
        dest.writeParcelable(userInfo, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this field by its name CREATOR when unparceling; it delegates to the Parcel
     * constructor above.
     */
    public static final Creator<AnswerInfo> CREATOR = new Creator<AnswerInfo>() {
        @Override
        public AnswerInfo createFromParcel(Parcel in) {
            return new AnswerInfo(in);
        }

        @Override
        public AnswerInfo[] newArray(int size) {
            return new AnswerInfo[size];
        }
    };

    public String getAnswerId() {
        return answerId;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getPosition() {
        return position;
    }

    public int getScore() {
        return score;
    }

    public int getHasScore() {
        return hasScore;
    }

    public int getScoreState() {
        return scoreState;
    }

    public int getPraiseNum() {
        return praiseNum;
    }

    public void setPraiseNum(int praiseNum) {
        this.praiseNum = praiseNum;
    }

    public int getPraiseState() {
        return praiseState;
    }

    public void setPraiseState(int praiseState) {
        this.praiseState = praiseState;
    }

    public int getIsPraised() {
        return isPraised;
    }

    public void setIsPraised(int isPraised) {
        this.isPraised = isPraised;
    }

    public int getIsPraise() {
        return isPraise;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }
}

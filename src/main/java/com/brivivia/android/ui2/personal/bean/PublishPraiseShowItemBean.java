/*
 * Holds one row of the posted or praised list. Gson fills the fields from the JSON keys named in
 * @SerializedName, and Parcelable lets the object travel in a Bundle or Intent. type decides which
 * id field and which label the adapter uses, and the adapter treats the int flags isGreat and
 * isPraise as set only when they equal 1. writeToParcel and the Parcel constructor handle the same
 * fifteen fields in the same order, so any field change must be made in both.
 */
package com.brivivia.android.ui2.personal.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.entity.ImageInfo;
import com.brivivia.sdk.common.entity.JumpInfo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 功能：发布或赞过
 */

public class PublishPraiseShowItemBean implements Parcelable {

    @SerializedName("appinfo")
    private AppInfo appInfo;
    /**
     * The adapter reads 0 as a comment or guide, 1 as a question and 2 as an answer; other values
     * get no label and no tap action.
     */
    @SerializedName("type")
    private int type;  // 0,1,2
    /**
     * Used only when type is 0. The adapter labels any value other than 1 as a guide.
     */
    @SerializedName("cmdtype")
    private int cmdType;  // 0 攻略  1 评论
    @SerializedName("title")
    private String title;
    @SerializedName("imagelist")
    private List<ImageInfo> imageList;
    /**
     * Seconds since the epoch; the adapter multiplies it by 1000 before building a Date.
     */
    @SerializedName("createtime")
    private long createTime;
    /**
     * Shown as a badge only when positive and isGreat is 1.
     */
    @SerializedName("score")
    private int score;
    @SerializedName("praisenum")
    private int praiseNum;
    @SerializedName("replynum")
    private int replyNum;
    @SerializedName("isgreat")
    private int isGreat;
    /**
     * markPraised sets this to 1 and raises praiseNum locally, without reloading the item.
     */
    @SerializedName("ispraise")
    private int isPraise;
    /**
     * The adapter uses one id per type: commentId for type 0, questionId for 1 and answerId for 2.
     * Answers also use questionId to open their question page.
     */
    @SerializedName("commentid")
    private String commentId;
    @SerializedName("questionid")
    private String questionId;
    @SerializedName("answerid")
    private String answerId;
    /**
     * Followed on tap only for type 0 items, and only when not null.
     */
    @SerializedName("actobj")
    private JumpInfo jumpInfo;

    /**
     * Lets Gson build an instance before it fills the fields.
     */
    public PublishPraiseShowItemBean() {
    }

    public String getAnswerId() {
        return answerId;
    }

    public AppInfo getAppInfo() {
        return appInfo;
    }

    public int getCmdType() {
        return cmdType;
    }

    public String getCommentId() {
        return commentId;
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public long getCreateTime() {
        return createTime;
    }

    public List<ImageInfo> getImageList() {
        return imageList;
    }

    public int getIsGreat() {
        return isGreat;
    }

    public int getIsPraise() {
        return isPraise;
    }

    public JumpInfo getJumpInfo() {
        return jumpInfo;
    }

    public int getPraiseNum() {
        return praiseNum;
    }

    public String getQuestionId() {
        return questionId;
    }

    public int getReplyNum() {
        return replyNum;
    }

    public int getScore() {
        return score;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public void setAnswerId(String answerId) {
        this.answerId = answerId;
    }

    public void setAppInfo(AppInfo appInfo) {
        this.appInfo = appInfo;
    }

    public void setCmdType(int cmdType) {
        this.cmdType = cmdType;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setImageList(List<ImageInfo> imageList) {
        this.imageList = imageList;
    }

    public void setIsGreat(int isGreat) {
        this.isGreat = isGreat;
    }

    public void setIsPraise(int isPraise) {
        this.isPraise = isPraise;
    }

    public void setJumpInfo(JumpInfo jumpInfo) {
        this.jumpInfo = jumpInfo;
    }

    public void setPraiseNum(int praiseNum) {
        this.praiseNum = praiseNum;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public void setReplyNum(int replyNum) {
        this.replyNum = replyNum;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Nested parcelables are written with the same flags. On read, each one is read with its
        // own class's loader so the concrete type can be found.
        dest.writeParcelable(this.appInfo, flags);
        dest.writeInt(this.type);
        dest.writeInt(this.cmdType);
        dest.writeString(this.title);
        // writeTypedList records a null list as a -1 count, and createTypedArrayList turns that
        // back into null, so a null image list stays null across a parcel.
        dest.writeTypedList(this.imageList);
        dest.writeLong(this.createTime);
        dest.writeInt(this.score);
        dest.writeInt(this.praiseNum);
        dest.writeInt(this.replyNum);
        dest.writeInt(this.isGreat);
        dest.writeInt(this.isPraise);
        dest.writeString(this.commentId);
        dest.writeString(this.questionId);
        dest.writeString(this.answerId);
        dest.writeParcelable(this.jumpInfo, flags);
    }

    /**
     * Must read the fields in exactly the order writeToParcel wrote them; any mismatch shifts
     * every later value.
     */
    public PublishPraiseShowItemBean(Parcel in) {
        this.appInfo = in.readParcelable(AppInfo.class.getClassLoader());
        this.type = in.readInt();
        this.cmdType = in.readInt();
        this.title = in.readString();
        this.imageList = in.createTypedArrayList(ImageInfo.CREATOR);
        this.createTime = in.readLong();
        this.score = in.readInt();
        this.praiseNum = in.readInt();
        this.replyNum = in.readInt();
        this.isGreat = in.readInt();
        this.isPraise = in.readInt();
        this.commentId = in.readString();
        this.questionId = in.readString();
        this.answerId = in.readString();
        this.jumpInfo = in.readParcelable(JumpInfo.class.getClassLoader());
    }

    /**
     * The static CREATOR that Parcelable requires. It rebuilds items through the Parcel
     * constructor, and newArray supplies typed arrays.
     */
    public static final Creator<PublishPraiseShowItemBean> CREATOR = new Creator<PublishPraiseShowItemBean>() {
        @Override
        public PublishPraiseShowItemBean createFromParcel(Parcel source) {
            return new PublishPraiseShowItemBean(source);
        }

        @Override
        public PublishPraiseShowItemBean[] newArray(int size) {
            return new PublishPraiseShowItemBean[size];
        }
    };
}

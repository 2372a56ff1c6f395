/*
 * Models one question-and-answer push item made of comment id, app id, content, status and icon
 * strings. parseList turns a JSON array into a list of these through Gson. The Parcelable code
 * writes and reads the five strings in one fixed order.
 */
package com.brivivia.android.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import com.google.gson.annotations.SerializedName;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 *   一问一答推送
 */
public class AskQuestionPushInfo implements Parcelable {

    @SerializedName("commentid")
    private String commentId;
    @SerializedName("appid")
    private String appId;
    @SerializedName("content")
    private String content;
    @SerializedName("status")
    private String status;
    @SerializedName("icon")
    private String icon;

    /**
     * The anonymous TypeToken subclass keeps ArrayList<AskQuestionPushInfo> at runtime so that
     * Gson builds typed elements. For example, [{"appid":"7"}] yields a one-item list with only
     * appId set. Null input returns null, and malformed JSON throws JsonSyntaxException.
     */
    public static List<AskQuestionPushInfo> parseList(String remarkExtraStr) {
        Type type = new TypeToken<ArrayList<AskQuestionPushInfo>>() {
        }.getType();
        return new Gson().fromJson(remarkExtraStr, type);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.commentId);
        dest.writeString(this.appId);
        dest.writeString(this.content);
        dest.writeString(this.status);
        dest.writeString(this.icon);
    }

    public AskQuestionPushInfo() {
    }

    /**
     * Must read commentId, appId, content, status and icon in exactly the order writeToParcel
     * writes them; a mismatch swaps values between fields.
     */
    public AskQuestionPushInfo(Parcel in) {
        this.commentId = in.readString();
        this.appId = in.readString();
        this.content = in.readString();
        this.status = in.readString();
        this.icon = in.readString();
    }

    public static final Parcelable.Creator<AskQuestionPushInfo> CREATOR = new Parcelable.Creator<AskQuestionPushInfo>() {
        @Override
        public AskQuestionPushInfo createFromParcel(Parcel source) {
            return new AskQuestionPushInfo(source);
        }

        @Override
        public AskQuestionPushInfo[] newArray(int size) {
            return new AskQuestionPushInfo[size];
        }
    };

    public String getAppId() {
        return appId;
    }

    public String getCommentId() {
        return commentId;
    }

    public String getContent() {
        return content;
    }

    public String getIcon() {
        return icon;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}

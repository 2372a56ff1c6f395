/*
 * Represents one question or comment entry with its author, app and replies, parsed from a JSON
 * object by parseQa and sent between components as a Parcelable. Gson fills the nested UserInfo,
 * the AppInfo and the list of AnswerInfo replies by following the SerializedName keys.
 * writeToParcel and the Parcel constructor must keep the same ten-field order, and the reply list
 * travels as a typed list.
 */
package com.brivivia.android.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.user.UserInfo;
import com.google.gson.Gson;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class QaInfo implements Parcelable {

    @SerializedName("commentid")
    private String qaId;
    @SerializedName("appid")
    private String appId;
    @SerializedName("content")
    private String content;
    @SerializedName("score")
    private int score;
    @SerializedName("createtime")
    private long createTime;
    @SerializedName("isoperation")
    private int isOperation;
    @SerializedName("userinfo")
    private UserInfo userInfo;
    /**
     * replyNum is stored separately from this list, so the count sent by the server need not equal
     * replyList.size(). A missing key leaves the list null.
     */
    @SerializedName("replylist")
    private List<AnswerInfo> replyList;
    @SerializedName("replynum")
    private int replyNum;
    @SerializedName("appinfo")
    private AppInfo appInfo;

    public QaInfo() {
    }

    public QaInfo(Parcel in) {
        qaId = in.readString();
        appId = in.readString();
        content = in.readString();
        score = in.readInt();
        createTime = in.readLong();
        isOperation = in.readInt();
        userInfo = in.readParcelable(UserInfo.class.getClassLoader());
        // Pairs with writeTypedList: a list written as null comes back as null, and each element
        // is rebuilt through AnswerInfo.CREATOR, so AnswerInfo must itself be Parcelable.
        replyList = in.createTypedArrayList(AnswerInfo.CREATOR);
        replyNum = in.readInt();
        appInfo = in.readParcelable( AppInfo.class.getClassLoader());
    }

    public static final Creator<QaInfo> CREATOR = new Creator<QaInfo>() {
        @Override
        public QaInfo createFromParcel(Parcel in) {
            return new QaInfo(in);
        }

        @Override
        public QaInfo[] newArray(int size) {
            return new QaInfo[size];
        }
    };

    public String getAppId() {
        return appId;
    }

    public AppInfo getAppInfo() {
        return appInfo;
    }

    public String getContent() {
        return content;
    }

    public long getCreateTime() {
        return createTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getQaId() {
        return qaId;
    }

    public List<AnswerInfo> getReplyList() {
        return replyList;
    }

    public int getReplyNum() {
        return replyNum;
    }

    public int getScore() {
        return score;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(qaId);
        dest.writeString(appId);
        dest.writeString(content);
        dest.writeInt(score);
        dest.writeLong(createTime);
        dest.writeInt(isOperation);
        dest.writeParcelable(userInfo, flags);
        dest.writeTypedList(replyList);
        dest.writeInt(replyNum);
        dest.writeParcelable(appInfo, flags);
    }

    /**
     * Parses a single JSON object into a QaInfo. A null string yields null, and malformed JSON
     * makes Gson throw.
     */
    public static QaInfo parseQa(String data) {
        Gson gson = new Gson();
        return gson.fromJson(data, QaInfo.class);
    }
}

/*
 * Bundles an app, a user and a comment, which Gson fills from the "appinfo", "userinfo" and
 * "comment" keys, and moves them through a Parcel as three nested Parcelables. Each nested object
 * is written with writeParcelable, which records its class, so the constructor can rebuild it with
 * readParcelable in the same order.
 */
package com.brivivia.android.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.user.UserInfo;

import com.google.gson.annotations.SerializedName;

/**
 * 用户评论, 只是跟 CommentInfo 多了 AppInfo,UserInfo
 */
public class AmwayInfo implements Parcelable {

    @SerializedName("appinfo")
    private AppInfo appInfo;
    @SerializedName("userinfo")
    private UserInfo userInfo;
    @SerializedName("comment")
    private CommentInfo commentInfo;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(appInfo, flags);
        dest.writeParcelable(userInfo, flags);
        dest.writeParcelable(commentInfo, flags);
    }


    public AmwayInfo() {
    }

    /**
     * Reads in write order: app, user, then comment. Each readParcelable needs a class loader that
     * can find the nested object's class, and a null written field comes back null.
     */
    public AmwayInfo(Parcel in) {
        this.appInfo = in.readParcelable(AmwayInfo.class.getClassLoader());
        this.userInfo = in.readParcelable(UserInfo.class.getClassLoader());
        this.commentInfo = in.readParcelable(CommentInfo.class.getClassLoader());
    }

    public static final Parcelable.Creator<AmwayInfo> CREATOR = new Parcelable.Creator<AmwayInfo>() {
        @Override
        public AmwayInfo createFromParcel(Parcel source) {
            return new AmwayInfo(source);
        }

        @Override
        public AmwayInfo[] newArray(int size) {
            return new AmwayInfo[size];
        }
    };

    public AppInfo getAppInfo() {
        return appInfo;
    }

    public CommentInfo getCommentInfo() {
        return commentInfo;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }
}

/*
 * Welfare tip entry of the global config, carrying an id, title, content, link, share text and a
 * show type. Gson fills it from the keys named on each field, and it moves between Android
 * components as a Parcelable. Only getters are exposed, so values come solely from JSON or a
 * Parcel.
 */
package com.brivivia.sdk.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 用户福利配置: the welfare tip of the global config (title, text, link, share text); showType 1
 * shows it from the download button.
 */
public class UserWelfareConfigInfo implements Parcelable {
    @SerializedName("welfareId")
    private String welfareId;
    @SerializedName("title")
    private String title;
    @SerializedName("content")
    private String content;
    @SerializedName("linkUrl")
    private String linkUrl;
    @SerializedName("shareContent")
    private String shareContent;
    @SerializedName("showType")
    private int showType;

    public UserWelfareConfigInfo() {
    }

    /**
     * Reads five strings and then an int, in the same order writeToParcel writes them even though
     * that method sits further down the class; both must change together.
     */
    protected UserWelfareConfigInfo(Parcel in) {
        welfareId = in.readString();
        title = in.readString();
        content = in.readString();
        linkUrl = in.readString();
        shareContent = in.readString();
        showType = in.readInt();
    }

    public String getWelfareId() {
        return welfareId;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getShareContent() {
        return shareContent;
    }

    /**
     * Plain int that is not interpreted here; it is 0 when the JSON key is absent.
     */
    public int getShowType() {
        return showType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes welfareId, title, content, linkUrl, shareContent, then showType, matching the Parcel
     * constructor field for field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(welfareId);
        dest.writeString(title);
        dest.writeString(content);
        dest.writeString(linkUrl);
        dest.writeString(shareContent);
        dest.writeInt(showType);
    }

    /**
     * Parcelable requires this creator to rebuild instances and arrays from a Parcel.
     */
    public static final Creator<UserWelfareConfigInfo> CREATOR = new Creator<UserWelfareConfigInfo>() {
        @Override
        public UserWelfareConfigInfo createFromParcel(Parcel in) {
            return new UserWelfareConfigInfo(in);
        }

        @Override
        public UserWelfareConfigInfo[] newArray(int size) {
            return new UserWelfareConfigInfo[size];
        }
    };
}

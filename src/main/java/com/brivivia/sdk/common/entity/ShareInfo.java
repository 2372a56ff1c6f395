package com.brivivia.sdk.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

/**
 * 分享信息。
 *
 * The share dialog reads title, content, url and imageUrl. RemoteConfig fills the same values
 * through setDesc and setIcon, and the open-server screen checks getShareUrl, so those names are
 * kept as aliases of content, imageUrl and url.
 */
public class ShareInfo implements Parcelable {
    @SerializedName("title")
    private String title;
    // 分享描述
    @SerializedName("content")
    private String content;
    // 分享链接
    @SerializedName("url")
    private String url;
    // 分享图标
    @SerializedName("imageUrl")
    private String imageUrl;

    public ShareInfo() {
    }

    protected ShareInfo(Parcel in) {
        title = in.readString();
        content = in.readString();
        url = in.readString();
        imageUrl = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(content);
        dest.writeString(url);
        dest.writeString(imageUrl);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ShareInfo> CREATOR = new Creator<ShareInfo>() {
        @Override
        public ShareInfo createFromParcel(Parcel in) {
            return new ShareInfo(in);
        }

        @Override
        public ShareInfo[] newArray(int size) {
            return new ShareInfo[size];
        }
    };

    public static ShareInfo fromJson(String json) {
        return new Gson().fromJson(json, ShareInfo.class);
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setDesc(String content) {
        this.content = content;
    }

    public String getUrl() {
        return url;
    }

    public String getShareUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setIcon(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    /**
     * Same as {@link #fromJson(String)}; the web bridges pass the share JSON through this name.
     */
    public static ShareInfo parse(String json) {
        return fromJson(json);
    }
}

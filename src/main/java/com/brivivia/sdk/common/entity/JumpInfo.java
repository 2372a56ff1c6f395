/*
 * Describes where a tap should lead: an action type from "actid", a target id, a title, a URL, an
 * action-data string, an ext string and an open-mode int. Gson fills it through fromJson. The two
 * local fields carry no @SerializedName, so Gson maps them by their field names, and code can also
 * set them. Every field, the local ones included, travels through the parcel, and other entities
 * here embed it as a nested parcelable.
 */
package com.brivivia.sdk.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import com.google.gson.annotations.SerializedName;

public class JumpInfo implements Parcelable {
    // 类型
    @SerializedName("actid")
    private int type;
    // 跳转ID
    @SerializedName("dataid")
    private String id;
    // 标题
    @SerializedName("title")
    private String title;
    // 链接地址
    @SerializedName("url")
    private String url;
    // 参数
    @SerializedName("actdata")
    private String data;
    /**
     * Comes from the "ext" JSON key and, unlike localExt, has no setter.
     */
    @SerializedName("ext")
    private String ext;
    // 扩展数据
    private String localExtType;
    private String localExt;

    @SerializedName("open_box")
    private int openBox; // 打开方式

    public JumpInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes nine values, the local fields included, in the order the constructor reads them.
        // openBox comes last, so a new field added before it must be added at the same spot in
        // both methods.
        dest.writeInt(this.type);
        dest.writeString(this.id);
        dest.writeString(this.title);
        dest.writeString(this.url);
        dest.writeString(this.data);
        dest.writeString(this.ext);
        dest.writeString(this.localExtType);
        dest.writeString(this.localExt);
        dest.writeInt(this.openBox);
    }

    public JumpInfo(Parcel in) {
        this.type = in.readInt();
        this.id = in.readString();
        this.title = in.readString();
        this.url = in.readString();
        this.data = in.readString();
        this.ext = in.readString();
        this.localExtType = in.readString();
        this.localExt = in.readString();
        this.openBox = in.readInt();
    }

    public static final Creator<JumpInfo> CREATOR = new Creator<JumpInfo>() {
        @Override
        public JumpInfo createFromParcel(Parcel source) {
            return new JumpInfo(source);
        }

        @Override
        public JumpInfo[] newArray(int size) {
            return new JumpInfo[size];
        }
    };

    public static JumpInfo fromJson(String text) {
        return new Gson().fromJson(text, JumpInfo.class);
    }

    public String getData() {
        return data;
    }

    public String getExt() {
        return ext;
    }

    public String getId() {
        return id;
    }

    public String getLocalExt() {
        return localExt;
    }

    public String getLocalExtType() {
        return localExtType;
    }

    public int getOpenBox() {
        return openBox;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public void setLocalExt(String localExt) {
        this.localExt = localExt;
    }

    public void setLocalExtType(String localExtType) {
        this.localExtType = localExtType;
    }

    /**
     * type and url can be overwritten after parsing, so writeToParcel writes whatever was set
     * last, which may differ from the parsed JSON.
     */
    public void setType(int type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}

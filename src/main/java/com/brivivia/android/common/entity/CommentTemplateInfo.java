/*
 * Holds a preset comment text with its id and a star level, filled by Gson and passed as a
 * Parcelable. The three fields are written and read in the same fixed sequence: id, starLevel,
 * content. starLevel is stored and parceled but has no getter here.
 */
package com.brivivia.android.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 描述：评论模版数据
 */
public class CommentTemplateInfo implements Parcelable {

    public static final Creator<CommentTemplateInfo> CREATOR = new Creator<CommentTemplateInfo>() {
        @Override
        public CommentTemplateInfo createFromParcel(Parcel in) {
            return new CommentTemplateInfo(in);
        }

        @Override
        public CommentTemplateInfo[] newArray(int size) {
            return new CommentTemplateInfo[size];
        }
    };

    @SerializedName("id")
    private String id;

    @SerializedName("star_level")
    private int starLevel;

    @SerializedName("content")
    private String content;

    public CommentTemplateInfo() {

    }

    /**
     * Reads id, starLevel and content in the sequence writeToParcel writes them. If the two
     * methods differ, later fields read the wrong bytes.
     */
    public CommentTemplateInfo(Parcel in) {
        id = in.readString();
        starLevel = in.readInt();
        content = in.readString();
    }

    public String getContent() {
        return content;
    }

    public String getId() {
        return id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeInt(starLevel);
        dest.writeString(content);
    }
}

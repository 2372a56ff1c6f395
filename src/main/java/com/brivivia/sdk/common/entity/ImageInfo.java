/*
 * Describes one image or video item: full-size and thumbnail URLs, the pixel size, an optional GIF
 * variant with its own size, and a video source with its dimensions. Gson fills it through
 * fromJson, and setters let code adjust URLs and sizes afterwards. It travels between components
 * as a Parcelable of fifteen values. Video dimensions stay strings as the JSON gives them, unlike
 * the int image and GIF sizes.
 */
package com.brivivia.sdk.common.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.Gson;

import com.google.gson.annotations.SerializedName;

/**
 * 图片信息
 */
public class ImageInfo implements Parcelable {
    // 类型
    @SerializedName("type")
    private String type;
    // 大图URL
    @SerializedName(value = "imgurl", alternate = {"b", "url"})
    private String bigImageUrl;
    // 缩略图URL
    @SerializedName("imgurlthumb")
    private String thumbImageUrl;
    // 高度
    @SerializedName("h")
    private int height;
    // 宽度
    @SerializedName("w")
    private int width;
    private String description;
    // GIF图片URL
    @SerializedName("gifurl")
    private String gifUrl;
    /**
     * Gives the width of the GIF variant, paired with the gifh and gifsize values below. Each
     * stays 0 when the JSON lacks its key.
     */
    @SerializedName("gifw")
    private int gifW;
    // 视频源
    @SerializedName("media_source")
    private String mediaSource;
    // 视频图片高度
    @SerializedName("media_height")
    private String mediaHeight;
    // 视频图片宽度
    @SerializedName("media_width")
    private String mediaWidth;
    // 视频缩略图高度
    @SerializedName("media_thumb_h")
    private String mediaThumbH;
    // 视频缩略图宽度
    @SerializedName("media_thumb_l")
    private String mediaThumbL;
    /**
     * The GIF height and size are declared after the video fields. The parcel follows declaration
     * order, so these two are written and read last.
     */
    @SerializedName("gifh")
    private int gifH;
    @SerializedName("gifsize")
    private int gifSize;

    public ImageInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Values go out in declaration order, strings and ints mixed. At each position the
        // constructor must call the matching readString or readInt: a slip in type or order shifts
        // every field after it.
        dest.writeString(this.type);
        dest.writeString(this.bigImageUrl);
        dest.writeString(this.thumbImageUrl);
        dest.writeInt(this.height);
        dest.writeInt(this.width);
        dest.writeString(this.description);
        dest.writeString(this.gifUrl);
        dest.writeInt(this.gifW);
        dest.writeString(this.mediaSource);
        dest.writeString(this.mediaHeight);
        dest.writeString(this.mediaWidth);
        dest.writeString(this.mediaThumbH);
        dest.writeString(this.mediaThumbL);
        dest.writeInt(this.gifH);
        dest.writeInt(this.gifSize);
    }

    public ImageInfo(Parcel in) {
        this.type = in.readString();
        this.bigImageUrl = in.readString();
        this.thumbImageUrl = in.readString();
        this.height = in.readInt();
        this.width = in.readInt();
        this.description = in.readString();
        this.gifUrl = in.readString();
        this.gifW = in.readInt();
        this.mediaSource = in.readString();
        this.mediaHeight = in.readString();
        this.mediaWidth = in.readString();
        this.mediaThumbH = in.readString();
        this.mediaThumbL = in.readString();
        this.gifH = in.readInt();
        this.gifSize = in.readInt();
    }

    public static final Creator<ImageInfo> CREATOR = new Creator<ImageInfo>() {
        @Override
        public ImageInfo createFromParcel(Parcel source) {
            return new ImageInfo(source);
        }

        @Override
        public ImageInfo[] newArray(int size) {
            return new ImageInfo[size];
        }
    };

    /**
     * A null text returns null. Absent keys leave the int sizes at 0 and the strings at null.
     */
    public static ImageInfo fromJson(String text) {
        return new Gson().fromJson(text, ImageInfo.class);
    }

    public String getBigImageUrl() {
        return bigImageUrl;
    }

    public int getGifH() {
        return gifH;
    }

    public int getGifSize() {
        return gifSize;
    }

    public String getGifUrl() {
        return gifUrl;
    }

    public int getGifW() {
        return gifW;
    }

    public int getHeight() {
        return height;
    }

    public String getMediaHeight() {
        return mediaHeight;
    }

    public String getMediaSource() {
        return mediaSource;
    }

    public String getMediaThumbH() {
        return mediaThumbH;
    }

    public String getMediaThumbL() {
        return mediaThumbL;
    }

    public String getMediaWidth() {
        return mediaWidth;
    }

    public String getThumbImageUrl() {
        return thumbImageUrl;
    }

    public String getType() {
        return type;
    }

    public int getWidth() {
        return width;
    }

    /**
     * Returns true only when mediaSource is neither null nor empty, so "media_source": "" returns
     * false, just as a missing key does.
     */
    public boolean hasMediaSource() {
        return !TextUtils.isEmpty(mediaSource);
    }


    /**
     * Setters cover the full-size and thumbnail URLs, the pixel size and the video fields. The GIF
     * fields, type and description have none and change only through JSON or a parcel.
     */
    public void setBigImageUrl(String bigImageUrl) {
        this.bigImageUrl = bigImageUrl;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setMediaHeight(String mediaHeight) {
        this.mediaHeight = mediaHeight;
    }

    public void setMediaSource(String mediaSource) {
        this.mediaSource = mediaSource;
    }

    public void setMediaThumbH(String mediaThumbH) {
        this.mediaThumbH = mediaThumbH;
    }

    @Override
    public String toString() {
        // Prints the GIF URL, the full-size URL and the pixel size; the thumbnail, the type and
        // the video fields are left out.
        return "ImageInfo{" +
                "gifUrl='" + gifUrl + '\'' +
                ", bigImageUrl='" + bigImageUrl + '\'' +
                ", height=" + height +
                ", width=" + width +
                '}';
    }

    public void setMediaThumbL(String mediaThumbL) {
        this.mediaThumbL = mediaThumbL;
    }

    public void setMediaWidth(String mediaWidth) {
        this.mediaWidth = mediaWidth;
    }

    public void setThumbImageUrl(String thumbImageUrl) {
        this.thumbImageUrl = thumbImageUrl;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    // Video id, length and cover size of the older detail-page video; set by that page, not parceled.
    private String videoId;
    private long videoDuration;
    private long coverSize;

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public void setVideoDuration(long videoDuration) {
        this.videoDuration = videoDuration;
    }

    public void setCoverSize(long coverSize) {
        this.coverSize = coverSize;
    }
}

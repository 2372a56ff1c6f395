/*
 * Holds the prompt shown when another app has to be downloaded: the package name, a nested
 * BtgoAppInfo for the download, a channel flag, a support QQ number, the button label and the tip
 * text. Gson fills it through fromJson, and it moves between Android components as a Parcelable.
 * After either path, the fields are only read, through getters. The "download_url" key is parsed
 * as a JSON object into BtgoAppInfo, not as a URL string.
 */
package com.brivivia.sdk.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import com.google.gson.annotations.SerializedName;

/**
 * 下载应用提示信息
 */
public class DownloadAppTipInfo implements Parcelable {

    // 包名
    @SerializedName("android_btgo_pkgname")
    private String packageName;
    // 下载信息
    @SerializedName("download_url")
    private BtgoAppInfo appInfo;
    // 渠道标记
    @SerializedName("is_mailiang_channel")
    private int isMailingChannel;
    // 客服QQ
    @SerializedName("service_qq")
    private String serviceQq;
    // 按钮文本
    @SerializedName("button_label")
    private String downloadBtnTxt;
    // 提示信息
    @SerializedName("tips")
    private String tips;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The six values go out in the same order the Parcel constructor reads them. Adding or
        // moving a field means changing both, or every later value lands in the wrong field.
        dest.writeString(this.packageName);
        dest.writeParcelable(this.appInfo, flags);
        dest.writeInt(this.isMailingChannel);
        dest.writeString(this.serviceQq);
        dest.writeString(this.downloadBtnTxt);
        dest.writeString(this.tips);
    }

    public DownloadAppTipInfo() {
    }

    public DownloadAppTipInfo(Parcel in) {
        this.packageName = in.readString();
        // BtgoAppInfo's class loader is passed so the nested object can be rebuilt; a null
        // appInfo, which writeParcelable marks as null, comes back null.
        this.appInfo = in.readParcelable(BtgoAppInfo.class.getClassLoader());
        this.isMailingChannel = in.readInt();
        this.serviceQq = in.readString();
        this.downloadBtnTxt = in.readString();
        this.tips = in.readString();
    }

    public static final Creator<DownloadAppTipInfo> CREATOR = new Creator<DownloadAppTipInfo>() {
        @Override
        public DownloadAppTipInfo createFromParcel(Parcel source) {
            return new DownloadAppTipInfo(source);
        }

        @Override
        public DownloadAppTipInfo[] newArray(int size) {
            return new DownloadAppTipInfo[size];
        }
    };

    public String getPackageName() {
        return packageName;
    }

    public BtgoAppInfo getAppInfo() {
        return appInfo;
    }

    public int getMailingChannel() {
        return isMailingChannel;
    }

    public String getServiceQq() {
        return serviceQq;
    }

    public String getDownloadBtnTxt() {
        return downloadBtnTxt;
    }

    public String getTips() {
        return tips;
    }

    /**
     * Uses a new Gson per call. Keys missing from text leave their fields null or 0, and a null
     * text returns null instead of an object.
     */
    public static DownloadAppTipInfo fromJson(String text) {
        return new Gson().fromJson(text, DownloadAppTipInfo.class);
    }
}

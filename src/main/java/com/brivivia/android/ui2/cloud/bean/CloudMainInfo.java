/*
 * Carries the data for the cloud home screen, parsed by Gson and passed on as a Parcelable. Its
 * two lists nest the other parcelable beans, so a single Parcel holds the key, title, tutorial
 * link, ownStatus, the devices and the feature entries in one fixed order.
 */
package com.brivivia.android.ui2.cloud.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 云手机首页数据
 */
public class CloudMainInfo implements Parcelable {
    @SerializedName("key")
    private String key;
    @SerializedName("title")
    private String title;
    @SerializedName("tutorialUrl")
    private String tutorialUrl;
    // 1 已拥有设备
    @SerializedName("ownStatus")
    private int ownStatus;
    @SerializedName("devices")
    private List<CloudDeviceInfo> devices;
    @SerializedName("funs")
    private List<CloudFunInfo> funs;

    public CloudMainInfo() {
    }

    /**
     * Field order must match writeToParcel exactly: three strings, an int, then the two typed
     * lists.
     */
    protected CloudMainInfo(Parcel in) {
        key = in.readString();
        title = in.readString();
        tutorialUrl = in.readString();
        ownStatus = in.readInt();
        // writeTypedList writes a length before the items, or -1 for a null list, so a null list
        // comes back as null and an empty list as an empty ArrayList.
        devices = in.createTypedArrayList(CloudDeviceInfo.CREATOR);
        funs = in.createTypedArrayList(CloudFunInfo.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(key);
        dest.writeString(title);
        dest.writeString(tutorialUrl);
        dest.writeInt(ownStatus);
        // Each device is written through CloudDeviceInfo.writeToParcel, so its selected flag is
        // carried along.
        dest.writeTypedList(devices);
        dest.writeTypedList(funs);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CloudMainInfo> CREATOR = new Creator<CloudMainInfo>() {
        @Override
        public CloudMainInfo createFromParcel(Parcel in) {
            return new CloudMainInfo(in);
        }

        @Override
        public CloudMainInfo[] newArray(int size) {
            return new CloudMainInfo[size];
        }
    };

    public String getKey() {
        return key;
    }

    public String getTitle() {
        return title;
    }

    public String getTutorialUrl() {
        return tutorialUrl;
    }

    public int getOwnStatus() {
        return ownStatus;
    }

    /**
     * Returns the held list itself, so a caller that changes it also changes this object.
     */
    public List<CloudDeviceInfo> getDevices() {
        return devices;
    }

    public List<CloudFunInfo> getFuns() {
        return funs;
    }
}

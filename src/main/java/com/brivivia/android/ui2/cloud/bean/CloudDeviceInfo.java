/*
 * Describes one cloud device, filled by Gson from JSON and passed between screens as a Parcelable,
 * for example as the selected device and the device list that the renew button puts in the
 * purchase Intent. The selected flag is written to the Parcel as well, so a device keeps its
 * selection across that hand-off.
 */
package com.brivivia.android.ui2.cloud.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 云手机设备
 */
public class CloudDeviceInfo implements Parcelable {
    @SerializedName("deviceId")
    private String deviceId;
    @SerializedName("deviceName")
    private String deviceName;
    @SerializedName("instanceId")
    private String instanceId;
    @SerializedName("name")
    private String name;
    // 界面选中状态
    private boolean selected;

    public CloudDeviceInfo() {
    }

    /**
     * Reads the fields back in exactly the order writeToParcel wrote them; changing one order
     * without the other shifts every later field.
     */
    protected CloudDeviceInfo(Parcel in) {
        deviceId = in.readString();
        deviceName = in.readString();
        instanceId = in.readString();
        name = in.readString();
        // Any non-zero byte counts as selected; writeToParcel only writes 1 or 0.
        selected = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(deviceId);
        dest.writeString(deviceName);
        dest.writeString(instanceId);
        dest.writeString(name);
        dest.writeByte(selected ? (byte) 1 : (byte) 0);
    }

    @Override
    public int describeContents() {
        // 0 because the object holds no file descriptors.
        return 0;
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild devices from a Parcel,
     * including the typed lists inside CloudMainInfo.
     */
    public static final Creator<CloudDeviceInfo> CREATOR = new Creator<CloudDeviceInfo>() {
        @Override
        public CloudDeviceInfo createFromParcel(Parcel in) {
            return new CloudDeviceInfo(in);
        }

        @Override
        public CloudDeviceInfo[] newArray(int size) {
            return new CloudDeviceInfo[size];
        }
    };

    public String getDeviceId() {
        return deviceId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getInstanceId() {
        return instanceId;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * The only setter, so selection is the one field that changes after parsing or unparceling.
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}

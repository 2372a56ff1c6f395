/*
 * Holds a service-contact configuration that Gson fills from the JSON keys in the SerializedName
 * annotations, and carries it between Android components as a Parcelable. Instances come from Gson
 * or the no-argument constructor, or are rebuilt from a Parcel through CREATOR, which calls the
 * Parcel constructor. writeToParcel and the Parcel constructor must visit the eleven fields in the
 * same order and with the same types, because a Parcel stores no field names. Adding a field means
 * adding it to both methods at the same position. Only getters are exposed, so values are set by
 * Gson or by parceling.
 */
package com.brivivia.sdk.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class VipServiceConfigInfo implements Parcelable {

    @SerializedName("service_tips")
    private String serviceTips;

    @SerializedName("service_nickname")
    private String serviceNickname;

    /**
     * Stored as an int in the parcel, so its slot in both parcel methods must use the int calls,
     * not the string ones.
     */
    @SerializedName("service_gender")
    private int serviceGender;

    @SerializedName("service_avatar")
    private String serviceAvatar;

    @SerializedName("service_qq")
    private String serviceQq;

    @SerializedName("service_wx")
    private String serviceWx;

    @SerializedName("content")
    private String content;

    @SerializedName("service_wx_link")
    private String serviceWxLink;

    @SerializedName("service_qr")
    private String serviceQr;

    @SerializedName("service_qr_background")
    private String serviceQrBackground;

    @SerializedName("relation_status")
    private int relationStatus;


    /**
     * Leaves every field at its default, with null strings and zero ints, until Gson fills it.
     */
    public VipServiceConfigInfo() {
    }

    /**
     * Reads nine strings and two ints, and the ints sit at the third and last positions. One read
     * out of place would shift every later value.
     */
    public VipServiceConfigInfo(Parcel in) {
        serviceTips = in.readString();
        serviceNickname = in.readString();
        serviceGender = in.readInt();
        serviceAvatar = in.readString();
        serviceQq = in.readString();
        serviceWx = in.readString();
        content = in.readString();
        serviceWxLink = in.readString();
        serviceQr = in.readString();
        serviceQrBackground = in.readString();
        relationStatus = in.readInt();
    }

    /**
     * Android finds this field by its CREATOR name to rebuild instances. newArray only allocates
     * an empty array of the requested size.
     */
    public static final Creator<VipServiceConfigInfo> CREATOR = new Creator<VipServiceConfigInfo>() {
        @Override
        public VipServiceConfigInfo createFromParcel(Parcel in) {
            return new VipServiceConfigInfo(in);
        }

        @Override
        public VipServiceConfigInfo[] newArray(int size) {
            return new VipServiceConfigInfo[size];
        }
    };

    public String getContent() {
        return content;
    }

    public int getRelationStatus() {
        return relationStatus;
    }

    public String getServiceAvatar() {
        return serviceAvatar;
    }

    public int getServiceGender() {
        return serviceGender;
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(serviceTips);
        dest.writeString(serviceNickname);
        dest.writeInt(serviceGender);
        dest.writeString(serviceAvatar);
        dest.writeString(serviceQq);
        dest.writeString(serviceWx);
        dest.writeString(content);
        dest.writeString(serviceWxLink);
        dest.writeString(serviceQr);
        dest.writeString(serviceQrBackground);
        dest.writeInt(relationStatus);
    }

    public String getServiceNickname() {
        return serviceNickname;
    }

    public String getServiceQq() {
        return serviceQq;
    }

    public String getServiceQr() {
        return serviceQr;
    }

    public String getServiceQrBackground() {
        return serviceQrBackground;
    }

    public String getServiceTips() {
        return serviceTips;
    }

    public String getServiceWx() {
        return serviceWx;
    }

    public String getServiceWxLink() {
        return serviceWxLink;
    }
}

/*
 * Customer-service contact set for a game, covering WeChat, rebate QQ, game QQ, phone and the
 * player QQ group, each paired with its display tips, plus service hours and a human-service flag.
 * Gson fills it from the JSON keys named on each field. It also crosses Android components as a
 * Parcelable, written by writeToParcel and rebuilt through CREATOR and the Parcel constructor,
 * which must agree field by field. Only getters are exposed, so the values come solely from JSON
 * or a Parcel.
 */
package com.brivivia.sdk.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 客服信息
 */
public class ServiceInfo implements Parcelable {
    /**
     * Service id and key are opaque strings here; nothing in this class reads or combines them.
     */
    @SerializedName("serviceId")
    private String serviceId;
    @SerializedName("serviceKey")
    private String serviceKey;
    /**
     * The only long field, written with writeLong between the two leading strings and the run of
     * contact strings.
     */
    @SerializedName("groupId")
    private long groupId;
    // 微信号
    @SerializedName("wechat")
    private String wechat;
    @SerializedName("wechatTitle")
    private String wechatTitle;
    @SerializedName("wechatUrl")
    private String wechatUrl;
    // 返利QQ
    @SerializedName("rebateQq")
    private String rebateQq;
    /**
     * Each contact value has a Tips string beside it; the pairs are stored and parcelled as
     * separate fields, and nothing here keeps a value and its tips in step.
     */
    @SerializedName("rebateQqTips")
    private String rebateQqTips;
    // 游戏QQ
    @SerializedName("gameQq")
    private String gameQq;
    @SerializedName("gameQqTips")
    private String gameQqTips;
    // 客服电话
    @SerializedName("servicePhone")
    private String servicePhone;
    @SerializedName("servicePhoneTips")
    private String servicePhoneTips;
    // 玩家QQ群
    @SerializedName("playerQqGroup")
    private String playerQqGroup;
    @SerializedName("playerQqGroupTips")
    private String playerQqGroupTips;
    @SerializedName("playerQqGroupKey")
    private String playerQqGroupKey;
    /**
     * Int flag that this class does not interpret; it is parcelled with writeInt, so any int value
     * survives the round trip.
     */
    @SerializedName("qqMode")
    private int qqMode;
    @SerializedName("onlineTime")
    private String onlineTime;
    @SerializedName("serviceTime")
    private String serviceTime;
    // 1 显示人工客服
    @SerializedName("humanService")
    private int humanService;

    public ServiceInfo() {
    }

    /**
     * Order is two strings, one long, twelve strings, one int, two strings, then one int, nineteen
     * fields in all; it must match writeToParcel exactly, or every value after the first mismatch
     * lands in the wrong field.
     */
    protected ServiceInfo(Parcel in) {
        serviceId = in.readString();
        serviceKey = in.readString();
        groupId = in.readLong();
        wechat = in.readString();
        wechatTitle = in.readString();
        wechatUrl = in.readString();
        rebateQq = in.readString();
        rebateQqTips = in.readString();
        gameQq = in.readString();
        gameQqTips = in.readString();
        servicePhone = in.readString();
        servicePhoneTips = in.readString();
        playerQqGroup = in.readString();
        playerQqGroupTips = in.readString();
        playerQqGroupKey = in.readString();
        qqMode = in.readInt();
        onlineTime = in.readString();
        serviceTime = in.readString();
        humanService = in.readInt();
    }

    /**
     * The flags argument is ignored; every field is written, and null strings pass through because
     * writeString accepts null and readString returns it.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(serviceId);
        dest.writeString(serviceKey);
        dest.writeLong(groupId);
        dest.writeString(wechat);
        dest.writeString(wechatTitle);
        dest.writeString(wechatUrl);
        dest.writeString(rebateQq);
        dest.writeString(rebateQqTips);
        dest.writeString(gameQq);
        dest.writeString(gameQqTips);
        dest.writeString(servicePhone);
        dest.writeString(servicePhoneTips);
        dest.writeString(playerQqGroup);
        dest.writeString(playerQqGroupTips);
        dest.writeString(playerQqGroupKey);
        dest.writeInt(qqMode);
        dest.writeString(onlineTime);
        dest.writeString(serviceTime);
        dest.writeInt(humanService);
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcelable requires this static creator to rebuild instances and arrays on the receiving
     * side.
     */
    public static final Creator<ServiceInfo> CREATOR = new Creator<ServiceInfo>() {
        @Override
        public ServiceInfo createFromParcel(Parcel in) {
            return new ServiceInfo(in);
        }

        @Override
        public ServiceInfo[] newArray(int size) {
            return new ServiceInfo[size];
        }
    };

    /**
     * No setters follow, so after Gson or the Parcel constructor fills the object, outside code
     * cannot change it.
     */
    public String getServiceId() {
        return serviceId;
    }

    public String getServiceKey() {
        return serviceKey;
    }

    public long getGroupId() {
        return groupId;
    }

    public String getWechat() {
        return wechat;
    }

    public String getWechatTitle() {
        return wechatTitle;
    }

    public String getWechatUrl() {
        return wechatUrl;
    }

    public String getRebateQq() {
        return rebateQq;
    }

    public String getRebateQqTips() {
        return rebateQqTips;
    }

    public String getGameQq() {
        return gameQq;
    }

    public String getGameQqTips() {
        return gameQqTips;
    }

    public String getServicePhone() {
        return servicePhone;
    }

    public String getServicePhoneTips() {
        return servicePhoneTips;
    }

    public String getPlayerQqGroup() {
        return playerQqGroup;
    }

    public String getPlayerQqGroupTips() {
        return playerQqGroupTips;
    }

    public String getPlayerQqGroupKey() {
        return playerQqGroupKey;
    }

    public int getQqMode() {
        return qqMode;
    }

    public String getOnlineTime() {
        return onlineTime;
    }

    public String getServiceTime() {
        return serviceTime;
    }

    public int getHumanService() {
        return humanService;
    }
}

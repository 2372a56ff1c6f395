/*
 * Top-level model of the card page response that Gson fills: status, expiry timestamp and text,
 * savings and service texts, the card option list, the privilege list, the rule text, the day-coin
 * bonus and the user's nickname and avatar link. As a Parcelable it writes its scalar fields
 * directly, the two lists element by element through each element type's CREATOR, and the bonus as
 * a nested Parcelable. The constructor reads everything back in the same order, and setState lets
 * a caller change the status after parsing.
 */
package com.brivivia.android.ui2.ralnorio.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RalnoRioResp implements Parcelable {

    /**
     * 会员卡状态
     */
    @SerializedName("ralnorio_status")
    private int state;
    /**
     * 会员卡到期时间戳
     */
    @SerializedName("ralnorio_expire_time")
    private long expiretime;
    /**
     * 会员卡到期时间(6.25到期)
     */
    @SerializedName("ralnorio_expire_text")
    private String expiretimeStr;
    /**
     * 续费每个月节省XXX金额
     */
    @SerializedName("ralnorio_reduce_money")
    private String saveMoney;
    /**
     * 客服信息文本
     */
    @SerializedName("ralnorio_service")
    private String serviceContent;
    /**
     * 可节省金额会员卡列表
     */
    @SerializedName("ralnorio_list")
    private List<RalnoRioItemInfo> saveMoneyCardInfos;
    /**
     * 会员卡特权
     */
    @SerializedName("ralnorio_privilege_list")
    private List<RalnoRioPrivilegeInfo> ralnoRioPrivilegeInfos;
    /**
     * 规则
     */
    @SerializedName("ralnorio_rule")
    private String activitiesRule;

    @SerializedName("ralnorio_day_coin")
    private RalnoRioBonusInfo bonus;

    @SerializedName("coin_name")
    private String coinName;
    @SerializedName("nickname")
    private String nickname;
    @SerializedName("headurl")
    private String headurl;


    /**
     * Gson uses this constructor; missing keys leave lists and strings null and numbers 0.
     */
    public RalnoRioResp() {
    }


    public static final Creator<RalnoRioResp> CREATOR = new Creator<RalnoRioResp>() {
        @Override
        public RalnoRioResp createFromParcel(Parcel in) {
            return new RalnoRioResp(in);
        }

        @Override
        public RalnoRioResp[] newArray(int size) {
            return new RalnoRioResp[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The Parcel constructor must read these in this exact order, including the list and
        // nested-object entries, or every later field would be read from the wrong position.
        parcel.writeInt(state);
        parcel.writeLong(expiretime);
        parcel.writeString(expiretimeStr);
        parcel.writeString(saveMoney);
        parcel.writeString(serviceContent);
        // writeTypedList stores a length followed by each element's own writeToParcel output, and
        // createTypedArrayList on the read side turns a null list back into null rather than an
        // empty list.
        parcel.writeTypedList(saveMoneyCardInfos);
        parcel.writeTypedList(ralnoRioPrivilegeInfos);
        parcel.writeString(activitiesRule);
        // writeParcelable records the bonus's class name before its fields, which is why the read
        // side needs a class loader that can resolve that class.
        parcel.writeParcelable(bonus, i);
        parcel.writeString(coinName);
        parcel.writeString(nickname);
        parcel.writeString(headurl);
    }

    public RalnoRioResp(Parcel parcel) {
        state = parcel.readInt();
        expiretime = parcel.readLong();
        expiretimeStr = parcel.readString();
        saveMoney = parcel.readString();
        serviceContent = parcel.readString();
        saveMoneyCardInfos = parcel.createTypedArrayList(RalnoRioItemInfo.CREATOR);
        ralnoRioPrivilegeInfos = parcel.createTypedArrayList(RalnoRioPrivilegeInfo.CREATOR);
        activitiesRule = parcel.readString();
        // RalnoRioBonusInfo's class loader is passed so its CREATOR can be found when
        // unparceling.
        bonus = parcel.readParcelable(RalnoRioBonusInfo.class.getClassLoader());
        coinName = parcel.readString();
        nickname = parcel.readString();
        headurl = parcel.readString();
    }

    public String getActivitiesRule() {
        return activitiesRule;
    }

    public RalnoRioBonusInfo getBonus() {
        return bonus;
    }

    public long getExpiretime() {
        return expiretime;
    }

    public String getExpiretimeStr() {
        return expiretimeStr;
    }

    public String getHeadurl() {
        return headurl;
    }

    public String getNickname() {
        return nickname;
    }

    public String getSaveMoney() {
        return saveMoney;
    }

    /**
     * Returns the stored list itself, so setSelected on an item from it changes this response's
     * data too.
     */
    public List<RalnoRioItemInfo> getSaveMoneyCardInfos() {
        return saveMoneyCardInfos;
    }

    public String getServiceContent() {
        return serviceContent;
    }

    public int getState() {
        return state;
    }

    public List<RalnoRioPrivilegeInfo> getRalnoRioPrivilegeInfos() {
        return ralnoRioPrivilegeInfos;
    }

    /**
     * The only setter here; the new state is what writeToParcel stores.
     */
    public void setState(int state) {
        this.state = state;
    }
}

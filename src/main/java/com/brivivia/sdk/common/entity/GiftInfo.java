/*
 * Holds one gift package as Gson parses it and passes it between Android components as a Parcel.
 * Each field is filled only from the JSON key in its annotation, so similar pairs such as id and
 * giftId, or remainCount and remainNum, are independent: a getter returns null or 0 when its own
 * key was absent, even if the other key was sent. The Parcel constructor and writeToParcel handle
 * every field in one shared order. Only giftCode, type, giftType and appInfo can be changed after
 * parsing.
 */
package com.brivivia.sdk.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

/**
 * 礼包信息。
 *
 * Free, recharge, VIP and 648 gift lists all use this one class, and their screens read it
 * through different accessor names (getGiftId or getId, getCode or getGiftCode, ...). Each
 * accessor has its own field, named after it.
 */
public class GiftInfo implements Parcelable {
    // 礼包ID
    @SerializedName("id")
    private String id;
    /**
     * Filled from the giftId key alone, so getGiftId and getId can differ, and either can be null.
     */
    @SerializedName("giftId")
    private String giftId;
    @SerializedName("appId")
    private String appId;
    // 礼包名称
    @SerializedName("name")
    private String name;
    @SerializedName("title")
    private String title;
    // 礼包内容
    @SerializedName("content")
    private String content;
    @SerializedName("desc")
    private String desc;
    @SerializedName("description")
    private String description;
    @SerializedName("extraDesc")
    private String extraDesc;
    // 已领取的礼包码
    @SerializedName("code")
    private String code;
    @SerializedName("giftCode")
    private String giftCode;
    /**
     * type and giftType are separate ints, both 0 unless their own keys were sent; each has its
     * own setter, so setting one leaves the other unchanged.
     */
    @SerializedName("type")
    private int type;
    @SerializedName("giftType")
    private int giftType;
    // 1 可领取, 2 已领取
    @SerializedName("status")
    private int status;
    @SerializedName("giftStatus")
    private int giftStatus;
    // 总数
    @SerializedName("count")
    private int count;
    /**
     * remainCount and remainNum come from two different keys; nothing in this class keeps them
     * equal or bounds them by count.
     */
    @SerializedName("remainCount")
    private int remainCount;
    @SerializedName("remainNum")
    private int remainNum;
    @SerializedName("conditionType")
    private int conditionType;
    /**
     * conditionText and condition are separate strings from separate keys; conditionType is an int
     * with no values fixed in this class.
     */
    @SerializedName("conditionText")
    private String conditionText;
    @SerializedName("condition")
    private String condition;
    @SerializedName("giveType")
    private int giveType;
    @SerializedName("giveTypeDesc")
    private String giveTypeDesc;
    // 使用方法
    @SerializedName("method")
    private String method;
    @SerializedName("usage")
    private String usage;
    @SerializedName("usageTip")
    private String usageTip;
    @SerializedName("useMethod")
    private String useMethod;
    // 有效期
    @SerializedName("periodOfValidity")
    private String periodOfValidity;
    // 游戏图标
    @SerializedName("icon")
    private String icon;
    /**
     * Nested object, written with writeParcelable, so it must be Parcelable; it may be null.
     */
    @SerializedName("appInfo")
    private AppInfo appInfo;

    public GiftInfo() {
    }

    /**
     * Reads values in exactly the order and with the same types as writeToParcel writes them, ints
     * and strings interleaved; a field added, removed or moved on one side only shifts every later
     * read.
     */
    protected GiftInfo(Parcel in) {
        id = in.readString();
        giftId = in.readString();
        appId = in.readString();
        name = in.readString();
        title = in.readString();
        content = in.readString();
        desc = in.readString();
        description = in.readString();
        extraDesc = in.readString();
        code = in.readString();
        giftCode = in.readString();
        type = in.readInt();
        giftType = in.readInt();
        status = in.readInt();
        giftStatus = in.readInt();
        count = in.readInt();
        remainCount = in.readInt();
        remainNum = in.readInt();
        conditionType = in.readInt();
        conditionText = in.readString();
        condition = in.readString();
        giveType = in.readInt();
        giveTypeDesc = in.readString();
        method = in.readString();
        usage = in.readString();
        usageTip = in.readString();
        useMethod = in.readString();
        periodOfValidity = in.readString();
        icon = in.readString();
        // Passes AppInfo's class loader so the parcel can create the nested object from the class
        // name that writeParcelable stored; a null written there reads back as null.
        appInfo = in.readParcelable(AppInfo.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(giftId);
        dest.writeString(appId);
        dest.writeString(name);
        dest.writeString(title);
        dest.writeString(content);
        dest.writeString(desc);
        dest.writeString(description);
        dest.writeString(extraDesc);
        dest.writeString(code);
        dest.writeString(giftCode);
        dest.writeInt(type);
        dest.writeInt(giftType);
        dest.writeInt(status);
        dest.writeInt(giftStatus);
        dest.writeInt(count);
        dest.writeInt(remainCount);
        dest.writeInt(remainNum);
        dest.writeInt(conditionType);
        dest.writeString(conditionText);
        dest.writeString(condition);
        dest.writeInt(giveType);
        dest.writeString(giveTypeDesc);
        dest.writeString(method);
        dest.writeString(usage);
        dest.writeString(usageTip);
        dest.writeString(useMethod);
        dest.writeString(periodOfValidity);
        dest.writeString(icon);
        // Passes flags on so the nested object is written under the same context as this one.
        dest.writeParcelable(appInfo, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static CREATOR to rebuild instances from a parcel; newArray returns an
     * array whose slots are all null.
     */
    public static final Creator<GiftInfo> CREATOR = new Creator<GiftInfo>() {
        @Override
        public GiftInfo createFromParcel(Parcel in) {
            return new GiftInfo(in);
        }

        @Override
        public GiftInfo[] newArray(int size) {
            return new GiftInfo[size];
        }
    };

    /**
     * Creates a new Gson on each call and maps keys through the SerializedName annotations;
     * malformed JSON makes Gson throw instead of returning an object.
     */
    public static GiftInfo fromJson(String json) {
        return new Gson().fromJson(json, GiftInfo.class);
    }

    public String getId() {
        return id;
    }

    public String getGiftId() {
        return giftId;
    }

    public String getAppId() {
        return appId;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getDesc() {
        return desc;
    }

    public String getDescription() {
        return description;
    }

    public String getExtraDesc() {
        return extraDesc;
    }

    public String getCode() {
        return code;
    }

    public String getGiftCode() {
        return giftCode;
    }

    /**
     * Replaces only the value parsed from giftCode; getCode still returns the value from the code
     * key.
     */
    public void setGiftCode(String giftCode) {
        this.giftCode = giftCode;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getGiftType() {
        return giftType;
    }

    public void setGiftType(int giftType) {
        this.giftType = giftType;
    }

    public int getStatus() {
        return status;
    }

    public int getGiftStatus() {
        return giftStatus;
    }

    public int getCount() {
        return count;
    }

    public int getRemainCount() {
        return remainCount;
    }

    public int getRemainNum() {
        return remainNum;
    }

    public int getConditionType() {
        return conditionType;
    }

    public String getConditionText() {
        return conditionText;
    }

    public String getCondition() {
        return condition;
    }

    public int getGiveType() {
        return giveType;
    }

    public String getGiveTypeDesc() {
        return giveTypeDesc;
    }

    public String getMethod() {
        return method;
    }

    public String getUsage() {
        return usage;
    }

    public String getUsageTip() {
        return usageTip;
    }

    public String getUseMethod() {
        return useMethod;
    }

    public String getPeriodOfValidity() {
        return periodOfValidity;
    }

    public String getIcon() {
        return icon;
    }

    public AppInfo getAppInfo() {
        return appInfo;
    }

    /**
     * Replaces the nested object; the change is carried into any parcel written afterwards.
     */
    public void setAppInfo(AppInfo appInfo) {
        this.appInfo = appInfo;
    }
}

/*
 * Top-level model of the welfare center. It holds three item lists (limited, good and hot), banner
 * messages, a 648-rebate gift list, a 648-rebate app list and the VIP gift section, all filled by
 * Gson from the listed keys. writeToParcel writes the six lists with writeTypedList and then the
 * VIP section with writeParcelable. The Parcel constructor reads them back in that same order,
 * using the CREATOR that matches each element type.
 */
package com.brivivia.android.ui2.welfare.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.brivivia.android.common.entity.RollMsgInfo;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.entity.GiftInfo;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class WelfareCenterEntity implements Parcelable {

    /**
     * 限时福利
     */
    @SerializedName("limited")
    private List<WelfareCenterItem> timeList;

    /**
     * 精选福利
     */
    @SerializedName("good")
    private List<WelfareCenterItem> siftList;

    /**
     * 热门活动
     */
    @SerializedName("hot")
    private List<WelfareCenterItem> hotList;

    /**
     * banner数据
     */
    @SerializedName("banner")
    private List<RollMsgInfo> bannerList;

    /**
     * 满648元直接返利的礼包列表
     */
    @SerializedName("gift648")
    private ArrayList<GiftInfo> gift648List;

    /**
     * 满648元直接返利的游戏列表
     */
    @SerializedName("gift648v2")
    private ArrayList<AppInfo> gift648V2List;

    /**
     * VIP礼包和限时特权
     */
    @SerializedName("giftvip")
    private GiftVipEntity giftVip;

    /**
     * Each createTypedArrayList must use the CREATOR of the type written at the same position; for
     * example, the fourth list is RollMsgInfo. Swapping two lines would misread every value after
     * them.
     */
    public WelfareCenterEntity(Parcel in) {
        timeList = in.createTypedArrayList(WelfareCenterItem.CREATOR);
        siftList = in.createTypedArrayList(WelfareCenterItem.CREATOR);
        hotList = in.createTypedArrayList(WelfareCenterItem.CREATOR);
        bannerList = in.createTypedArrayList(RollMsgInfo.CREATOR);
        gift648List = in.createTypedArrayList(GiftInfo.CREATOR);
        gift648V2List = in.createTypedArrayList(AppInfo.CREATOR);
        // readParcelable needs a class loader that can resolve the class name that writeParcelable
        // stored before GiftVipEntity's own fields.
        giftVip = in.readParcelable(GiftVipEntity.class.getClassLoader());
    }

    public static final Creator<WelfareCenterEntity> CREATOR = new Creator<WelfareCenterEntity>() {
        @Override
        public WelfareCenterEntity createFromParcel(Parcel in) {
            return new WelfareCenterEntity(in);
        }

        @Override
        public WelfareCenterEntity[] newArray(int size) {
            return new WelfareCenterEntity[size];
        }
    };

    public List<WelfareCenterItem> getTimeList() {
        return timeList;
    }

    public List<WelfareCenterItem> getSiftList() {
        return siftList;
    }

    public List<WelfareCenterItem> getHotList() {
        return hotList;
    }

    public List<RollMsgInfo> getBannerList() {
        return bannerList;
    }

    public ArrayList<AppInfo> getGift648V2List() {
        return gift648V2List;
    }

    public GiftVipEntity getGiftVip() {
        return giftVip;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null list is written as -1 and read back as null. So these getters can return null
        // after a round trip, just as they do when the JSON key is missing.
        dest.writeTypedList(this.timeList);
        dest.writeTypedList(this.siftList);
        dest.writeTypedList(this.hotList);
        dest.writeTypedList(this.bannerList);
        dest.writeTypedList(this.gift648List);
        dest.writeTypedList(this.gift648V2List);
        // Passes flags on so the nested object receives the same write hints as this one.
        dest.writeParcelable(this.giftVip, flags);
    }

}

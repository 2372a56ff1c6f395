/*
 * Groups two newbie-welfare payloads: NewbieInfo with coupons, statuses, banner and rule text, and
 * NewbieAppGiftInfo with a gift list and its status. Both inner classes are Parcelable and map
 * JSON keys through @SerializedName. The outer holder has public fields plus setters, so the two
 * parts can be assigned separately. Each inner class writes its fields in one order in
 * writeToParcel and reads them in that same order in its Parcel constructor, so the two methods
 * must be changed together.
 */
package com.brivivia.android.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.brivivia.android.common.entity.AppGiftInfo;
import com.brivivia.sdk.common.entity.CouponInfo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NewbieWelfareResp {

    public NewbieInfo newbieInfo;
    public NewbieAppGiftInfo newbieAppGiftInfo;

    public static class NewbieAppGiftInfo implements Parcelable {

        /**
         * Private with only a getter; Gson fills it by reflection from the list key.
         */
        @SerializedName("list")
        private List<AppGiftInfo> mAppGiftInfos;

        @SerializedName("pay_card_status")
        private int appGiftGetState;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // writeTypedList writes the element count before the items, or -1 for a null list;
            // createTypedArrayList in the constructor turns -1 back into null, so a missing list
            // comes back as null rather than empty.
            dest.writeTypedList(this.mAppGiftInfos);
            dest.writeInt(this.appGiftGetState);
        }

        public NewbieAppGiftInfo() {}

        public NewbieAppGiftInfo(Parcel in) {
            // Each element is rebuilt through AppGiftInfo.CREATOR, so AppGiftInfo must itself be
            // Parcelable with a matching CREATOR.
            this.mAppGiftInfos = in.createTypedArrayList(AppGiftInfo.CREATOR);
            this.appGiftGetState = in.readInt();
        }

        public static final Creator<NewbieAppGiftInfo> CREATOR = new Creator<NewbieAppGiftInfo>() {
            @Override
            public NewbieAppGiftInfo createFromParcel(Parcel source) {
                return new NewbieAppGiftInfo(source);
            }

            @Override
            public NewbieAppGiftInfo[] newArray(int size) {
                return new NewbieAppGiftInfo[size];
            }
        };

        public int getAppGiftGetState() {
            return appGiftGetState;
        }

        public List<AppGiftInfo> getAppGiftInfos() {
            return mAppGiftInfos;
        }
    }

    public static class NewbieInfo implements Parcelable {

        @SerializedName("coupon_list")
        private List<CouponInfo> mCouponInfos;

        @SerializedName("receive_status")
        private int couponGetState;

        @SerializedName("experience_card_status")
        private int vipCardState;

        @SerializedName("price_desc")
        private String mNewbieCouponTips;

        @SerializedName("card_banner")
        private String banner;

        @SerializedName("activity_rule")
        private String ruleIntro;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order here is vipCardState, tips, coupon list, couponGetState, banner,
            // ruleIntro, which differs from the field declaration order; the Parcel constructor
            // follows this write order, not the declarations.
            dest.writeInt(this.vipCardState);
            dest.writeString(this.mNewbieCouponTips);
            dest.writeTypedList(this.mCouponInfos);
            dest.writeInt(this.couponGetState);
            dest.writeString(this.banner);
            dest.writeString(this.ruleIntro);
        }

        public NewbieInfo() {}

        public NewbieInfo(Parcel in) {
            // Reads must mirror writeToParcel exactly: reading couponGetState before the coupon
            // list, for instance, would take the list's count int as the status and misread
            // everything after it.
            this.vipCardState = in.readInt();
            this.mNewbieCouponTips = in.readString();
            this.mCouponInfos = in.createTypedArrayList(CouponInfo.CREATOR);
            this.couponGetState = in.readInt();
            this.banner = in.readString();
            this.ruleIntro = in.readString();
        }

        public static final Creator<NewbieInfo> CREATOR = new Creator<NewbieInfo>() {
            @Override
            public NewbieInfo createFromParcel(Parcel source) {
                return new NewbieInfo(source);
            }

            @Override
            public NewbieInfo[] newArray(int size) {
                return new NewbieInfo[size];
            }
        };


        public String getBanner() {
            return banner;
        }

        public int getCouponGetState() {
            return couponGetState;
        }

        public List<CouponInfo> getCouponInfos() {
            return mCouponInfos;
        }

        public String getNewbieCouponTips() {
            return mNewbieCouponTips;
        }

        public String getRuleIntro() {
            return ruleIntro;
        }

        public int getVipCardState() {
            return vipCardState;
        }
    }

    public NewbieAppGiftInfo getNewbieAppGiftInfo() {
        return newbieAppGiftInfo;
    }

    public NewbieInfo getNewbieInfo() {
        return newbieInfo;
    }

    public void setNewbieAppGiftInfo(NewbieAppGiftInfo newbieAppGiftInfo) {
        this.newbieAppGiftInfo = newbieAppGiftInfo;
    }

    public void setNewbieInfo(NewbieInfo newbieInfo) {
        this.newbieInfo = newbieInfo;
    }
}

/*
 * Holds the first part of the home page response as four module beans: a banner, a common module,
 * a weekly hot list and a list of newly launched apps. Each module is filled from JSON through
 * SerializedName keys and is itself Parcelable. The outer object writes the modules as nested
 * Parcelables in a fixed order (common, week hot, new app, banner), and its Parcel constructor
 * reads them back in that same order. Each list module writes its title string before its AppInfo
 * list, while the banner module writes only its BannerInfo.
 */
package com.brivivia.android.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.brivivia.android.common.entity.BannerInfo;
import com.brivivia.sdk.common.entity.AppInfo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HomeHotPartOneResp implements Parcelable {

    /**
     * 主页广告
     */
    public static final class HomeBannerListInfo implements Parcelable {

        /**
         * Filled from the JSON key "banner"; it stays null if that key is absent.
         */
        @SerializedName("banner")
        private BannerInfo mBannerInfo;

        public HomeBannerListInfo() {
        }

        public BannerInfo getBannerInfo() {
            return mBannerInfo;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // writeParcelable also records the class of mBannerInfo, so the reader needs a class
            // loader that can find BannerInfo.
            dest.writeParcelable(mBannerInfo, flags);
        }

        public static final Creator<HomeBannerListInfo> CREATOR = new Creator<HomeBannerListInfo>() {
            public HomeBannerListInfo createFromParcel(Parcel source) {
                return new HomeBannerListInfo(source);
            }

            public HomeBannerListInfo[] newArray(int size) {
                return new HomeBannerListInfo[size];
            }
        };

        public HomeBannerListInfo(Parcel parcel) {
            // Uses BannerInfo's class loader to resolve the recorded class; a null written above
            // reads back as null.
            mBannerInfo = parcel.readParcelable(BannerInfo.class.getClassLoader());
        }
    }

    /**
     * 主页通用模块
     */
    public static final class HomeCommonModInfo implements Parcelable {

        // 模块抬头
        @SerializedName("showname")
        private String mHotAppTitle;

        /**
         * The JSON array under "list" becomes AppInfo objects; this module takes its title from
         * "showname".
         */
        @SerializedName("list")
        private List<AppInfo> mHotAppInfos;

        public HomeCommonModInfo() {
        }

        public List<AppInfo> getHotAppInfos() {
            return mHotAppInfos;
        }

        public String getHotAppTitle() {
            return mHotAppTitle;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The title comes before the list; the Parcel constructor reads in the same order.
            dest.writeString(mHotAppTitle);
            dest.writeTypedList(mHotAppInfos);
        }

        public static final Creator<HomeCommonModInfo> CREATOR = new Creator<HomeCommonModInfo>() {
            public HomeCommonModInfo createFromParcel(Parcel source) {
                return new HomeCommonModInfo(source);
            }

            public HomeCommonModInfo[] newArray(int size) {
                return new HomeCommonModInfo[size];
            }
        };

        public HomeCommonModInfo(Parcel parcel) {
            mHotAppTitle = parcel.readString();
            // AppInfo.CREATOR rebuilds each element, and a null list written above comes back
            // null.
            mHotAppInfos = parcel.createTypedArrayList(AppInfo.CREATOR);
        }
    }

    /**
     * 主页一周热门模块
     */
    public static final class HomeModuleWeekHotInfo implements Parcelable {

        // 模块抬头
        @SerializedName("showname")
        private String mHotAppTitle;

        /**
         * Uses the same JSON keys and parcel layout as HomeCommonModInfo, but as a separate type
         * it is parcelled under its own class name.
         */
        @SerializedName("list")
        private List<AppInfo> mHotAppInfos;

        public HomeModuleWeekHotInfo() {
        }

        public List<AppInfo> getHotAppInfos() {
            return mHotAppInfos;
        }

        public String getHotAppTitle() {
            return mHotAppTitle;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The order is title then list, matching the reads in the Parcel constructor.
            dest.writeString(mHotAppTitle);
            dest.writeTypedList(mHotAppInfos);
        }

        public static final Creator<HomeModuleWeekHotInfo> CREATOR = new Creator<HomeModuleWeekHotInfo>() {
            public HomeModuleWeekHotInfo createFromParcel(Parcel source) {
                return new HomeModuleWeekHotInfo(source);
            }

            public HomeModuleWeekHotInfo[] newArray(int size) {
                return new HomeModuleWeekHotInfo[size];
            }
        };

        public HomeModuleWeekHotInfo(Parcel parcel) {
            mHotAppTitle = parcel.readString();
            mHotAppInfos = parcel.createTypedArrayList(AppInfo.CREATOR);
        }
    }

    /**
     * 主页新上线模块
     */
    public static final class HomeModuleNewAppInfo implements Parcelable {

        // 上线模块抬头
        @SerializedName("ext")
        private String mNewAppTitle;

        /**
         * Unlike the other list modules, the title here comes from "ext" rather than "showname".
         */
        @SerializedName("list")
        private List<AppInfo> mNewAppInfos;

        public HomeModuleNewAppInfo() {
        }

        public List<AppInfo> getNewAppInfos() {
            return mNewAppInfos;
        }

        public String getNewAppTitle() {
            return mNewAppTitle;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order must stay in step with the two reads in the Parcel constructor.
            dest.writeString(mNewAppTitle);
            dest.writeTypedList(mNewAppInfos);
        }

        public static final Creator<HomeModuleNewAppInfo> CREATOR = new Creator<HomeModuleNewAppInfo>() {
            public HomeModuleNewAppInfo createFromParcel(Parcel source) {
                return new HomeModuleNewAppInfo(source);
            }

            public HomeModuleNewAppInfo[] newArray(int size) {
                return new HomeModuleNewAppInfo[size];
            }
        };

        public HomeModuleNewAppInfo(Parcel parcel) {
            mNewAppTitle = parcel.readString();
            mNewAppInfos = parcel.createTypedArrayList(AppInfo.CREATOR);
        }
    }

    /**
     * The four module fields are public and have no SerializedName, so the getters, setters or
     * direct access all reach the same references.
     */
    public HomeBannerListInfo mHomeBannerListInfo; // 广告栏

    public HomeModuleNewAppInfo mHomeModuleNewAppInfo; // 应用上线

    public HomeModuleWeekHotInfo mHomeModuleWeekHotInfo; // 一周热门

    public HomeCommonModInfo mHomeCommonModInfo; // 通用模块

    /**
     * Leaves all four modules null until they are set, so every getter may return null.
     */
    public HomeHotPartOneResp() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order differs from the field declaration order; the Parcel constructor mirrors
        // this order, and any change must be made on both sides.
        dest.writeParcelable(mHomeCommonModInfo, flags);
        dest.writeParcelable(mHomeModuleWeekHotInfo, flags);
        dest.writeParcelable(mHomeModuleNewAppInfo, flags);
        dest.writeParcelable(mHomeBannerListInfo, flags);
    }

    public static final Creator<HomeHotPartOneResp> CREATOR = new Creator<HomeHotPartOneResp>() {
        public HomeHotPartOneResp createFromParcel(Parcel source) {
            return new HomeHotPartOneResp(source);
        }

        public HomeHotPartOneResp[] newArray(int size) {
            return new HomeHotPartOneResp[size];
        }
    };

    public HomeHotPartOneResp(Parcel parcel) {
        // Each read passes the module's own class loader; a module that was null when written
        // reads back as null.
        mHomeCommonModInfo = parcel.readParcelable(HomeCommonModInfo.class.getClassLoader());
        mHomeModuleWeekHotInfo = parcel.readParcelable(HomeModuleWeekHotInfo.class.getClassLoader());
        mHomeModuleNewAppInfo = parcel.readParcelable(HomeModuleNewAppInfo.class.getClassLoader());
        mHomeBannerListInfo = parcel.readParcelable(HomeBannerListInfo.class.getClassLoader());
    }

    /**
     * The getter and setter names drop the "mHome" prefix of the fields they access.
     */
    public HomeBannerListInfo getBannerListInfo() {
        return mHomeBannerListInfo;
    }

    public HomeCommonModInfo getCommonModInfo() {
        return mHomeCommonModInfo;
    }

    public HomeModuleNewAppInfo getModuleNewAppInfo() {
        return mHomeModuleNewAppInfo;
    }

    public HomeModuleWeekHotInfo getModuleWeekHotInfo() {
        return mHomeModuleWeekHotInfo;
    }

    /**
     * Stores the given reference as is, so later changes to the passed object show through this
     * response.
     */
    public void setBannerListInfo(HomeBannerListInfo bannerListInfo) {
        this.mHomeBannerListInfo = bannerListInfo;
    }

    public void setCommonModInfo(HomeCommonModInfo commonModInfo) {
        this.mHomeCommonModInfo = commonModInfo;
    }

    public void setModuleNewAppInfo(HomeModuleNewAppInfo moduleNewAppInfo) {
        this.mHomeModuleNewAppInfo = moduleNewAppInfo;
    }

    public void setModuleWeekHotInfo(HomeModuleWeekHotInfo weekHotInfo) {
        this.mHomeModuleWeekHotInfo = weekHotInfo;
    }
}

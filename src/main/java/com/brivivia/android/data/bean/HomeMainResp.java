/*
 * Holds the data for the home main page: carousel banners, two lists of scrolling messages, top
 * entrance items, a group of welfare games and one recommended game. Gson fills the nested types
 * through their @SerializedName keys. Each type also implements Parcelable, so it can be passed
 * between Android components. In every type, writeToParcel and the Parcel constructor must handle
 * the same fields in the same order, because a Parcel is read back by position and not by field
 * name.
 */
package com.brivivia.android.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.brivivia.android.common.entity.BannerInfo;
import com.brivivia.android.common.entity.RollMsgInfo;
import com.brivivia.android.common.entity.TopEntranceInfo;
import com.brivivia.sdk.common.entity.AppInfo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 首页 - 主页面
 *
 */
public class HomeMainResp implements Parcelable {

    //轮播图
    private List<BannerInfo> mBannerInfos;
    //首页跑马灯列表
    private List<RollMsgInfo> mMsgInfos;
    //首页跑马灯下banner
    private List<RollMsgInfo> mMsgBannerInfos;
    //福利游戏
    private HomeWelfareGamesInfo mHomeWelfareGamesInfo;
    //推荐游戏
    private HomeRecOneInfo mHomeRecOneInfo;
    //顶部入口
    private List<TopEntranceInfo> mTopEntranceInfo;


    /**
     * 获取顶部入口
     *
     * @return the top entrance info
     */
    public List<TopEntranceInfo> getTopEntranceInfo() {
        return mTopEntranceInfo;
    }

    /**
     * 设置顶部入口
     *
     * @param topEntranceInfo the  top entrance info
     */
    public void setTopEntranceInfo(List<TopEntranceInfo> topEntranceInfo) {
        mTopEntranceInfo = topEntranceInfo;
    }

    /**
     * Fields stay null until the setters or Gson fill them, and Gson can build the object through
     * this no-argument constructor.
     */
    public HomeMainResp() {
    }

    /**
     * The getters return the stored list itself, not a copy, so a caller that changes the list
     * also changes this object.
     */
    public List<BannerInfo> getBannerInfos() {
        return mBannerInfos;
    }

    public void setBannerInfos(List<BannerInfo> bannerInfos) {
        mBannerInfos = bannerInfos;
    }

    public List<RollMsgInfo> getMsgInfos() {
        return mMsgInfos;
    }

    public void setMsgInfos(List<RollMsgInfo> msgInfos) {
        mMsgInfos = msgInfos;
    }

    public List<RollMsgInfo> getMsgBannerInfos() {
        return mMsgBannerInfos;
    }

    /**
     * Fills mMsgBannerInfos, not mMsgInfos, even though the parameter is named msgInfos.
     */
    public void setMsgBannerInfos(List<RollMsgInfo> msgInfos) {
        mMsgBannerInfos = msgInfos;
    }

    /**
     * get home welfare games info
     */
    public HomeWelfareGamesInfo getHomeWelfareGamesInfo() {
        return mHomeWelfareGamesInfo;
    }

    /**
     * set home welfare games info
     */
    public void setHomeWelfareGamesInfo(HomeWelfareGamesInfo homeWelfareGamesInfo) {
        mHomeWelfareGamesInfo = homeWelfareGamesInfo;
    }

    /**
     * get recommend game
     */
    public HomeRecOneInfo getHomeRecOneInfo() {
        return mHomeRecOneInfo;
    }

    /**
     * set recommend game
     */
    public void setHomeRecOneInfo(HomeRecOneInfo homeRecOneInfo) {
        mHomeRecOneInfo = homeRecOneInfo;
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the flattened data holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The write order is banners, top entrances, messages, message banners, welfare games,
        // recommended game. Top entrances go second even though the field is declared last. The
        // constructor below must read in exactly this order, or every later field gets the wrong
        // bytes.
        parcel.writeTypedList(mBannerInfos);
        parcel.writeTypedList(mTopEntranceInfo);
        parcel.writeTypedList(mMsgInfos);
        parcel.writeTypedList(mMsgBannerInfos);
        // writeParcelable stores the class name before the content. A null object is written as a
        // null marker and comes back as null.
        parcel.writeParcelable(mHomeWelfareGamesInfo, flags);
        parcel.writeParcelable(mHomeRecOneInfo, flags);
    }

    /**
     * Android finds this creator through the public static CREATOR field and uses it to rebuild
     * the object from the Parcel constructor.
     */
    public static final Creator<HomeMainResp> CREATOR = new Creator<HomeMainResp>() {
        public HomeMainResp createFromParcel(Parcel parcel) {
            return new HomeMainResp(parcel);
        }

        public HomeMainResp[] newArray(int size) {
            return new HomeMainResp[size];
        }
    };

    public HomeMainResp(Parcel parcel) {
        // createTypedArrayList gives back null for a list that was null when written, so a null
        // list stays null instead of becoming empty.
        mBannerInfos = parcel.createTypedArrayList(BannerInfo.CREATOR);
        mTopEntranceInfo = parcel.createTypedArrayList(TopEntranceInfo.CREATOR);
        mMsgInfos = parcel.createTypedArrayList(RollMsgInfo.CREATOR);
        mMsgBannerInfos = parcel.createTypedArrayList(RollMsgInfo.CREATOR);
        // The nested type's class loader resolves the class name that writeParcelable stored.
        mHomeWelfareGamesInfo = parcel.readParcelable(HomeWelfareGamesInfo.class.getClassLoader());
        mHomeRecOneInfo = parcel.readParcelable(HomeRecOneInfo.class.getClassLoader());
    }

    /**
     * home msg info
     */
    public static class HomeMsgBannerInfo implements Parcelable {


        /**
         * This field is public, unlike the private mList beside it. It is mapped from the JSON key
         * "type" and is parceled before the list.
         */
        @SerializedName("type")
        public int type;
        @SerializedName("list")
        private List<RollMsgInfo> mList;

        public HomeMsgBannerInfo() {
        }

        public List<RollMsgInfo> getList() {
            return mList;
        }

        public int getType() {
            return type;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            parcel.writeInt(type);
            parcel.writeTypedList(mList);
        }

        public static final Creator<HomeMsgBannerInfo> CREATOR = new Creator<HomeMsgBannerInfo>() {
            public HomeMsgBannerInfo createFromParcel(Parcel parcel) {
                return new HomeMsgBannerInfo(parcel);
            }

            public HomeMsgBannerInfo[] newArray(int size) {
                return new HomeMsgBannerInfo[size];
            }
        };

        /**
         * Mirrors writeToParcel: the type comes first, then the RollMsgInfo list.
         */
        public HomeMsgBannerInfo(Parcel parcel) {
            type = parcel.readInt();
            mList = parcel.createTypedArrayList(RollMsgInfo.CREATOR);
        }
    }

    /**
     * 首页推荐游戏
     */
    public static class HomeRecOneInfo implements Parcelable {

        //推荐游戏自定义标题
        @SerializedName("title")
        private String mRecOneTitle;
        //推荐游戏展示的游戏信息
        @SerializedName("app_obj")
        private AppInfo mRecOneApp;

        /**
         * The value is kept as the raw int from the JSON key "is_coupon" and is returned unchanged
         * by getRecOneShowCoupon.
         */
        @SerializedName("is_coupon")
        private int mRecOneShowCoupon;

        /**
         * 推荐游戏自定义标题
         *
         * @return the rec one title
         */
        public String getRecOneTitle() {
            return mRecOneTitle;
        }

        public int getRecOneShowCoupon() {
            return mRecOneShowCoupon;
        }

        /**
         * 推荐游戏app
         *
         * @return the rec one app
         */
        public AppInfo getRecOneApp() {
            return mRecOneApp;
        }

        /**
         * Instantiates a new Home rec one info.
         */
        public HomeRecOneInfo() {
        }

        @Override
        public int describeContents() {

            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {

            dest.writeString(mRecOneTitle);
            dest.writeInt(mRecOneShowCoupon);
            // The single AppInfo goes through writeParcelable, not writeTypedList, because it is
            // one object and not a list. It can be null.
            dest.writeParcelable(mRecOneApp, flags);
        }

        public HomeRecOneInfo(Parcel in) {
            mRecOneTitle = in.readString();
            mRecOneShowCoupon = in.readInt();
            mRecOneApp = in.readParcelable(AppInfo.class.getClassLoader());
        }

        public static final Creator<HomeRecOneInfo> CREATOR = new Creator<HomeRecOneInfo>() {
            @Override
            public HomeRecOneInfo createFromParcel(Parcel in) {
                return new HomeRecOneInfo(in);
            }

            @Override
            public HomeRecOneInfo[] newArray(int size) {
                return new HomeRecOneInfo[size];
            }
        };
    }

    /**
     * home welfare games info
     */
    public static class HomeWelfareGamesInfo implements Parcelable {

        //福利游戏自定义标题
        @SerializedName("ext")
        private String mWelfareGamesTitle;
        //福利游戏展示的游戏信息
        @SerializedName("list")
        private List<AppInfo> mWelfareGames;

        /**
         * get welfareGamesTitle
         */
        public String getWelfareGamesTitle() {
            // The title comes from the JSON key "ext", not "title" as in the other nested types.
            return mWelfareGamesTitle;
        }

        /**
         * get welfare Games
         */
        public List<AppInfo> getWelfareGames() {
            return mWelfareGames;
        }

        /**
         * Instantiates a new Home welfare games info.
         */
        public HomeWelfareGamesInfo() {
        }

        @Override
        public int describeContents() {

            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {

            dest.writeString(mWelfareGamesTitle);
            dest.writeTypedList(mWelfareGames);
        }

        public HomeWelfareGamesInfo(Parcel in) {
            mWelfareGamesTitle = in.readString();
            // A welfare list that was null when written comes back null, so callers should check
            // for null before iterating.
            mWelfareGames = in.createTypedArrayList(AppInfo.CREATOR);
        }

        public static final Creator<HomeWelfareGamesInfo> CREATOR = new Creator<HomeWelfareGamesInfo>() {
            @Override
            public HomeWelfareGamesInfo createFromParcel(Parcel in) {
                return new HomeWelfareGamesInfo(in);
            }

            @Override
            public HomeWelfareGamesInfo[] newArray(int size) {
                return new HomeWelfareGamesInfo[size];
            }
        };
    }
}

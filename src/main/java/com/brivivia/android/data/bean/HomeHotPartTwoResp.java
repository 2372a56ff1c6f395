package com.brivivia.android.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.brivivia.android.common.entity.AllRankAppInfo;
import com.brivivia.android.common.entity.AmwayInfo;
import com.brivivia.android.common.entity.BannerInfo;
import com.brivivia.android.common.entity.ClassAppListInfo;
import com.brivivia.android.common.entity.ClassInfo;
import com.brivivia.android.common.entity.GoodsInfo;
import com.brivivia.sdk.common.entity.AppInfo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 数据二
 *
 */
public class HomeHotPartTwoResp implements Parcelable {

    //最近H5游戏
    private List<AppInfo> mH5RecentlyAppInfos;
    //当前首页轮播广告
    private List<BannerInfo> mBannerInfos;
    //视频list
    private HomeCommonAppListInfo mHomeVideoAppInfo;
    //热游榜
    private AllRankAppInfo mAllRankAppInfo;
    //首页安利list
    private List<AmwayInfo> mAmwayInfos;
    //最新开服
    private HomeNewServerAppInfo mHomeNewServerAppInfo;
    //推荐游戏
    private HomeCommonAppListInfo mHomeRecAppInfo;
    //游戏分类list
    private List<ClassAppListInfo> mClassAppListInfos;
    //分类下的游戏
    private HomeCommonAppListInfo mHomeClassAppInfo;
    //H5精选游戏
    private HomeH5GoodAppInfo mHomeH5GoodAppInfo;
    //商品列表
    private HomeGoodsInfo mHomeGoodsInfo;
    //专题推荐
    private HomeTopicAppInfo mHomeTopicAppInfo;
    //分类装修
    private HomeClassInfo mHomeClassInfo;


    /**
     * 最新开服
     *
     * @return 获取
     */
    public HomeNewServerAppInfo getHomeNewServerAppInfo() {
        return mHomeNewServerAppInfo;
    }

    /**
     * 最新开服 设置
     *
     * @param mHomeNewServerAppInfo the  home new server app info
     */
    public void setHomeNewServerAppInfo(HomeNewServerAppInfo mHomeNewServerAppInfo) {
        this.mHomeNewServerAppInfo = mHomeNewServerAppInfo;
    }

    /**
     * 存储轮播广告
     */
    public HomeHotPartOneResp.HomeBannerListInfo mHomeBannerListInfo;

    /**
     * 安利数据
     **/
    public List<AmwayInfo> getAmwayInfos() {
        // Returns the list held here, not a copy, so changes made through it are seen by this
        // object and by writeToParcel. The setters below store the reference as passed in the same
        // way.
        return mAmwayInfos;
    }

    public void setAmwayInfos(List<AmwayInfo> amwayInfos) {
        mAmwayInfos = amwayInfos;
    }

    /**
     * 游戏分类数据
     *
     * @return the class app list infos
     */
    public List<ClassAppListInfo> getClassAppListInfos() {
        return mClassAppListInfos;
    }

    /**
     * 游戏分类数据 set
     *
     * @param classAppListInfos the  class app list infos
     */
    public void setClassAppListInfos(List<ClassAppListInfo> classAppListInfos) {
        mClassAppListInfos = classAppListInfos;
    }

    /**
     * 分类游戏列表
     *
     * @return the home class app info
     */
    public HomeCommonAppListInfo getHomeClassAppInfo() {
        return mHomeClassAppInfo;
    }

    /**
     * 分类游戏列表set
     *
     * @param mHomeClassAppInfo the  home class app info
     */
    public void setHomeClassAppInfo(HomeCommonAppListInfo mHomeClassAppInfo) {
        this.mHomeClassAppInfo = mHomeClassAppInfo;
    }

    /**
     * H5精选游戏
     *
     * @return the home h5 good app info
     */
    public HomeH5GoodAppInfo getHomeH5GoodAppInfo() {
        return mHomeH5GoodAppInfo;
    }

    /**
     * H5精选游戏set
     *
     * @param mHomeH5GoodAppInfo the  home h5 good app info
     */
    public void setHomeH5GoodAppInfo(HomeH5GoodAppInfo mHomeH5GoodAppInfo) {
        this.mHomeH5GoodAppInfo = mHomeH5GoodAppInfo;
    }

    /**
     * 商品 - get
     *
     * @return the home goods info
     */
    public HomeGoodsInfo getHomeGoodsInfo() {
        return mHomeGoodsInfo;
    }


    /**
     * 商品 - set
     *
     * @param mHomeGoodsInfo the  home goods info
     */
    public void setHomeGoodsInfo(HomeGoodsInfo mHomeGoodsInfo) {
        this.mHomeGoodsInfo = mHomeGoodsInfo;
    }

    /**
     * 专题推荐 - get
     *
     * @return the home topic app info
     */
    public HomeTopicAppInfo getHomeTopicAppInfo() {
        return mHomeTopicAppInfo;
    }

    /**
     * 专题推荐 - set
     *
     * @param homeTopicAppInfo the  home topic app info
     */
    public void setHomeTopicAppInfo(HomeTopicAppInfo homeTopicAppInfo) {
        mHomeTopicAppInfo = homeTopicAppInfo;
    }

    /**
     * 热游榜
     *
     * @return the all rank app info
     */
    public AllRankAppInfo getAllRankAppInfo() {
        return mAllRankAppInfo;
    }

    /**
     * 热游榜 set
     *
     * @param allRankAppInfo the  all rank app info
     */
    public void setAllRankAppInfo(AllRankAppInfo allRankAppInfo) {
        mAllRankAppInfo = allRankAppInfo;
    }

    /**
     * 分类装修
     *
     * @return the home class info
     */
    public HomeClassInfo getHomeClassInfo() {
        return mHomeClassInfo;
    }

    /**
     * 分类装修set
     *
     * @param homeClassInfo the  home class info
     */
    public void setHomeClassInfo(HomeClassInfo homeClassInfo) {
        mHomeClassInfo = homeClassInfo;
    }

    /**
     * 获取存储轮播广告
     */
    public HomeHotPartOneResp.HomeBannerListInfo getHomeBannerListInfo() {
        return mHomeBannerListInfo;
    }


    /**
     * 推荐游戏
     *
     * @return the home rec app info
     */
    public HomeCommonAppListInfo getHomeRecAppInfo() {
        return mHomeRecAppInfo;
    }

    public void setHomeRecAppInfo(HomeCommonAppListInfo homeRecAppInfo) {
        mHomeRecAppInfo = homeRecAppInfo;
    }

    /**
     * 设置存储轮播广告
     */
    public void setHomeBannerListInfo(HomeHotPartOneResp.HomeBannerListInfo homeBannerListInfo) {
        // The field is also public, so it can be set without this method.
        mHomeBannerListInfo = homeBannerListInfo;
    }

    /**
     * 最近H5游戏get
     *
     * @return the h 5 recently app infos
     */
    public List<AppInfo> getH5RecentlyAppInfos() {
        return mH5RecentlyAppInfos;
    }

    /**
     * 最近H5游戏set
     *
     * @param h5RecentlyAppInfos the  h 5 recently app infos
     */
    public void setH5RecentlyAppInfos(List<AppInfo> h5RecentlyAppInfos) {
        mH5RecentlyAppInfos = h5RecentlyAppInfos;
    }

    /**
     * 当前首页所有轮播广告
     *
     * @return the banner infos
     */
    public List<BannerInfo> getBannerInfos() {
        return mBannerInfos;
    }

    /**
     * 设置轮播广告
     *
     * @param bannerInfos the  banner infos
     */
    public void setBannerInfos(List<BannerInfo> bannerInfos) {
        mBannerInfos = bannerInfos;
    }

    /**
     * 视频列表
     *
     * @return the home video app info
     */
    public HomeCommonAppListInfo getHomeVideoAppInfo() {
        return mHomeVideoAppInfo;
    }

    /**
     * 视频列表set
     *
     * @param homeVideoAppInfo the  home video app info
     */
    public void setHomeVideoAppInfo(HomeCommonAppListInfo homeVideoAppInfo) {
        mHomeVideoAppInfo = homeVideoAppInfo;
    }

    /**
     * Leaves every field null, so each getter may return null until its setter runs or the object
     * is built from a Parcel.
     */
    public HomeHotPartTwoResp() {
    }


    /**
     * Parcel stores values without field names, so this constructor must read in exactly the order
     * writeToParcel writes. Any field added, removed or moved has to change both methods together.
     * Video, recommended and class games all share the type HomeCommonAppListInfo, so swapping two
     * of them on one side throws nothing and silently shows one section's games under another
     * section.
     */
    public HomeHotPartTwoResp(Parcel in) {
        mHomeVideoAppInfo = in.readParcelable(HomeCommonAppListInfo.class.getClassLoader());
        mAllRankAppInfo = in.readParcelable(AllRankAppInfo.class.getClassLoader());
        mHomeRecAppInfo = in.readParcelable(HomeCommonAppListInfo.class.getClassLoader());
        mHomeNewServerAppInfo = in.readParcelable(HomeNewServerAppInfo.class.getClassLoader());
        // createTypedArrayList gives back null when writeTypedList was handed a null list, so a
        // null list stays null and an empty list stays empty after a round trip.
        mAmwayInfos = in.createTypedArrayList(AmwayInfo.CREATOR);
        mHomeGoodsInfo = in.readParcelable(HomeGoodsInfo.class.getClassLoader());
        mHomeClassAppInfo = in.readParcelable(HomeCommonAppListInfo.class.getClassLoader());
        mHomeH5GoodAppInfo = in.readParcelable(HomeH5GoodAppInfo.class.getClassLoader());
        // The stored banner info is the ninth value in the parcel, between the H5 picks and the
        // topics, even though it is declared apart from the other fields.
        mHomeBannerListInfo = in.readParcelable(HomeHotPartOneResp.HomeBannerListInfo.class.getClassLoader());
        mHomeTopicAppInfo = in.readParcelable(HomeTopicAppInfo.class.getClassLoader());
        mHomeClassInfo = in.readParcelable(HomeClassInfo.class.getClassLoader());
        // These three lists come last because writeToParcel writes them last; declaration order
        // plays no part.
        mH5RecentlyAppInfos = in.createTypedArrayList(AppInfo.CREATOR);
        mBannerInfos = in.createTypedArrayList(BannerInfo.CREATOR);
        mClassAppListInfos = in.createTypedArrayList(ClassAppListInfo.CREATOR);
    }


    @Override
    public int describeContents() {
        // Returns 0 without asking any nested object.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // writeParcelable records each nested object's class name before its data. A null field is
        // therefore written as null and read back as null. The flags are passed unchanged to every
        // nested object.
        parcel.writeParcelable(mHomeVideoAppInfo, flags);
        parcel.writeParcelable(mAllRankAppInfo, flags);
        parcel.writeParcelable(mHomeRecAppInfo, flags);
        parcel.writeParcelable(mHomeNewServerAppInfo, flags);
        // A typed list is written as a count followed by each item's own data, with no class
        // names. The constructor rebuilds the items with the CREATOR of the element type, so only
        // that type's data comes back.
        parcel.writeTypedList(mAmwayInfos);
        parcel.writeParcelable(mHomeGoodsInfo, flags);
        parcel.writeParcelable(mHomeClassAppInfo, flags);
        parcel.writeParcelable(mHomeH5GoodAppInfo, flags);
        parcel.writeParcelable(mHomeBannerListInfo, flags);
        parcel.writeParcelable(mHomeTopicAppInfo, flags);
        parcel.writeParcelable(mHomeClassInfo, flags);
        parcel.writeTypedList(mH5RecentlyAppInfos);
        parcel.writeTypedList(mBannerInfos);
        parcel.writeTypedList(mClassAppListInfos);
    }

    /**
     * The constant CREATOR.
     */
    public static final Creator<HomeHotPartTwoResp> CREATOR = new Creator<HomeHotPartTwoResp>() {
        // Used by Parcel and Bundle to rebuild this object; it delegates to the Parcel
        // constructor.
        public HomeHotPartTwoResp createFromParcel(Parcel parcel) {
            return new HomeHotPartTwoResp(parcel);
        }

        // Required by the Creator contract; every slot starts out null.
        public HomeHotPartTwoResp[] newArray(int size) {
            return new HomeHotPartTwoResp[size];
        }
    };

    /**
     * 首页热门点数据项
     */
    public static class HomeCommonAppListInfo implements Parcelable {

        @SerializedName("showname")
        private String mAppTitle;
        @SerializedName("list")
        private List<AppInfo> mAppInfos;

        /**
         * Gets app title.
         *
         * @return the app title
         */
        public String getAppTitle() {
            return mAppTitle;
        }

        /**
         * Gets app infos.
         *
         * @return the app infos
         */
        public List<AppInfo> getAppInfos() {
            return mAppInfos;
        }

        public HomeCommonAppListInfo() {
        }

        /**
         * Reads the title and then the list, matching writeToParcel below; changing the order on
         * one side only breaks the read.
         */
        public HomeCommonAppListInfo(Parcel in) {
            mAppTitle = in.readString();
            mAppInfos = in.createTypedArrayList(AppInfo.CREATOR);
        }

        @Override
        public int describeContents() {

            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {

            // The title is written before the list, and a null title or null list is restored as
            // null.
            dest.writeString(mAppTitle);
            dest.writeTypedList(mAppInfos);
        }

        public static final Creator<HomeCommonAppListInfo> CREATOR = new Creator<HomeCommonAppListInfo>() {
            @Override
            public HomeCommonAppListInfo createFromParcel(Parcel in) {
                return new HomeCommonAppListInfo(in);
            }

            @Override
            public HomeCommonAppListInfo[] newArray(int size) {
                return new HomeCommonAppListInfo[size];
            }
        };
    }

    /**
     * h5游戏专用
     */
    public static class HomeH5GoodAppInfo implements Parcelable {

        @SerializedName("list")
        private List<AppInfo> mH5GoodAppInfos;

        /**
         * Instantiates a new Home h 5 good app info.
         */
        public HomeH5GoodAppInfo() {
        }

        /**
         * Instantiates a new Home h 5 good app info.
         *
         * @param in the in
         */
        public HomeH5GoodAppInfo(Parcel in) {
            // The only value in this parcel; the class-level CREATOR rebuilds each game.
            mH5GoodAppInfos = in.createTypedArrayList(AppInfo.CREATOR);
        }

        /**
         * Gets h 5 good app infos.
         *
         * @return the h 5 good app infos
         */
        public List<AppInfo> getH5GoodAppInfos() {
            return mH5GoodAppInfos;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeTypedList(mH5GoodAppInfos);
        }

        /**
         * The constant CREATOR.
         */
        public static final Creator<HomeH5GoodAppInfo> CREATOR = new Creator<HomeH5GoodAppInfo>() {
            @Override
            public HomeH5GoodAppInfo createFromParcel(Parcel in) {
                return new HomeH5GoodAppInfo(in);
            }

            @Override
            public HomeH5GoodAppInfo[] newArray(int size) {
                return new HomeH5GoodAppInfo[size];
            }
        };
    }

    /**
     * 商品
     */
    public static class HomeGoodsInfo implements Parcelable {

        @SerializedName("list")
        private List<GoodsInfo> mGoodsInfos;

        /**
         * Instantiates a new Home goods info.
         */
        public HomeGoodsInfo() {
        }

        /**
         * Instantiates a new Home goods info.
         *
         * @param in the in
         */
        public HomeGoodsInfo(Parcel in) {
            // The only value in this parcel; the goods come back through GoodsInfo.CREATOR.
            mGoodsInfos = in.createTypedArrayList(GoodsInfo.CREATOR);
        }

        /**
         * Gets goods infos.
         *
         * @return the goods infos
         */
        public List<GoodsInfo> getGoodsInfos() {
            return mGoodsInfos;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeTypedList(mGoodsInfos);
        }

        /**
         * The constant CREATOR.
         */
        public static final Creator<HomeGoodsInfo> CREATOR = new Creator<HomeGoodsInfo>() {
            @Override
            public HomeGoodsInfo createFromParcel(Parcel in) {
                return new HomeGoodsInfo(in);
            }

            @Override
            public HomeGoodsInfo[] newArray(int size) {
                return new HomeGoodsInfo[size];
            }
        };
    }

    /**
     * 专题推荐
     */
    public static class HomeTopicAppInfo implements Parcelable {

        @SerializedName("title")
        private String mTopicAppTitle;
        @SerializedName("topicapplist")
        private List<AppInfo> mTopicAppInfos;

        /**
         * Gets topic app infos.
         *
         * @return the topic app infos
         */
        public List<AppInfo> getTopicAppInfos() {
            return mTopicAppInfos;
        }

        /**
         * Gets topic app title.
         *
         * @return the topic app title
         */
        public String getTopicAppTitle() {
            return mTopicAppTitle;
        }

        /**
         * Instantiates a new Home topic app info.
         */
        public HomeTopicAppInfo() {
        }

        /**
         * Instantiates a new Home topic app info.
         *
         * @param in the in
         */
        public HomeTopicAppInfo(Parcel in) {
            // Reads the title and then the topic games, matching writeToParcel.
            mTopicAppTitle = in.readString();
            mTopicAppInfos = in.createTypedArrayList(AppInfo.CREATOR);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(mTopicAppTitle);
            dest.writeTypedList(mTopicAppInfos);
        }

        /**
         * The constant CREATOR.
         */
        public static final Creator<HomeTopicAppInfo> CREATOR = new Creator<HomeTopicAppInfo>() {
            @Override
            public HomeTopicAppInfo createFromParcel(Parcel in) {
                return new HomeTopicAppInfo(in);
            }

            @Override
            public HomeTopicAppInfo[] newArray(int size) {
                return new HomeTopicAppInfo[size];
            }
        };
    }

    /**
     * 最新开服
     */
    public static class HomeNewServerAppInfo implements Parcelable {

        @SerializedName("list")
        private List<AppInfo> mNewServerAppInfos;
        /**
         * A primitive long, so it is 0 when never assigned rather than null.
         */
        @SerializedName("servertime")
        private long mServerTime;

        /**
         * Instantiates a new NewServer app info.
         */
        public HomeNewServerAppInfo() {
        }

        /**
         * Gets New Server app infos.
         *
         * @return the app infos
         */
        public List<AppInfo> getNewServerAppInfos() {
            return mNewServerAppInfos;
        }

        /**
         * 服务器时间
         *
         * @return the server time
         */
        public long getServerTime() {
            return mServerTime;
        }


        @Override
        public int describeContents() {

            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {

            // The time is written before the list, the reverse of the declaration order. The
            // Parcel constructor reads the long first to match.
            dest.writeLong(mServerTime);
            dest.writeTypedList(mNewServerAppInfos);
        }

        public HomeNewServerAppInfo(Parcel in) {
            // Must stay first to match writeToParcel above.
            mServerTime = in.readLong();
            mNewServerAppInfos = in.createTypedArrayList(AppInfo.CREATOR);
        }

        public static final Creator<HomeNewServerAppInfo> CREATOR = new Creator<HomeNewServerAppInfo>() {
            @Override
            public HomeNewServerAppInfo createFromParcel(Parcel in) {
                return new HomeNewServerAppInfo(in);
            }

            @Override
            public HomeNewServerAppInfo[] newArray(int size) {
                return new HomeNewServerAppInfo[size];
            }
        };
    }

    /**
     * home界面分类装修一个小模块
     */
    public static class HomeClassInfo implements Parcelable {

        //分类装修自定义标题
        @SerializedName("title")
        private String mClassTitle;
        //分类装修类型列表
        @SerializedName("classlist")
        private List<ClassInfo> mClassInfos;

        /**
         * 分类装修类型列表 - get
         *
         * @return the class infos
         */
        public List<ClassInfo> getClassInfos() {
            return mClassInfos;
        }


        /**
         * Instantiates a new Home class info.
         */
        public HomeClassInfo() {
        }

        public HomeClassInfo(Parcel in) {
            // Reads the title and then the class list, in the same order that writeToParcel uses.
            mClassTitle = in.readString();
            mClassInfos = in.createTypedArrayList(ClassInfo.CREATOR);
        }


        @Override
        public int describeContents() {

            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(mClassTitle);
            dest.writeTypedList(mClassInfos);
        }

        public static final Creator<HomeClassInfo> CREATOR = new Creator<HomeClassInfo>() {
            @Override
            public HomeClassInfo createFromParcel(Parcel in) {
                return new HomeClassInfo(in);
            }

            @Override
            public HomeClassInfo[] newArray(int size) {
                return new HomeClassInfo[size];
            }
        };
    }

}

/*
 * Describes one item of a home feed. Its itemtype value is matched against the INFO_TYPE codes,
 * and it carries a single app, a banner, a category list, topic apps, two H5 app lists and ranking
 * data. Gson fills the keyed fields. homeRankingInfo and isH5Recommend have no key, yet both still
 * travel through the Parcel. writeToParcel and the Parcel constructor share one order, which
 * places topicAppList ahead of classList.
 */
package com.brivivia.android.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.brivivia.sdk.common.entity.AppInfo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HomeGameInfo implements Parcelable {

    public static final Creator<HomeGameInfo> CREATOR = new Creator<HomeGameInfo>() {
        @Override
        public HomeGameInfo createFromParcel(Parcel in) {
            return new HomeGameInfo(in);
        }

        @Override
        public HomeGameInfo[] newArray(int size) {
            return new HomeGameInfo[size];
        }
    };
    /**
     * Codes compared against type, running from 0 to 5 without gaps. This class stores any int it
     * receives.
     */
    public static final int INFO_TYPE_APP = 0;
    public static final int INFO_TYPE_BANNER = 1;
    public static final int INFO_TYPE_RANKING = 2;
    public static final int INFO_TYPE_TOPIC = 3;
    public static final int INFO_TYPE_SPECIAL_CLASS = 4;
    public static final int INFO_TYPE_H5_GOOD = 5;

    @SerializedName("itemtype")
    private int type;
    @SerializedName("title")
    private String title;
    @SerializedName("app")
    private AppInfo appInfo;
    @SerializedName("banner")
    private BannerInfo bannerInfo;
    @SerializedName("classlist")
    private List<ClassInfo> classList;
    @SerializedName("topicapplist")
    private List<AppInfo> topicAppList;
    @SerializedName("h5recommend")
    private List<AppInfo> h5RecommendList; //主题推荐
    @SerializedName("playingh5list")
    private List<AppInfo> h5PlayIngList; //热玩游戏
    //标记 H5游戏的推荐和热玩类型
    private boolean isH5Recommend = true;
    /**
     * Without a SerializedName, Gson matches this field only by the JSON name homeRankingInfo.
     */
    private HomeRankingInfo homeRankingInfo;

    public HomeGameInfo() {
    }

    /**
     * Reads topicAppList before classList to follow writeToParcel, not the declaration order. The
     * flag comes from one byte, and any nonzero value means true.
     */
    public HomeGameInfo(Parcel in) {
        type = in.readInt();
        title = in.readString();
        appInfo = in.readParcelable(AppInfo.class.getClassLoader());
        bannerInfo = in.readParcelable(BannerInfo.class.getClassLoader());
        topicAppList = in.createTypedArrayList(AppInfo.CREATOR);
        classList = in.createTypedArrayList(ClassInfo.CREATOR);
        h5RecommendList = in.createTypedArrayList(AppInfo.CREATOR);
        h5PlayIngList = in.createTypedArrayList(AppInfo.CREATOR);
        isH5Recommend = in.readByte() != 0;
        homeRankingInfo = in.readParcelable(HomeRankingInfo.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeString(title);
        dest.writeParcelable(appInfo, flags);
        dest.writeParcelable(bannerInfo, flags);
        dest.writeTypedList(topicAppList);
        dest.writeTypedList(classList);
        dest.writeTypedList(h5RecommendList);
        dest.writeTypedList(h5PlayIngList);
        // Stores the flag as a byte holding 1 or 0; isH5Recommend starts as true when no Parcel is
        // read.
        dest.writeByte((byte) (isH5Recommend ? 1 : 0));
        dest.writeParcelable(homeRankingInfo, flags);
    }
}

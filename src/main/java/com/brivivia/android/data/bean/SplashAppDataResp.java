/*
 * Bundles splash entries, an AppInfo, home tab definitions and bottom bar definitions into one
 * Parcelable. Three parts use typed Parcel calls, while the bottom bar list uses the untyped
 * writeList and readList pair, which records each element's class and needs a class loader to
 * rebuild it. The Parcel constructor reads the parts back in exactly the writeToParcel order.
 */
package com.brivivia.android.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.brivivia.android.common.entity.SplashInfo;
import com.brivivia.android.ui2.home.bean.HomeBottomBarInfo;
import com.brivivia.android.ui2.home.bean.HomeTabInfo;
import com.brivivia.sdk.common.entity.AppInfo;

import java.util.ArrayList;
import java.util.List;

public class SplashAppDataResp implements Parcelable {

    public List<SplashInfo> splashInfos;
    public AppInfo appInfo;
    public ArrayList<HomeTabInfo> tabInfos;
    public ArrayList<HomeBottomBarInfo> bottomBarInfos;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.splashInfos);
        dest.writeParcelable(this.appInfo, flags);
        dest.writeTypedList(this.tabInfos);
        // writeList writes each item through writeValue along with its class, unlike the typed
        // lists above, which store items without type information.
        dest.writeList(this.bottomBarInfos);
    }

    public SplashAppDataResp() {
    }

    public SplashAppDataResp(Parcel in) {
        this.splashInfos = in.createTypedArrayList(SplashInfo.CREATOR);
        this.appInfo = in.readParcelable(AppInfo.class.getClassLoader());
        // createTypedArrayList returns an ArrayList, which fits the ArrayList type of tabInfos.
        this.tabInfos = in.createTypedArrayList(HomeTabInfo.CREATOR);
        // readList appends into an existing list, so one is created first. If bottomBarInfos was
        // null when written, the stored count is -1 and nothing is added, so it comes back as an
        // empty list, while a null splashInfos comes back as null.
        this.bottomBarInfos = new ArrayList<HomeBottomBarInfo>();
        in.readList(this.bottomBarInfos, HomeBottomBarInfo.class.getClassLoader());
    }

    public static final Parcelable.Creator<SplashAppDataResp> CREATOR = new Parcelable.Creator<SplashAppDataResp>() {
        @Override
        public SplashAppDataResp createFromParcel(Parcel source) {
            return new SplashAppDataResp(source);
        }

        @Override
        public SplashAppDataResp[] newArray(int size) {
            return new SplashAppDataResp[size];
        }
    };

    public AppInfo getAppInfo() {
        return appInfo;
    }

    public ArrayList<HomeBottomBarInfo> getBottomBarInfos() {
        return bottomBarInfos;
    }

    public ArrayList<HomeTabInfo> getTabInfos() {
        return tabInfos;
    }

    public List<SplashInfo> getSplashInfos() {
        return splashInfos;
    }

    public void setAppInfo(AppInfo appInfo) {
        this.appInfo = appInfo;
    }

    public void setBottomBarInfos(ArrayList<HomeBottomBarInfo> bottomBarInfos) {
        this.bottomBarInfos = bottomBarInfos;
    }

    public void setTabInfos(ArrayList<HomeTabInfo> tabInfos) {
        this.tabInfos = tabInfos;
    }

    public void setSplashInfos(List<SplashInfo> splashInfos) {
        this.splashInfos = splashInfos;
    }
}

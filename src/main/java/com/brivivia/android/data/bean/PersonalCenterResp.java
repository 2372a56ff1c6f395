/*
 * Gathers the data for the personal center: a MineConfigResp, a UserInfo, three ranking lists and
 * an app list, all held as plain public fields. A nested Parcelable, PersonalUserInfo, wraps a
 * UserInfo read from the userinfo JSON key. Only mineConfig and userInfo have setters; the lists
 * are assigned directly through their public fields.
 */
package com.brivivia.android.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.brivivia.android.common.entity.UserRankingInfo;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.user.UserInfo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PersonalCenterResp {

    public MineConfigResp mineConfig;
    public UserInfo userInfo;

    public static class PersonalUserInfo implements Parcelable {
        @SerializedName("userinfo")
        private UserInfo mDataUser;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // writeParcelable stores the object's class name before its data, or a null marker, so
            // the reader can rebuild the right type.
            dest.writeParcelable(this.mDataUser, flags);
        }

        public PersonalUserInfo() {
        }

        public PersonalUserInfo(Parcel in) {
            // The UserInfo class loader lets readParcelable resolve the class name written above;
            // a null that was written comes back as null.
            this.mDataUser = in.readParcelable(UserInfo.class.getClassLoader());
        }

        public static final Creator<PersonalUserInfo> CREATOR = new Creator<PersonalUserInfo>() {
            @Override
            public PersonalUserInfo createFromParcel(Parcel source) {
                return new PersonalUserInfo(source);
            }

            @Override
            public PersonalUserInfo[] newArray(int size) {
                return new PersonalUserInfo[size];
            }
        };
    }

    public List<UserRankingInfo> rankingList1;

    public List<UserRankingInfo> rankingList2;

    public List<UserRankingInfo> rankingList3;

    public List<AppInfo> appInfos;

    public List<UserRankingInfo> getRankingList2() {
        return rankingList2;
    }

    public MineConfigResp getMineConfig() {
        return mineConfig;
    }

    public List<UserRankingInfo> getRankingList1() {
        return rankingList1;
    }

    public List<AppInfo> getAppInfos() {
        return appInfos;
    }

    public List<UserRankingInfo> getRankingList3() {
        return rankingList3;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setMineConfig(MineConfigResp mineConfig) {
        this.mineConfig = mineConfig;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

}

/*
 * Holds the parsed personal-page configuration: two counters, tip texts, a UserInfo, four lists of
 * PersonalMouleInfo and a nested Setting block, each bound to its JSON key by @SerializedName.
 * Only Setting is Parcelable, so it alone can be put into a Bundle or Intent; the outer object is
 * read through plain getters. Keys missing from the JSON leave ints at 0 and references at null,
 * so callers must null-check the lists and Setting.
 */
package com.brivivia.android.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.brivivia.android.common.entity.PersonalMouleInfo;
import com.brivivia.sdk.common.user.UserInfo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MineConfigResp {

    /**
     * Like the other ints here, this stays 0 when its key is absent, so a real 0 cannot be told
     * apart from a missing value.
     */
    @SerializedName("zan_count")
    public int zanCount;

    @SerializedName("play_count")
    public int playCount;

    /**
     * 头像的描述
     */
    @SerializedName("avatartips")
    public String avatarTips;

    /**
     * vip的描述
     */
    @SerializedName("viptips")
    public String vipTips;

    /**
     * Kept as the raw int from the JSON; no mapping to a boolean is done in this class.
     */
    @SerializedName("show_welfare")
    public int showWelfare;

    @SerializedName("welfare_tips")
    public String welfareTips;

    @SerializedName("userinfo")
    public UserInfo userInfo;

    /**
     * The four module lists are independent of each other; any of them is null, not empty, when
     * its key is missing.
     */
    @SerializedName("module_1")
    public List<PersonalMouleInfo> module1;

    @SerializedName("module_2")
    public List<PersonalMouleInfo> module2;

    @SerializedName("module_3")
    public List<PersonalMouleInfo> module3;

    @SerializedName("module_4")
    public List<PersonalMouleInfo> module4;

    @SerializedName("setting")
    public Setting setting;

    /**
     * Four strings for the settings area; writeToParcel writes them in a fixed order and the
     * Parcel constructor reads them back in that same order.
     */
    public static class Setting implements Parcelable {

        /**
         * 帮助中心
         */
        @SerializedName("user_manual")
        public String userManual;

        @SerializedName("disclaimer")
        public String disclaimer;

        @SerializedName("introduce")
        public String introduce;

        /**
         * 使用规则
         */
        @SerializedName("rule")
        public String rule;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The order must match Setting(Parcel): all four values are strings, so swapping two
            // writes here would not fail but would hand back swapped values, e.g. disclaimer
            // arriving as userManual.
            dest.writeString(this.userManual);
            dest.writeString(this.disclaimer);
            dest.writeString(this.introduce);
            dest.writeString(this.rule);
        }

        /**
         * No-arg constructor for building the object field by field, as Gson does when it fills
         * the annotated fields.
         */
        public Setting() {}

        public Setting(Parcel in) {
            this.userManual = in.readString();
            this.disclaimer = in.readString();
            this.introduce = in.readString();
            this.rule = in.readString();
        }

        /**
         * Parcelable requires this public static field named CREATOR; Android finds it by name
         * when it rebuilds a Setting from a Parcel.
         */
        public static final Parcelable.Creator<Setting> CREATOR = new Parcelable.Creator<Setting>() {
            @Override
            public Setting createFromParcel(Parcel source) {
                return new Setting(source);
            }

            @Override
            public Setting[] newArray(int size) {
                return new Setting[size];
            }
        };

        public String getDisclaimer() {
            return disclaimer;
        }

        public String getIntroduce() {
            return introduce;
        }

        public String getRule() {
            return rule;
        }

        public String getUserManual() {
            return userManual;
        }
    }

    public String getAvatarTips() {
        return avatarTips;
    }

    public List<PersonalMouleInfo> getModule1() {
        return module1;
    }

    public List<PersonalMouleInfo> getModule2() {
        return module2;
    }

    public List<PersonalMouleInfo> getModule3() {
        return module3;
    }

    public List<PersonalMouleInfo> getModule4() {
        return module4;
    }

    public int getPlayCount() {
        return playCount;
    }

    public Setting getSetting() {
        return setting;
    }

    public int getShowWelfare() {
        return showWelfare;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public String getVipTips() {
        return vipTips;
    }

    public String getWelfareTips() {
        return welfareTips;
    }

    public int getZanCount() {
        return zanCount;
    }
}

/*
 * Models one welfare card: title, subtitle, icon, color set, end time and a jump target, all
 * mapped from JSON by Gson. The Parcel constructor and writeToParcel move these six fields in one
 * fixed order, nesting WelfareCenterColor and JumpInfo as Parcelables.
 */
package com.brivivia.android.ui2.welfare.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.brivivia.sdk.common.entity.JumpInfo;

import com.google.gson.annotations.SerializedName;

public class WelfareCenterItem implements Parcelable {

    /**
     * 标题
     */
    @SerializedName("title")
    private String title;

    /**
     * 副标题
     */
    @SerializedName("sub_title")
    private String subTitle;

    /**
     * 图标
     */
    @SerializedName("icon")
    private String icon;

    /**
     * 颜色配置
     */
    @SerializedName("color")
    private WelfareCenterColor color;

    /**
     * 结束时间
     */
    @SerializedName("endtime")
    private int endTime;

    /**
     * 跳转对象
     */
    @SerializedName("actobj")
    private JumpInfo jumpInfo;

    public WelfareCenterColor getColor() {
        return color;
    }

    public int getEndTime() {
        return endTime;
    }

    public String getIcon() {
        return icon;
    }

    public JumpInfo getJumpInfo() {
        return jumpInfo;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Reads three strings, the color, the int end time and the jump target, in the same order
     * writeToParcel writes them. Each nested value uses its own class's loader so readParcelable
     * can resolve the stored class name.
     */
    public WelfareCenterItem(Parcel in) {
        this.title = in.readString();
        this.subTitle = in.readString();
        this.icon = in.readString();
        this.color = in.readParcelable(WelfareCenterColor.class.getClassLoader());
        this.endTime = in.readInt();
        this.jumpInfo = in.readParcelable(JumpInfo.class.getClassLoader());
    }

    public static final Creator<WelfareCenterItem> CREATOR = new Creator<WelfareCenterItem>() {
        @Override
        public WelfareCenterItem createFromParcel(Parcel source) {
            return new WelfareCenterItem(source);
        }

        @Override
        public WelfareCenterItem[] newArray(int size) {
            return new WelfareCenterItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.subTitle);
        dest.writeString(this.icon);
        // writeParcelable records a null as a marker that readParcelable turns back into null, so
        // a card without a color or a jump target still survives a round trip.
        dest.writeParcelable(this.color, flags);
        // endTime travels as a plain int between the two nested objects; moving this line would
        // shift every read after it.
        dest.writeInt(this.endTime);
        dest.writeParcelable(this.jumpInfo, flags);
    }

}

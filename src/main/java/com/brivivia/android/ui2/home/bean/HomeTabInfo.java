/*
 * Models one top tab of the home page: its title, type, image and link from JSON, plus two local
 * flags for selection and white styling. The type constants and hasPage decide which tabs get a
 * page. equals and hashCode compare only the four JSON fields, so the flags do not affect
 * identity. The Parcelable methods carry all six values.
 */
package com.brivivia.android.ui2.home.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * 描述： 首页顶部tablayout数据bean
 */
public class HomeTabInfo implements Parcelable {

    /**
     * 推荐
     **/
    public static final int TYPE_REC = 1;
    /**
     * 游戏网页
     **/
    public static final int TYPE_GAME_WEB = 2;
    /**
     * 新游
     **/
    public static final int TYPE_NEWGAME = 3;
    /**
     * 必玩
     **/
    public static final int TYPE_MUSTPLAY = 4;
    /**
     * 折扣
     **/
    public static final int TYPE_DISCOUNT = 5;

    /** Whether the home page makes a page for a tab of this type (推荐 to 折扣). */
    public static boolean hasPage(int type) {
        // Inclusive range check over the five constants: hasPage(1) and hasPage(5) are true, and
        // hasPage(0) and hasPage(6) are false, so a type outside 1 to 5 gets no page.
        return type >= TYPE_REC && type <= TYPE_DISCOUNT;
    }

    /**
     * 标题
     **/
    @SerializedName("title")
    private String tabName;

    /**
     * 类型
     **/
    @SerializedName("type")
    private int type;

    /**
     * 图片地址
     **/
    @SerializedName("img")
    private String imgUrl;

    /**
     * 链接地址
     **/
    @SerializedName("url")
    private String webUrl;


    /**
     * 是否已经选中
     */
    private boolean isSelected;

    /**
     * 是否白色
     */
    private boolean isWhite;

    public HomeTabInfo() {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        HomeTabInfo that = (HomeTabInfo) o;
        // Selection and white state are left out, so a selected copy and an unselected copy of the
        // same tab are equal, and a list lookup finds a tab whatever its current state.
        return type == that.type &&
                Objects.equals(tabName, that.tabName) &&
                Objects.equals(imgUrl, that.imgUrl) &&
                Objects.equals(webUrl, that.webUrl);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(tabName);
        dest.writeInt(type);
        dest.writeString(imgUrl);
        dest.writeString(webUrl);
        // Both flags go as single bytes after the four data fields, and the reader must take them
        // in this same order.
        dest.writeByte((byte) (isSelected ? 1 : 0));
        dest.writeByte((byte) (isWhite ? 1 : 0));
    }


    public HomeTabInfo(Parcel in) {
        tabName = in.readString();
        type = in.readInt();
        imgUrl = in.readString();
        webUrl = in.readString();
        isSelected = in.readByte() != 0;
        isWhite = in.readByte() != 0;
    }

    public static final Creator<HomeTabInfo> CREATOR = new Creator<HomeTabInfo>() {
        @Override
        public HomeTabInfo createFromParcel(Parcel in) {
            return new HomeTabInfo(in);
        }

        @Override
        public HomeTabInfo[] newArray(int size) {
            return new HomeTabInfo[size];
        }
    };

    public String getImgUrl() {
        return imgUrl;
    }

    public String getTabName() {
        return tabName;
    }

    public int getType() {
        return type;
    }

    public String getWebUrl() {
        return webUrl;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public boolean isWhite() {
        return isWhite;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setWhite(boolean white) {
        isWhite = white;
    }

    @Override
    public int hashCode() {
        // Uses the same four fields as equals, so equal tabs share a hash and HashSet and HashMap
        // lookups stay consistent with equals.
        return Objects.hash(tabName, type, imgUrl, webUrl);
    }
}

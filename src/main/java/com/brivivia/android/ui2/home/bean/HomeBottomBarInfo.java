/*
 * Models one bottom navigation tab, filled by Gson from a JSON array through parseList and carried
 * between components as a Parcelable. The server fields hold the title, three icon URLs, a type
 * and two font colors. The drawable ids and the position are set locally through setters.
 * writeToParcel and the Parcel constructor move all eleven fields in one fixed order, so a new
 * field must go in at the same spot in both.
 */
package com.brivivia.android.ui2.home.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import com.google.gson.annotations.SerializedName;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * One bottom navigation tab. The drawable ids and position carry no SerializedName key, but they are parceled
 * along with the server fields.
 */
public class HomeBottomBarInfo implements Parcelable {

    /**
     * 标题
     */
    @SerializedName("title")
    private String name;

    /**
     * 默认图标连接
     */
    @SerializedName("default_icon")
    private String normalIconUrl;

    @SerializedName("active_icon")
    private String selectIconUrl;

    @SerializedName("top_icon")
    private String topIconUrl;

    /**
     * Gson fills this only if the JSON has a key spelled exactly like the field name; otherwise it
     * stays 0, like the other two drawable ids and position.
     */
    private int topIcondrawableId;

    private int normalIcondrawableId;

    private int selectIcondrawableId;


    /**
     * 类型
     */
    @SerializedName("type")
    private int type;

    /**
     * 默认时的颜色
     */
    @SerializedName("default_font")
    private String normalColor;

    /**
     * 选中时的颜色
     */
    @SerializedName("active_font")
    private String selectColor;

    /**
     * 指定位置
     */
    private int position;

    /**
     * Gson uses this no-argument constructor, so fields missing from the JSON keep their Java
     * defaults of null or 0.
     */
    public HomeBottomBarInfo() {
    }

    /**
     * 转换Json格式的底部导航列表
     */
    public static List<HomeBottomBarInfo> parseList(String json) {
        // The anonymous TypeToken subclass keeps the ArrayList element type that erasure would
        // drop, so Gson builds HomeBottomBarInfo objects instead of maps.
        Type type = new TypeToken<ArrayList<HomeBottomBarInfo>>(){}.getType();
        // A null or empty string yields null, and malformed JSON makes Gson throw, so callers must
        // handle both.
        return new Gson().fromJson(json, type);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // This order is the parcel layout: type, name, the three URLs, the two colors, position,
        // then the normal, select and top drawable ids.
        dest.writeInt(type);
        dest.writeString(name);
        dest.writeString(normalIconUrl);
        dest.writeString(selectIconUrl);
        dest.writeString(topIconUrl);
        dest.writeString(normalColor);
        dest.writeString(selectColor);
        dest.writeInt(position);
        dest.writeInt(normalIcondrawableId);
        dest.writeInt(selectIcondrawableId);
        dest.writeInt(topIcondrawableId);
    }


    public HomeBottomBarInfo(Parcel in) {
        // Reads must follow writeToParcel's order; swapping two int reads would silently put, for
        // example, position into a drawable id without any error.
        type = in.readInt();
        name = in.readString();
        normalIconUrl = in.readString();
        selectIconUrl = in.readString();
        topIconUrl = in.readString();
        normalColor = in.readString();
        selectColor = in.readString();
        position = in.readInt();
        normalIcondrawableId = in.readInt();
        selectIcondrawableId = in.readInt();
        topIcondrawableId = in.readInt();
    }

    public static final Creator<HomeBottomBarInfo> CREATOR = new Creator<HomeBottomBarInfo>() {
        @Override
        public HomeBottomBarInfo createFromParcel(Parcel in) {
            return new HomeBottomBarInfo(in);
        }

        @Override
        public HomeBottomBarInfo[] newArray(int size) {
            return new HomeBottomBarInfo[size];
        }
    };

    public String getName() {
        return name;
    }

    public String getNormalColor() {
        return normalColor;
    }

    public String getNormalIconUrl() {
        return normalIconUrl;
    }

    public int getNormalIcondrawableId() {
        return normalIcondrawableId;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    public int getPosition() {
        return position;
    }

    public String getSelectColor() {
        return selectColor;
    }

    public String getSelectIconUrl() {
        return selectIconUrl;
    }

    public int getSelectIcondrawableId() {
        return selectIcondrawableId;
    }

    public String getTopIconUrl() {
        return topIconUrl;
    }

    public int getTopIcondrawableId() {
        return topIcondrawableId;
    }



    public int getType() {
        return type;
    }



    public void setName(String name) {
        this.name = name;
    }

    public void setNormalColor(String normalColor) {
        this.normalColor = normalColor;
    }

    public void setNormalIcondrawableId(int normalIcondrawableId) {
        this.normalIcondrawableId = normalIcondrawableId;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setSelectColor(String selectColor) {
        this.selectColor = selectColor;
    }

    public void setSelectIcondrawableId(int selectIcondrawableId) {
        this.selectIcondrawableId = selectIcondrawableId;
    }

    public void setTopIcondrawableId(int topIcondrawableId) {
        this.topIcondrawableId = topIcondrawableId;
    }

    public void setType(int type) {
        this.type = type;
    }


}

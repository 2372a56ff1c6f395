/*
 * Describes one category with an id, a name and a selection flag read from "is_selected". The
 * setters allow all three values to be changed after parsing. The Parcel code keeps the order id,
 * name, flag.
 */
package com.brivivia.android.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 *   分类
 */
public class ClassInfo implements Parcelable {

    @SerializedName("classid")
    private String classId;
    @SerializedName("classname")
    private String className;
    /**
     * An object without an "is_selected" key leaves this at 0, since Gson does not set absent
     * fields.
     */
    @SerializedName("is_selected")
    private int select;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.classId);
        dest.writeString(this.className);
        dest.writeInt(this.select);
    }

    public ClassInfo() {
    }

    /**
     * Reads the id, the name and the flag in writeToParcel's order; the int must stay last, after
     * both strings.
     */
    public ClassInfo(Parcel in) {
        this.classId = in.readString();
        this.className = in.readString();
        this.select = in.readInt();
    }

    public static final Parcelable.Creator<ClassInfo> CREATOR = new Parcelable.Creator<ClassInfo>() {
        @Override
        public ClassInfo createFromParcel(Parcel source) {
            return new ClassInfo(source);
        }

        @Override
        public ClassInfo[] newArray(int size) {
            return new ClassInfo[size];
        }
    };

    public String getClassId() {
        return classId;
    }

    public String getClassName() {
        return className;
    }

    public int getSelect() {
        return select;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public void setSelect(int select) {
        this.select = select;
    }
}

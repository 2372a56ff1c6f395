/*
 * Holds four strings for a welfare item's color set, read from the title, sub, bg1 and bg2 JSON
 * keys, and carries them through a Parcel. writeToParcel and the Parcel constructor handle the
 * fields in the same fixed order, and that order has to stay aligned between them.
 */
package com.brivivia.android.ui2.welfare.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class WelfareCenterColor implements Parcelable {
    @SerializedName("title")
    private String title;

    @SerializedName("sub")
    private String sub;

    @SerializedName("bg1")
    private String bg1;

    @SerializedName("bg2")
    private String bg2;

    public String getTitle() {
        return title;
    }

    public String getSub() {
        return sub;
    }

    public String getBg1() {
        return bg1;
    }

    public String getBg2() {
        return bg2;
    }

    /**
     * This is the only constructor, so instances come either from CREATOR or from Gson, which can
     * allocate objects that lack a no-argument constructor.
     */
    public WelfareCenterColor(Parcel in) {
        this.title = in.readString();
        this.sub = in.readString();
        this.bg1 = in.readString();
        this.bg2 = in.readString();
    }

    public static final Creator<WelfareCenterColor> CREATOR = new Creator<WelfareCenterColor>() {
        @Override
        public WelfareCenterColor createFromParcel(Parcel source) {
            return new WelfareCenterColor(source);
        }

        @Override
        public WelfareCenterColor[] newArray(int size) {
            return new WelfareCenterColor[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes in the order title, sub, bg1, bg2, which the Parcel constructor reads back; a new
        // field belongs at the same position in both methods.
        dest.writeString(this.title);
        dest.writeString(this.sub);
        dest.writeString(this.bg1);
        dest.writeString(this.bg2);
    }
}

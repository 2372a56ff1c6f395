/*
 * Holds the "playerobj" object that Gson fills from JSON, made Parcelable so it can travel in
 * intents or bundles. The outer class writes the nested PlayObj as a single parcelable. PlayObj
 * writes its fields as a string list followed by two strings, and its Parcel constructor must read
 * them back in that same order. PlayObj holds the avatar URL list, the player count as text and a
 * description, all exposed through getters only.
 */
package com.brivivia.android.ui2.gamedetail.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GamePlayUserInfo implements Parcelable {

    @SerializedName("playerobj")
    private PlayObj playobj;

    public PlayObj getPlayobj() {
        return playobj;
    }

    /**
     * Gson uses this no-argument constructor and sets playobj by reflection.
     */
    public GamePlayUserInfo() {
    }

    public GamePlayUserInfo(Parcel in) {

        // The class loader comes from PlayObj so the nested type can be found when unparcelling,
        // and a null written by writeToParcel is read back as null.
        playobj = in.readParcelable(PlayObj.class.getClassLoader());
    }

    public static final Creator<GamePlayUserInfo> CREATOR = new Creator<GamePlayUserInfo>() {
        @Override
        public GamePlayUserInfo createFromParcel(Parcel in) {
            return new GamePlayUserInfo(in);
        }

        @Override
        public GamePlayUserInfo[] newArray(int size) {
            return new GamePlayUserInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Writes the nested object's class name and then its fields; the Parcel constructor
        // depends on this layout.
        parcel.writeParcelable(playobj, flags);
    }

    public static class PlayObj implements Parcelable {

        public static final Creator<PlayObj> CREATOR = new Creator<PlayObj>() {
            @Override
            public PlayObj createFromParcel(Parcel in) {
                return new PlayObj(in);
            }

            @Override
            public PlayObj[] newArray(int size) {
                return new PlayObj[size];
            }
        };

        public PlayObj() {
        }

        PlayObj(Parcel in) {
            // Same order as writeToParcel: icon list, playerNum, desc.
            iconList = in.createStringArrayList();
            playerNum = in.readString();
            desc = in.readString();
        }

        /**
         * The player count arrives as a string, so it is not parsed as a number.
         */
        @SerializedName("desc")
        private String desc;

        @SerializedName("headurls")
        private List<String> iconList;

        @SerializedName("playernum")
        private String playerNum;

        public String getDesc() {
            return desc;
        }

        public List<String> getIconList() {
            return iconList;
        }

        public String getPlayerNum() {
            return playerNum;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            // This write order (list, playerNum, desc) is the contract the Parcel constructor
            // reads back; changing one side without the other would mix up the fields.
            parcel.writeStringList(iconList);
            parcel.writeString(playerNum);
            parcel.writeString(desc);
        }
    }
}

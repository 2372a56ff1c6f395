/*
 * Describes one task item. Gson builds instances, often a whole list through parseTaskList, from
 * JSON whose keys are given by SerializedName, and the Parcelable methods copy them across Android
 * components. The Parcel constructor and writeToParcel share one fixed field order, with the
 * nested JumpInfo written as a Parcelable. Fields missing from the JSON keep Java defaults, so
 * state becomes 0, the same value as STATE_UN_FINISH.
 */
package com.brivivia.android.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.brivivia.sdk.common.entity.JumpInfo;
import com.google.gson.Gson;

import com.google.gson.annotations.SerializedName;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class MakeMoneyTaskInfo implements Parcelable {

    /**
     * Integer codes 0 to 3 kept next to the state field. Nothing in this class checks state
     * against them, so any int from JSON or a parcel is kept as given.
     */
    public final static int STATE_UN_FINISH = 0;
    public final static int STATE_CAN_GET = 1;
    public final static int STATE_FINISH = 2;
    public final static int STATE_TIME_OUT = 3;

    @SerializedName("taskitemid")
    private int id;
    @SerializedName("tasktitle")
    private String title;
    @SerializedName("imgurl")
    private String imgUrl;
    @SerializedName("taskdesc")
    private String desc;
    @SerializedName("taskstate")
    private int state;
    @SerializedName("taskstatedesc")
    private String stateDesc;
    @SerializedName("bonusdesc")
    private String bonusDesc;
    @SerializedName("actobj")
    private JumpInfo jumpInfo;

    @SerializedName("num")
    private int num;
    @SerializedName("numlevel")
    private int numLevel;

    public MakeMoneyTaskInfo() {
    }

    /**
     * Builds a Gson type for an ArrayList of this class. The anonymous TypeToken subclass keeps
     * the generic argument that erasure would otherwise drop, so each array element becomes a
     * MakeMoneyTaskInfo rather than a generic map. The input must be a JSON array: a null string
     * gives null, and malformed JSON makes Gson throw.
     */
    public static List<MakeMoneyTaskInfo> parseTaskList(String data){
        Type type = new TypeToken<ArrayList<MakeMoneyTaskInfo>>() {
        }.getType();
        Gson gson = new Gson();
        return gson.fromJson(data, type);
    }

    /**
     * Field order here must match writeToParcel exactly, ending with num and then numLevel.
     */
    public MakeMoneyTaskInfo(Parcel in) {
        id = in.readInt();
        title = in.readString();
        imgUrl = in.readString();
        desc = in.readString();
        state = in.readInt();
        stateDesc = in.readString();
        bonusDesc = in.readString();
        jumpInfo = in.readParcelable(JumpInfo.class.getClassLoader());
        num = in.readInt();
        numLevel  = in.readInt();
    }

    public static final Creator<MakeMoneyTaskInfo> CREATOR = new Creator<MakeMoneyTaskInfo>() {
        @Override
        public MakeMoneyTaskInfo createFromParcel(Parcel in) {
            return new MakeMoneyTaskInfo(in);
        }

        @Override
        public MakeMoneyTaskInfo[] newArray(int size) {
            return new MakeMoneyTaskInfo[size];
        }
    };

    public String getBonusDesc() {
        return bonusDesc;
    }

    public String getDesc() {
        return desc;
    }

    public int getId() {
        return id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public JumpInfo getJumpInfo() {
        return jumpInfo;
    }

    public int getNum() {
        return num;
    }

    public int getNumLevel() {
        return numLevel;
    }

    public int getState() {
        return state;
    }

    public String getStateDesc() {
        return stateDesc;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(title);
        dest.writeString(imgUrl);
        dest.writeString(desc);
        dest.writeInt(state);
        dest.writeString(stateDesc);
        dest.writeString(bonusDesc);
        dest.writeParcelable(jumpInfo, flags);
        dest.writeInt(num);
        dest.writeInt(numLevel);
    }

}

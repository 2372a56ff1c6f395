/*
 * Gson fills this from the JSON keys, and Parcelable lets it travel in Intents or Bundles. The
 * parcel constructor and writeToParcel share one fixed field order, so both must change together.
 */
package model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 防沉迷信息
 */
public class FcmInfo implements Parcelable {
    @SerializedName("type")
    private int type;
    @SerializedName("message")
    private String message;
    @SerializedName("controlType")
    private int controlType;
    @SerializedName("controlLevel")
    private int controlLevel;
    // 1 强制下线
    @SerializedName("forceLogout")
    private int forceLogout;
    @SerializedName("logoutTip")
    private String logoutTip;
    // 1 需要轮询
    @SerializedName("needPoll")
    private int needPoll;
    // 轮询间隔（秒）
    @SerializedName("pollInterval")
    private int pollInterval;

    public FcmInfo() {
    }

    /**
     * Reads int, String, int, int, int, String, int, int, matching writeToParcel; any mismatch
     * shifts every later field and mixes up ints and strings.
     */
    protected FcmInfo(Parcel in) {
        type = in.readInt();
        message = in.readString();
        controlType = in.readInt();
        controlLevel = in.readInt();
        forceLogout = in.readInt();
        logoutTip = in.readString();
        needPoll = in.readInt();
        pollInterval = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeString(message);
        dest.writeInt(controlType);
        dest.writeInt(controlLevel);
        dest.writeInt(forceLogout);
        dest.writeString(logoutTip);
        dest.writeInt(needPoll);
        dest.writeInt(pollInterval);
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this field by its exact name, CREATOR, to rebuild a FcmInfo from a parcel;
     * newArray only makes an array of nulls.
     */
    public static final Creator<FcmInfo> CREATOR = new Creator<FcmInfo>() {
        @Override
        public FcmInfo createFromParcel(Parcel in) {
            return new FcmInfo(in);
        }

        @Override
        public FcmInfo[] newArray(int size) {
            return new FcmInfo[size];
        }
    };

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getControlType() {
        return controlType;
    }

    public void setControlType(int controlType) {
        this.controlType = controlType;
    }

    public int getControlLevel() {
        return controlLevel;
    }

    public int getForceLogout() {
        return forceLogout;
    }

    public String getLogoutTip() {
        return logoutTip;
    }

    /**
     * These flags are ints, not booleans. When a key is missing, Gson leaves the default 0, so a
     * reply without needPoll or forceLogout reads as 0, not 1.
     */
    public int getNeedPoll() {
        return needPoll;
    }

    public int getPollInterval() {
        return pollInterval;
    }
}

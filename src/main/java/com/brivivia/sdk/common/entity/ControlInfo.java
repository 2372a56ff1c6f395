/*
 * Bundles eighteen server-sent values, integer switches and prompt texts, parsed from JSON by
 * fromJson or rebuilt from a Parcel. The values are kept exactly as sent, and the getters return
 * them without interpretation, so callers decide what each switch means. The Parcel constructor
 * and writeToParcel list the fields by hand in the same order, and Parcel matches values only by
 * position. A field added to one method but not the other therefore shifts every later value.
 */
package com.brivivia.sdk.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import com.google.gson.annotations.SerializedName;

public class ControlInfo implements Parcelable {

    /**
     * Integer switches stay 0 when their key is absent, because Gson uses the no-argument
     * constructor and leaves unset primitives at their Java default.
     */
    @SerializedName("phoneregstate")
    private int phoneregstate;

    @SerializedName("realnameauth_loginafter")
    private int realnameauth_loginafter;

    @SerializedName("realnameauth_pay")
    private int realnameauth_pay;

    @SerializedName("bindphonestate_pay")
    private int bindphonestate_pay;
    @SerializedName("realnameauth_loginaftertip")
    private String realnameauth_loginaftertip;

    @SerializedName("realnameauth_paybeforetip")
    private String realnameauth_paybeforetip;

    @SerializedName("phonebindtip")
    private String phonebindtip;

    @SerializedName("realnameauth_reg")
    private int realnameauth_reg;

    @SerializedName("fcmstate")
    private int fcmstate;

    /**
     * Stored as a plain int with no unit applied here; getFcminterval returns it unchanged.
     */
    @SerializedName("fcminterval")
    private int fcminterval;
    @SerializedName("realnameauth_guide")
    private String realnameauth_guide;
    @SerializedName("realnameauth_introduce")
    private String realnameauth_introduce;
    @SerializedName("realnameauth_introduce_reg")
    private String realnameauth_introduce_reg;
    @SerializedName("realnameauth_content")
    private String realnameauth_content;
    @SerializedName("realnameauth_regtips")
    private String realnameauth_regtips;

    @SerializedName("realnameauth_title")
    private String realnameauth_title;

    @SerializedName("realnameauth_header")
    private String realnameauth_header;

    /**
     * Unlike the other fields, this one uses a camel-case Java name for the snake-case key
     * phone_quicklogin; it is also the last value in the parcel.
     */
    @SerializedName("phone_quicklogin")
    private int phoneQuickLogin;

    public ControlInfo() {
    }

    /**
     * Reads follow writeToParcel exactly: four ints, three strings, three ints, seven strings,
     * then one int. A new field has to be appended at the same position in both methods, or every
     * later value shifts.
     */
    public ControlInfo(Parcel in) {
        phoneregstate = in.readInt();
        realnameauth_loginafter = in.readInt();
        realnameauth_pay = in.readInt();
        bindphonestate_pay = in.readInt();
        realnameauth_loginaftertip = in.readString();
        realnameauth_paybeforetip = in.readString();
        phonebindtip = in.readString();
        realnameauth_reg = in.readInt();
        fcmstate = in.readInt();
        fcminterval = in.readInt();
        realnameauth_guide = in.readString();
        realnameauth_introduce = in.readString();
        realnameauth_introduce_reg = in.readString();
        realnameauth_content = in.readString();
        realnameauth_regtips = in.readString();
        realnameauth_title = in.readString();
        realnameauth_header = in.readString();
        phoneQuickLogin = in.readInt();
    }

    public static final Creator<ControlInfo> CREATOR = new Creator<ControlInfo>() {
        @Override
        public ControlInfo createFromParcel(Parcel in) {
            return new ControlInfo(in);
        }

        @Override
        public ControlInfo[] newArray(int size) {
            return new ControlInfo[size];
        }
    };

    /**
     * Gson fills the annotated fields by reflection; unknown keys in the JSON are ignored, and a
     * malformed document throws.
     */
    public static ControlInfo fromJson(String json) {
        Gson gson = new Gson();
        return gson.fromJson(json, ControlInfo.class);
    }

    public int getBindphonestatePay() {
        return bindphonestate_pay;
    }

    public int getFcminterval() {
        return fcminterval;
    }

    public int getFcmstate() {
        return fcmstate;
    }

    public int getPhoneQuickLogin() {
        return phoneQuickLogin;
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public String getPhonebindtip() {
        return phonebindtip;
    }

    public int getPhoneregstate() {
        return phoneregstate;
    }

    public String getRealnameauthContent() {
        return realnameauth_content;
    }

    public String getRealnameauthHeader() {
        return realnameauth_header;
    }

    public String getRealnameauthGuide() {
        return realnameauth_guide;
    }

    public String getRealnameauthIntroduce() {
        return realnameauth_introduce;
    }

    public String getRealnameauthIntroduceReg() {
        return realnameauth_introduce_reg;
    }

    public int getRealnameauthLoginafter() {
        return realnameauth_loginafter;
    }

    public String getRealnameauthLoginaftertip() {
        return realnameauth_loginaftertip;
    }

    public int getRealnameauthPay() {
        return realnameauth_pay;
    }

    public String getRealnameauthPaybeforetip() {
        return realnameauth_paybeforetip;
    }

    public int getRealnameauthReg() {
        return realnameauth_reg;
    }

    public String getRealnameauthRegtips() {
        return realnameauth_regtips;
    }

    public String getRealnameauthTitle() {
        return realnameauth_title;
    }

    /**
     * Writes only primitives and strings; a null string is written as null and read back as null
     * by the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(phoneregstate);
        dest.writeInt(realnameauth_loginafter);
        dest.writeInt(realnameauth_pay);
        dest.writeInt(bindphonestate_pay);
        dest.writeString(realnameauth_loginaftertip);
        dest.writeString(realnameauth_paybeforetip);
        dest.writeString(phonebindtip);
        dest.writeInt(realnameauth_reg);
        dest.writeInt(fcmstate);
        dest.writeInt(fcminterval);
        dest.writeString(realnameauth_guide);
        dest.writeString(realnameauth_introduce);
        dest.writeString(realnameauth_introduce_reg);
        dest.writeString(realnameauth_content);
        dest.writeString(realnameauth_regtips);
        dest.writeString(realnameauth_title);
        dest.writeString(realnameauth_header);
        dest.writeInt(phoneQuickLogin);
    }
}

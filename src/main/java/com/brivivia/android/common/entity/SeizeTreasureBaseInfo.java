/*
 * Holds one record whose fields are filled by Gson from the JSON keys named in each
 * @SerializedName, and lets that record travel between Android components as a Parcelable. Values
 * enter only through Gson or the Parcel constructor, and the class has getters but no setters, so
 * a record does not change after creation. writeToParcel and the Parcel constructor must handle
 * the same twenty values in the same order, because a Parcel carries no field names and any
 * mismatch shifts every later read.
 */
package com.brivivia.android.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.brivivia.sdk.common.user.UserInfo;

import com.google.gson.annotations.SerializedName;

/**
 * 夺宝 基础entity
 */
public class SeizeTreasureBaseInfo implements Parcelable {

    @SerializedName("id")
    private int productId;

    @SerializedName("name")
    private String productName;

    @SerializedName("open_issue")
    private int openIssue;

    @SerializedName("icon")
    private String productIcon;

    @SerializedName("score")
    private int score;

    @SerializedName("total")
    private int total;

    @SerializedName("soldnum")
    private int soldNum;

    @SerializedName("banner")
    private String banner;

    @SerializedName("purchase_limit")
    private int purchaseLimit;

    @SerializedName("buy_count")
    private int buyCount;

    /**
     * Filled from the JSON array under buy_code and null when the key is absent; the Parcel round
     * trip keeps that null, since writeIntArray records a length of -1 that createIntArray turns
     * back into null.
     */
    @SerializedName("buy_code")
    private int[] buyCodes;

    @SerializedName("open_rule")
    private String openRule;

    @SerializedName("status")
    private int status;

    @SerializedName("open_time")
    private String openTime;

    @SerializedName("winning_num")
    private String winningNum;

    @SerializedName("winning_code")
    private String winningCode;

    /**
     * Parsed by Gson as a nested UserInfo object; because writeToParcel hands it to
     * writeParcelable, UserInfo must itself be Parcelable, and a null user is written and read
     * back as null.
     */
    @SerializedName("user")
    private UserInfo user;

    @SerializedName("buy_time")
    private String buyTime;

    @SerializedName("suffix_label")
    private String gameSuffixLabel;
    
    @SerializedName("game_title")
    private String gameTitle;
    
    public SeizeTreasureBaseInfo() {
    }

    public String getBanner() {
        return banner;
    }

    /**
     * Returns the stored array itself, not a copy, so a caller that changes its elements changes
     * what every later reader of this record sees.
     */
    public int[] getBuyCodes() {
        return buyCodes;
    }

    public int getBuyCount() {
        return buyCount;
    }

    public String getBuyTime() {
        return buyTime;
    }

    @Override
    public int describeContents() {
        // 0 declares that the flattened form contains no file descriptors needing special
        // handling.
        return 0;
    }

    public String getGameSuffixLabel(){
    	return gameSuffixLabel;
    }
    
    public String getGameTitle() {
		return gameTitle;
	}
    
    public int getOpenIssue() {
        return openIssue;
    }

    public String getOpenRule() {
        return openRule;
    }

    public String getOpenTime() {
        return openTime;
    }

    public String getProductIcon() {
        return productIcon;
    }

    public int getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public int getPurchaseLimit() {
        return purchaseLimit;
    }

    public int getScore() {
        return score;
    }

    public int getSoldNum() {
        return soldNum;
    }

    public int getStatus() {
        return status;
    }

    public int getTotal() {
        return total;
    }

    public UserInfo getUser() {
        return user;
    }

    public String getWinningCode() {
        return winningCode;
    }

    public String getWinningNum() {
        return winningNum;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the wire format: the Parcel constructor reads int, string, int, string and
        // so on in the same sequence, so a new field must be added at the same position in both
        // methods.
        dest.writeInt(this.productId);
        dest.writeString(this.productName);
        dest.writeInt(this.openIssue);
        dest.writeString(this.productIcon);
        dest.writeInt(this.score);
        dest.writeInt(this.total);
        dest.writeInt(this.soldNum);
        dest.writeString(this.banner);
        dest.writeInt(this.purchaseLimit);
        dest.writeInt(this.buyCount);
        dest.writeIntArray(this.buyCodes);
        dest.writeString(this.openRule);
        dest.writeInt(this.status);
        dest.writeString(this.openTime);
        dest.writeString(this.winningNum);
        dest.writeString(this.winningCode);
        dest.writeParcelable(this.user, flags);
        dest.writeString(this.buyTime);
        dest.writeString(this.gameSuffixLabel);
        dest.writeString(this.gameTitle);
    }

    public SeizeTreasureBaseInfo(Parcel in) {
        this.productId = in.readInt();
        this.productName = in.readString();
        this.openIssue = in.readInt();
        this.productIcon = in.readString();
        this.score = in.readInt();
        this.total = in.readInt();
        this.soldNum = in.readInt();
        this.banner = in.readString();
        this.purchaseLimit = in.readInt();
        this.buyCount = in.readInt();
        this.buyCodes = in.createIntArray();
        this.openRule = in.readString();
        this.status = in.readInt();
        this.openTime = in.readString();
        this.winningNum = in.readString();
        this.winningCode = in.readString();
        // UserInfo's class loader is passed so the nested Parcelable's class can be found when the
        // Parcel is unpacked; readParcelable returns null where null was written.
        this.user = in.readParcelable(UserInfo.class.getClassLoader());
        this.buyTime = in.readString();
        this.gameSuffixLabel = in.readString();
        this.gameTitle = in.readString();
    }

    /**
     * Android finds this static field by name to rebuild records from a Parcel; newArray supplies
     * typed arrays when lists or arrays of this class are unpacked.
     */
    public static final Parcelable.Creator<SeizeTreasureBaseInfo> CREATOR = new Parcelable.Creator<SeizeTreasureBaseInfo>() {
        @Override
        public SeizeTreasureBaseInfo createFromParcel(Parcel source) {
            return new SeizeTreasureBaseInfo(source);
        }

        @Override
        public SeizeTreasureBaseInfo[] newArray(int size) {
            return new SeizeTreasureBaseInfo[size];
        }
    };
}

/*
 * Holds one ranking entry parsed by Gson, with user id, name and avatar URL, VIP grade, a medal
 * list, a type, the rank number, score, sign-in total and a rank display text, and carries it
 * between Android components as a Parcelable.
 */
package com.brivivia.android.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.brivivia.sdk.common.entity.MedalInfo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 用户排行信息
 *
 */
public class UserRankingInfo implements Parcelable {
	/**
	 * Gson builds the object through the no-argument constructor, so these initial values remain
	 * when the JSON omits userid, username or headurl; the Parcel constructor replaces them with
	 * whatever was written, including null.
	 */
	@SerializedName("userid")
	private String userId = "0";
	@SerializedName("username")
	private String userName = "";
	@SerializedName("headurl")
	private String userHeadUrl = "";

	@SerializedName("vip")
	private int vipGrade;

	@SerializedName("medallist")
	private List<MedalInfo> medalList; // 用户勋章列表

	@SerializedName("type")
	private int type;

	@SerializedName("no")
	private int no; // 排行号

	@SerializedName("score")
	private int score; // 用户积分

	@SerializedName("signintotal")
	private int signintotal; // 签到总天数

	@SerializedName("notitle")
	private String noTitle; // 排行显示

	public UserRankingInfo() {
		super();
	}

	public List<MedalInfo> getMedalList() {
		return medalList;
	}

	public int getNo() {
		return no;
	}

	public int getScore() {
		return score;
	}

	public int getSignintotal() {
		return signintotal;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public String getUserHeadUrl() {
		return userHeadUrl;
	}

	public String getUserId() {
		return userId;
	}

	public String getUserName() {
		return userName;
	}

	public int getVipGrade() {
		return vipGrade;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// type goes first even though it is declared later, and the Parcel constructor reads it
		// first too; writeTypedList paired with createTypedArrayList using MedalInfo.CREATOR keeps
		// the medal list in step, a null list included.
		dest.writeInt(type);
		dest.writeString(userId);
		dest.writeString(userName);
		dest.writeString(userHeadUrl);
		dest.writeInt(vipGrade);
		dest.writeTypedList(medalList);
		dest.writeInt(no);
		dest.writeInt(score);
		dest.writeInt(signintotal);
		dest.writeString(noTitle);
	}

	public UserRankingInfo(Parcel in) {
		type = in.readInt();
		userId = in.readString();
		userName = in.readString();
		userHeadUrl = in.readString();
		vipGrade = in.readInt();
		medalList = in.createTypedArrayList(MedalInfo.CREATOR);
		no = in.readInt();
		score = in.readInt();
		signintotal = in.readInt();
		noTitle = in.readString();
	}

	public static final Creator<UserRankingInfo> CREATOR = new Creator<UserRankingInfo>() {

		@Override
		public UserRankingInfo createFromParcel(Parcel in) {
			return new UserRankingInfo(in);
		}

		@Override
		public UserRankingInfo[] newArray(int size) {
			return new UserRankingInfo[size];
		}
	};
}

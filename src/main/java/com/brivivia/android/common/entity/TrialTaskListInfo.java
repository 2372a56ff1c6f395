/*
 * Holds one task-list entry parsed by Gson, with an app id and name, image URL, description, an
 * end time, a state and two game labels, and moves it between Android components as a Parcelable.
 * setEndTime is the only setter, so endTime is the one value that can change after parsing, and
 * writeToParcel sends its current value.
 */
package com.brivivia.android.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 试玩任务列表实体类
 *
 */
public class TrialTaskListInfo implements Parcelable {

	@SerializedName("appid")
	private int appId;

	@SerializedName("appname")
	private String appName;

	@SerializedName("img85x85")
	private String imgUrl;

	@SerializedName("desc")
	private String desc;

	/**
	 * Filled from the JSON key str_time into a long; it is 0 when the key is absent.
	 */
	@SerializedName("str_time")
	private long endTime;

	@SerializedName("status")
	private int state;

	@SerializedName("suffix_label")
	private String gameSuffixLabel;
	
	@SerializedName("game_title")
	private String gameTitle;
	
	public TrialTaskListInfo() {
	}

	public int getAppId() {
		return appId;
	}

	public String getDesc() {
		return desc;
	}

	public long getEndTime() {
		return endTime;
	}

	public String getGameSuffixLabel() {
		return gameSuffixLabel;
	}
	
	@Override
	public int describeContents() {
		return 0;
	}

	public String getGameTitle() {
		return gameTitle;
	}

	public String getImgUrl() {
		return imgUrl;
	}

	public int getState() {
		return state;
	}

	public void setEndTime(long endTime) {
		this.endTime = endTime;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// desc is written after endTime, not in field declaration order; the Parcel constructor
		// reads in this same order, which is what keeps the two in step.
		dest.writeInt(appId);
		dest.writeString(appName);
		dest.writeString(imgUrl);
		dest.writeLong(endTime);
		dest.writeString(desc);
		dest.writeInt(state);
		dest.writeString(gameSuffixLabel);
		dest.writeString(gameTitle);
	}

	public TrialTaskListInfo(Parcel in) {
		appId = in.readInt();
		appName = in.readString();
		imgUrl = in.readString();
		endTime = in.readLong();
		desc = in.readString();
		state = in.readInt();
		gameSuffixLabel = in.readString();
		gameTitle = in.readString();
	}

	public static final Creator<TrialTaskListInfo> CREATOR = new Creator<TrialTaskListInfo>() {

		@Override
		public TrialTaskListInfo createFromParcel(Parcel in) {
			return new TrialTaskListInfo(in);
		}

		@Override
		public TrialTaskListInfo[] newArray(int size) {
			return new TrialTaskListInfo[size];
		}
	};
}

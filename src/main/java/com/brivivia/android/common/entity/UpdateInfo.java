/*
 * Holds one update record parsed by Gson, with id, title, a tips count, a force flag, content, a
 * download type, a nested AppInfo and a download URL. The DOWNLOAD_TYPE_ constants name the values
 * 0 and 1, while downloadType itself holds whatever int the downtype key gives. writeToParcel and
 * the Parcel constructor pass the eight values between Android components.
 */
package com.brivivia.android.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.brivivia.sdk.common.entity.AppInfo;
import com.google.gson.Gson;

import com.google.gson.annotations.SerializedName;

/**
 * APP升级信息
 *
 */
public class UpdateInfo implements Parcelable {

	/**
	 * 内置下载
	 */
	public static final int DOWNLOAD_TYPE_INAPP = 0;
	/**
	 * 外部下载
	 */
	public static final int DOWNLOAD_TYPE_EXTERNAL = 1;

	@SerializedName("id")
	private String id;
	@SerializedName("title")
	private String title;
	@SerializedName("tipsnum")
	private int tipsNum;
	/**
	 * Stored as the raw int from isforce rather than a boolean; getIsForce returns it unchanged,
	 * and it is 0 when the key is absent.
	 */
	@SerializedName("isforce")
	private int isForce;
	@SerializedName("content")
	private String content;
	@SerializedName("downtype")
	private int downloadType;
	@SerializedName("appinfo")
	private AppInfo appInfo;

	@SerializedName("downloadurl")
	private String downloadUrl;

	public UpdateInfo() {
		super();
	}

	/**
	 * Each read mirrors one write in writeToParcel; AppInfo's class loader lets the nested
	 * Parcelable's class be found when unpacking.
	 */
	public UpdateInfo(Parcel in) {
		this.id = in.readString();
		this.title = in.readString();
		this.tipsNum = in.readInt();
		this.isForce = in.readInt();
		this.content = in.readString();
		this.downloadType = in.readInt();
		this.appInfo = in.readParcelable(AppInfo.class.getClassLoader());
		this.downloadUrl = in.readString();
	}

	public static UpdateInfo fromJson(String json) {
		return new Gson().fromJson(json, UpdateInfo.class);
	}

	public AppInfo getAppInfo() {
		return appInfo;
	}

	public String getContent() {
		return content;
	}

	public int getDownloadType() {
		return downloadType;
	}

	public String getDownloadUrl() {
		return downloadUrl;
	}

	@Override
	public int describeContents() {

		return 0;
	}

	public String getId() {
		return id;
	}

	public int getIsForce() {
		return isForce;
	}

	public int getTipsNum() {
		return tipsNum;
	}

	public String getTitle() {
		return title;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Eight values are written, and the Parcel constructor reads exactly these in this order.
		// A null appInfo is written and restored as null.
		dest.writeString(this.id);
		dest.writeString(this.title);
		dest.writeInt(this.tipsNum);
		dest.writeInt(this.isForce);
		dest.writeString(this.content);
		dest.writeInt(this.downloadType);
		dest.writeParcelable(this.appInfo, flags);
		dest.writeString(this.downloadUrl);
	}

	public static final Creator<UpdateInfo> CREATOR = new Creator<UpdateInfo>() {

		@Override
		public UpdateInfo createFromParcel(Parcel source) {
			return new UpdateInfo(source);
		}

		@Override
		public UpdateInfo[] newArray(int size) {
			return new UpdateInfo[size];
		}

	};
}

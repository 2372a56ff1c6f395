/*
 * Holds one trade listing for an in-game account, filled by Gson from server JSON keys and passed
 * between Android components as a Parcelable. Gson sets the private fields through their
 * SerializedName keys, and the getters expose them. Only the status code and its text can be
 * changed after parsing. writeToParcel and the Parcel constructor must handle the same fields in
 * the same order, because a Parcel stores values by position only. Related listings in goodsInfos
 * are nested GoodsInfo objects, written and read with this same layout.
 */
package com.brivivia.android.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.entity.ScoreInfo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 商品信息
 */
public class GoodsInfo implements Parcelable {

    /**
     * Rebuilds instances by handing the Parcel to the Parcel constructor. The constructor also
     * uses this creator for the nested list of related listings.
     */
    public static final Creator<GoodsInfo> CREATOR = new Creator<GoodsInfo>() {
        @Override
        public GoodsInfo createFromParcel(Parcel in) {
            return new GoodsInfo(in);
        }

        @Override
        public GoodsInfo[] newArray(int size) {
            return new GoodsInfo[size];
        }
    };

    /**
     * User role codes kept as plain ints; nothing in this class checks a value against them.
     */
    public static final int USER_BUYER = 0; //买家
    public static final int USER_SELLER = 1; //卖家
    public static final int USER_HAS_BOUGHT = 2;//已购买

    /**
     * Status codes spanning -2 to 6. Refused (-1) and deleted (-2) are negative, so a numeric
     * comparison such as status > 0 also excludes verifying (0) and does not follow the listing's
     * progress.
     */
    public static final int STATUS_REFUSE = -1; //拒绝通过
    public static final int STATUS_VERIFYING = 0; //审核中
    public static final int STATUS_SELLING = 1; //售卖中/待出售
    public static final int STATUS_TRADEING = 2;//交易中/配货中
    public static final int STATUS_TRADE_FINISH = 3;//已售后/交易完成
    public static final int STATUS_USER_CANCEL = 4; //用户取消
    public static final int STATUS_OVERDUE = 5; //已过期
    public static final int STATUS_SOLD_OUT = 6; //已下架
    public static final int STATUS_DELETE = -2; //已删除

    /**
     * 客户关闭
     */
    public static final int LOCAL_STATUS_CUSTOMER_CLOSE = 30;

    /**
     * Each key below is a Gson JSON name that can differ from the Java field name. Renaming a
     * field keeps parsing working, but changing a key string stops Gson from filling that field.
     */
    @SerializedName("goodsid")
    private String goodsId; // 商品
    @SerializedName("altid")
    private String altId; // 小号ID
    @SerializedName("goodstitle")
    private String goodsTitle; // 标题
    @SerializedName("imgurl")
    private String imgUrl; // 图片连接
    @SerializedName("appid")
    private String appId; // APPID
    @SerializedName("appname")
    private String appName; // APP名称
    @SerializedName("classid")
    private int classId; // 分类ID
    @SerializedName("classname")
    private String className; // 分类名
    @SerializedName("goodstime")
    private long goodsTime; // 时间戳
    /**
     * The numeric sale price as a double. goodsPrice holds a separate price text, and neither
     * value is derived from the other here.
     */
    @SerializedName("goodsmoney")
    private double goodsMoney; // 出售价格
    @SerializedName("goodsstatusdesc")
    private String goodsStatusDesc; // 状态文字
    @SerializedName("goodsstatus")
    private int goodsStatus; // 商品状态
    @SerializedName("rolename")
    private String roleName; // 角色名称
    @SerializedName("appinfo")
    private AppInfo appInfo;
    @SerializedName("altnickname")
    private String altNickName; // 小号昵称
    @SerializedName("servername")
    private String serverName; //区服
    @SerializedName("hassecretinfo")
    private int hasSecretInfo; //是否有密保
    @SerializedName("secretinfo")
    private String secretInfo; //密保信息
    @SerializedName("isverify")
    private int isVerify; //是否实名
    @SerializedName("verifydesc")
    private String verifyDesc; //实名认证
    @SerializedName("goodsdesc")
    private String goodsDesc; //商品描述
    @SerializedName("photolist")
    private List<String> images; //商品图片
    @SerializedName("isselfstate")
    private int isSelfState; //是否是自己的小号
    @SerializedName("hasrename")
    private int hasRename; //有无改名卡
    @SerializedName("cause")
    private String cause; //拒绝原因
    /**
     * Related listings, each parsed as a full GoodsInfo with every key above. The field stays null
     * when the relatelist key is absent.
     */
    @SerializedName("relatelist")
    private List<GoodsInfo> goodsInfos;
    @SerializedName("icon")
    private String icon;
    @SerializedName("totalpay")
    private double totalPay;
    @SerializedName("packagebytes")
    private long size; //包大小（字节）
    @SerializedName("starinfo")
    private ScoreInfo scoreInfo; //评分信息
    /**
     * An int array from the platformid key. getPlatforms returns this same array, not a copy, so
     * writing into the result changes this object.
     */
    @SerializedName("platformid")
    private int[] platforms;
    @SerializedName("goodsprice")
    private String goodsPrice; //价格文字
    /**
     * 小号是否转过账
     */
    @SerializedName("is_transfer")
    private int hasTransferred;
    @SerializedName("game_title")
    private String gameTitle;

    @SerializedName("suffix_label")
    private String gameSuffixLabel; //游戏后缀标签
    @SerializedName("locktime")
    private long lockTime; //锁定时间

    public String getGoodsPrice() {
        return goodsPrice;
    }

    public int getIsSelfState() {
        return isSelfState;
    }

    /**
     * Returns the stored list itself, so changes made through it alter this object. The result is
     * null when photolist was absent.
     */
    public List<String> getImages() {
        return images;
    }

    public String getGoodsDesc() {
        return goodsDesc;
    }

    public String getVerifyDesc() {
        return verifyDesc;
    }

    public String getServerName() {
        return serverName;
    }

    public String getSecretInfo() {
        return secretInfo;
    }

    public AppInfo getAppInfo() {
        return appInfo;
    }


    public String getIcon() {
        return icon;
    }

    public double getTotalPay() {
        return totalPay;
    }

    public long getSize() {
        return size;
    }

    public ScoreInfo getScoreInfo() {
        return scoreInfo;
    }

    public int[] getPlatforms() {
        return platforms;
    }

    public int getHasTransferred() {
        return hasTransferred;
    }

    public String getGameSuffixLabel() {
        return gameSuffixLabel;
    }

    public String getGameTitle() {
        return gameTitle;
    }

    public long getLockTime() {
        return lockTime;
    }

    /**
     * Changes only the code; goodsStatusDesc keeps its old text. For example, after
     * setGoodsStatus(STATUS_SOLD_OUT) the description still shows the earlier state until
     * setGoodsStatusDesc is also called.
     */
    public void setGoodsStatus(int status) {
        goodsStatus = status;
    }

    public void setGoodsStatusDesc(String statusDesc) {
        goodsStatusDesc = statusDesc;
    }

    public String getAltId() {
        return altId;
    }

    public String getAltNickName() {
        return altNickName;
    }

    public String getAppId() {
        return appId;
    }

    public String getAppName() {
        return appName;
    }

    public String getCause() {
        return cause;
    }

    public String getClassName() {
        return className;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public List<GoodsInfo> getGoodsInfos() {
        return goodsInfos;
    }

    public double getGoodsMoney() {
        return goodsMoney;
    }


    public int getGoodsStatus() {
        return goodsStatus;
    }

    public String getGoodsStatusDesc() {
        return goodsStatusDesc;
    }

    public long getGoodsTime() {
        return goodsTime;
    }

    public String getGoodsTitle() {
        return goodsTitle;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getRoleName() {
        return roleName;
    }

    /**
     * Returns 0 because no field carries a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes fields in a fixed sequence that the Parcel constructor reads back one for one. This
     * order differs from the declaration order: platforms comes before size, and gameSuffixLabel
     * before gameTitle. A new field must be added at the same position in both methods, or every
     * later value shifts into the wrong field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(goodsId);
        dest.writeString(altId);
        dest.writeString(goodsTitle);
        dest.writeString(imgUrl);
        dest.writeString(appId);
        dest.writeString(appName);
        dest.writeInt(classId);
        dest.writeString(className);
        dest.writeLong(goodsTime);
        dest.writeDouble(goodsMoney);
        dest.writeString(goodsStatusDesc);
        dest.writeInt(goodsStatus);
        dest.writeString(roleName);
        // A null nested object is written as a null marker and read back as null.
        dest.writeParcelable(appInfo, flags);
        dest.writeString(altNickName);
        dest.writeString(serverName);
        dest.writeInt(hasSecretInfo);
        dest.writeString(secretInfo);
        dest.writeInt(isVerify);
        dest.writeString(verifyDesc);
        dest.writeString(goodsDesc);
        // Lists and the int array are written with a length prefix. A null one comes back null,
        // not empty.
        dest.writeStringList(images);
        dest.writeInt(isSelfState);
        dest.writeInt(hasRename);
        dest.writeString(cause);
        // Each related listing goes through this same method, so nesting depth follows the data.
        dest.writeTypedList(goodsInfos);
        dest.writeString(icon);
        dest.writeDouble(totalPay);
        dest.writeIntArray(platforms);
        dest.writeLong(size);
        dest.writeParcelable(scoreInfo, flags);
        dest.writeString(goodsPrice);
        dest.writeInt(hasTransferred);
        dest.writeString(gameSuffixLabel);
        dest.writeString(gameTitle);
        dest.writeLong(lockTime);
    }

    /**
     * No-arg constructor used for Gson parsing; fields keep their defaults (null, 0) until set.
     */
    public GoodsInfo() {

    }

    /**
     * Reads in exactly the order writeToParcel wrote. Reading one value out of turn would put it,
     * and every value after it, into the wrong field.
     */
    public GoodsInfo(Parcel in) {
        goodsId = in.readString();
        altId = in.readString();
        goodsTitle = in.readString();
        imgUrl = in.readString();
        appId = in.readString();
        appName = in.readString();
        classId = in.readInt();
        className = in.readString();
        goodsTime = in.readLong();
        goodsMoney = in.readDouble();
        goodsStatusDesc = in.readString();
        goodsStatus = in.readInt();
        roleName = in.readString();
        // Passing the nested type's class loader lets the Parcel find that type's Creator.
        appInfo = in.readParcelable(AppInfo.class.getClassLoader());
        altNickName = in.readString();
        serverName = in.readString();
        hasSecretInfo = in.readInt();
        secretInfo = in.readString();
        isVerify = in.readInt();
        verifyDesc = in.readString();
        goodsDesc = in.readString();
        images = in.createStringArrayList();
        isSelfState = in.readInt();
        hasRename = in.readInt();
        cause = in.readString();
        // Uses this class's own CREATOR, so nested listings are rebuilt recursively.
        goodsInfos = in.createTypedArrayList(CREATOR);
        icon = in.readString();
        totalPay = in.readDouble();
        platforms = in.createIntArray();
        size = in.readLong();
        scoreInfo = in.readParcelable(ScoreInfo.class.getClassLoader());
        goodsPrice = in.readString();
        hasTransferred = in.readInt();
        gameSuffixLabel = in.readString();
        gameTitle = in.readString();
        lockTime = in.readLong();
    }
}

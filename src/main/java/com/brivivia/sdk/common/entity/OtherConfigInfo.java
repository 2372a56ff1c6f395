/*
 * Holds assorted server configuration: package names, recommend page texts, tip strings, a VIP
 * service config, a recommended activity image and its jump, and int switches for coupons,
 * payment, ad data and feature hiding. fromJson builds it from a JSON string with Gson, and
 * writeToParcel and the Parcel constructor move it between Android components. The Parcel order is
 * its own sequence rather than the field order. Any new field must therefore be added at the same
 * position in both methods.
 */
package com.brivivia.sdk.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import com.google.gson.annotations.SerializedName;

/**
 * 其它配置信息
 *
 */
public class OtherConfigInfo implements Parcelable {

    // 官方包名
    @SerializedName("android_btgo_pkgname")
    private String appPackageName;
    // 马甲包包名
    @SerializedName("android_btgo_pkgname_user")
    private String appPackageNameUser;
    // 盒子推荐页面标题
    @SerializedName("box_recommend_title")
    private String boxRecommendTitle;
    // 盒子推荐页面描述
    @SerializedName("box_recommend_desc")
    private String boxRecommendDesc;
    // 是否在SDK内申请返利
    @SerializedName("apply_fanli_insdk")
    private int isRebateInSdk;
    // 悬浮窗返利提示
    @SerializedName("apply_fanli_tips")
    private String floatViewRebateTips;
    // 悬浮窗返利下载提示
    @SerializedName("apply_fanli_downloadtips")
    private String floatViewRebateDownloadTips;
    /**
     * Tip strings are filled by Gson from their keys, and a missing key leaves the field null.
     * writeString and readString carry that null through a Parcel unchanged.
     */
    @SerializedName("recharge_tips")
    private String rechargeTips;
    @SerializedName("warning_tip")
    private String warningTip;
    /**
     * A nested config object. writeParcelable stores its class name and contents, or a null
     * marker, so an absent vip_service_conf is still null after a round trip.
     */
    @SerializedName("vip_service_conf")
    private VipServiceConfigInfo vipServiceConfigInfo;
    @SerializedName("coupon_tips")
    private String couponTips;
    @SerializedName("vip_sla")
    private String vipLicenceUrl;
    @SerializedName("recommend_act_imageurl")
    private String recommendActImageUrl;
    @SerializedName("recommend_act_actobj")
    private JumpInfo recommendActActobj;
    /**
     * The coupon switches for each currency kind are kept as the raw ints from JSON. A key missing
     * from the JSON leaves the switch at 0, because Gson does not touch absent fields.
     */
    @SerializedName("allow_coin_coupon")
    private int allowCoinCoupon;
    @SerializedName("allow_blackcoin_coupon")
    private int allowBlackcoinCoupon;
    @SerializedName("allow_welfarecoin_coupon")
    private int allowWelfareCoinCoupon;
    @SerializedName("allow_dianquan_coupon")
    private int allowTicketCoinCoupon;
    @SerializedName("pushaddata")
    private int pushAdData;
    @SerializedName("alipay_tips")
    private String alipayTips;
    @SerializedName("is_pushadlog")
    private int isPushAdLog;
    // 是否隐藏功能
    @SerializedName("is_hide_function")
    private int isHideFunction = -1;
    @SerializedName("yyb_sh")
    private int isShowMock;
    //是否启用福利任务币支付
    @SerializedName("use_welfarecoin_pay")
    private int useWelfareCoinPay;
    //是否隐藏下载
    @SerializedName("sh_hiden_download")
    private int shHidenDownload;
    //是否开启客户端分包
    @SerializedName("open_client_subpack")
    private int openClientSubpack;
    @SerializedName("dianquan_tips")
    private String dianquanTips;

    public OtherConfigInfo() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes strings, ints and nested Parcelables in a fixed sequence that the Parcel
        // constructor reads back one for one. Unlike the declaration order, warningTip goes before
        // rechargeTips and allowBlackcoinCoupon goes before allowCoinCoupon, and both methods must
        // keep that same swap.
        dest.writeString(appPackageName);
        dest.writeString(appPackageNameUser);
        dest.writeString(boxRecommendTitle);
        dest.writeString(boxRecommendDesc);
        dest.writeInt(isRebateInSdk);
        dest.writeString(floatViewRebateTips);
        dest.writeString(floatViewRebateDownloadTips);
        dest.writeString(warningTip);
        dest.writeString(rechargeTips);
        dest.writeParcelable(vipServiceConfigInfo, flags);
        dest.writeString(couponTips);
        dest.writeString(vipLicenceUrl);
        dest.writeString(recommendActImageUrl);
        dest.writeParcelable(recommendActActobj, flags);
        dest.writeInt(allowBlackcoinCoupon);
        dest.writeInt(allowCoinCoupon);
        dest.writeInt(allowWelfareCoinCoupon);
        dest.writeInt(allowTicketCoinCoupon);
        dest.writeInt(pushAdData);
        dest.writeString(alipayTips);
        dest.writeInt(isPushAdLog);
        dest.writeInt(isHideFunction);
        dest.writeInt(isShowMock);
        dest.writeInt(useWelfareCoinPay);
        dest.writeInt(shHidenDownload);
        dest.writeInt(openClientSubpack);
        dest.writeString(dianquanTips);
    }

    /**
     * Reads in exactly the sequence writeToParcel wrote. For example, reading an int where a
     * string was written would shift every later value and produce a wrong object.
     */
    public OtherConfigInfo(Parcel in) {
        appPackageName = in.readString();
        appPackageNameUser = in.readString();
        boxRecommendTitle = in.readString();
        boxRecommendDesc = in.readString();
        isRebateInSdk = in.readInt();
        floatViewRebateTips = in.readString();
        floatViewRebateDownloadTips = in.readString();
        warningTip = in.readString();
        rechargeTips = in.readString();
        // Passes VipServiceConfigInfo's class loader so Android can resolve the class name stored
        // by writeParcelable.
        vipServiceConfigInfo = in.readParcelable(VipServiceConfigInfo.class.getClassLoader());
        couponTips = in.readString();
        vipLicenceUrl = in.readString();
        recommendActImageUrl = in.readString();
        recommendActActobj = in.readParcelable(JumpInfo.class.getClassLoader());
        allowBlackcoinCoupon = in.readInt();
        allowCoinCoupon = in.readInt();
        allowWelfareCoinCoupon = in.readInt();
        allowTicketCoinCoupon = in.readInt();
        pushAdData = in.readInt();
        alipayTips = in.readString();
        isPushAdLog = in.readInt();
        isHideFunction = in.readInt();
        isShowMock = in.readInt();
        useWelfareCoinPay = in.readInt();
        shHidenDownload = in.readInt();
        openClientSubpack = in.readInt();
        dianquanTips = in.readString();
    }

    public static OtherConfigInfo fromJson(String json) {
        return new Gson().fromJson(json, OtherConfigInfo.class);
    }

    public String getAlipayTips() {
        return alipayTips;
    }

    public int getAllowBlackcoinCoupon() {
        return allowBlackcoinCoupon;
    }

    public int getAllowCoinCoupon() {
        return allowCoinCoupon;
    }

    public int getAllowTicketCoinCoupon() {
        return allowTicketCoinCoupon;
    }

    public int getAllowWelfareCoinCoupon() {
        return allowWelfareCoinCoupon;
    }

    public String getAppPackageName() {
        return appPackageName;
    }

    public String getAppPackageNameUser() {
        return appPackageNameUser;
    }

    public String getBoxRecommendDesc() {
        return boxRecommendDesc;
    }

    public String getBoxRecommendTitle() {
        return boxRecommendTitle;
    }

    public String getCouponTips() {
        return couponTips;
    }

    public String getDianquanTips() {
        return dianquanTips;
    }

    public String getFloatViewRebateDownloadTips() {
        return floatViewRebateDownloadTips;
    }

    public String getFloatViewRebateTips() {
        return floatViewRebateTips;
    }

    /**
     * Returns -1 when Gson built the object from JSON that lacks is_hide_function. Gson uses the
     * no-argument constructor and so keeps the -1 initializer, while the other int switches
     * default to 0 in that case.
     */
    public int getIsHideFunction() {
        return isHideFunction;
    }

    public int getIsPushAdLog() {
        return isPushAdLog;
    }

    public int getIsShowMock() {
        return isShowMock;
    }

    public int getOpenClientSubpack() {
        return openClientSubpack;
    }

    public int getPushAdData() {
        return pushAdData;
    }

    public String getRechargeTips() {
        return rechargeTips;
    }

    public JumpInfo getRecommendActActobj() {
        return recommendActActobj;
    }

    public String getRecommendActImageUrl() {
        return recommendActImageUrl;
    }

    public int getShHidenDownload() {
        return shHidenDownload;
    }

    public int getUseWelfareCoinPay() {
        return useWelfareCoinPay;
    }

    public String getVipLicenceUrl() {
        return vipLicenceUrl;
    }

    public VipServiceConfigInfo getVipServiceConfigInfo() {
        return vipServiceConfigInfo;
    }

    public String getWarningTip() {
        return warningTip;
    }

    /**
     * Android looks up this public static field by the name CREATOR when unparceling, for example
     * through readParcelable. createFromParcel delegates to the Parcel constructor, and newArray
     * only allocates an empty array of the given size.
     */
    public static final Creator<OtherConfigInfo> CREATOR = new Creator<OtherConfigInfo>() {
        @Override
        public OtherConfigInfo createFromParcel(Parcel in) {
            return new OtherConfigInfo(in);
        }

        @Override
        public OtherConfigInfo[] newArray(int size) {
            return new OtherConfigInfo[size];
        }
    };

}

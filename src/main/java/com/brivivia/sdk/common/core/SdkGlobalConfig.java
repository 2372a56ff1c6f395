/*
 * Keeps the SDK's global configuration in one lazily created static instance: values are pushed in
 * through setters and read back through getters, some of which derive defaults instead of
 * returning the field. The getters over ControlInfo fall back to 0, 5 or an empty string while no
 * control info has been set, though getAccessLevel can first return 1 from the SDK flag. The
 * agreement, privacy, child-protocol and SDK page getters build pages under the server base URL
 * while protocolUrl is empty. The object is Parcelable, with one fixed field sequence shared by
 * the Parcel constructor and writeToParcel, and the two classification setters also persist both
 * arrays through ClassifyPrefs.
 */
package com.brivivia.sdk.common.core;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import app.context.SdkSettingsHelper;

import com.brivivia.sdk.common.entity.AltIntroInfo;
import com.brivivia.sdk.common.entity.BtgoAppInfo;
import com.brivivia.sdk.common.entity.ChlConfInfo;
import com.brivivia.sdk.common.entity.ControlInfo;
import com.brivivia.sdk.common.entity.GameCloudConfigInfo;
import com.brivivia.sdk.common.entity.GivingScoreInfo;
import com.brivivia.sdk.common.entity.OtherConfigInfo;
import com.brivivia.sdk.common.entity.RebateIntroInfo;
import com.brivivia.sdk.common.entity.ServiceInfo;
import com.brivivia.sdk.common.entity.UserWelfareConfigInfo;

import prefs.ClassifyPrefs;

import config.ServerConfig;

/**
 * Global Config
 */

public class SdkGlobalConfig implements Parcelable {

    /**
     * Only getInstance assigns this; a copy rebuilt from a Parcel is a separate object and does
     * not replace it.
     */
    private static SdkGlobalConfig sGlobalConfig;
    /**
     * Required by the Parcelable contract so Android can rebuild instances and arrays of this
     * class from a Parcel.
     */
    public static final Creator<SdkGlobalConfig> CREATOR = new Creator<SdkGlobalConfig>() {
        @Override
        public SdkGlobalConfig createFromParcel(Parcel in) {
            return new SdkGlobalConfig(in);
        }

        @Override
        public SdkGlobalConfig[] newArray(int size) {
            return new SdkGlobalConfig[size];
        }
    };
    /**
     * Changed only by setInit and by unparcelling; inside this class only isInit() reads it.
     */
    private boolean isInit;
    private ServiceInfo mServiceInfo;
    private RebateIntroInfo mRebateIntroInfo;
    private ControlInfo mControlInfo;
    private AltIntroInfo altIntro;

    private ChlConfInfo chlConfInfo;
    /**
     * Public like userWelfareConfigInfo1 and btgoAppInfo, so it can be written directly as well as
     * through its setter.
     */
    public UserWelfareConfigInfo userWelfareConfigInfo;
    /**
     * A second UserWelfareConfigInfo, kept, parcelled and exposed separately from
     * userWelfareConfigInfo.
     */
    public UserWelfareConfigInfo userWelfareConfigInfo1;
    public BtgoAppInfo btgoAppInfo;


    private GivingScoreInfo givingScoreInfo;

    /**
     * Public and also set through setShowWelfareCoupon; this class has no getter for it, so
     * readers use the field directly.
     */
    public boolean isShowWelfareCoupon;
    private String welfareTips;
    private OtherConfigInfo otherScatteredConfigInfo;
    private String licenseTips;
    private int virtualPayReportDelayTime;
    private int specialShieldProperty;
    private int specialShieldGamebox;
    private int specialShieldService;
    private int specialshieldMoneyCard;

    private GameCloudConfigInfo gameCloudConfigInfo;
    private int privacyCode;

    /**
     * Acts as the switch for the four page URL getters: while it is empty they ignore the stored
     * URLs and build defaults from the server base URL.
     */
    private String protocolUrl;
    private String privacyUrl;
    private String protocolChildUrl;
    private String sdkUrl;
    private int isGrayMode;
    private String sdkExchangeCodeTip;
    private String moneyCardTitle;
    private String moneyCardSubTitle;
    private String[] gamePlayClassify;
    private String[] subjectClassify;

    /**
     * Starts at 1 on a new instance, unlike the other int fields, which start at 0. Unparcelling
     * overwrites it from the Parcel.
     */
    private int isAutoLogin = 1;

    public SdkGlobalConfig() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; adding, removing or reordering
     * a field on one side only shifts every later value into the wrong field.
     */
    public SdkGlobalConfig(Parcel in) {
        // Booleans travel as one byte, and any nonzero byte reads back as true.
        isInit = in.readByte() != 0;
        // A null written by writeParcelable reads back as null, so any nested info may be absent.
        // Each read passes the nested class's loader so its CREATOR can be found.
        mServiceInfo = in.readParcelable(ServiceInfo.class.getClassLoader());
        mRebateIntroInfo = in.readParcelable(RebateIntroInfo.class.getClassLoader());
        mControlInfo = in.readParcelable(ControlInfo.class.getClassLoader());
        altIntro = in.readParcelable(AltIntroInfo.class.getClassLoader());
        chlConfInfo = in.readParcelable(ChlConfInfo.class.getClassLoader());
        userWelfareConfigInfo = in.readParcelable(UserWelfareConfigInfo.class.getClassLoader());
        userWelfareConfigInfo1 = in.readParcelable(UserWelfareConfigInfo.class.getClassLoader());
        btgoAppInfo = in.readParcelable(BtgoAppInfo.class.getClassLoader());

        givingScoreInfo = in.readParcelable(GivingScoreInfo.class.getClassLoader());
        isShowWelfareCoupon = in.readByte() != 0;
        welfareTips = in.readString();

        otherScatteredConfigInfo = in.readParcelable(OtherConfigInfo.class.getClassLoader());
        licenseTips = in.readString();

        virtualPayReportDelayTime = in.readInt();
        specialShieldProperty = in.readInt();
        specialShieldGamebox = in.readInt();
        specialShieldService = in.readInt();
        specialshieldMoneyCard = in.readInt();
        gameCloudConfigInfo = in.readParcelable(GameCloudConfigInfo.class.getClassLoader());
        privacyCode = in.readInt();
        protocolUrl = in.readString();
        privacyUrl = in.readString();
        protocolChildUrl = in.readString();
        sdkUrl = in.readString();
        isGrayMode = in.readInt();
        sdkExchangeCodeTip = in.readString();
        moneyCardTitle = in.readString();
        moneyCardSubTitle = in.readString();
        // A null array written by writeStringArray comes back as null here, so the classification
        // arrays may still be unset after unparcelling.
        gamePlayClassify = in.createStringArray();
        subjectClassify = in.createStringArray();
        isAutoLogin = in.readInt();
    }

    /**
     * 获取单例对象
     */
    public synchronized static SdkGlobalConfig getInstance() {
        // Lazy creation happens inside a synchronized static method, so threads racing on the
        // first call all receive the same instance.
        if (sGlobalConfig == null) {
            sGlobalConfig = new SdkGlobalConfig();
        }
        return sGlobalConfig;
    }

    public int getMode(){
        // Returns 0 while no ControlInfo has been set.
        return mControlInfo != null ? mControlInfo.getRealnameauthReg() : 0;
    }
    public RebateIntroInfo getRebateIntroInfo() {
        return mRebateIntroInfo;
    }

    public String getSdkExchangeCodeTip() {
        return sdkExchangeCodeTip;
    }

    public String getSdkUrl() {
        // The branch is chosen by protocolUrl, not sdkUrl: when protocolUrl is non-empty, the
        // stored sdkUrl is returned even if it is null. Otherwise every "/?" is removed from the
        // base URL and "/html/sdk.html" is appended, so a base ending in "/api/?" yields one
        // ending in "/api/html/sdk.html".
        return TextUtils.isEmpty(protocolUrl) ?
                ServerConfig.getBaseUrl().replace("/?", "") + "/html/sdk.html"
                : sdkUrl;
    }

    public ServiceInfo getServiceInfo() {
        return mServiceInfo;
    }

    public int getSpecialShieldGamebox() {
        return specialShieldGamebox;
    }

    public int getSpecialShieldProperty() {
        return specialShieldProperty;
    }

    public int getSpecialShieldService() {
        return specialShieldService;
    }

    public int getSpecialShieldMoneyCard() {
        return specialshieldMoneyCard;
    }

    public String[] getSubjectClassify() {
        return subjectClassify;
    }

    public UserWelfareConfigInfo getUserWelfareConfigInfo() {
        return userWelfareConfigInfo;
    }

    public UserWelfareConfigInfo getUserWelfareConfigInfo1() {
        return userWelfareConfigInfo1;
    }

    public int getVirtualPayReportDelayTime() {
        return virtualPayReportDelayTime;
    }

    public boolean isInit() {
        return isInit;
    }

    public void setAltIntro(AltIntroInfo altIntro) {
        this.altIntro = altIntro;
    }

    public void setBtgoAppInfo(BtgoAppInfo btgoAppInfo) {
        this.btgoAppInfo = btgoAppInfo;
    }

    public void setChlConfInfo(ChlConfInfo chlConfInfo) {
        this.chlConfInfo = chlConfInfo;
    }

    public void setControlInfo(ControlInfo controlInfo) {
        mControlInfo = controlInfo;
    }

    public void setGameCloudConfigInfo(GameCloudConfigInfo gameCloudConfigInfo) {
        this.gameCloudConfigInfo = gameCloudConfigInfo;
    }

    public void setGivingScoreInfo(GivingScoreInfo givingScoreInfo) {
        this.givingScoreInfo = givingScoreInfo;
    }

    public void setInit(boolean init) {
        isInit = init;
    }

    public void setSubjectClassify(String[] subjectClassify) {
        // Saves the new subject array together with the currently held game-play array before
        // storing it, so the persisted pair holds the newest value of both.
        ClassifyPrefs.saveClassify(gamePlayClassify, subjectClassify);
        this.subjectClassify = subjectClassify;
    }

    public void setAutoLogin(int isAutoLogin) {
        this.isAutoLogin = isAutoLogin;
    }

    public void setGrayMode(int grayMode) {
        isGrayMode = grayMode;
    }

    public void setLicenseTips(String licenseTips) {
        this.licenseTips = licenseTips;
    }

    public void setMoneyCardSubTitle(String moneyCardSubTitle) {
        this.moneyCardSubTitle = moneyCardSubTitle;
    }

    public AltIntroInfo getAltIntro() {
        return altIntro;
    }

    public void setMoneyCardTitle(String moneyCardTitle) {
        this.moneyCardTitle = moneyCardTitle;
    }

    public void setOtherScatteredConfigInfo(OtherConfigInfo otherScatteredConfigInfo) {
        this.otherScatteredConfigInfo = otherScatteredConfigInfo;
    }

    public BtgoAppInfo getBtgoAppInfo() {
        return btgoAppInfo;
    }

    public void setPrivacyCode(int privacyCode) {
        this.privacyCode = privacyCode;
    }

    public ChlConfInfo getChlConfInfo() {
        return chlConfInfo;
    }

    public void setPrivacyUrl(String privacyUrl) {
        this.privacyUrl = privacyUrl;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    public ControlInfo getControlInfo() {
        return mControlInfo;
    }

    public void setProtocolChildUrl(String protocolChildUrl) {
        this.protocolChildUrl = protocolChildUrl;
    }

    public void setProtocolUrl(String protocolUrl) {
        this.protocolUrl = protocolUrl;
    }

    public void setRebateIntroInfo(RebateIntroInfo rebateIntroInfo) {
        mRebateIntroInfo = rebateIntroInfo;
    }

    public String[] getGamePlayClassify() {
        return gamePlayClassify;
    }

    public void setSdkExchangeCodeTip(String sdkExchangeCodeTip) {
        this.sdkExchangeCodeTip = sdkExchangeCodeTip;
    }

    public void setSdkUrl(String sdkUrl) {
        this.sdkUrl = sdkUrl;
    }

    public int getAutoLogin() {
        return isAutoLogin;
    }

    public void setGamePlayClassify(String[] gamePlayClassify) {
        // Mirror of setSubjectClassify: persists the new game-play array with the current subject
        // array, then stores it.
        ClassifyPrefs.saveClassify(gamePlayClassify, subjectClassify);
        this.gamePlayClassify = gamePlayClassify;
    }

    public void setServiceInfo(ServiceInfo serviceInfo) {
        mServiceInfo = serviceInfo;
    }

    public int getGrayMode() {
        return isGrayMode;
    }

    public void setShowWelfareCoupon(boolean showWelfareCoupon) {
        isShowWelfareCoupon = showWelfareCoupon;
    }

    public String getMoneyCardSubTitle() {
        return moneyCardSubTitle;
    }

    public void setSpecialShieldGamebox(int specialShieldGamebox) {
        this.specialShieldGamebox = specialShieldGamebox;
    }

    public String getMoneyCardTitle() {
        return moneyCardTitle;
    }

    public void setSpecialShieldProperty(int specialShieldProperty) {
        this.specialShieldProperty = specialShieldProperty;
    }

    public OtherConfigInfo getOtherScatteredConfigInfo() {
        return otherScatteredConfigInfo;
    }

    public void setSpecialShieldService(int specialShieldService) {
        this.specialShieldService = specialShieldService;
    }

    public void setSpecialShieldMoneyCard(int specialshieldMoneyCard) {
        this.specialshieldMoneyCard = specialshieldMoneyCard;
    }

    public int getPrivacyCode() {
        return privacyCode;
    }

    public void setUserWelfareConfigInfo(UserWelfareConfigInfo userWelfareConfigInfo) {
        this.userWelfareConfigInfo = userWelfareConfigInfo;
    }

    public void setUserWelfareConfigInfo1(UserWelfareConfigInfo userWelfareConfigInfo1) {
        this.userWelfareConfigInfo1 = userWelfareConfigInfo1;
    }

    public void setVirtualPayReportDelayTime(int virtualPayReportDelayTime) {
        this.virtualPayReportDelayTime = virtualPayReportDelayTime;
    }

    public void setWelfareTips(String welfareTips) {
        this.welfareTips = welfareTips;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order here is the wire format read back by the Parcel constructor, so the two must
        // change together. flags is passed unchanged to each nested Parcelable.
        dest.writeByte((byte) (isInit ? 1 : 0));
        dest.writeParcelable(mServiceInfo, flags);
        dest.writeParcelable(mRebateIntroInfo, flags);
        dest.writeParcelable(mControlInfo, flags);
        dest.writeParcelable(altIntro, flags);
        dest.writeParcelable(chlConfInfo, flags);
        dest.writeParcelable(userWelfareConfigInfo, flags);
        dest.writeParcelable(userWelfareConfigInfo1, flags);
        dest.writeParcelable(btgoAppInfo, flags);

        dest.writeParcelable(givingScoreInfo, flags);
        dest.writeByte((byte) (isShowWelfareCoupon ? 1 : 0));
        dest.writeString(welfareTips);

        dest.writeParcelable(otherScatteredConfigInfo, flags);
        dest.writeString(licenseTips);

        dest.writeInt(virtualPayReportDelayTime);
        dest.writeInt(specialShieldProperty);
        dest.writeInt(specialShieldGamebox);
        dest.writeInt(specialShieldService);
        dest.writeInt(specialshieldMoneyCard);
        dest.writeParcelable(gameCloudConfigInfo, flags);
        dest.writeInt(privacyCode);
        dest.writeString(protocolUrl);
        dest.writeString(privacyUrl);
        dest.writeString(protocolChildUrl);
        dest.writeString(sdkUrl);
        dest.writeInt(isGrayMode);
        dest.writeString(sdkExchangeCodeTip);
        dest.writeString(moneyCardTitle);
        dest.writeString(moneyCardSubTitle);
        // Null arrays are allowed; they are written as an absent array and rebuilt as null.
        dest.writeStringArray(gamePlayClassify);
        dest.writeStringArray(subjectClassify);
        dest.writeInt(isAutoLogin);
    }

    //--------------------------------------------------------
    // ControlInfo extend
    //--------------------------------------------------------

    public int getAccessLevel() {
        // the SDK flag forces level 1 regardless of the control info
        if (SdkSettingsHelper.getSdkFlag()){
            return 1;
        }
        // Without the SDK flag, the level comes from the control info's phone-registration state,
        // or 0 if none is set.
        return mControlInfo != null ? mControlInfo.getPhoneregstate() : 0;
    }

    public int getControlFlag() {
        return mControlInfo != null ? mControlInfo.getFcmstate() : 0;
    }

    public int getMaxCount() {
        // Falls back to 5 rather than 0 when no control info is set, unlike the other ControlInfo
        // wrappers.
        return mControlInfo != null ? mControlInfo.getFcminterval() : 5;
    }

    public int getControlType() {
        return mControlInfo != null ? mControlInfo.getRealnameauthLoginafter() : 0;
    }

    public String getControlName() {
        // The string wrappers return an empty string instead of null while no control info is set;
        // once it is set, the result is whatever ControlInfo returns.
        return mControlInfo != null ? mControlInfo.getRealnameauthContent() : "";
    }

    public String getControlText() {
        return mControlInfo != null ? mControlInfo.getRealnameauthIntroduce() : "";
    }

    public String getControlLabel() {
        return mControlInfo != null ? mControlInfo.getRealnameauthGuide() : "";
    }

    public String getPrivacyUrl() {
        // Same protocolUrl check as getSdkUrl: the stored privacyUrl is used only when protocolUrl
        // is non-empty, otherwise the default privacy page under the base URL.
        return TextUtils.isEmpty(protocolUrl) ?
                ServerConfig.getBaseUrl().replace("/?", "") + "/html/privacy.html"
                : privacyUrl;
    }

    public String getProtocolChildUrl() {
        // Falls back to the child-protocol page under the base URL while protocolUrl is empty.
        return TextUtils.isEmpty(protocolUrl) ?
                ServerConfig.getBaseUrl().replace("/?", "") + "/html/protocol_child.html"
                : protocolChildUrl;
    }

    public String getProtocolUrl() {
        // Here the checked field and the returned field are the same, so a non-empty protocolUrl
        // is returned as is.
        return TextUtils.isEmpty(protocolUrl) ?
                ServerConfig.getBaseUrl().replace("/?", "") + "/html/protocol.html"
                : protocolUrl;
    }

    public int getControlStatus() {
        // Like the other int wrappers except getMaxCount, this yields 0 while no control info is
        // set.
        return mControlInfo != null ? mControlInfo.getRealnameauthPay() : 0;
    }

    public String getControlTips() {
        return mControlInfo != null ? mControlInfo.getRealnameauthPaybeforetip() : "";
    }

    public int getControlSwitch() {
        return mControlInfo != null ? mControlInfo.getBindphonestatePay() : 0;
    }

    public String getControlDesc() {
        return mControlInfo != null ? mControlInfo.getRealnameauthIntroduceReg() : "";
    }


}

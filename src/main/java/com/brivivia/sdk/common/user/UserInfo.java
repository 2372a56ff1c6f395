/*
 * Holds one user's account profile and converts it between four forms. fromJson uses Gson to read
 * server JSON keyed by the @SerializedName names. toString writes a second JSON form keyed by the
 * Java field names, and parseJson reads that form back. toChannelJson emits a small subset plus
 * two values from SdkUtils. writeToParcel, the Parcel constructor and CREATOR carry the object
 * through Android parcels. Each form covers a different set of fields: the parcel carries every
 * annotated field except the grade pair, while the field-named JSON leaves out blackCoin, money,
 * coinShare, score, the three lists and several flags.
 */
package com.brivivia.sdk.common.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.brivivia.sdk.common.entity.BankAccountInfo;
import com.brivivia.sdk.common.entity.MedalInfo;
import com.brivivia.sdk.common.entity.SubAccountInfo;
import com.google.gson.Gson;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import app.price.SdkUtils;

import org.json.JSONObject;

/**
 * Field initializers give userId "0", sex SEX_MEN and "" for the name, nickname, token, phone and
 * head URL; every other field starts at null or zero. These defaults survive the no-argument
 * constructor and Gson. parseJson instead overwrites those seven with "" or 0 when their keys are
 * absent.
 */
public class UserInfo implements Parcelable {

    // 登陆方式-使用用户名登陆
    public static final int LOGIN_TYPE_ACCOUNT = 0;

    // 登陆方式-使用手机号码登陆
    public static final int LOGIN_TYPE_PHONE = 1;

    // 性别：男
    public static final int SEX_MEN = 2;

    // 性别：女
    public static final int SEX_WOMEN = 1;

    // 用户ID
    @SerializedName("userid")
    private String userId = "0";

    // 用户名
    @SerializedName(value = "username", alternate = "showname")
    private String userName = "";

    // 用户昵称
    @SerializedName("nickname")
    private String nickName = "";

    // TOKEN
    @SerializedName("token")
    private String token = "";

    // 性别
    @SerializedName("sex")
    private int sex = SEX_MEN;

    // 绑定手机号码
    @SerializedName("phone")
    private String bindPhoneNum = "";

    // 用户头像
    @SerializedName("headurl")
    private String userHeadUrl = "";

    // 账户金币数量
    @SerializedName("coin")
    private float coin;

    // 黑钻数量
    @SerializedName("blackcoin")
    private float blackCoin;

    // 是否是VIP
    @SerializedName("vip")
    private int isVip;

    // VIP名称
    @SerializedName("vipname")
    private String vipName;

    // 是否实名认证
    @SerializedName("isreg")
    private int isIdentityReg;

    // 姓名
    @SerializedName("name")
    private String cardName;

    // 身份证
    @SerializedName("idcard")
    private String cardNumber;

    // 出生日期
    @SerializedName("birth")
    private String birthdate;

    // APPTOKEN
    @SerializedName("apptoken")
    private String appToken;

    // 登陆方式
    @SerializedName("type")
    private int loginType;

    // 省份
    @SerializedName("province")
    private String province;

    // 城市
    @SerializedName("city")
    private String city;

    // 账户余额
    @SerializedName("money")
    private String money;

    // 金币可转账余额
    @SerializedName("coinshare")
    private float coinShare;

    /**
     * Server key "official". This plain int is carried by the parcel and by the toString/parseJson
     * pair, and it reads 0 when the key is absent.
     */
    @SerializedName("official")
    private int official;

    // 是否是合作代理
    @SerializedName("agents")
    private int isAgents;

    // 渠道
    @SerializedName("userchannelid")
    private String userChannelId;

    // 是否显示新人福利的弹窗
    @SerializedName("isgivingcoupon")
    private int isShowWelfareTips;

    // 是否提示赠送积分
    @SerializedName("isgivingscore")
    private int isGivingScore;

    // 账户的积分数
    @SerializedName("score")
    private int score;

    // 游戏小号
    @SerializedName("altlist")
    private List<SubAccountInfo> subAccountInfos;

    // 银行卡
    @SerializedName("settleaccount")
    private List<BankAccountInfo> bankAccountInfoList;

    /**
     * Parceled as a typed list through MedalInfo.CREATOR, so a null list comes back null rather
     * than empty. toString leaves it out, so parseJson always returns it as null.
     */
    @SerializedName("medallist")
    private List<MedalInfo> medalList;

    // 是否新用户
    @SerializedName("isnewuser")
    private int isNewUser;

    // 是否显示vip图标
    @SerializedName("showvipicon")
    private int showVipIcon;

    /**
     * Carried by the parcel and settable, but neither JSON writer includes it. It is lost in a
     * toString/parseJson round trip, so only Gson, the parcel or the setter can fill it.
     */
    @SerializedName("young_mod")
    private int youngModState;

    /**
     * One of the few fields toChannelJson copies. Both JSON writers turn a null value into "", so
     * the key is always present in their output.
     */
    @SerializedName("adchannelid")
    private String adChannelId;

    // 头条用户id
    @SerializedName("uid_toutiao")
    private String uidToutiao;

    // 福利币
    @SerializedName("welfare_coin")
    private float welfareCoin;

    // 待审核的昵称
    @SerializedName("audit_nickname")
    private String auditNickname;

    // 待审核的头像
    @SerializedName("audit_headurl")
    private String auditHeadurl;

    // 是否允许修改昵称
    @SerializedName("allow_update_nickname")
    private int allowUpdateNickname;

    // 是否允许修改头像
    @SerializedName("allow_update_head")
    private int allowUpdateHead;

    // 是否弹出偏好设置
    @SerializedName("is_popup_preferences")
    private int isPopupPreferences;

    // 是否官方认证用户
    @SerializedName("is_official_user")
    private int isOfficialCertification;

    // 官方认证用户Icon
    @SerializedName("official_user_icon")
    private String officialCertificationImgUrl;

    // 官方认证用户Title
    @SerializedName("official_user_title")
    private String officialCertificationContent;

    // 用户个人主页banner
    @SerializedName("banner")
    private String banner;

    // 最后登录的ip
    @SerializedName("last_ip")
    private String lastIp;

    // 累计登录天数
    @SerializedName("login_days")
    private int loginDays;

    // ip所归属城市
    @SerializedName("ip_city")
    private String ipCity;

    // 点券
    @SerializedName("dianquan")
    private float dianquan;

    /**
     * Written by toString and read back by parseJson with optInt, so a missing key reads as 0.
     */
    @SerializedName("ralnorio_status")
    private int ralnorioStatus; // 超级会员状态

    // 超级会员过期时间
    @SerializedName("ralnorio_expire_time")
    private long ralnorioExpireTime;

    /**
     * Gson uses this no-argument constructor, which lets the field initializers above take effect
     * for keys absent from server JSON. parseJson also starts from it.
     */
    public UserInfo() {
    }

    /**
     * json to bean
     */
    public static UserInfo parseJson(String json) {
        // Any failure, including malformed text, ends in the empty catch and a null return, so
        // callers must check for null. A partly filled object is never returned.
        try {
            // The input must be a JSON object of the shape toString produces; a JSON array or a
            // bare value throws here.
            JSONObject jobj = new JSONObject(json);
            UserInfo info = new UserInfo();
            // The keys here are the names toString writes, not the server names in @SerializedName. A
            // missing key gives "" for strings and 0 for numbers, so userId becomes "" rather than
            // its "0" default.
            info.setUserId(jobj.optString("userId"));
            info.setUserName(jobj.optString("userName"));
            info.setNickName(jobj.optString("nickName"));
            info.setToken(jobj.optString("token"));
            // A missing sex key gives 0, which matches neither SEX_MEN (2) nor SEX_WOMEN (1).
            info.setSex(jobj.optInt("sex"));
            info.setBindPhoneNum(jobj.optString("bindPhoneNum"));
            info.setUserHeadUrl(jobj.optString("userHeadUrl"));
            // The cast narrows the widened double that toString wrote, restoring the original
            // float, e.g. 0.10000000149011612 becomes 0.1f again.
            info.setCoin((float) jobj.optDouble("coin", 0));
            info.setIsVip(jobj.optInt("isVip"));
            // toString drops keys whose value is null, so a null vipName reads back here as "",
            // not null. The same holds for cardName, city and the other unguarded strings.
            info.setVipName(jobj.optString("vipName"));
            info.setIsIdentityReg(jobj.optInt("isIdentityReg"));
            info.setCardName(jobj.optString("cardName"));
            info.setCardNumber(jobj.optString("cardNumber"));
            info.setBirthdate(jobj.optString("birthdate"));
            info.setAppToken(jobj.optString("appToken"));
            info.setLoginType(jobj.optInt("loginType"));
            info.setProvince(jobj.optString("province"));
            info.setCity(jobj.optString("city"));
            info.setOfficial(jobj.optInt("official"));
            info.setIsAgents(jobj.optInt("isAgents"));
            info.setUserChannelId(jobj.optString("userChannelId"));
            info.setIsNewUser(jobj.optInt("isNewUser"));
            info.setAdChannelId(jobj.optString("adChannelId"));
            info.setUidToutiao(jobj.optString("uidToutiao"));
            info.setWelfareCoin((float) jobj.optDouble("welfareCoin", 0));
            info.setAuditNickname(jobj.optString("auditNickname"));
            info.setAuditHeadurl(jobj.optString("auditHeadurl"));
            info.setAllowUpdateNickname(jobj.optInt("allowUpdateNickname"));
            info.setAllowUpdateHead(jobj.optInt("allowUpdateHead"));
            info.setIsPopupPreferences(jobj.optInt("isPopupPreferences"));
            info.setIsOfficialCertification(jobj.optInt("isOfficialCertification"));
            info.setOfficialCertificationImgUrl(jobj.optString("officialCertificationImgUrl"));
            info.setOfficialCertificationContent(jobj.optString("officialCertificationContent"));
            info.setBanner(jobj.optString("banner"));
            info.setLastIp(jobj.optString("lastIp"));
            info.setLoginDays(jobj.optInt("loginDays"));
            info.setIpCity(jobj.optString("ipCity"));
            info.setDianquan((float) jobj.optDouble("dianquan", 0));
            info.setRalnorioStatus(jobj.optInt("ralnorioStatus"));
            // optLong keeps the full 64-bit value that toString wrote; the other numeric keys use
            // optInt or optDouble.
            info.setRalnorioExpireTime(jobj.optLong("ralnorioExpireTime"));
            // The object holds only the 40 keys toString writes. blackCoin, money, coinShare,
            // score, the three lists, showVipIcon, youngModState and the grade fields stay at
            // their defaults.
            return info;
        } catch (Exception e) {
        }
        // Reached only when parsing threw.
        return null;
    }

    /**
     * Builds a JSON object with the user's ids and names, isNewUser, the two channel ids stored on
     * the user, a fixed brand name and two channel values taken from SdkUtils. Null strings from
     * this object become "", so those keys are always present.
     */
    public String toChannelJson() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("userId", this.userId == null ? "" : this.userId);
            jsonObject.put("uidToutiao", this.uidToutiao == null ? "" : this.uidToutiao);
            jsonObject.put("userName", this.userName == null ? "" : this.userName);
            jsonObject.put("nickName", this.nickName == null ? "" : this.nickName);
            // A constant, the same for every user.
            jsonObject.put("brandName", "examplebrand");
            jsonObject.put("userChannelId", this.userChannelId == null ? "" : this.userChannelId);
            jsonObject.put("isNewUser", this.isNewUser);
            jsonObject.put("adChannelId", this.adChannelId == null ? "" : this.adChannelId);
            // These two values come from SdkUtils on each call, not from this object.
            jsonObject.put("channelId", SdkUtils.getApkChannelId());
            jsonObject.put("toutiaoChannelId", SdkUtils.getHumeChannel());

            return jsonObject.toString();
        } catch (Exception e) {

        }
        // On any exception the caller gets Object.toString (class name and hash code) instead of
        // JSON, so code that parses the result must expect that.
        return super.toString();
    }

    /**
     * Serves as the writer for parseJson, so renaming a key here needs the same change in
     * parseJson.
     */
    @Override
    public String toString() {

        // JSONObject.put(String, double) throws for NaN or infinite values, so a NaN coin,
        // welfareCoin or dianquan sends control to the catch.
        try {
            JSONObject jsonObject = new JSONObject();
            // Only some strings are mapped from null to "". The unguarded ones below, such as
            // vipName or cardName, are dropped from the output when null, because put with a null
            // value removes the key.
            jsonObject.put("userId", this.userId == null ? "" : this.userId);
            jsonObject.put("userName", this.userName == null ? "" : this.userName);
            jsonObject.put("nickName", this.nickName == null ? "" : this.nickName);
            jsonObject.put("token", this.token == null ? "" : this.token);
            jsonObject.put("sex", this.sex);
            jsonObject.put("bindPhoneNum", this.bindPhoneNum == null ? "" : this.bindPhoneNum);
            jsonObject.put("userHeadUrl", this.userHeadUrl == null ? "" : this.userHeadUrl);
            // The float is widened to double, so 0.1f appears in the text as 0.10000000149011612.
            jsonObject.put("coin", this.coin);
            jsonObject.put("isVip", this.isVip);
            jsonObject.put("vipName", this.vipName);
            jsonObject.put("isIdentityReg", this.isIdentityReg);
            jsonObject.put("cardName", this.cardName);
            jsonObject.put("cardNumber", this.cardNumber);
            jsonObject.put("birthdate", this.birthdate);
            jsonObject.put("appToken", this.appToken);
            jsonObject.put("loginType", this.loginType);
            jsonObject.put("province", this.province);
            jsonObject.put("city", this.city);
            jsonObject.put("official", this.official);
            jsonObject.put("isAgents", this.isAgents);
            jsonObject.put("userChannelId", this.userChannelId == null ? "" : this.userChannelId);
            jsonObject.put("isNewUser", this.isNewUser);
            jsonObject.put("adChannelId", this.adChannelId == null ? "" : this.adChannelId);
            jsonObject.put("uidToutiao", this.uidToutiao == null ? "" : this.uidToutiao);
            jsonObject.put("welfareCoin", this.welfareCoin);
            jsonObject.put("auditNickname", this.auditNickname == null ? "" : this.auditNickname);
            jsonObject.put("auditHeadurl", this.auditHeadurl == null ? "" : this.auditHeadurl);
            jsonObject.put("allowUpdateNickname", this.allowUpdateNickname);
            jsonObject.put("allowUpdateHead", this.allowUpdateHead);
            jsonObject.put("isPopupPreferences", this.isPopupPreferences);
            jsonObject.put("isOfficialCertification", this.isOfficialCertification);
            jsonObject.put("officialCertificationImgUrl", this.officialCertificationImgUrl);
            jsonObject.put("officialCertificationContent", this.officialCertificationContent);
            jsonObject.put("banner", this.banner);
            jsonObject.put("lastIp", this.lastIp);
            jsonObject.put("loginDays", this.loginDays);
            jsonObject.put("ipCity", this.ipCity);
            jsonObject.put("dianquan", this.dianquan);
            jsonObject.put("ralnorioStatus", this.ralnorioStatus);
            // The last key written; any field added to this JSON also needs a matching read in
            // parseJson.
            jsonObject.put("ralnorioExpireTime", this.ralnorioExpireTime);

            return jsonObject.toString();
        } catch (Exception e) {

        }
        // Same fallback as toChannelJson: Object's default string when any put throws.
        return super.toString();
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    /**
     * Writes fields in a fixed order that the Parcel constructor reads back one for one.
     * Reordering or inserting here without the same change there shifts every later read, for
     * example a float read where an int was written. gradeSwitch and gradeLevel are not written,
     * so a parceled copy has them at 0.
     */
    @Override
    public void writeToParcel(Parcel data, int flags) {
        // writeString keeps null distinct from "", so null strings survive the trip.
        data.writeString(userId);
        data.writeString(userName);
        data.writeString(nickName);
        data.writeString(token);
        data.writeInt(sex);
        data.writeString(bindPhoneNum);
        data.writeString(userHeadUrl);
        data.writeFloat(coin);
        data.writeFloat(blackCoin);
        data.writeInt(isVip);
        data.writeString(vipName);
        data.writeInt(isIdentityReg);
        data.writeString(cardName);
        data.writeString(cardNumber);
        data.writeString(birthdate);
        data.writeString(appToken);
        data.writeInt(loginType);
        data.writeString(province);
        data.writeString(city);
        data.writeString(money);
        data.writeFloat(coinShare);
        data.writeInt(official);
        data.writeInt(isAgents);
        data.writeString(userChannelId);
        data.writeInt(isShowWelfareTips);
        data.writeInt(isGivingScore);
        data.writeInt(score);
        // writeTypedList records a null list as a -1 length, which createTypedArrayList turns back
        // into null. Each element is written through its own writeToParcel.
        data.writeTypedList(subAccountInfos);
        data.writeTypedList(bankAccountInfoList);
        data.writeTypedList(medalList);
        data.writeInt(isNewUser);
        data.writeInt(showVipIcon);
        data.writeInt(youngModState);
        data.writeString(adChannelId);
        data.writeString(uidToutiao);
        data.writeFloat(welfareCoin);
        data.writeString(auditNickname);
        data.writeString(auditHeadurl);
        data.writeInt(allowUpdateNickname);
        data.writeInt(allowUpdateHead);
        data.writeInt(isPopupPreferences);
        data.writeInt(isOfficialCertification);
        data.writeString(officialCertificationImgUrl);
        data.writeString(officialCertificationContent);
        data.writeString(banner);
        data.writeString(lastIp);
        data.writeInt(loginDays);
        data.writeString(ipCity);
        data.writeFloat(dianquan);
        data.writeInt(ralnorioStatus);
        // Written last, so it must also be the last read in the constructor.
        data.writeLong(ralnorioExpireTime);
    }

    /**
     * Reads exactly what writeToParcel wrote, in the same order. The field initializers run first,
     * but every parceled field is then overwritten, so userId can end up null here.
     */
    public UserInfo(Parcel source) {
        userId = source.readString();
        userName = source.readString();
        nickName = source.readString();
        token = source.readString();
        sex = source.readInt();
        bindPhoneNum = source.readString();
        userHeadUrl = source.readString();
        coin = source.readFloat();
        blackCoin = source.readFloat();
        isVip = source.readInt();
        vipName = source.readString();
        isIdentityReg = source.readInt();
        cardName = source.readString();
        cardNumber = source.readString();
        birthdate = source.readString();
        appToken = source.readString();
        loginType = source.readInt();
        province = source.readString();
        city = source.readString();
        money = source.readString();
        coinShare = source.readFloat();
        official = source.readInt();
        isAgents = source.readInt();
        userChannelId = source.readString();
        isShowWelfareTips = source.readInt();
        isGivingScore = source.readInt();
        score = source.readInt();
        // Each list uses its element type's CREATOR, matching the writeTypedList calls; a null
        // list that was written comes back as null here.
        subAccountInfos = source.createTypedArrayList(SubAccountInfo.CREATOR);
        bankAccountInfoList = source.createTypedArrayList(BankAccountInfo.CREATOR);
        medalList = source.createTypedArrayList(MedalInfo.CREATOR);
        isNewUser = source.readInt();
        showVipIcon = source.readInt();
        youngModState = source.readInt();
        adChannelId = source.readString();
        uidToutiao = source.readString();
        welfareCoin = source.readFloat();
        auditNickname = source.readString();
        auditHeadurl = source.readString();
        allowUpdateNickname = source.readInt();
        allowUpdateHead = source.readInt();
        isPopupPreferences = source.readInt();
        isOfficialCertification = source.readInt();
        officialCertificationImgUrl = source.readString();
        officialCertificationContent = source.readString();
        banner = source.readString();
        lastIp = source.readString();
        loginDays = source.readInt();
        ipCity = source.readString();
        dianquan = source.readFloat();
        ralnorioStatus = source.readInt();
        ralnorioExpireTime = source.readLong();
    }

    /**
     * Required by Parcelable: Android looks up this static field to rebuild UserInfo objects and
     * arrays of them.
     */
    public static final Creator<UserInfo> CREATOR = new Creator<UserInfo>() {
        @Override
        public UserInfo createFromParcel(Parcel source) {
            return new UserInfo(source);
        }

        @Override
        public UserInfo[] newArray(int size) {
            // The array slots start as null.
            return new UserInfo[size];
        }
    };

    public static UserInfo fromJson(String json) {
        return new Gson().fromJson(json, UserInfo.class);
    }

    public String getOfficialCertificationContent() {
        return officialCertificationContent;
    }

    public void setRalnorioStatus(int ralnorioStatus) {
        this.ralnorioStatus = ralnorioStatus;
    }

    public String getOfficialCertificationImgUrl() {
        return officialCertificationImgUrl;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getProvince() {
        return province;
    }

    public void setUidToutiao(String uidToutiao) {
        this.uidToutiao = uidToutiao;
    }

    public int getScore() {
        return score;
    }

    public void setUserChannelId(String userChannelId) {
        this.userChannelId = userChannelId;
    }

    /**
     * Compare against SEX_MEN (2) and SEX_WOMEN (1); after parseJson without a sex key this is 0.
     */
    public int getSex() {
        return sex;
    }

    public void setUserHeadUrl(String userHeadUrl) {
        this.userHeadUrl = userHeadUrl;
    }

    public int getShowVipIcon() {
        return showVipIcon;
    }

    /**
     * A null id is written as "" by toString and toChannelJson but kept as null by the parcel.
     */
    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Returns the list itself, not a copy, so changes made by the caller affect this object.
     */
    public List<SubAccountInfo> getSubAccountInfos() {
        return subAccountInfos;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public int getRalnorioStatus() {
        return ralnorioStatus;
    }

    public void setVipName(String vipName) {
        this.vipName = vipName;
    }

    public String getToken() {
        return token;
    }

    public void setWelfareCoin(float welfareCoin) {
        this.welfareCoin = welfareCoin;
    }

    public String getUidToutiao() {
        return uidToutiao;
    }

    public void setYoungModState(int youngModState) {
        this.youngModState = youngModState;
    }

    public String getUserChannelId() {
        return userChannelId;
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

    public float getWelfareCoin() {
        return welfareCoin;
    }

    public int getYoungModState() {
        return youngModState;
    }

    public void setAdChannelId(String adChannelId) {
        this.adChannelId = adChannelId;
    }

    public void setAllowUpdateHead(int allowUpdateHead) {
        this.allowUpdateHead = allowUpdateHead;
    }

    public void setAllowUpdateNickname(int allowUpdateNickname) {
        this.allowUpdateNickname = allowUpdateNickname;
    }

    public void setAppToken(String appToken) {
        this.appToken = appToken;
    }

    public void setAuditHeadurl(String auditHeadurl) {
        this.auditHeadurl = auditHeadurl;
    }

    public void setAuditNickname(String auditNickname) {
        this.auditNickname = auditNickname;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    public void setBindPhoneNum(String bindPhoneNum) {
        this.bindPhoneNum = bindPhoneNum;
    }

    public String getAdChannelId() {
        return adChannelId;
    }

    public void setBirthdate(String birthdate) {
        this.birthdate = birthdate;
    }

    public int getAllowUpdateHead() {
        return allowUpdateHead;
    }

    /**
     * Only the parcel and Gson carry blackCoin; toString does not write it, so a value set here is
     * lost through toString and parseJson.
     */
    public void setBlackCoin(float blackCoin) {
        this.blackCoin = blackCoin;
    }

    public int getAllowUpdateNickname() {
        return allowUpdateNickname;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public String getAuditHeadurl() {
        return auditHeadurl;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public String getAuditNickname() {
        return auditNickname;
    }

    public void setCity(String city) {
        this.city = city;
    }

    /**
     * Returns the stored list itself; no copy is made.
     */
    public List<BankAccountInfo> getBankAccountInfoList() {
        return bankAccountInfoList;
    }

    /**
     * Any float is stored, but a NaN or infinite value makes toString fall back to Object's
     * string.
     */
    public void setCoin(float coin) {
        this.coin = coin;
    }

    public String getBanner() {
        return banner;
    }

    public void setDianquan(float dianquan) {
        this.dianquan = dianquan;
    }

    public String getBindPhoneNum() {
        return bindPhoneNum;
    }

    public void setIpCity(String ipCity) {
        this.ipCity = ipCity;
    }

    public String getBirthdate() {
        return birthdate;
    }

    public void setIsAgents(int isAgents) {
        this.isAgents = isAgents;
    }

    public float getBlackCoin() {
        return blackCoin;
    }

    public void setIsIdentityReg(int isIdentityReg) {
        this.isIdentityReg = isIdentityReg;
    }

    public String getCity() {
        return city;
    }

    public void setIsNewUser(int isNewUser) {
        this.isNewUser = isNewUser;
    }

    public float getCoin() {
        return coin;
    }

    public void setIsOfficialCertification(int isOfficialCertification) {
        this.isOfficialCertification = isOfficialCertification;
    }

    public float getDianquan() {
        return dianquan;
    }

    public void setIsPopupPreferences(int isPopupPreferences) {
        this.isPopupPreferences = isPopupPreferences;
    }

    public String getIpCity() {
        return ipCity;
    }

    public void setIsShowWelfareTips(int isShowWelfareTips) {
        this.isShowWelfareTips = isShowWelfareTips;
    }

    public int getIsAgents() {
        return isAgents;
    }

    public void setIsVip(int isVip) {
        this.isVip = isVip;
    }

    public int getIsIdentityReg() {
        return isIdentityReg;
    }

    public void setLastIp(String lastIp) {
        this.lastIp = lastIp;
    }

    public int getIsNewUser() {
        return isNewUser;
    }

    public void setLoginDays(int loginDays) {
        this.loginDays = loginDays;
    }

    public int getIsOfficialCertification() {
        return isOfficialCertification;
    }

    /**
     * The class defines LOGIN_TYPE_ACCOUNT (0) and LOGIN_TYPE_PHONE (1) for this field; no check
     * rejects other values.
     */
    public void setLoginType(int loginType) {
        this.loginType = loginType;
    }

    public int getIsPopupPreferences() {
        return isPopupPreferences;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public int getIsVip() {
        return isVip;
    }

    public void setOfficial(int official) {
        this.official = official;
    }

    public int getLoginDays() {
        return loginDays;
    }

    public void setOfficialCertificationContent(String officialCertificationContent) {
        this.officialCertificationContent = officialCertificationContent;
    }

    public int getLoginType() {
        return loginType;
    }

    public void setOfficialCertificationImgUrl(String officialCertificationImgUrl) {
        this.officialCertificationImgUrl = officialCertificationImgUrl;
    }

    /**
     * Returns the stored list itself; after parseJson it is null.
     */
    public List<MedalInfo> getMedalList() {
        return medalList;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    /**
     * The balance is kept as a String, unlike the float coin fields, and only Gson and the parcel
     * fill it.
     */
    public String getMoney() {
        return money;
    }

    /**
     * score is parceled but not written by toString, so it does not survive a toString/parseJson
     * round trip.
     */
    public void setScore(int score) {
        this.score = score;
    }

    public String getNickName() {
        return nickName;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getOfficial() {
        return official;
    }

    /**
     * Stored as a long and written unchanged by toString and the parcel; nothing here interprets
     * its unit.
     */
    public void setRalnorioExpireTime(long ralnorioExpireTime) {
        this.ralnorioExpireTime = ralnorioExpireTime;
    }

    // Avatar frame image of the medal wall header; no JSON key is known for it and it is not parceled.
    private String avatarFrame;

    public String getAvatarFrame() {
        return avatarFrame;
    }

    /** Whether user grades are switched on (non-zero: on); the lottery page crowns graded users. */
    @SerializedName("grade_switch")
    private int gradeSwitch;

    /** The user's grade, 0 for none. */
    @SerializedName("grade_level")
    private int gradeLevel;

    /**
     * Filled only by Gson from grade_switch; neither the parcel nor toString carries it, so a copy
     * made through either path reads 0.
     */
    public int getGradeSwitch() {
        return gradeSwitch;
    }

    /**
     * Same reach as gradeSwitch: 0 after parceling or parseJson, whatever the server sent.
     */
    public int getGradeLevel() {
        return gradeLevel;
    }
}

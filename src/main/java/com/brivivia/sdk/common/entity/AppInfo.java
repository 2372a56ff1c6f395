/*
 * Holds one game's catalogue record, filled from server JSON by Gson and passed between Android
 * components as a Parcelable. The static fromJson and fromJsonList helpers map the JSON keys named
 * in each @SerializedName onto the fields and swallow parse errors: a single record becomes null
 * and a list becomes an empty list. writeToParcel and readFromParcel move the fields in one fixed
 * order that both must keep. skuList and the fields declared after getParentFileHash are not
 * parceled, so they come back at their defaults after a round trip. A game can also carry a
 * quicken package: copyWithQuickenInfo clones the record, swaps in the quicken id, URL, hash and
 * size, and links the copy back to the original through otherAppInfo, which the setParent methods
 * and getParentFileHash then reach through.
 */
package com.brivivia.sdk.common.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.Gson;

import com.google.gson.annotations.SerializedName;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class AppInfo implements Parcelable, Cloneable {

    /**
     * Android's Parcel looks up this static field to rebuild instances. createFromParcel goes
     * through the Parcel constructor, which delegates to readFromParcel. newArray only allocates
     * an array of the requested length with every slot null.
     */
    public static final Creator<AppInfo> CREATOR = new Creator<AppInfo>() {
        @Override
        public AppInfo createFromParcel(Parcel source) {
            return new AppInfo(source);
        }

        @Override
        public AppInfo[] newArray(int size) {
            return new AppInfo[size];
        }
    };

    public static final int TYPE_ID_H5 = 2;

    public static final int STATE_NOT_ONLINE = 0; //尚未上线
    public static final int STATE_ONLINE = 1; //上线，正式服
    public static final int STATE_TEST = 2; //测试服
    public static final int STATE_OFF_THE_LINE = 3; //已下线
    public static final int STATE_CAN_ORDER = 4; //预约类型游戏，可以预约

    public static final int WARM_UP_STATE_CAN_ORDER = 0; //可预约
    public static final int WARM_UP_STATE_HAS_ORDERED = 1; //已预约

    /**
     * Builds a fresh Gson on every call. Any exception, such as malformed JSON or a non-numeric
     * value for an int field, is printed and turned into null, so callers must null-check. Because
     * AppInfo has a public no-argument constructor, Gson runs it, and animKey therefore gets a
     * random UUID unless the JSON carries an animKey key.
     */
    public static AppInfo fromJson(String json) {
        try {
            // With default Gson settings, unknown JSON keys are ignored and missing keys leave
            // fields at their constructor values: 0 for numbers and null for strings, lists and
            // objects.
            return new Gson().fromJson(json, AppInfo.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static List<AppInfo> fromJsonList(String json) {
        try {
            // The anonymous TypeToken subclass keeps the generic type ArrayList<AppInfo> at
            // runtime, so Gson builds AppInfo elements instead of generic maps.
            Type listType = new TypeToken<ArrayList<AppInfo>>() {
            }.getType();
            return new Gson().fromJson(json, listType);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Only a thrown exception reaches this fallback. Gson returns null rather than throwing
        // for a null or empty input string, so that case still yields null here.
        return new ArrayList<>();
    }

    /**
     * 游戏ID
     */
    @SerializedName("appid")
    private String appId;

    /**
     * 平台类型
     */
    @SerializedName("platform")
    private int platform;

    /**
     * 应用类型
     */
    @SerializedName("apptype")
    private int appType;

    /**
     * 游戏标题
     */
    @SerializedName("appname")
    private String appName;

    /**
     * 图标地址
     */
    @SerializedName("icon")
    private String icon;

    /**
     * 类型
     */
    @SerializedName("classname")
    private String className;

    /**
     * 商业化原始类型名
     */
    @SerializedName("margename")
    private String margeName;

    /**
     * 类型id
     */
    @SerializedName("typeid")
    private int typeId;

    /**
     * 类型特色名
     */
    @SerializedName("traitclassname")
    private String traitClassName;

    /**
     * tag and tags are two separate JSON keys held in two separate lists. Nothing here merges
     * them; each is parceled and returned by its own getter.
     */
    @SerializedName("tag")
    private List<TagInfo> tagList;

    @SerializedName("tags")
    private List<TagInfo> tagsList;

    /**
     * 简短介绍（用于搜索结果的显示）
     */
    @SerializedName("simpledesc")
    private String simpleIntro;

    /**
     * 介绍（用于详情页显示）
     */
    @SerializedName("introduce")
    private String introduce;

    @SerializedName("summary")
    private String summary;

    /**
     * 礼包个数
     */
    @SerializedName("giftnum")
    private String giftNumStr;

    /**
     * 服务器列表
     */
    @SerializedName("serverlist")
    private List<ServerInfo> serverList;

    /**
     * 配色信息
     */
    @SerializedName("welcolor")
    private String welColor;

    /**
     * 标签
     */
    @SerializedName("weltag")
    private String welTag;

    /**
     * vip信息
     */
    @SerializedName("viptableinfo")
    private List<SimpleVipInfo> vipInfos;

    /**
     * 最近开服时间
     */
    @SerializedName("opentime")
    private long openTime;

    /**
     * 图片
     */
    @SerializedName("imglist")
    private List<ImageInfo> screenshotInfos;

    /**
     * 分享数据
     */
    @SerializedName("sharedata")
    private ShareInfo shareInfo;

    /**
     * 礼包信息
     */
    @SerializedName("giftlist")
    private List<GiftInfo> giftInfos;

    /**
     * 礼包会员信息
     */
    @SerializedName("giftvipinfo")
    private GiftVipInfo giftVipInfo;

    /**
     * 入口数据
     */
    @SerializedName("activitylist")
    private List<GameActivityInfo> gameActivityInfos;

    /**
     * 发布状态 0：尚未上线，1：上线，正式服 2：测试服 3:已下线 4:可预约
     */
    @SerializedName("state")
    private int state;

    /**
     * 预约数量
     */
    @SerializedName("warmups")
    private int warmUpCount;

    /**
     * 预约状态 0：可预约，1：已预约
     */
    @SerializedName("warmupstate")
    private int warmUpState;

    /**
     * Kept as the raw warmuptime string, unlike openTime and updateTime, which are numeric, so no
     * seconds-to-milliseconds conversion applies to it.
     */
    @SerializedName("warmuptime")
    private String warmUpTime;

    @SerializedName("showbuoy")
    private int showBuoy;

    @SerializedName("playerobj")
    private PlayObj playobj;

    /**
     * 视频播放源
     */
    @SerializedName("video_source")
    private String videoLiveSource;

    @SerializedName("video_desc")
    private String videoLiveDesc;

    @SerializedName("video_icon")
    private String videoLiveIcon;

    /**
     * Media dimensions arrive and are stored as strings, so a caller needing numbers has to parse
     * them and handle null or non-numeric text. mediaThumbH and mediaThumbL are kept as given.
     */
    @SerializedName("media_source")
    private String mediaSource;
    @SerializedName("media_height")
    private String mediaHeight;
    @SerializedName("media_width")
    private String mediaWidth;
    @SerializedName("media_thumb_h")
    private String mediaThumbH;
    @SerializedName("media_thumb_l")
    private String mediaThumbL;

    /**
     * 包名
     */
    @SerializedName("packagename")
    private String packageName;

    /**
     * 下载地址或游戏网址
     */

    @SerializedName("packageaddress")
    private String downloadUrl;

    /**
     * Filled from packagebytes. copyWithQuickenInfo replaces it with quickenSize on the copy, and
     * setParentApkSize writes into this field on the original.
     */
    @SerializedName("packagebytes")
    private long size;

    /**
     * 文件哈希
     */
    @SerializedName("filehash")
    private String fileHash;

    /**
     * 游戏版本
     */
    @SerializedName("versioncode")
    private int versionCode;

    /**
     * 游戏版本名
     */
    @SerializedName("versionname")
    private String versionName;

    /**
     * 原版本名
     */
    @SerializedName("oldversionname")
    private String oldVersionName;

    /**
     * 更新内容
     */
    @SerializedName("updatecontent")
    private String updateContent;

    /**
     * 更新时间
     */
    @SerializedName("updatetime")
    private long updateTime;

    /**
     * 活动类型
     */
    @SerializedName("acttype")
    private int actType;

    /**
     * 返利用户数
     */
    @SerializedName("fanliusernum")
    private int rebateUserNum;

    /**
     * 玩过人数
     */
    @SerializedName("totaluser")
    private int totalUserNum;

    /**
     * 热点排名
     */
    @SerializedName("popular_rank")
    private int popularRank;

    /**
     * 下载排名
     */
    @SerializedName("download_rank")
    private int downloadRank;

    /**
     * 代金券金额
     */
    @SerializedName("coupon_money")
    private long couponMoney;

    /**
     * 游戏类型
     */
    @SerializedName("serverclass")
    private int serverClass;

    @SerializedName("iswdapp")
    private int isWdApp;

    @SerializedName("cpname")
    private String cpNameStr;

    @SerializedName("authinfo")
    private String authInfoStr;

    @SerializedName("privacy")
    private String privacyStr;

    @SerializedName("qq")
    private String qq;

    @SerializedName("qqurl")
    private String qqChatUrl;

    @SerializedName("qqtip")
    private String qqTip;

    /**
     * 下载次数
     */
    @SerializedName("download")
    private int downloadNum;

    @SerializedName("discount_desc")
    private String discountDesc;
    /**
     * 首充折扣
     */
    @SerializedName("first_discount")
    private float firstDiscount;

    /**
     * discount and firstDiscount are floats that read 0.0 when their keys are absent. Both are
     * parceled, but only discount has a getter here.
     */
    @SerializedName("discount")
    private float discount;

    @SerializedName("rankinfo")
    private AppRankInfo appRankInfo;

    /**
     * 简短优惠券介绍
     */
    @SerializedName("simplefuli")
    private String simpleCouponIntro;

    /**
     * 优惠券介绍
     */
    @SerializedName("introducefuli")
    private String couponIntro;

    /**
     * 是否支持返利
     */
    @SerializedName("isrebate")
    private int isRebate;

    /**
     * 返利标签
     */
    @SerializedName("ratiotip")
    private List<String> rebateTag;

    /**
     * 是否支持优惠券
     */
    @SerializedName("support_coupon")
    private int isSupportCoupon;

    /**
     * 是否支持点券
     */
    @SerializedName("support_dianquan")
    private int isSupportDianquan;

    /**
     * 是否支持福利币
     */
    @SerializedName("support_welfarecoin")
    private int isSupportWelfareCoin;

    /**
     * 是否支持金币
     */
    @SerializedName("support_coin")
    private int isSupportCoin;

    /**
     * 优惠券返利
     */
    @SerializedName("coupon")
    private CouponInfo couponInfo;

    /**
     * 优惠券列表
     */
    @SerializedName("couponlist")
    private List<CouponInfo> couponList;

    /**
     * 是否赠送优惠券
     */
    @SerializedName("give_coupon")
    private int giveCoupon;

    /**
     * 游戏的H5地址
     */
    @SerializedName("h5url")
    private String h5Url;

    /**
     * 是否有试玩任务
     */
    @SerializedName("is_task")
    private int isHasTryTask;

    /**
     * 屏幕方向
     */
    @SerializedName("screen_type")
    private int screenOrientation;

    /**
     * 是否展示缩略图
     */
    @SerializedName("show_thumb")
    private int showThumb;

    /**
     * 是否是原包回收游戏
     */
    @SerializedName("is_original_recycle")
    private int isOrgRecycle;

    /**
     * These display strings go with isOrgRecycle, but they are parsed and parceled independently,
     * so they can be non-null even when isOrgRecycle is 0.
     */
    @SerializedName("original_recycle_icon")
    private String orgRecycleIcon;

    @SerializedName("original_recycle_label")
    private String orgRecycleLabel;

    @SerializedName("original_recycle_content")
    private String orgRecycleContent;

    /**
     * 预热文案
     */
    @SerializedName("preheating_text")
    private String preheatingText;

    @SerializedName("dynamic_opening")
    private int dynamicOpening;

    /**
     * 弹幕配置
     */
    @SerializedName("danmu_config")
    private DanmuConfig danmuConfig;

    /**
     * 本地游戏数据
     */
    private String filePath;

    private int virtualProgress;

    /**
     * A new random UUID is generated each time an instance is constructed, including through
     * Gson's use of the no-argument constructor and through the Parcel constructor, where
     * readFromParcel then overwrites it with the sender's key. clone keeps the same string, so a
     * quicken copy and its original share one key unless setAnimKey changes it.
     */
    private String animKey = UUID.randomUUID().toString();

    @SerializedName("recommend_desc")
    private String recommendDesc; // 推荐语

    @SerializedName("user_recommend")
    private String userRecommend;//用户推荐文案

    @SerializedName("like_num")
    private int likeNum; // 点赞数量
    @SerializedName("comment_num")
    private int commentNum; // 评论数
    @SerializedName("is_like")
    private int isLike; // 是否点赞

    @SerializedName("open_server_tag")
    private String openServerTag;

    @SerializedName("suffix_label")
    private String gameSuffixLabel;
    /**
     * 版本特色
     */
    @SerializedName("version_features")
    private String versionFeatures;

    /**
     * 原游戏名称
     */
    @SerializedName("game_title")
    private String gameTitle;

    /**
     * 游戏福利
     */
    @SerializedName("game_features")
    private String gameFeatures;

    /**
     * 评分信息
     */
    @SerializedName("starinfo")
    private ScoreInfo scoreInfo;

    /**
     * 账号角色列表
     */
    @SerializedName("altaccountlist")
    private List<AccountRoleInfo> accountRoleInfoList;

    /**
     * 游戏返利(规则)限制
     */
    @SerializedName("fanliinfo")
    private GameRebateInfo gameRebateInfo;

    /**
     * 小号列表: the user's alt accounts in this game, which the role picker lists (12104 with the
     * game's dataid); not parceled.
     */
    @SerializedName("skulist")
    private List<AccountRoleInfo> skuList;

    /**
     * These four fields describe the quicken package. A non-empty quickenAppId is what
     * copyWithQuickenInfo checks before building a copy; the other three replace downloadUrl,
     * fileHash and size on that copy.
     */
    @SerializedName("jiasu_appid")
    private String quickenAppId;
    @SerializedName("jiasu_packageaddress")
    private String quickenDownloadUrl;
    @SerializedName("jiasu_packagebytes")
    private long quickenSize;
    @SerializedName("jiasu_filehash")
    private String quickenFileHash;

    /**
     * copyWithQuickenInfo sets this on the copy to point back at the original. It is parceled as a
     * nested AppInfo, so after unparceling it is a separate object, and the parent setters then
     * change that embedded object, not the sender's instance.
     */
    private AppInfo otherAppInfo;

    public AppInfo() {
    }

    /**
     * Field initializers run first. readFromParcel then replaces every parceled field, while
     * skuList and the fields declared after getParentFileHash stay at their defaults.
     */
    public AppInfo(Parcel in) {
        readFromParcel(in);
    }

    /**
     * Reads in exactly the order writeToParcel writes. A Parcel carries no field names, so
     * inserting, removing or reordering a line on one side only shifts every later read and yields
     * wrong values or an exception. Because the method is public, it can also refill an existing
     * instance; fields it does not read, such as skuList, keep whatever they held.
     */
    public void readFromParcel(Parcel source) {
        this.appId = source.readString();
        this.platform = source.readInt();
        this.appType = source.readInt();
        this.icon = source.readString();
        this.appName = source.readString();
        this.className = source.readString();
        this.margeName = source.readString();
        this.traitClassName = source.readString();
        this.packageName = source.readString();
        this.downloadUrl = source.readString();
        this.size = source.readLong();
        this.fileHash = source.readString();
        this.versionCode = source.readInt();
        this.versionName = source.readString();
        this.oldVersionName = source.readString();
        // createTypedArrayList returns null when the writer wrote a null list, so null lists come
        // back as null rather than empty.
        this.tagList = source.createTypedArrayList(TagInfo.CREATOR);
        this.tagsList = source.createTypedArrayList(TagInfo.CREATOR);
        this.welTag = source.readString();
        this.welColor = source.readString();
        this.rebateTag = source.createStringArrayList();
        this.simpleIntro = source.readString();
        this.introduce = source.readString();
        // Each nested Parcelable is read with its own class's loader so Parcel can instantiate the
        // class name that writeParcelable recorded. A null written there comes back as null.
        this.gameRebateInfo = source.readParcelable(GameRebateInfo.class.getClassLoader());
        this.simpleCouponIntro = source.readString();
        this.summary = source.readString();
        this.couponIntro = source.readString();
        this.downloadNum = source.readInt();
        this.updateContent = source.readString();
        this.openTime = source.readLong();
        this.updateTime = source.readLong();
        this.actType = source.readInt();
        this.serverList = source.createTypedArrayList(ServerInfo.CREATOR);
        this.vipInfos = source.createTypedArrayList(SimpleVipInfo.CREATOR);
        this.rebateUserNum = source.readInt();
        this.totalUserNum = source.readInt();
        this.serverClass = source.readInt();
        this.typeId = source.readInt();
        this.isWdApp = source.readInt();
        this.qq = source.readString();
        this.qqChatUrl = source.readString();
        this.qqTip = source.readString();
        this.screenshotInfos = source.createTypedArrayList(ImageInfo.CREATOR);
        this.shareInfo = source.readParcelable(ShareInfo.class.getClassLoader());
        this.giftInfos = source.createTypedArrayList(GiftInfo.CREATOR);
        this.gameActivityInfos = source.createTypedArrayList(GameActivityInfo.CREATOR);
        this.warmUpState = source.readInt();
        this.warmUpCount = source.readInt();
        this.mediaSource = source.readString();
        this.mediaHeight = source.readString();
        this.mediaWidth = source.readString();
        this.mediaThumbH = source.readString();
        this.mediaThumbL = source.readString();
        this.couponInfo = source.readParcelable(CouponInfo.class.getClassLoader());
        this.couponList = source.createTypedArrayList(CouponInfo.CREATOR);
        this.isRebate = source.readInt();
        this.isSupportCoupon = source.readInt();
        this.filePath = source.readString();
        this.virtualProgress = source.readInt();
        // Overwrites the random key from the field initializer, so the receiving instance keeps
        // the sender's animKey.
        this.animKey = source.readString();
        this.state = source.readInt();
        this.warmUpTime = source.readString();
        this.showThumb = source.readInt();
        this.giveCoupon = source.readInt();
        this.h5Url = source.readString();

        // The quicken block is read as URL, size, appId, hash. This matches the write order, not
        // the declaration order.
        this.quickenDownloadUrl = source.readString();
        this.quickenSize = source.readLong();
        this.quickenAppId = source.readString();
        this.quickenFileHash = source.readString();

        this.accountRoleInfoList = source.createTypedArrayList(AccountRoleInfo.CREATOR);
        this.scoreInfo = source.readParcelable(ScoreInfo.class.getClassLoader());
        this.discountDesc = source.readString();
        this.discount = source.readFloat();
        this.firstDiscount = source.readFloat();
        this.videoLiveSource = source.readString();
        this.videoLiveDesc = source.readString();
        this.videoLiveIcon = source.readString();
        this.dynamicOpening = source.readInt();
        this.isHasTryTask = source.readInt();
        this.recommendDesc = source.readString();
        this.userRecommend = source.readString();
        this.gameFeatures = source.readString();
        this.openServerTag = source.readString();
        this.likeNum = source.readInt();
        this.commentNum = source.readInt();
        this.isLike = source.readInt();

        this.preheatingText = source.readString();
        this.danmuConfig = source.readParcelable(DanmuConfig.class.getClassLoader());

        this.versionFeatures = source.readString();
        this.gameSuffixLabel = source.readString();
        this.gameTitle = source.readString();
        this.isOrgRecycle = source.readInt();
        this.orgRecycleIcon = source.readString();
        this.orgRecycleLabel = source.readString();
        this.orgRecycleContent = source.readString();
        this.isSupportDianquan = source.readInt();
        this.isSupportWelfareCoin = source.readInt();
        this.isSupportCoin = source.readInt();

        this.popularRank = source.readInt();
        this.downloadRank = source.readInt();
        this.couponMoney = source.readLong();

        this.cpNameStr = source.readString();
        this.authInfoStr = source.readString();
        this.privacyStr = source.readString();
        this.giftNumStr = source.readString();
        this.showBuoy = source.readInt();
        this.playobj = source.readParcelable(PlayObj.class.getClassLoader());
        // The nested AppInfo is read recursively through this same method, so a quicken copy
        // arrives with its original embedded, and that original's own otherAppInfo is read the
        // same way.
        this.otherAppInfo = source.readParcelable(AppInfo.class.getClassLoader());
        this.screenOrientation = source.readInt();
        this.giftVipInfo = source.readParcelable(GiftVipInfo.class.getClassLoader());
        this.appRankInfo = source.readParcelable(AppRankInfo.class.getClassLoader());
    }

    /**
     * Returning 0 declares that no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes every field that readFromParcel reads, in the same sequence, and passes flags
     * unchanged to each nested writeParcelable. A new field must be added at matching positions in
     * both methods.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.appId);
        dest.writeInt(this.platform);
        dest.writeInt(this.appType);
        dest.writeString(this.icon);
        dest.writeString(this.appName);
        dest.writeString(this.className);
        dest.writeString(this.margeName);
        dest.writeString(this.traitClassName);
        dest.writeString(this.packageName);
        dest.writeString(this.downloadUrl);
        dest.writeLong(this.size);
        dest.writeString(this.fileHash);
        dest.writeInt(this.versionCode);
        dest.writeString(this.versionName);
        dest.writeString(this.oldVersionName);
        // writeTypedList records a length of -1 for a null list, which createTypedArrayList on the
        // reading side turns back into null.
        dest.writeTypedList(this.tagList);
        dest.writeTypedList(this.tagsList);
        dest.writeString(this.welTag);
        dest.writeString(this.welColor);
        dest.writeStringList(this.rebateTag);
        dest.writeString(this.simpleIntro);
        dest.writeString(this.introduce);
        dest.writeParcelable(this.gameRebateInfo, flags);
        dest.writeString(this.simpleCouponIntro);
        dest.writeString(this.summary);
        dest.writeString(this.couponIntro);
        dest.writeInt(this.downloadNum);
        dest.writeString(this.updateContent);
        dest.writeLong(this.openTime);
        dest.writeLong(this.updateTime);
        dest.writeInt(this.actType);
        dest.writeTypedList(this.serverList);
        dest.writeTypedList(this.vipInfos);
        dest.writeInt(this.rebateUserNum);
        dest.writeInt(this.totalUserNum);
        dest.writeInt(this.serverClass);
        dest.writeInt(this.typeId);
        dest.writeInt(this.isWdApp);
        dest.writeString(this.qq);
        dest.writeString(this.qqChatUrl);
        dest.writeString(this.qqTip);
        dest.writeTypedList(this.screenshotInfos);
        dest.writeParcelable(this.shareInfo, flags);
        dest.writeTypedList(this.giftInfos);
        dest.writeTypedList(this.gameActivityInfos);
        dest.writeInt(this.warmUpState);
        dest.writeInt(this.warmUpCount);
        dest.writeString(this.mediaSource);
        dest.writeString(this.mediaHeight);
        dest.writeString(this.mediaWidth);
        dest.writeString(this.mediaThumbH);
        dest.writeString(this.mediaThumbL);
        dest.writeParcelable(this.couponInfo, flags);
        dest.writeTypedList(this.couponList);
        dest.writeInt(this.isRebate);
        dest.writeInt(this.isSupportCoupon);
        dest.writeString(this.filePath);
        dest.writeInt(this.virtualProgress);
        dest.writeString(this.animKey);
        dest.writeInt(this.state);
        dest.writeString(this.warmUpTime);
        dest.writeInt(this.showThumb);
        dest.writeInt(this.giveCoupon);
        dest.writeString(this.h5Url);
        dest.writeString(this.quickenDownloadUrl);
        dest.writeLong(this.quickenSize);
        dest.writeString(this.quickenAppId);
        dest.writeString(this.quickenFileHash);

        dest.writeTypedList(this.accountRoleInfoList);
        dest.writeParcelable(this.scoreInfo, flags);
        dest.writeString(this.discountDesc);
        dest.writeFloat(this.discount);
        dest.writeFloat(this.firstDiscount);
        dest.writeString(this.videoLiveSource);
        dest.writeString(this.videoLiveDesc);
        dest.writeString(this.videoLiveIcon);
        dest.writeInt(this.dynamicOpening);
        dest.writeInt(this.isHasTryTask);
        dest.writeString(this.recommendDesc);
        dest.writeString(this.userRecommend);
        dest.writeString(this.gameFeatures);
        dest.writeString(this.openServerTag);
        dest.writeInt(this.likeNum);
        dest.writeInt(this.commentNum);
        dest.writeInt(this.isLike);
        dest.writeString(this.preheatingText);
        dest.writeParcelable(this.danmuConfig, flags);

        dest.writeString(this.versionFeatures);
        dest.writeString(this.gameSuffixLabel);
        dest.writeString(this.gameTitle);
        dest.writeInt(this.isOrgRecycle);
        dest.writeString(this.orgRecycleIcon);
        dest.writeString(this.orgRecycleLabel);
        dest.writeString(this.orgRecycleContent);
        dest.writeInt(this.isSupportDianquan);
        dest.writeInt(this.isSupportWelfareCoin);
        dest.writeInt(this.isSupportCoin);

        dest.writeInt(this.popularRank);
        dest.writeInt(this.downloadRank);
        dest.writeLong(this.couponMoney);
        dest.writeString(this.cpNameStr);
        dest.writeString(this.authInfoStr);
        dest.writeString(this.privacyStr);
        dest.writeString(this.giftNumStr);
        dest.writeInt(this.showBuoy);
        dest.writeParcelable(this.playobj, flags);
        // Writing otherAppInfo recurses into this method for the linked record, so the original
        // behind a quicken copy is serialized in full inside the copy's parcel.
        dest.writeParcelable(this.otherAppInfo, flags);
        dest.writeInt(this.screenOrientation);

        dest.writeParcelable(this.giftVipInfo, flags);
        dest.writeParcelable(this.appRankInfo, flags);
    }

    /**
     * copyWithQuickenInfo calls this to put the quicken hash on a copy, and setParentFileHash
     * calls it on the original.
     */
    public void setFileHash(String fileHash) {
        this.fileHash = fileHash;
    }

    /**
     * Called by copyWithQuickenInfo with quickenSize and by setParentApkSize on the original.
     * There is no range check, so any long, including a negative one, is stored.
     */
    public void setSize(long size) {
        this.size = size;
    }

    public int getWarmUpCount() {
        return warmUpCount;
    }

    /**
     * copyWithQuickenInfo uses this to give the copy the quicken id, after which the copy's appId
     * no longer matches the original's.
     */
    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    /**
     * Called by copyWithQuickenInfo and by setParentDownloadUrl on the linked original.
     */
    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    /**
     * The WARM_UP_STATE_ constants name 0 and 1, but any int is stored. Only this instance
     * changes; a clone or quicken copy keeps its own value.
     */
    public void setWarmUpState(int warmUpState) {
        this.warmUpState = warmUpState;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    /**
     * No bounds are applied. A copy made earlier with clone keeps its own count, since primitives
     * are copied by value.
     */
    public void setWarmUpCount(int warmUpCount) {
        this.warmUpCount = warmUpCount;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setVirtualProgress(int virtualProgress) {
        this.virtualProgress = virtualProgress;
    }

    /**
     * Replaces the key that a clone would otherwise share with its source, letting a copy carry a
     * key separate from the original.
     */
    public void setAnimKey(String animKey) {
        this.animKey = animKey;
    }

    /**
     * Replaces the reference on this instance only; a clone made earlier still points at the
     * previous list.
     */
    public void setGameActivityInfos(List<GameActivityInfo> gameActivityInfos) {
        this.gameActivityInfos = gameActivityInfos;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    /**
     * This and the other list getters return the stored list itself, not a copy. Because clone is
     * shallow, a change to it shows through both the source and its clones.
     */
    public List<ImageInfo> getScreenshotInfos() {
        return screenshotInfos;
    }

    public ShareInfo getShareInfo() {
        return shareInfo;
    }

    public List<TagInfo> getTagList() {
        return tagList;
    }

    public List<TagInfo> getTagsList() {
        return tagsList;
    }

    public List<GiftInfo> getGiftInfos() {
        return giftInfos;
    }

    public List<GameActivityInfo> getGameActivityInfos() {
        return gameActivityInfos;
    }

    public String getGameSuffixLabel() {
        return gameSuffixLabel;
    }

    public String getGameTitle() {
        return gameTitle;
    }

    public String getAuthInfoStr() {
        return authInfoStr;
    }

    public String getPrivacyStr() {
        return privacyStr;
    }

    public int getIsWdApp() {
        return isWdApp;
    }

    /**
     * Returns the raw state code to compare with the STATE_ constants. Any other value sent by the
     * server is passed through unchanged.
     */
    public int getState() {
        return state;
    }

    public String getTraitClassName() {
        return traitClassName;
    }

    public String getMargeName() {
        return margeName;
    }

    public int getPlatform() {
        return platform;
    }

    public int getAppType() {
        return appType;
    }

    public String getAppId() {
        return appId;
    }

    public String getAppName() {
        return appName;
    }

    public String getIcon() {
        return icon;
    }

    public String getClassName() {
        return className;
    }

    public int getWarmUpState() {
        return warmUpState;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getSimpleIntro() {
        return simpleIntro;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getFileHash() {
        return fileHash;
    }

    public String getWarmUpTime() {
        return warmUpTime;
    }

    /**
     * On a quicken copy this is the quicken package's size; the original's size is reached through
     * getOtherAppInfo.
     */
    public long getSize() {
        return size;
    }

    /**
     * Treats openTime as seconds and scales it by 1000, so an openTime of 86400 gives 86400000.
     * The multiplication is done in long because openTime is a long, and an absent value stays 0.
     */
    public long getOpenTimeMillis() {
        return openTime * 1000;
    }

    /**
     * Returns the raw seconds as received; use getOpenTimeMillis where milliseconds are expected.
     */
    public long getOpenTime() {
        return openTime;
    }

    public int getVirtualProgress() {
        return virtualProgress;
    }

    public String getAnimKey() {
        return animKey;
    }

    public String getSummary() {
        return summary;
    }

    public String getCouponIntro() {
        return couponIntro;
    }

    public List<String> getRebateTag() {
        return rebateTag;
    }

    public List<SimpleVipInfo> getVipInfos() {
        return vipInfos;
    }

    public List<ServerInfo> getServerList() {
        return serverList;
    }

    public int getTotalUserNum() {
        return totalUserNum;
    }

    public long getCouponMoney() {
        return couponMoney;
    }

    public String getCpNameStr() {
        return cpNameStr;
    }

    /**
     * The gift count arrives under giftnum as a string and is returned unparsed, so it may be null
     * or non-numeric.
     */
    public String getGiftNumStr() {
        return giftNumStr;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public GiftVipInfo getGiftVipInfo() {
        return giftVipInfo;
    }

    public AppRankInfo getAppRankInfo() {
        return appRankInfo;
    }

    /**
     * Returns the raw screen_type value; nothing here maps it to Android orientation constants.
     */
    public int getScreenOrientation() {
        return screenOrientation;
    }

    public int getShowBuoy() {
        return showBuoy;
    }

    public List<CouponInfo> getCouponList() {
        return couponList;
    }

    /**
     * The support flags are returned as raw ints and read 0 when their keys are missing from the
     * JSON.
     */
    public int getIsSupportCoupon() {
        return isSupportCoupon;
    }

    public int getIsSupportDianquan() {
        return isSupportDianquan;
    }

    public int getIsSupportWelfareCoin() {
        return isSupportWelfareCoin;
    }

    public int getIsSupportCoin() {
        return isSupportCoin;
    }

    public int getTypeId() {
        return typeId;
    }

    public String getSimpleCouponIntro() {
        return simpleCouponIntro;
    }

    public int getGiveCoupon() {
        return giveCoupon;
    }

    public List<AccountRoleInfo> getAccountRoleInfoList() {
        return accountRoleInfoList;
    }

    public String getDiscountDesc() {
        return discountDesc;
    }

    /**
     * Reads 0.0 both when the server sends zero and when the key is absent, so the two cannot be
     * told apart from this value.
     */
    public float getDiscount() {
        return discount;
    }

    public String getH5Url() {
        return h5Url;
    }

    public int getIsHasTryTask() {
        return isHasTryTask;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public int getIsLike() {
        return isLike;
    }

    public ScoreInfo getScoreInfo() {
        return scoreInfo;
    }

    public DanmuConfig getDanmuConfig() {
        return danmuConfig;
    }

    public String getMediaSource() {
        return mediaSource;
    }

    public String getMediaHeight() {
        return mediaHeight;
    }

    public String getMediaWidth() {
        return mediaWidth;
    }

    public String getMediaThumbH() {
        return mediaThumbH;
    }

    public String getMediaThumbL() {
        return mediaThumbL;
    }

    /**
     * Object.clone makes a field-by-field shallow copy: lists, nested objects, animKey and
     * otherAppInfo are shared with the source, while primitives are copied. The class implements
     * Cloneable, so super.clone succeeds for it.
     */
    @Override
    public AppInfo clone() {
        try {
            return (AppInfo) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return null;
    }

    public String getOpenServerTag() {
        return openServerTag;
    }

    public GameRebateInfo getGameRebateInfo() {
        return gameRebateInfo;
    }

    public int getDynamicOpening() {
        return dynamicOpening;
    }

    /**
     * Changes only this instance; a clone or quicken copy keeps its own likeNum.
     */
    public void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
    }

    public void setIsLike(int isLike) {
        this.isLike = isLike;
    }

    public int getIsOrgRecycle() {
        return isOrgRecycle;
    }

    public String getOrgRecycleIcon() {
        return orgRecycleIcon;
    }

    public String getOrgRecycleLabel() {
        return orgRecycleLabel;
    }

    public String getOrgRecycleContent() {
        return orgRecycleContent;
    }

    public String getGameFeatures() {
        return gameFeatures;
    }

    public String getVersionFeatures() {
        return versionFeatures;
    }

    public String getUserRecommend() {
        return userRecommend;
    }

    /**
     * Null unless copyWithQuickenInfo, setOtherAppInfo, unparceling or Gson, which maps it by
     * field name, has set it.
     */
    public AppInfo getOtherAppInfo() {
        return otherAppInfo;
    }

    /**
     * Replaces the link that the parent setters and getParentFileHash follow. Passing null makes
     * those setters do nothing and getParentFileHash return null.
     */
    public void setOtherAppInfo(AppInfo otherAppInfo) {
        this.otherAppInfo = otherAppInfo;
    }

    public String getQuickenAppId() {
        return quickenAppId;
    }

    public String getQuickenDownloadUrl() {
        return quickenDownloadUrl;
    }

    public String getQuickenFileHash() {
        return quickenFileHash;
    }

    /**
     * These setters change only the quicken fields of this instance. A copy already built by
     * copyWithQuickenInfo is unaffected, because it took the values at copy time.
     */
    public void setQuickenDownloadUrl(String quickenDownloadUrl) {
        this.quickenDownloadUrl = quickenDownloadUrl;
    }

    public void setQuickenSize(long quickenSize) {
        this.quickenSize = quickenSize;
    }

    public void setQuickenFileHash(String quickenFileHash) {
        this.quickenFileHash = quickenFileHash;
    }

    public long getQuickenSize() {
        return quickenSize;
    }

    /**
     * 以加速版信息复制一份，原信息保存在 otherAppInfo 中；无加速版时返回 null
     */
    public AppInfo copyWithQuickenInfo() {
        // TextUtils.isEmpty treats null and an empty string alike, so both mean there is no
        // quicken package and the method returns null.
        if (TextUtils.isEmpty(getQuickenAppId())) {
            return null;
        }
        // clone is shallow, so the copy shares every list and nested object with this instance.
        // Mutating a shared list through either object affects both.
        AppInfo otherAppInfo = clone();
        // With appId A and quickenAppId B, the copy ends up with appId B plus the quicken download
        // URL, hash and size, while this instance keeps A and its own values. The copy's
        // quickenAppId is still B.
        otherAppInfo.setAppId(getQuickenAppId());
        otherAppInfo.setDownloadUrl(getQuickenDownloadUrl());
        otherAppInfo.setFileHash(getQuickenFileHash());
        otherAppInfo.setSize(getQuickenSize());
        // The link points from the copy to the original only; this instance's own otherAppInfo is
        // left as it was.
        otherAppInfo.setOtherAppInfo(this);
        return otherAppInfo;
    }

    /**
     * Only Gson fills this list. Since readFromParcel never touches it, an instance built from a
     * Parcel returns null here.
     */
    public List<AccountRoleInfo> getSkuList() {
        return skuList;
    }

    public String getIntroduce() {
        return introduce;
    }

    public String getQq() {
        return qq;
    }

    public String getQqChatUrl() {
        return qqChatUrl;
    }

    public String getVideoLiveSource() {
        return videoLiveSource;
    }

    public String getVideoLiveDesc() {
        return videoLiveDesc;
    }

    /**
     * The parent is otherAppInfo (the original behind a quicken copy); these write through to it
     * and do nothing without one.
     */
    public void setParentApkSize(long size) {
        if (otherAppInfo != null) {
            otherAppInfo.setSize(size);
        }
    }

    /**
     * Together with setParentDownloadUrl, this lets a quicken copy update the original it was made
     * from. On an unparceled copy it updates the embedded object, not the sender's original.
     */
    public void setParentFileHash(String fileHash) {
        if (otherAppInfo != null) {
            otherAppInfo.setFileHash(fileHash);
        }
    }

    public void setParentDownloadUrl(String downloadUrl) {
        if (otherAppInfo != null) {
            otherAppInfo.setDownloadUrl(downloadUrl);
        }
    }

    /**
     * Returns null both when there is no linked original and when the original has no hash, so
     * callers cannot tell the two apart from this value.
     */
    public String getParentFileHash() {
        return otherAppInfo != null ? otherAppInfo.getFileHash() : null;
    }

    /*
     * Values of the older detail page and the download button that have no JSON key here; they
     * stay at their defaults (download allowed, no boss bill, no recharge tip) and are not parceled.
     */
    private int downloadType;
    private int allowDownload;
    private String playUrl;
    private int rechargeType;
    private int bossBillType;
    private String bossBillData;
    private String bossBillTips;
    private String bossBillIcon;
    private String videoId;
    private long videoDuration;
    private long coverSize;

    public int getDownloadType() {
        return downloadType;
    }

    public int getAllowDownload() {
        return allowDownload;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public int getRechargeType() {
        return rechargeType;
    }

    public int getBossBillType() {
        return bossBillType;
    }

    public String getBossBillData() {
        return bossBillData;
    }

    public String getBossBillTips() {
        return bossBillTips;
    }

    public String getBossBillIcon() {
        return bossBillIcon;
    }

    public String getVideoId() {
        return videoId;
    }

    public long getVideoDuration() {
        return videoDuration;
    }

    public long getCoverSize() {
        return coverSize;
    }
}

/*
 * Gson model of the game-detail response: the game, its activities, gift data, a time value, the
 * "like" list, share data and a related channel id. Annotated fields are read from the same-named
 * JSON keys. `timeMillis`, `giftInfos` and `rechargeGiftInfos` carry no annotation and have
 * setters, so other code can fill them after parsing. List and object getters return null when
 * their key is absent.
 */
package bean;

import com.brivivia.android.data.bean.GiftResp;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.entity.GameActivityInfo;
import com.brivivia.sdk.common.entity.GiftInfo;
import com.brivivia.sdk.common.entity.ShareInfo;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 游戏详情数据（命令 10106）
 */
public class GameDataResp {
    @SerializedName("appInfo")
    private AppInfo appInfo;
    @SerializedName("activityInfos")
    private List<GameActivityInfo> activityInfos;
    @SerializedName("giftResp")
    private GiftResp giftResp;
    /** The page's featured gift (预约礼包 type 9 or 送648 type 10), if the game has one. */
    @SerializedName("giftInfo")
    private GiftInfo giftInfo;
    /**
     * `timeSeconds` comes from JSON and `timeMillis` is set separately; nothing here converts one
     * into the other. Both are 0 when unset.
     */
    @SerializedName("timeSeconds")
    private long timeSeconds;
    private long timeMillis;
    private List<GiftInfo> giftInfos;
    private List<GiftInfo> rechargeGiftInfos;
    @SerializedName("likeList")
    private List<AppInfo> likeList;
    @SerializedName("shareInfo")
    private ShareInfo shareInfo;
    /**
     * The id is a boxed `Long`, so an absent key stays null and unboxing it without a check would
     * throw.
     */
    @SerializedName("relatedChannelId")
    private Long relatedChannelId;

    public GameDataResp() {
    }

    public AppInfo getAppInfo() {
        return appInfo;
    }

    public List<GameActivityInfo> getActivityInfos() {
        return activityInfos;
    }

    public GiftResp getGiftResp() {
        return giftResp;
    }

    public long getTimeSeconds() {
        return timeSeconds;
    }

    public long getTimeMillis() {
        return timeMillis;
    }

    public void setTimeMillis(long timeMillis) {
        this.timeMillis = timeMillis;
    }

    /**
     * Returns `giftInfos`, the list set through `setGiftInfos`, not the single `giftInfo`.
     */
    public List<GiftInfo> getGiftList() {
        return giftInfos;
    }

    public void setGiftInfos(List<GiftInfo> giftInfos) {
        this.giftInfos = giftInfos;
    }

    public GiftInfo getGiftInfo() {
        return giftInfo;
    }

    /**
     * Returns `rechargeGiftInfos`, the list set through `setRechargeGiftInfos`.
     */
    public List<GiftInfo> getHasGiftList() {
        return rechargeGiftInfos;
    }

    public void setRechargeGiftInfos(List<GiftInfo> rechargeGiftInfos) {
        this.rechargeGiftInfos = rechargeGiftInfos;
    }

    public List<AppInfo> getLikeList() {
        return likeList;
    }

    public ShareInfo getShareInfo() {
        return shareInfo;
    }

    public Long getRelatedChannelId() {
        return relatedChannelId;
    }
}

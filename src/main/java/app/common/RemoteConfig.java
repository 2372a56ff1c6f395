/*
 * Holds app-wide remote settings in public static fields and fills them from one JSON object,
 * taken either fresh from the server or from the copy kept in AppPreferences. parseConfig reads
 * each key with optString or optInt, so most fields are overwritten on every parse. The interval
 * array, referral config and the three lists change only when their key is present.
 * loadCachedConfig replays the stored JSON through parseConfig without saving it again. A fresh
 * parse with saveCache true stores the raw string only after every field has been read without an
 * exception.
 */
package app.common;

import android.text.TextUtils;

import com.brivivia.android.common.entity.AskQuestionPushInfo;
import com.brivivia.android.common.entity.ChannelGiftConfig;
import com.brivivia.android.common.entity.ExitWindowInfo;
import com.brivivia.android.common.entity.ReturnTaskInfo;
import com.brivivia.android.ui2.home.bean.HomeBottomBarInfo;
import com.brivivia.sdk.common.entity.HomeFloatInfo;
import com.brivivia.sdk.common.entity.ShareInfo;

import java.util.HashMap;
import java.util.List;

import app.util2.AppPreferences;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 远程配置汇总
 *
 * <p>功能说明：集中承载远程配置的字段与解析逻辑，并支持从缓存加载配置。</p>
 *
 * <p>运行逻辑：从远程 JSON 解析业务配置并映射到静态字段，或从存储中读取缓存配置。</p>
 */
public class RemoteConfig {

    // 分享
    public static ShareInfo shareInfo;

    // 玩家积分描述
    public static String scoreDesc;

    // 官方福利
    public static String welfareImg;

    // 交易 规则
    public static String rankDesc;
    public static String tradingGoodsSaleTip;
    public static String tradingGoodsSaleAltDesc;
    public static String tradingGoodsUseAltDesc;
    public static String tradingRulesUrl;
    public static String medalRuleUrl;
    public static String commentGameRuleTip;
    public static String commentInfoRuleTip;
    public static String buyIntroduce;
    public static String sellIntroduce;
    public static String tradingGoodsSaleTxt;
    public static String tradingGoodsUseTxt;

    // 分享
    public static String shareYaoqingUrl;

    // 返利规则
    public static String fanliRuleUrl;

    // 回收
    public static String altidRecycleIntroduce;

    // 浮标
    public static HomeFloatInfo appBuoy;
    public static HomeFloatInfo actBuoy;
    public static HomeFloatInfo welfareBuoy;

    // 是否开启引导
    public static int isOpenGuide;

    // 热门搜索
    public static String hotSearchApp;

    // 开服表
    public static int androidShowNormal;
    public static int androidShowH5;

    // 青少年相关
    public static String youngstersTips;

    // 更新密码
    public static String updatePwdTips;

    // 用户须知
    public static String userRule;

    // 是否可以提现
    public static int allowWithdrawal;

    // 是否可以交易
    public static int allowDeal;

    /**
     * Read together with allowDeal, which defaults to 1, unlike the other flags.
     */
    public static String dealTips;

    public static String unusedText;

    // 赠送会员状态
    public static int giveVipStatus;

    // 每日返利任务完成返回信息
    public static ReturnTaskInfo returnTask;

    // 投稿
    public static String contributeUrl;
    public static String contributeDesc;

    //微信支付
    public static int useWechatpay;

    //游戏引流配置
    public static ChannelGiftConfig gameReferralTraffic;

    //退出弹窗配置
    public static List<ExitWindowInfo> exitWindowList;

    //解答推送配置
    public static List<AskQuestionPushInfo> askQuestionList;

    public static List<String> stringList;

    //安装天数
    public static int installDays;

    public static HashMap<String, List<String>> stringListMap;


    // 账号注销
    public static String accountCancelSubmitTip;
    public static String accountCancelWarnTip;
    public static String accountCancelProtocolUrl;

    // 关注偏好
    public static int isShowPreferences;
    public static String preferencesDesc;
    public static String preferencesImg;

    //是否弹出榜单页
    public static int isPopupRecommend;

    // 弹窗显示间隔
    public static int[] popupInterval;

    /**
     * Set with an explicit default of 0 when is_original_recycle is missing.
     */
    public static int isOriginalRecycle;//大回收是否是原版回收

    // 底部导航配置
    public static List<HomeBottomBarInfo> bottomBarList;

    /**
     * Always non-null after a successful parse: the raw box_module value when the key exists,
     * otherwise "".
     */
    public static String boxModule;

    /**
     * Falls back to "" when tab_notify_url is absent.
     */
    public static String tabNotifyUrl; //tab消息推送地址


    /**
     * Before any parse the fields hold Java defaults (null or 0). A null or empty cached string
     * leaves them, or the values from an earlier parse, untouched.
     */
    public static void loadCachedConfig() {
        String config = AppPreferences.getInstance().getGlobalConfig();
        if (!TextUtils.isEmpty(config)) {
            // saveCache is false because the string came from the cache, so writing it back would
            // store the same value.
            parseConfig(config, false);
        }
    }

    /**
     * A missing string key becomes "" and a missing or non-numeric int key becomes 0, so a server
     * that drops a key clears that setting rather than keeping the old one.
     */
    public static void parseConfig(String config, boolean saveCache) {
        try {
            // Malformed JSON throws here and goes straight to the outer catch, so no field changes
            // and nothing is cached.
            JSONObject json = new JSONObject(config);

            //分享
            ShareInfo model = new ShareInfo();
            // A new ShareInfo is built on every parse, so fields absent from the JSON come out as
            // "" instead of keeping earlier share values.
            model.setIcon(json.optString("share_serverlist_icon"));
            model.setDesc(json.optString("share_serverlist_desc"));
            model.setTitle(json.optString("share_serverlist_title"));
            model.setUrl(json.optString("share_serverlist_url"));
            RemoteConfig.shareInfo = model;

            scoreDesc = json.optString("score_desc");

            //交易 规则
            RemoteConfig.rankDesc = json.optString("rank_desc");
            RemoteConfig.tradingGoodsSaleTip = json.optString("trading_goods_sale_tip");
            RemoteConfig.tradingGoodsSaleAltDesc = json.optString("trading_goods_sale_altdesc");
            RemoteConfig.tradingGoodsUseAltDesc = json.optString("trading_goods_use_altdesc");
            RemoteConfig.tradingRulesUrl = json.optString("trading_rules_url");
            RemoteConfig.medalRuleUrl = json.optString("medal_rule_url");
            RemoteConfig.commentGameRuleTip = json.optString("comment_game_rule_tip");
            RemoteConfig.commentInfoRuleTip = json.optString("comment_info_rule_tip");
            RemoteConfig.buyIntroduce = json.optString("buy_introduce");
            RemoteConfig.sellIntroduce = json.optString("sell_introduce");
            RemoteConfig.tradingGoodsSaleTxt = json.optString("trading_goods_sale_txt");
            RemoteConfig.tradingGoodsUseTxt = json.optString("trading_goods_use_txt");

            //分享
            RemoteConfig.shareYaoqingUrl = json.optString("share_yaoqing_url");

            //返利规则
            RemoteConfig.fanliRuleUrl = json.optString("fanli_rule_url");

            //回收
            RemoteConfig.altidRecycleIntroduce = json.optString("altid_recycle_introduce");

            //是否开启引导
            RemoteConfig.isOpenGuide = json.optInt("is_open_guide");

            //浮标
            RemoteConfig.welfareBuoy = HomeFloatInfo.fromJson(json.optString("welfare_buoy"));
            RemoteConfig.actBuoy = HomeFloatInfo.fromJson(json.optString("act_buoy"));
            RemoteConfig.appBuoy = HomeFloatInfo.fromJson(json.optString("app_buoy"));

            //热门搜索
            RemoteConfig.hotSearchApp = json.optString("hotsearchapp");

            //开服表
            RemoteConfig.androidShowNormal = json.optInt("android_show_normal");
            RemoteConfig.androidShowH5 = json.optInt("android_show_h5");

            //青少年相关
            RemoteConfig.youngstersTips = json.optString("youngsters_tips");

            //更新密码
            RemoteConfig.updatePwdTips = json.optString("update_pwd_tips");

            //用户须知
            RemoteConfig.userRule = json.optString("user_rule");

            //是否可以提现
            RemoteConfig.allowWithdrawal = json.optInt("allow_withdrawal");
            // Deals stay allowed when allow_deal is absent: a config without it gives allowDeal 1,
            // while a missing allow_withdrawal gives allowWithdrawal 0.
            RemoteConfig.allowDeal = json.optInt("allow_deal", 1);
            RemoteConfig.dealTips = json.optString("deal_tips");

            //福利图片
            RemoteConfig.welfareImg = json.optString("welfare_img");

            //赠送会员状态
            RemoteConfig.giveVipStatus = json.optInt("give_vip_status");

            //每日返利任务完成返回信息
            RemoteConfig.returnTask = ReturnTaskInfo.parseTask(json.optString("return_task"));

            //投稿
            RemoteConfig.contributeUrl = json.optString("contribute_url");
            RemoteConfig.contributeDesc = json.optString("contribute_desc");

            // 账号注销
            RemoteConfig.accountCancelSubmitTip = json.optString("account_cancel_submit_tip");
            RemoteConfig.accountCancelWarnTip = json.optString("account_cancel_warn_tip");
            RemoteConfig.accountCancelProtocolUrl = json.optString("account_cancel_protocol_url");

            //微信支付
            RemoteConfig.useWechatpay = json.optInt("use_wechatpay");

            //关注偏好
            RemoteConfig.isShowPreferences = json.optInt("is_show_preferences");
            RemoteConfig.preferencesDesc = json.optString("preferences_desc");
            RemoteConfig.preferencesImg = json.optString("preferences_img");

            //是否弹出榜单页
            RemoteConfig.isPopupRecommend = json.optInt("is_popup_recommend");

            //弹窗显示间隔
            JSONArray arr = json.optJSONArray("popup_interval");
            // Only replaced when popup_interval is an array; otherwise the previous array, or
            // null, remains. For example, [3, 5] becomes int[]{3, 5}.
            if (arr != null) {
                popupInterval = new int[arr.length()];
                for (int i = 0; i < arr.length(); i++) {
                    // getInt throws for an entry such as "x", which aborts the rest of the parse:
                    // later fields keep their old values, and the config is not cached.
                    popupInterval[i] = arr.getInt(i);
                }
            }

            //游戏引流配置
            if (json.has("game_referral_traffic")) {
                // Guarded by has, so a config without the key keeps the previous referral config
                // rather than resetting it. exit_window and ask_question_list below follow the
                // same rule.
                gameReferralTraffic = ChannelGiftConfig.parseJson(json.optString("game_referral_traffic"));
            }

            //大回收是否是原版回收
            RemoteConfig.isOriginalRecycle = json.optInt("is_original_recycle", 0);

            //  tab消息推送地址
            RemoteConfig.tabNotifyUrl = json.optString("tab_notify_url", "");


            // 退出弹窗配置
            if (json.has("exit_window")) {
                exitWindowList = ExitWindowInfo.parseList(json.optString("exit_window"));
            }

            //解答推送配置
            if (json.has("ask_question_list")) {
                askQuestionList = AskQuestionPushInfo.parseList(json.optString("ask_question_list"));
            }

            //安装天数配置
            installDays = json.optInt("install_days", 0);

            //底部导航配置
            if (json.has("button_tab")) {
                // This inner catch lets a bad button_tab value fail alone: bottomBarList keeps its
                // previous value while box_module parsing and the cache write still run.
                try {
                    bottomBarList = HomeBottomBarInfo.parseList(json.optString("button_tab"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            //box 模块配置
            if (json.has("box_module")) {
                try {
                    boxModule = json.optString("box_module");
                } catch (Exception e) {
                    e.printStackTrace();
                    boxModule = "";
                }
            } else {
                boxModule = "";
            }

            //缓存
            if (saveCache) {
                // Reached only if nothing above threw, so a config that fails mid-parse is never
                // stored and the last good cached copy stays.
                AppPreferences.getInstance().setGlobalConfig(config);
            }

        } catch (Exception e) {
            // Failures are only printed; callers get no signal, and fields assigned before the
            // failure keep their new values.
            e.printStackTrace();
        }
    }

}

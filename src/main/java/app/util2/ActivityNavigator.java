/*
 * Turns requests for app screens into Android intents and starts them; every method is static and
 * the class extends SdkNavigator. Almost every open method gets the foreground activity from
 * ActivityStack or SdkNavigator.currentActivity(), returns silently when there is none, puts its
 * arguments into extras under the keys the target screen reads, and calls startActivity. Screens
 * that need an account first check UserSession.isLogin(); when logged out they show a toast, call
 * openLogin, and usually hand DeferredActionRunner a lambda that calls the same method again, so
 * the login check repeats when that lambda runs. Paid screens also return early when
 * UserSession.isPayRestricted(). handleJump maps a JumpInfo type number onto these methods, and
 * the short forwarders near the end serve as pending actions and jump targets.
 */
package app.util2;

import app.popup.SdkNavigator;

import android.net.Uri;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.brivivia.android.ThisApplication;
import com.brivivia.android.common.entity.SeizeTreasureBaseInfo;
import com.brivivia.android.ui.activity.AccountCancellationActivity;
import com.brivivia.android.ui.activity.AccountSettingActivity;
import com.brivivia.android.ui.activity.ActivityAndStrategyActivity;
import com.brivivia.android.ui.activity.AllCouponListActivity;
import com.brivivia.android.ui.activity.AppAllGiftListActivity;
import com.brivivia.android.ui.activity.AppApplyRebateActivity;
import com.brivivia.android.ui.activity.AppCouponActivity;
import com.brivivia.android.ui.activity.AppGameWebActivity;
import com.brivivia.android.ui.activity.AppMyGiftListActivity;
import com.brivivia.android.ui.activity.AppReBindPhoneActivity;
import com.brivivia.android.ui.activity.AppRebateApplyDetailActivity;
import com.brivivia.android.ui.activity.AppRebateHistoryActivity;
import com.brivivia.android.ui.activity.AppRebateListActivity;
import com.brivivia.android.ui.activity.AppServiceCenterActivity;
import com.brivivia.android.ui.activity.AppServiceMsgActivity;
import com.brivivia.android.ui.activity.AppServiceqFaqActivity;
import com.brivivia.android.ui.activity.ApplySaleRoleActivity;
import com.brivivia.android.ui.activity.AuthBridgeActivity;
import com.brivivia.android.ui.activity.BestAppListActivity;
import com.brivivia.android.ui.activity.BindBankCardActivity;
import com.brivivia.android.ui.activity.BossBillActivity;
import com.brivivia.android.ui.activity.BuySaveMoneyHistoryActivity;
import com.brivivia.android.ui.activity.ChargeActivity;
import com.brivivia.android.ui.activity.ChargeTicketActivity;
import com.brivivia.android.ui.activity.ChuanQiOpenServerActivity;
import com.brivivia.android.ui.activity.ChuanqiSearchAppActivity;
import com.brivivia.android.ui.activity.CollectStrategyActivity;
import com.brivivia.android.ui.activity.CommentDetailActivity;
import com.brivivia.android.ui.activity.DownloadManagerActivity;
import com.brivivia.android.ui.activity.ReportDiscountActivity;
import com.brivivia.android.ui.activity.ExchangeCodeActivity;
import com.brivivia.android.ui.activity.FavorStrategyActivity;
import com.brivivia.android.ui.activity.FleaBuyRoleActivity;
import com.brivivia.android.ui.activity.FloatGameVideoActivity;
import com.brivivia.android.ui.activity.GamePreferenceActivity;
import com.brivivia.android.ui.activity.GameRecommendActivity;
import com.brivivia.android.ui.activity.GiftBagDetailActivity;
import com.brivivia.android.ui.activity.GoodsDetailActivity;
import com.brivivia.android.ui.activity.ImagePreviewActivity;
import com.brivivia.android.ui.activity.IntegralDetailActivity;
import com.brivivia.android.ui.activity.IntegralMallListActivity;
import com.brivivia.android.ui.activity.InviteRankingsActivity;
import com.brivivia.android.ui.activity.LoginByAccountActivity;
import com.brivivia.android.ui.activity.LoginByPhoneActivity;
import com.brivivia.android.ui.activity.LotteryActivity;
import com.brivivia.android.ui.activity.MainActivity;
import com.brivivia.android.ui.activity.MakeMoneyTaskListActivity;
import com.brivivia.android.ui.activity.Mock1DetailActivity;
import com.brivivia.android.ui.activity.MockActivity;
import com.brivivia.android.ui.activity.MockGameDetailActivity;
import com.brivivia.android.ui.activity.MsgActivity;
import com.brivivia.android.ui.activity.MyCommentsActivity;
import com.brivivia.android.ui.activity.MyIssueListActivity;
import com.brivivia.android.ui.activity.MyQaActivity;
import com.brivivia.android.ui.activity.MyReportActivity;
import com.brivivia.android.ui.activity.MyTreasureRecordActivity;
import com.brivivia.android.ui.activity.MyTrialTaskListActivity;
import com.brivivia.android.ui.activity.NewGameActivity;
import com.brivivia.android.ui.activity.NewbieWelfareActivity;
import com.brivivia.android.ui.activity.OpenServerActivity;
import com.brivivia.android.ui.activity.OverbalanceBuyRecordListActivity;
import com.brivivia.android.ui.activity.OverbalanceMarketActivity;
import com.brivivia.android.ui.activity.PayRoleActivity;
import com.brivivia.android.ui.activity.PermissionRequestActivity;
import com.brivivia.android.ui.activity.PlayingGamesActivity;
import com.brivivia.android.ui.activity.QAListActivity;
import com.brivivia.android.ui.activity.QaDetailActivity;
import com.brivivia.android.ui.activity.RechargeRankingsActivity;
import com.brivivia.android.ui.activity.RecycleAltAccountActivity;
import com.brivivia.android.ui.activity.SaveMoneyCardActivity;
import com.brivivia.android.ui.activity.SeizeTreasureDetailActivity;
import com.brivivia.android.ui.activity.SeizeTreasureEntranceActivity;
import com.brivivia.android.ui.activity.SelectGameListActivity;
import com.brivivia.android.ui.activity.SelectRoleListActivity;
import com.brivivia.android.ui.activity.ServiceIssueListActivity;
import com.brivivia.android.ui.activity.SettingActivity;
import com.brivivia.android.ui.activity.StrategyDetailActivity;
import com.brivivia.android.ui.activity.SubmitCommentActivity;
import com.brivivia.android.ui.activity.SubmitIssueActivity;
import com.brivivia.android.ui.activity.SubmitQAActivity;
import com.brivivia.android.ui.activity.SubmitStrategyActivity;
import com.brivivia.android.ui.activity.SubmitTransferGameActivity;
import com.brivivia.android.ui.activity.SubscribeGamesActivity;
import com.brivivia.android.ui.activity.ThemeDetailListActivity;
import com.brivivia.android.ui.activity.TradeHistoryActivity;
import com.brivivia.android.ui.activity.TransferGameActivity;
import com.brivivia.android.ui.activity.TransferGameDetailActivity;
import com.brivivia.android.ui.activity.TransferHistoryDetailActivity;
import com.brivivia.android.ui.activity.TreasurePayResultActivity;
import com.brivivia.android.ui.activity.TrendDealActivity;
import com.brivivia.android.ui.activity.TrialTaskDetailActivity;
import com.brivivia.android.ui.activity.TrialTaskListActivity;
import com.brivivia.android.ui.activity.UserInfoActivity;
import com.brivivia.android.ui.activity.UserRankingActivity;
import com.brivivia.android.ui.activity.UserReturnTaskListActivity;
import com.brivivia.android.ui.activity.VideoListActivity;
import com.brivivia.android.ui.activity.WelfareTipsActivity;
import com.brivivia.android.ui.activity.YoungModeChangePwdActivity;
import com.brivivia.android.ui.activity.YoungModeCloseActivity;
import com.brivivia.android.ui.activity.YoungModeFindPwdActivity;
import com.brivivia.android.ui.activity.YoungModeMainActivity;
import com.brivivia.android.ui.activity.YoungModeOpenActivity;
import com.brivivia.android.ui.widget.player.FullVideoPlayerActivity;
import com.brivivia.android.ui2.gamedetail.AppActivityWebActivity;
import com.brivivia.android.ui2.gamedetail.GameActivityListV2Activity;
import com.brivivia.android.ui2.gamedetail.GameDetailActivity;
import com.brivivia.android.ui2.gamedetail.GameDetailCouponListActivity;
import com.brivivia.android.ui2.gamedetail.GameDetailRebateActivity;
import com.brivivia.android.ui2.gamedetail.GameGiftListActivity;
import com.brivivia.android.ui2.gamedetail.GameServerListActivity;
import com.brivivia.android.ui2.gamehub.GameRankActivity;
import com.brivivia.android.ui2.high_score.HighScoreMustPlaySuquActivity;
import com.brivivia.android.ui2.cloud.CloudAppBuyDeviceActivity;
import com.brivivia.android.ui2.cloud.CloudAppBuyNoteActivity;
import com.brivivia.android.ui2.cloud.CloudAppMainActivity;
import com.brivivia.android.ui2.im_group.GroupChatActivity;
import com.brivivia.android.ui2.im_group.GroupNoticeDetailActivity;
import com.brivivia.android.ui2.im_group.GroupNoticeListActivity;
import com.brivivia.android.ui2.im_group.GroupSettingActivity;
import com.brivivia.android.ui2.im_group.GroupUserListActivity;
import com.brivivia.android.ui2.im_group.SearchGroupUserMsgListActivity;
import com.brivivia.android.ui2.im_group.bean.GroupNoticeInfo;
import com.brivivia.android.ui2.im_group.bean.GroupSearchConfigInfo;
import com.brivivia.android.ui2.im_group.bean.GroupSettingConfigInfo;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tuikit.tuichat.bean.GroupInfo;
import chat.ChatEntryInfo;
import chat.GroupChatParams;
import com.brivivia.android.ui2.medal.MedalDetailActivity;
import com.brivivia.android.ui2.medal.MyAllMedalsActivity;
import com.brivivia.sdk.common.entity.MedalInfo;
import app.common.RemoteConfig;
import com.brivivia.android.ui2.home.HomeNewGameOrderListActivity;
import com.brivivia.android.ui2.jingang.FindWannaPlayGameActivity;
import com.brivivia.android.ui2.market.MarketMainActivity;
import com.brivivia.android.ui2.pay.AppVipActivity;
import com.brivivia.android.ui2.personal.NewPersonalCenterActivity;
import com.brivivia.android.ui2.search.SearchAppActivity;
import com.brivivia.android.ui2.sign.SignCenterActivity;
import com.brivivia.android.ui2.sign.SignRecordActivity;
import com.brivivia.android.ui2.sign.SignResultActivity;
import com.brivivia.android.ui2.sign.SignRuleActivity;
import com.brivivia.android.ui2.ralnorio.AppRalnoRioActivity;
import com.brivivia.android.ui2.ralnorio.RalnoRioHistoryActivity;
import com.brivivia.android.ui2.taskcenter.TaskCenterActivity;
import com.brivivia.android.ui2.welfare.Gift648AllListActivity;
import com.brivivia.android.ui2.welfare.GiftVipAllListActivity;
import com.brivivia.sdk.common.core.SdkGlobalConfig;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.entity.GiftInfo;
import com.brivivia.sdk.common.entity.ImageInfo;
import com.brivivia.sdk.common.entity.JumpInfo;
import com.brivivia.sdk.common.entity.RebateInfo;
import com.brivivia.sdk.common.entity.RebateRecordInfo;
import com.brivivia.sdk.common.entity.ServiceInfo;
import com.brivivia.sdk.common.user.UserInfo;
import com.brivivia.sdk.ui.activity.SdkBindPhoneActivity;
import com.brivivia.sdk.ui.activity.SdkIdentityCollectNewActivity;
import com.qiyukf.nimlib.sdk.RequestCallback;
import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.YSFOptions;
import com.qiyukf.unicorn.api.YSFUserInfo;

import java.util.ArrayList;
import java.util.List;

import app.common.AppManager;
import app.price.ActivityUtils;

import app.user.UserCache;
import account.UserSession;

import log.Logger;

import lifecycle.ActivityStack;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import toast.ToastUtils;

/**
 * 统一的页面跳转入口
 */
public class ActivityNavigator extends SdkNavigator {

    /**
     * 打开登录或注册页面
     */
    public static void openLogin(String username) {
        // Picks the login screen from the current state: nothing happens when there is no
        // foreground activity or the user is already logged in. If the stored last login type is
        // 3, the phone-login helper starts. Otherwise LoginByAccountActivity opens when a username
        // is passed or a last user is cached, and the phone-login helper starts when neither is
        // available.
        Activity activity = ActivityStack.getInstance().getCurrentActivity();
        if (activity == null) {
            return;
        }

        if (UserSession.isLogin()) {
            return;
        }

        // A login page already in front is finished before a new login screen is started, so this
        // path does not leave two login pages on the back stack; the new intent is still started
        // from the finishing activity.
        if (activity instanceof LoginByAccountActivity
                || activity instanceof LoginByPhoneActivity) {
            activity.finish();
        }

        /**
         * 优先判断上次登录类型
         */
        if (AppPreferences.getInstance().getLastLoginType() == 3) {
            // The last-login-type check comes before the username check. For example,
            // openLogin("abc") with a stored type of 3 starts the phone login, and the passed name
            // is never used.
            PhoneLoginHelper.getInstance().startLogin();
        } else {
            // intent stays null on the phone-login branch below, and that is what keeps the final
            // startActivity call from running there.
            Intent intent = null;

            // Example: openLogin(null) with a cached last user opens LoginByAccountActivity with
            // no username extra; with no cached user and an empty name, the phone-login helper
            // starts instead.
            UserInfo userInfo = UserCache.getLastUserInfo();

            // 如果传入用户名就用传入的，否则用读取本地记录的用户名进行登录
            if (!TextUtils.isEmpty(username)) {
                intent = new Intent(activity, LoginByAccountActivity.class);
                intent.putExtra("username", username);
            } else if (userInfo != null) {
                intent = new Intent(activity, LoginByAccountActivity.class);
            } else {
                PhoneLoginHelper.getInstance().startLogin();
            }

            if (intent != null) {
                activity.startActivity(intent);
            }
        }
    }

    /**
     * 打开登录或注册页面
     */
    public static void openLogin() {
        // Same as passing null, so the choice of screen rests only on the last login type and on
        // whether a last user is cached.
        openLogin(null);
    }

    /**
     * 打开主页-Tab
     *
     * @param tab       Tab序号
     * @param subTab    子tab序号
     * @param bundle    附加参数，可为空
     */
    public static void openMainTab(int tab, int subTab, Bundle bundle) {
        // The tab and sub-tab indexes travel as tabId and subTabId. Any bundle is merged in after
        // them, so a bundle holding its own tabId or subTabId key overrides the two int arguments.
        Activity activity = ActivityStack.getInstance().getCurrentActivity();
        if (activity == null) {
            return;
        }

        // 打开主页
        Intent intent = new Intent(activity, MainActivity.class);
        // With FLAG_ACTIVITY_CLEAR_TOP, if MainActivity is already in the task, the activities
        // above it are removed instead of a further copy being pushed on top of them.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("tabId", tab); // 增加参数，打开指定的Tab
        intent.putExtra("subTabId", subTab);

        if (bundle != null) {
            intent.putExtras(bundle);
        }
        activity.startActivity(intent);
    }

    /**
     * 打开游戏福利页面
     */
    public static void openWelfareTips(int type, String title) {
        // Unlike the other entries, this one starts from the application context that AppManager
        // supplies rather than the foreground activity, so it does not depend on an activity being
        // on screen.
        Context context = AppManager.getInstance().getContext();
        Intent intent = new Intent(context, WelfareTipsActivity.class);
        intent.putExtra("INTENT_KEY_TYPE", type);
        intent.putExtra("INTENT_KEY_TITLE", title);
        // Android requires FLAG_ACTIVITY_NEW_TASK when startActivity is called on a non-activity
        // context such as the application context; without the flag the platform can reject the
        // launch.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 打开攻略/活动中心
     *
     * @param defTab 默认tab
     */
    public static void openActivityStrategy(int defTab) {
        // defTab travels as INTENT_KEY_TABINDEX; handleJump passes 0 for jump type 14 and 1 for
        // jump type 23.
        Activity activity = ActivityStack.getInstance().getCurrentActivity();
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, ActivityAndStrategyActivity.class);
        intent.putExtra("INTENT_KEY_TABINDEX", defTab);
        activity.startActivity(intent);
    }

    /**
     * 打开最新上架
     *
     * @param tabIndex 游戏分类选择序号
     */
    public static void openNewGameList(int tabIndex) {
        // tabIndex travels as key_tab_index; openNewGameDefault, which jump type 12 calls, passes
        // 0.
        Activity activity = ActivityStack.getInstance().getCurrentActivity();
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, NewGameActivity.class);
        intent.putExtra("key_tab_index", tabIndex);
        activity.startActivity(intent);
    }

    /**
     * 打开全部优惠券
     */
    public static void openAllCoupons() {
        // Has no login check, so guests can open the full coupon list; jump type 78 lands here.
        Activity activity = ActivityStack.getInstance().getCurrentActivity();
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, AllCouponListActivity.class);
        activity.startActivity(intent);
    }

    /**
     * 打开游戏详情页面
     *
     * @param appId       应用ID
     * @param appName     应用名
     * @param showTabIdx  打开游戏详情时显示的tab序号
     * @param isShowGuide 是否显示引导
     * @param source      来源
     * @param isAutoDown  是否进入游戏详情后自动下载游戏
     */
    public static void openGameDetailNoAuto(String appId, String appName, int showTabIdx, boolean isShowGuide, String source, boolean isAutoDown) {
        // Forwards every argument unchanged to openGameDetailFull and adds an empty entrance
        // label.
        openGameDetailFull(appId, appName, showTabIdx, isShowGuide, source, isAutoDown, "");
    }

    /**
     * 打开游戏详情页面
     *
     * @param appId      应用ID
     * @param appName    应用名
     * @param showTabIdx 打开游戏详情时显示的tab序号
     */
    public static void openGameDetailByTab(String appId, String appName, int showTabIdx) {
        // Shorthand with no guide, an empty source and no auto-download. handleJump uses it for
        // jump types 11, 25 and 27, with tab 0, 1 and 2 respectively.
        openGameDetailNoAuto(appId, appName, showTabIdx, false, "", false);
    }


    /**
     * 打开游戏详情页面
     *
     * @param appId   应用ID
     * @param appName 应用名
     */
    public static void openGameDetailByName(String appId, String appName) {
        // Opens the detail page on its first tab, index 0, with the same defaults as
        // openGameDetailByTab.
        openGameDetailByTab(appId, appName, 0);
    }

    /**
     * 打开游戏详情页面自动下载
     *
     * @param appId   应用ID
     * @param appName 应用名
     */
    public static void openGameDetailAutoDownload(String appId, String appName) {
        // Tab 0, no guide, an empty source, autoDown true and an empty entrance.
        openGameDetailNoAuto(appId, appName, 0, false, "", true);
    }

    /**
     * 打开游戏详情页面 自动下载
     *
     * @param appId    应用ID
     * @param appName  应用名
     * @param entrance 来源
     */
    public static void openGameDetailEntrance(String appId, String appName, String entrance) {
        // Calls openGameDetailFull directly instead of going through openGameDetailNoAuto, because
        // only the full method takes an entrance label; tab 0, no guide, an empty source and
        // auto-download on are fixed.
        openGameDetailFull(appId, appName, 0, false, "", true, entrance);
    }

    /**
     * 打开游戏详情页面
     *
     * @param appId      应用ID
     * @param appName    应用名
     * @param showTabIdx 打开游戏详情时显示的tab序号
     * @param autoDown   是否进入游戏详情后自动下载游戏
     */
    public static void openGameDetailFull(String appId, String appName, int showTabIdx, boolean isShowGuide, String source, boolean autoDown, String entrance) {

        // appId无效时不跳转；解析异常时继续
        try {
            // Examples: null or "" returns before any parsing. "0" or "-7" parses to a value of 0
            // or less, is logged and returns. "1024" passes. "abc" makes parseInt throw
            // NumberFormatException, which the catch below prints, and control then falls through
            // to the launch steps.
            if (TextUtils.isEmpty(appId) || Integer.parseInt(appId) <= 0) {
                Logger.log("GameDetailActitity跳转失败，原因 appid =" + appId);
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // While MockActivity.isActive is set, each game-detail request from every overload above
        // goes to MockGameDetailActivity with only the id and name; the tab, guide, source,
        // auto-download and entrance values are dropped. This check runs before the activity
        // lookup, because openMockGameDetail performs its own lookup.
        if (MockActivity.isActive) {
            openMockGameDetail(appId, appName);
            return;
        }

        Activity activity = ActivityStack.getInstance().getCurrentActivity();
        if (activity == null) {
            return;
        }

        // 跳转到应用详情逻辑
        Intent intent = new Intent(activity, GameDetailActivity.class);
        // These extra keys must match what GameDetailActivity reads; an extra written under a key
        // the reader does not ask for is simply not found, and the reader falls back to its
        // default.
        intent.putExtra("key_app_id", appId);
        intent.putExtra("key_app_name", appName);
        intent.putExtra("key_tab_index", showTabIdx);
        intent.putExtra("KEY_IS_SHOW_GUIDE", isShowGuide);
        intent.putExtra("KEY_SOURCE", source);
        intent.putExtra("KEY_AUTO_DOWNLOAD", autoDown);
        intent.putExtra("KEY_ENTRANCE", entrance);
        activity.startActivity(intent);
    }

    /**
     * 打开游戏活动列表页面
     *
     * @param appId 应用ID
     */
    public static void openActivityListV2(String appId) {
        // The app id travels as intent_key_id, the same key that openServerList and
        // openThemeDetail use for their ids.
        Activity activity = ActivityStack.getInstance().getCurrentActivity();
        if (activity == null) {
            return;
        }

        Intent intent = new Intent(activity, GameActivityListV2Activity.class);
        intent.putExtra("intent_key_id", appId);
        activity.startActivity(intent);
    }

    /**
     * 打开网络页面
     */
    public static void openWebUrl(String url, String title) {
        // The url is passed through without a check. A null title is turned into "" before it goes
        // into the bundle, so the page always receives a title string under the title key.
        Activity activity = ActivityStack.getInstance().getCurrentActivity();
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, AppGameWebActivity.class);

        Bundle bundle = new Bundle();
        bundle.putString("web_url", url);
        bundle.putString("title", title != null ? title : "");
        intent.putExtras(bundle);

        activity.startActivity(intent);
    }

    /**
     * 打开网络页面
     */
    public static void openWebUrlNoTitle(String url) {
        // Empty title; openMedalHelp uses this to show the medal rules page.
        openWebUrl(url, "");
    }

    /**
     * 游戏关联活动网页
     */
    public static void openActivityWeb(String url, String title, String activityInfo) {
        // Uses the same bundle as openWebUrl plus activity_info. handleJump calls this for type 2
        // when the jump's localExtType equals GameActivityInfo, passing getLocalExt() as
        // activityInfo.
        Activity activity = ActivityStack.getInstance().getCurrentActivity();
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, AppActivityWebActivity.class);

        Bundle bundle = new Bundle();
        bundle.putString("web_url", url);
        bundle.putString("title", title != null ? title : "");
        bundle.putString("activity_info", activityInfo);
        intent.putExtras(bundle);

        activity.startActivity(intent);
    }

    /**
     * 打开专题详情
     */
    public static void openThemeDetail(String id, String title) {
        // A null title becomes "", but the id is passed as it is, even when null; handleJump type
        // 58 calls this without checking the id.
        Activity activity = ActivityStack.getInstance().getCurrentActivity();
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, ThemeDetailListActivity.class);
        intent.putExtra("intent_key_id", id);
        intent.putExtra("intent_key_title", title == null ? "" : title);
        activity.startActivity(intent);
    }

    /**
     * 打开攻略详情页
     */
    public static void openStrategyDetail(String strategyId) {
        // The extra key is a constant of StrategyDetailActivity itself, so writer and reader share
        // one name; jump type 24 calls this only with a non-empty id.
        Activity activity = ActivityStack.getInstance().getCurrentActivity();
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, StrategyDetailActivity.class);
        intent.putExtra(StrategyDetailActivity.EXTRA_STRATEGY_ID, strategyId);
        activity.startActivity(intent);
    }

    /**
     * 打开游戏评论详情
     */
    public static void openCommentDetail(String commentId) {
        // Jump type 26 calls this only with a non-empty comment id; the key constant belongs to
        // CommentDetailActivity.
        Activity activity = ActivityStack.getInstance().getCurrentActivity();
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, CommentDetailActivity.class);
        intent.putExtra(CommentDetailActivity.commentIdKey, commentId);
        activity.startActivity(intent);
    }

    /**
     * 打开提交评论页面
     */
    public static void openSubmitComment(int type, String gameId, String commentId, String toNickName) {
        // Each argument goes under a key constant defined on SubmitCommentActivity: the comment
        // type, the content id (gameId), the id of the comment being answered, and the nickname
        // shown as the reply hint.
        Activity activity = ActivityStack.getInstance().getCurrentActivity();
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, SubmitCommentActivity.class);
        intent.putExtra(SubmitCommentActivity.commentTypeKey, type);
        intent.putExtra(SubmitCommentActivity.contentIdKey, gameId);
        intent.putExtra(SubmitCommentActivity.toCommentIdKey, commentId);
        intent.putExtra(SubmitCommentActivity.replyHintKey, toNickName);
        activity.startActivity(intent);
    }

    /**
     * 打开提交攻略页面
     */
    public static void openSubmitStrategy(String appId) {
        Activity activity = ActivityStack.getInstance().getCurrentActivity();
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, SubmitStrategyActivity.class);
        intent.putExtra(SubmitCommentActivity.contentIdKey, appId);
        activity.startActivity(intent);
    }

    /**
     * 打开更多游戏礼包
     */
    public static void openGameGiftList(AppInfo appInfo, List<GiftInfo> freeGiftList, List<GiftInfo> vipGiftList, boolean hasActivityInfo) {
        // Gets the activity through SdkNavigator.currentActivity() rather than ActivityStack. The
        // app info and both gift lists travel together as one GameGiftListActivity.IntentData
        // under DATA_TARGET_APP_INFO instead of as separate extras.
        Activity activity = SdkNavigator.currentActivity();
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, GameGiftListActivity.class);

        GameGiftListActivity.IntentData data = new GameGiftListActivity.IntentData();
        data.appInfo = appInfo;
        data.freeGifts = freeGiftList;
        data.rechargeGifts = vipGiftList;
        // The boolean is stored as an int flag: true becomes 1 and false becomes 0.
        data.hasActivityInfo = hasActivityInfo ? 1 : 0;

        intent.putExtra("DATA_TARGET_APP_INFO", data);

        activity.startActivity(intent);
    }

    /**
     * 打开高福利列表
     */
    public static void openGiftVipList() {
        // When logged out, this shows the toast, opens login and then registers this same method
        // as the pending action through a method reference. When that action runs, the login check
        // is evaluated again, so it does not open the list while the user is still logged out.
        if (!UserSession.isLogin()) {
            ToastUtils.showToast("请先登录");
            openLogin();
            // 设置待执行动作
            DeferredActionRunner.getInstance().setPendingAction(ActivityNavigator::openGiftVipList);
            return;
        }

        Activity activity = SdkNavigator.currentActivity();
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, GiftVipAllListActivity.class);
        activity.startActivity(intent);
    }

    /**
     * 打开648礼包列表
     */
    public static void openGift648List() {
        // Same gate and method-reference pending action as openGiftVipList; jump type 98 lands
        // here.
        if (!UserSession.isLogin()) {
            ToastUtils.showToast("请先登录");
            openLogin();
            // 设置待执行动作
            DeferredActionRunner.getInstance().setPendingAction(ActivityNavigator::openGift648List);
            return;
        }

        Activity activity = SdkNavigator.currentActivity();
        if (activity == null) {
            return;
        }
        activity.startActivity(new Intent(activity, Gift648AllListActivity.class));
    }


    /**
     * 打开礼包详情页面
     */
    public static void openGiftBagDetail(GiftInfo giftInfo, AppInfo appInfo) {
        // Has no login check; the gift and its app travel as the extras intent_key_gift and
        // intent_key_appinfo.
        Activity activity = ActivityStack.getInstance().getCurrentActivity();
        if (activity == null) {
            return;
        }

        Intent intent = new Intent(activity, GiftBagDetailActivity.class);
        intent.putExtra("intent_key_gift", giftInfo);
        intent.putExtra("intent_key_appinfo", appInfo);
        activity.startActivity(intent);
    }

    /**
     * 打开评论列表
     */
    public static void openMyComments(String userId) {
        // 未登录且未指定用户时需要登录
        if (!UserSession.isLogin() && TextUtils.isEmpty(userId)) {
            // Here the toast follows openLogin and no pending action is stored, so after logging
            // in the user has to open the list again.
            openLogin();
            ToastUtils.showToast("请先登录");
            return;
        }

        Activity activity = ActivityStack.getInstance().getCurrentActivity();
        if (activity == null) {
            return;
        }

        Intent intent = new Intent(activity, MyCommentsActivity.class);
        // A logged-in user with an empty userId gets here with that empty or null id, which is
        // passed unchanged. handleJump type 49 passes null, so from a jump a guest is always sent
        // to login.
        intent.putExtra("INTENT_KEY_USER_ID", userId);
        activity.startActivity(intent);
    }

    /**
     * 打开游戏在玩
     */
    public static void openPlayingGames(String userId) {
        // 未登录且未指定用户时需要登录
        if (!UserSession.isLogin() && TextUtils.isEmpty(userId)) {
            // Same rule as openMyComments: a guest can view another user's list by passing that
            // user's id, and no pending action is stored when login is required.
            openLogin();
            ToastUtils.showToast("请先登录");
            return;
        }

        Activity activity = ActivityStack.getInstance().getCurrentActivity();
        if (activity == null) {
            return;
        }

        // Jump type 47 passes null, so from a jump this always shows the user's own list and needs
        // a login.
        Intent intent = new Intent(activity, PlayingGamesActivity.class);
        intent.putExtra("INTENT_KEY_USER_ID", userId);
        activity.startActivity(intent);
    }

    /**
     * 打开预约游戏
     */
    public static void openSubscribeGames(String userId) {
        // 未登录且未指定用户时需要登录
        if (!UserSession.isLogin() && TextUtils.isEmpty(userId)) {
            // Same rule as openMyComments; jump type 48 passes a null id, so a guest coming from a
            // jump takes this branch.
            openLogin();
            ToastUtils.showToast("请先登录");
            return;
        }

        Activity activity = ActivityStack.getInstance().getCurrentActivity();
        if (activity == null) {
            return;
        }

        Intent intent = new Intent(activity, SubscribeGamesActivity.class);
        intent.putExtra("INTENT_KEY_USER_ID", userId);
        activity.startActivity(intent);
    }

    /**
     * 打开收藏攻略
     */
    public static void openFavorStrategy(String userId) {
        // 未登录且未指定用户时需要登录
        if (!UserSession.isLogin() && TextUtils.isEmpty(userId)) {
            // Same rule as openMyComments; jump type 50 passes a null id and therefore always
            // needs a login.
            openLogin();
            ToastUtils.showToast("请先登录");
            return;
        }

        Activity activity = ActivityStack.getInstance().getCurrentActivity();
        if (activity == null) {
            return;
        }

        Intent intent = new Intent(activity, FavorStrategyActivity.class);
        intent.putExtra("INTENT_KEY_USER_ID", userId);
        activity.startActivity(intent);
    }

    /**
     * 打开开服列表
     */
    public static void openOpenServer2() {
        // Has no login check; jump type 6 lands here.
        Activity activity = ActivityStack.getInstance().getCurrentActivity();
        if (activity == null) {
            return;
        }
        activity.startActivity(new Intent(activity, OpenServerActivity.class));
    }

    /**
     * 打开传奇搜索
     */
    public static void openChuanqiSearch(String name, String keyword) {
        Activity activity = ActivityStack.getInstance().getCurrentActivity();
        if (activity == null) {
            return;
        }
        // The two strings go to separate extras: name as SEARCH_HOT_WORD and keyword as
        // SEARCH_KEY_WORD.
        Intent intent = new Intent(activity, ChuanqiSearchAppActivity.class);
        intent.putExtra("SEARCH_HOT_WORD", name);
        intent.putExtra("SEARCH_KEY_WORD", keyword);
        activity.startActivity(intent);
    }

    /**
     * 打开传奇开服
     */
    public static void openChuanQiServer() {
        Activity activity = ActivityStack.getInstance().getCurrentActivity();
        if (activity == null) {
            return;
        }
        activity.startActivity(new Intent(activity, ChuanQiOpenServerActivity.class));
    }


    /**
     * 打开游戏开服列表
     */
    public static void openServerList(String appId) {
        Activity activity = ActivityStack.getInstance().getCurrentActivity();
        if (activity == null) {
            return;
        }
        // The app id uses intent_key_id, the key that openActivityListV2 also uses.
        Intent intent = new Intent(activity, GameServerListActivity.class);
        intent.putExtra("intent_key_id", appId);
        activity.startActivity(intent);
    }


    /**
     * 打开个人中心
     */
    public static void openPersonalCenter(String userId) {
        Activity activity = ActivityStack.getInstance().getCurrentActivity();
        if (activity == null) {
            return;
        }
        // Has no login check; the id is passed as INTENT_KEY_USER_ID even when null, and jump type
        // 46 calls this only with a non-empty id.
        Intent intent = new Intent(activity, NewPersonalCenterActivity.class);
        intent.putExtra("INTENT_KEY_USER_ID", userId);
        activity.startActivity(intent);
    }

    /**
     * 打开热卖排行
     */
    public static void openBestAppList(String customTag, int showTabIdx) {
        Activity activity = ActivityStack.getInstance().getCurrentActivity();
        if (activity == null) {
            return;
        }
        // customTag travels as KEY_TAB_CONFIG and the tab as KEY_TAB_INDEX. Jump type 79 passes
        // the jump's ext, or "" when that is null, together with tab 0.
        Intent intent = new Intent(activity, BestAppListActivity.class);
        intent.putExtra("KEY_TAB_CONFIG", customTag);
        intent.putExtra("KEY_TAB_INDEX", showTabIdx);
        activity.startActivity(intent);
    }

    /**
     * 打开用户信息设置
     */
    public static void openUserInfo() {
        Activity activity = ActivityStack.getInstance().getCurrentActivity();
        if (activity == null) {
            return;
        }
        // Has no login check; jump type 52 lands here.
        activity.startActivity(new Intent(activity, UserInfoActivity.class));
    }


    /**
     * 打开账单
     */
    public static void openBossBill() {
        Activity activity = ActivityStack.getInstance().getCurrentActivity();
        if (activity == null) {
            return;
        }
        // Has no login check; jump type 91 lands here.
        activity.startActivity(new Intent(activity, BossBillActivity.class));
    }


    /**
     * 账号安全中心
     */
    public static void openAccountSetting() {
        Activity activity = ActivityStack.getInstance().getCurrentActivity();
        if (activity == null) {
            return;
        }
        // Has no login check; jump type 54 lands here.
        activity.startActivity(new Intent(activity, AccountSettingActivity.class));

    }

    /**
     * 打开绑定银行卡
     */
    public static void openBindBankCard() {
        Activity activity = ActivityStack.getInstance().getCurrentActivity();
        if (activity == null) {
            return;
        }
        activity.startActivity(new Intent(activity, BindBankCardActivity.class));
    }

    /**
     * 打开新版身份采集
     * INTENT_FORCIBLY_IDENTITY：强行显示采集页面
     */
    public static void openIdentityCollectNew() {
        Activity activity = ActivityStack.getInstance().getCurrentActivity();
        if (activity == null) {
            return;
        }

        // The INTENT_FORCIBLY_IDENTITY extra, with value 1, is added only while
        // MockActivity.isActive; at other times the extra is absent and the screen reads its
        // default. Jump type 57 lands here.
        Intent intent = new Intent(activity, SdkIdentityCollectNewActivity.class);
        if (MockActivity.isActive) {
            intent.putExtra("INTENT_FORCIBLY_IDENTITY", 1);
        }
        activity.startActivity(intent);
    }


    /**
     * 打开我的返利
     */
    public static void openRebateList() {
        // 未登录需要登录
        if (!UserSession.isLogin()) {
            // The pending action is openRebateListDefault, which simply calls this method again,
            // so the login check runs a second time when it fires; jump types 7 and 15 land here.
            openLogin();
            ToastUtils.showToast("请先登录");
            // 设置待执行动作
            DeferredActionRunner.getInstance().setPendingAction(() -> openRebateListDefault());
            return;
        }

        Activity activity = ActivityStack.getInstance().getCurrentActivity();
        if (activity == null) {
            return;
        }
        activity.startActivity(new Intent(activity, AppRebateListActivity.class));
    }


    /**
     * 用户排行榜
     */
    public static void openUserRanking(int defaultTabIndex, String userId) {
        Activity activity = ActivityStack.getInstance().getCurrentActivity();
        if (activity == null) {
            return;
        }

        // defaultTabIndex travels as KEY_TYPE. Jump types 32 to 35 pass tabs 0 to 3 with a null
        // user id; this method never checks login.
        Intent intent = new Intent(activity, UserRankingActivity.class);
        intent.putExtra("KEY_TYPE", defaultTabIndex);
        intent.putExtra("INTENT_KEY_USER_ID", userId);
        activity.startActivity(intent);
    }

    /**
     * 用户充值排行榜
     */
    public static void openRechargeRankings() {
        // 未登录需要登录
        if (!UserSession.isLogin()) {
            // The pending action is openRechargeDefault, a forwarder back to this method; jump
            // type 13 lands here.
            ToastUtils.showToast("请先登录");
            openLogin();
            // 设置待执行动作
            DeferredActionRunner.getInstance().setPendingAction(() -> openRechargeDefault());
            return;
        }

        Activity activity = ActivityStack.getInstance().getCurrentActivity();
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, RechargeRankingsActivity.class);
        activity.startActivity(intent);
    }

    /**
     * 邀请排行榜
     */
    public static void openInviteRankings() {
        // 未登录需要登录
        if (!UserSession.isLogin()) {
            // The pending action is openInviteDefault, a forwarder back to this method; jump type
            // 21 lands here.
            ToastUtils.showToast("请先登录");
            openLogin();
            // 设置待执行动作
            DeferredActionRunner.getInstance().setPendingAction(() -> openInviteDefault());
            return;
        }

        Activity activity = ActivityStack.getInstance().getCurrentActivity();
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, InviteRankingsActivity.class);
        activity.startActivity(intent);
    }

    /**
     * 回收小号
     */
    public static void openRecycleAltAccount(int tabIndex, int subTabIndex) {
        // Requires login, but no pending action is stored, so the user opens the page again after
        // logging in. Jump type 63 opens tab 0, sub-tab 1.
        if (!UserSession.isLogin()) {
            ToastUtils.showToast("请先登录");
            openLogin();
            return;
        }
        Activity activity = ActivityStack.getInstance().getCurrentActivity();
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, RecycleAltAccountActivity.class);
        intent.putExtra("INTENT_KEY_TABINDEX", tabIndex);
        intent.putExtra("INTENT_KEY_SUB_TABINDEX", subTabIndex);
        activity.startActivity(intent);
    }

    /**
     * 打开游戏优惠券
     *
     * @param appInfo 游戏详情
     */
    public static void openGameCouponList(AppInfo appInfo) {
        Activity activity = SdkNavigator.currentActivity();
        if (activity == null) {
            return;
        }
        // The whole AppInfo travels as the single KEY_APPINFO extra.
        Intent intent = new Intent(activity, GameDetailCouponListActivity.class);
        intent.putExtra("KEY_APPINFO", appInfo);
        activity.startActivity(intent);
    }


    /**
     * 打开自助返利
     *
     * @param applyType 申请类型
     */
    public static void openGameRebate(int applyType, String desc) {
        Activity activity = SdkNavigator.currentActivity();
        if (activity == null) {
            return;
        }
        // applyType goes under KEY_APPLY_TYPE and the description text under KEY_REBATE_TEXT.
        Intent intent = new Intent(activity, GameDetailRebateActivity.class);
        intent.putExtra("KEY_APPLY_TYPE", applyType);
        intent.putExtra("KEY_REBATE_TEXT", desc);
        activity.startActivity(intent);
    }

    /**
     * 打开返利申请详情
     */
    public static void openRebateApplyDetail(RebateRecordInfo itemData) {
        // A null record stops with a 数据为空 (empty data) toast before the activity lookup, so the
        // detail page never opens without a record.
        if (itemData == null) {
            ToastUtils.showToast("数据为空");
            return;
        }
        Activity activity = SdkNavigator.currentActivity();
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, AppRebateApplyDetailActivity.class);
        intent.putExtra("KEY_DATA", itemData);
        activity.startActivity(intent);
    }


    /**
     * 打开申请返利
     *
     * @param rebateInfo 返利信息
     * @param optType    操作类型
     */
    public static void openApplyRebate(RebateInfo rebateInfo, int optType) {
        // Same null guard as openRebateApplyDetail; optType travels as KEY_OPT_TYPE next to the
        // rebate under KEY_DATA.
        if (rebateInfo == null) {
            ToastUtils.showToast("数据为空");
            return;
        }

        Activity activity = ActivityStack.getInstance().getCurrentActivity();
        if (activity == null) {
            return;
        }

        Intent intent = new Intent(activity, AppApplyRebateActivity.class);
        intent.putExtra("KEY_DATA", rebateInfo);
        intent.putExtra("KEY_OPT_TYPE", optType);
        activity.startActivity(intent);
    }

    /**
     * 打开自助返利 -记录
     */
    public static void openRebateHistory2() {
        // Has no login check of its own; handleJump type 16 puts the login gate in front and
        // stores openRebateHistoryDefault as the pending action.
        Activity activity = SdkNavigator.currentActivity();
        if (activity == null) {
            return;
        }
        activity.startActivity(new Intent(activity, AppRebateHistoryActivity.class));
    }


    /**
     * 打开切换角色
     */
    public static void openSelectRoleList(AppInfo appInfo, int type) {
        Activity activity = ActivityStack.getInstance().getCurrentActivity();
        if (activity == null) {
            return;
        }
        // The app info uses the appInfoKey constant of SelectRoleListActivity, while the type uses
        // the literal key KEY_TYPE.
        Intent intent = new Intent(activity, SelectRoleListActivity.class);
        intent.putExtra(SelectRoleListActivity.appInfoKey, appInfo);
        intent.putExtra("KEY_TYPE", type);
        activity.startActivity(intent);
    }

    /**
     * 打开切换游戏
     */
    public static void openSelectGameList(int type) {
        Activity activity = ActivityStack.getInstance().getCurrentActivity();
        if (activity == null) {
            return;
        }
        // type travels as KEY_TYPE, the same literal key that openSelectRoleList uses.
        Intent intent = new Intent(activity, SelectGameListActivity.class);
        intent.putExtra("KEY_TYPE", type);
        activity.startActivity(intent);

    }

    /**
     * 打开客服中心-客服问题
     */
    public static void openServiceQuestions(int typeId, String title) {
        Activity activity = ActivityStack.getInstance().getCurrentActivity();
        if (activity == null) {
            return;
        }

        // typeId is an int here, while openSubmitIssue passes its typeId as a String under the
        // same KEY_TYPE_ID key; each screen reads the type that its own caller writes.
        Intent intent = new Intent(activity, ServiceIssueListActivity.class);
        intent.putExtra("KEY_TYPE_ID", typeId);
        intent.putExtra("KEY_TITLE", title);
        activity.startActivity(intent);
    }

    /**
     * 打开客服中心
     */
    public static void openServiceCenter2() {
        Activity activity = ActivityStack.getInstance().getCurrentActivity();
        if (activity == null) {
            return;
        }
        // Has no login check; jump type 51 lands here.
        activity.startActivity(new Intent(activity, AppServiceCenterActivity.class));
    }

    /**
     * 打开客服常见问题
     */
    public static void openServiceFaq() {
        Activity activity = ActivityStack.getInstance().getCurrentActivity();
        if (activity == null) {
            return;
        }
        activity.startActivity(new Intent(activity, AppServiceqFaqActivity.class));
    }

    /**
     * 打开客服消息
     */
    public static void openServiceMsg() {
        // 未登录需要登录
        if (!UserSession.isLogin()) {
            // The pending action is openServiceMsgDefault, which calls back into this method; jump
            // type 10 lands here.
            ToastUtils.showToast("请先登录");
            openLogin();
            // 设置待执行动作
            DeferredActionRunner.getInstance().setPendingAction(() -> openServiceMsgDefault());
            return;
        }
        Activity activity = ActivityStack.getInstance().getCurrentActivity();
        if (activity == null) {
            return;
        }
        activity.startActivity(new Intent(activity, AppServiceMsgActivity.class));
    }

    /**
     * 打开提交问题
     */
    public static void openSubmitIssue(String typeId, String title) {
        // 未登录需要登录
        if (!UserSession.isLogin()) {
            // The lambda captures typeId and title, which are effectively final parameters, so the
            // same question type and title are used when the action runs after login. Jump type 70
            // passes the jump's id and title.
            openLogin();
            ToastUtils.showToast("请先登录");
            // 设置待执行动作
            DeferredActionRunner.getInstance().setPendingAction(() -> openSubmitIssueDefault(typeId, title));
            return;
        }

        Activity activity = ActivityStack.getInstance().getCurrentActivity();
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, SubmitIssueActivity.class);
        intent.putExtra("KEY_TYPE_ID", typeId);
        intent.putExtra("KEY_TITLE", title);
        activity.startActivity(intent);
    }

    /**
     * 打开人工客服
     */
    public static void openServiceChat() {
        // Opens the customer-service chat through the Unicorn SDK. The consult source carries the
        // title 客服中心 and, when SdkGlobalConfig has service info, its group id. For a logged-in
        // user the profile is uploaded with Unicorn.setUserInfo first, and the chat page opens
        // only in that call's success callback; a guest gets the chat page at once with no
        // profile.
        ConsultSource source = new ConsultSource(null, "客服中心", null);
        ServiceInfo serviceInfo = SdkGlobalConfig.getInstance().getServiceInfo();
        if (serviceInfo != null) {
            source.groupId = serviceInfo.getGroupId();
        }
        // The options object comes from ThisApplication and is changed in place. The title is
        // centered here, and rightAvatar is set later in the success callback, just before the
        // page opens.
        YSFOptions options = ThisApplication.getYsfOptions();
        if (options != null) {
            options.uiCustomization.titleCenter = true;
        }
        if (UserSession.isLogin()) {
            YSFUserInfo userInfo = new YSFUserInfo();
            userInfo.userId = UserSession.getUserId();
            try {
                // 上报给客服系统的用户资料
                JSONArray array = new JSONArray();
                JSONObject phoneItem = new JSONObject();
                phoneItem.put("key", "mobile_phone");
                phoneItem.put("value", UserSession.getPhone());
                array.put(phoneItem);
                JSONObject avatarItem = new JSONObject();
                avatarItem.put("key", "avatar");
                avatarItem.put("value", UserSession.getAvatar());
                array.put(avatarItem);
                JSONObject nickNameItem = new JSONObject();
                nickNameItem.put("index", 0);
                nickNameItem.put("key", "nickname");
                nickNameItem.put("label", "昵称");
                nickNameItem.put("value", UserSession.getNickName());
                array.put(nickNameItem);
                JSONObject userNameItem = new JSONObject();
                userNameItem.put("index", 1);
                userNameItem.put("key", "username");
                userNameItem.put("label", "用户名");
                userNameItem.put("value", UserSession.getUserName());
                array.put(userNameItem);
                JSONObject sexItem = new JSONObject();
                sexItem.put("index", 2);
                sexItem.put("key", "sex");
                sexItem.put("label", "性别");
                // A getSex() value of 2 is sent as 男; every other value, 0 included, is sent as 女.
                sexItem.put("value", UserSession.getSex() == 2 ? "男" : "女");
                array.put(sexItem);
                JSONObject platformItem = new JSONObject();
                platformItem.put("index", 3);
                platformItem.put("key", "platform");
                platformItem.put("label", "平台");
                platformItem.put("value", ActivityUtils.getPlatform());
                array.put(platformItem);
                JSONObject channelItem = new JSONObject();
                channelItem.put("index", 4);
                channelItem.put("key", "channel");
                channelItem.put("label", "渠道号");
                channelItem.put("value", UserSession.getChannel());
                array.put(channelItem);
                // userInfo.data receives the array's JSON text only when every put succeeds. On a
                // JSONException it stays unset, and the profile is uploaded with just the user id.
                userInfo.data = array.toString();
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Unicorn.setUserInfo(userInfo, new RequestCallback<Void>() {
                @Override
                public void onSuccess(Void result) {
                    // The callback arrives after an upload, so the foreground activity is looked
                    // up again rather than reused. The page opens only if that activity is still
                    // alive; if the user has left, nothing opens and no message is shown.
                    Activity activity = ActivityStack.getInstance().getCurrentActivity();
                    if (activity != null && ActivityUtils.isActivityAlive(activity)) {
                        if (options != null) {
                            options.uiCustomization.rightAvatar = UserSession.getAvatar();
                        }
                        Unicorn.openServiceActivity(activity, "人工客服", source);
                    }
                }

                @Override
                public void onException(Throwable exception) {
                    exception.printStackTrace();
                    ToastUtils.showToast("打开人工客服异常，请重试");
                }

                @Override
                public void onFailed(int code) {
                    // Failure code 702 logs the SDK session out and asks the user to retry. Any
                    // other code is appended to the message; for example, code 500 shows
                    // 打开人工客服失败，请重试:500.
                    if (code == 702) {
                        Unicorn.logout();
                        ToastUtils.showToast("用户信息错误，请重试");
                    } else {
                        ToastUtils.showToast("打开人工客服失败，请重试:" + code);
                    }
                }
            });
        } else {
            // Guests skip the profile upload, the rightAvatar setting and the alive check;
            // whatever activity is current is handed straight to the SDK.
            Unicorn.openServiceActivity(ActivityStack.getInstance().getCurrentActivity(), "人工客服", source);
        }
    }


    /**
     * 打开游戏偏好
     */
    public static void openGamePreference(boolean isFromReg) {
        // 未登录需要登录
        if (!UserSession.isLogin()) {
            // The pending lambda captures isFromReg, so after login the screen opens with the same
            // flag; jump type 90 passes false.
            openLogin();
            ToastUtils.showToast("请先登录");
            // 设置待执行动作
            DeferredActionRunner.getInstance().setPendingAction(() -> openGamePreferenceDefault(isFromReg));
            return;
        }

        Activity activity = ActivityStack.getInstance().getCurrentActivity();
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, GamePreferenceActivity.class);
        intent.putExtra("IS_FROM_REG", isFromReg);
        activity.startActivity(intent);
    }

    /**
     * 打开游戏推荐
     *
     * @return 未登录时返回false
     */
    public static boolean openGameRecommend(String appId) {
        // Returns false only on the logged-out path, and no pending action is stored there. True
        // means only that the user was logged in: with no foreground activity nothing starts, but
        // true is still returned.
        if (!UserSession.isLogin()) {
            ToastUtils.showToast("请先登录");
            openLogin();
            return false;
        }
        Activity activity = ActivityStack.getInstance().getCurrentActivity();
        if (activity != null) {
            Intent intent = new Intent(activity, GameRecommendActivity.class);
            intent.putExtra("TAG_APP_ID", appId);
            activity.startActivity(intent);
        }
        return true;
    }


    /**
     * 打开新游预约
     */
    public static void openHomeNewGameOrders() {
        // 未登录需要登录
        if (!UserSession.isLogin()) {
            // The pending action is openHomeOrdersDefault, which calls back into this method; jump
            // type 93 lands here.
            ToastUtils.showToast("请先登录");
            openLogin();
            // 设置待执行动作
            DeferredActionRunner.getInstance().setPendingAction(() -> openHomeOrdersDefault());
            return;
        }

        Activity activity = SdkNavigator.currentActivity();
        if (activity == null) {
            return;
        }
        activity.startActivity(new Intent(activity, HomeNewGameOrderListActivity.class));
    }

    /**
     * 打开设置-页面
     */
    public static void openSettings() {
        Activity activity = ActivityStack.getInstance().getCurrentActivity();
        if (activity == null) {
            return;
        }
        activity.startActivity(new Intent(activity, SettingActivity.class));
    }

    /**
     * 打开搜索
     */
    public static void openSearchApp() {
        Activity activity = ActivityStack.getInstance().getCurrentActivity();
        if (activity == null) {
            return;
        }
        // Has no login check and no extras.
        activity.startActivity(new Intent(activity, SearchAppActivity.class));
    }

    /**
     * 打开权限申请
     */
    public static void openPermissionRequest() {
        Activity activity = ActivityStack.getInstance().getCurrentActivity();
        if (activity == null) {
            return;
        }
        activity.startActivity(new Intent(activity, PermissionRequestActivity.class));
    }

    /**
     * 打开排行榜
     */
    public static void openGameRank(int tabIndex) {
        Activity activity = SdkNavigator.currentActivity();
        if (activity == null) {
            return;
        }
        // tabIndex travels as key_rank_type.
        Intent intent = new Intent(activity, GameRankActivity.class);
        intent.putExtra("key_rank_type", tabIndex);
        activity.startActivity(intent);
    }

    /**
     * 打开签到中心
     */
    public static void openSignCenter() {
        Activity activity = SdkNavigator.currentActivity();
        if (activity == null) {
            return;
        }
        // Has no login check; jump type 95 lands here.
        activity.startActivity(new Intent(activity, SignCenterActivity.class));
    }

    /**
     * 签到规则文本信息
     *
     * @param ruleStr 规则文本
     */
    public static void openSignRule(String ruleStr) {
        Activity activity = SdkNavigator.currentActivity();
        if (activity == null) {
            return;
        }
        // The rule text itself travels in the intent as INTENT_SIGN_RULE_STRING.
        Intent intent = new Intent(activity, SignRuleActivity.class);
        intent.putExtra("INTENT_SIGN_RULE_STRING", ruleStr);
        activity.startActivity(intent);
    }

    /**
     * 签到记录
     */
    public static void openSignRecord() {
        Activity activity = SdkNavigator.currentActivity();
        if (activity == null) {
            return;
        }
        activity.startActivity(new Intent(activity, SignRecordActivity.class));
    }

    /**
     * 签到结果
     */
    public static void openSignResult() {
        Activity activity = SdkNavigator.currentActivity();
        if (activity == null) {
            return;
        }
        activity.startActivity(new Intent(activity, SignResultActivity.class));
    }

    /**
     * 打开任务中心
     *
     * @param autoSignIn 是否自动签到
     */
    public static void openTaskCenter(boolean autoSignIn) {
        // autoSignIn is captured by the pending lambda, which goes through openTaskCenterPending.
        // openTaskCenterDefault, used by jump types 28 and 37, passes false.
        if (!UserSession.isLogin()) {
            ToastUtils.showToast("请先登录");
            openLogin();
            // 设置待执行动作
            DeferredActionRunner.getInstance().setPendingAction(() -> openTaskCenterPending(autoSignIn));
            return;
        }
        Activity activity = SdkNavigator.currentActivity();
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, TaskCenterActivity.class);
        intent.putExtra("EXTRA_KEY_AUTO_SIGN_IN", autoSignIn);
        activity.startActivity(intent);
    }

    /**
     * 打开赚钱任务列表
     */
    public static void openMakeMoneyTasks(int type) {
        Activity activity = ActivityStack.getInstance().getCurrentActivity();
        if (activity == null) {
            return;
        }
        // type travels as INTENT_KEY_TYPE; jump types 36, 38, 39 and 40 pass 1, 2, 3 and 4.
        Intent intent = new Intent(activity, MakeMoneyTaskListActivity.class);
        intent.putExtra("INTENT_KEY_TYPE", type);
        activity.startActivity(intent);
    }

    /**
     * 打开积分明细
     */
    public static void openIntegralDetail(int tabIndex) {
        // tabIndex travels as key_tab_index, and the pending lambda keeps the requested tab. Jump
        // type 30 opens tab 0 and jump type 31 opens tab 2.
        if (!UserSession.isLogin()) {
            ToastUtils.showToast("请先登录");
            openLogin();
            // 设置待执行动作
            DeferredActionRunner.getInstance().setPendingAction(() -> openIntegralDetailDefault(tabIndex));
            return;
        }
        Activity activity = ActivityStack.getInstance().getCurrentActivity();
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, IntegralDetailActivity.class);
        intent.putExtra("key_tab_index", tabIndex);
        activity.startActivity(intent);
    }

    /**
     * 打开积分商城
     */
    public static void openIntegralMall() {
        Activity activity = ActivityStack.getInstance().getCurrentActivity();
        if (activity == null) {
            return;
        }
        // Has no login check; jump type 29 lands here.
        activity.startActivity(new Intent(activity, IntegralMallListActivity.class));
    }

    /**
     * 打开抽奖
     */
    public static void openLottery() {
        Activity activity = ActivityStack.getInstance().getCurrentActivity();
        if (activity == null) {
            return;
        }
        activity.startActivity(new Intent(activity, LotteryActivity.class));
    }

    /**
     * 打开VIP页面
     */
    public static void openVip() {
        // A pay-restricted user gets no screen and no message, and this check runs before the
        // activity lookup. There is no login check here; jump type 18 puts one in front.
        if (UserSession.isPayRestricted()) {
            return;
        }

        Activity activity = SdkNavigator.currentActivity();
        if (activity == null) {
            return;
        }
        activity.startActivity(new Intent(activity, AppVipActivity.class));
    }

    /**
     * 打开充值
     */
    public static void openCharge2() {
        // Has no login check of its own; handleJump type 3 applies the login gate and stores
        // openChargeDefault.
        if (UserSession.isPayRestricted()) {
            return;
        }

        Activity activity = SdkNavigator.currentActivity();
        if (activity == null) {
            return;
        }
        activity.startActivity(new Intent(activity, ChargeActivity.class));
    }

    /**
     * 打开充值券
     */
    public static void openChargeTicket() {
        // Same pay-restriction gate as openVip, with no login check.
        if (UserSession.isPayRestricted()) {
            return;
        }

        Activity activity = SdkNavigator.currentActivity();
        if (activity == null) {
            return;
        }
        activity.startActivity(new Intent(activity, ChargeTicketActivity.class));
    }

    /**
     * 打开超V卡
     */
    public static void openRalnoRio(String entrance) {
        // 未登录需要登录
        if (!UserSession.isLogin()) {
            // The checks run in this order: login, then pay restriction, then the entrance
            // default, then the activity lookup.
            ToastUtils.showToast("请先登录");
            openLogin();
            // 设置待执行动作
            final String pendingEntrance = entrance;
            DeferredActionRunner.getInstance().setPendingAction(() -> openRalnoRioDefault(pendingEntrance));
            return;
        }

        if (UserSession.isPayRestricted()) {
            return;
        }

        // TextUtils.isEmpty covers both null and "", so KEY_ENTRANCE never carries an empty label;
        // both become 其他 (other).
        if (TextUtils.isEmpty(entrance)) {
            entrance = "其他";
        }

        Activity activity = SdkNavigator.currentActivity();
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, AppRalnoRioActivity.class);
        intent.putExtra("KEY_ENTRANCE", entrance);
        activity.startActivity(intent);
    }


    /**
     * 打开超V卡 -购卡记录
     */
    public static void openRalnoRioHistory() {
        Activity activity = SdkNavigator.currentActivity();
        if (activity == null) {
            return;
        }
        activity.startActivity(new Intent(activity, RalnoRioHistoryActivity.class));
    }

    public static void openRalnoRioAuth() {
        // This is a fixed entrance label, so purchases from this path can be told apart. It goes
        // through the same login and restriction checks as openRalnoRio.
        openRalnoRio("认证标识");
    }

    /**
     * 打开省钱卡
     */
    public static void openSaveMoneyCard(String entrance) {
        // entrance is never reassigned here, so the lambda captures the parameter directly and
        // runs this method again with it. Unlike openRalnoRio, an empty entrance is sent
        // unchanged. Jump type 74 passes the jump's localExt.
        if (!UserSession.isLogin()) {
            ToastUtils.showToast("请先登录");
            openLogin();
            // 设置待执行动作
            DeferredActionRunner.getInstance().setPendingAction(() -> openSaveMoneyCard(entrance));
            return;
        }

        // The restriction check comes after the login check, so a restricted guest is still sent
        // to login first.
        if (UserSession.isPayRestricted()) {
            return;
        }

        Activity activity = ActivityStack.getInstance().getCurrentActivity();
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, SaveMoneyCardActivity.class);
        intent.putExtra("KEY_ENTRANCE", entrance);
        activity.startActivity(intent);
    }

    /**
     * 打开省钱卡购买记录
     */
    public static void openBuySaveMoneyHistory() {
        Activity activity = ActivityStack.getInstance().getCurrentActivity();
        if (activity == null) {
            return;
        }
        activity.startActivity(new Intent(activity, BuySaveMoneyHistoryActivity.class));
    }


    /**
     * 打开全部礼包
     */
    public static void openGiftList() {
        Activity activity = ActivityStack.getInstance().getCurrentActivity();
        if (activity == null) {
            return;
        }
        // Has no login check; jump type 19 lands here.
        activity.startActivity(new Intent(activity, AppAllGiftListActivity.class));
    }


    /**
     * 打开我的礼包
     */
    public static void openMyGiftList() {
        // 未登录需要登录
        if (!UserSession.isLogin()) {
            // The pending action is openMyGiftDefault, which calls back into this method; jump
            // type 20 lands here.
            ToastUtils.showToast("请先登录");
            openLogin();
            // 设置待执行动作
            DeferredActionRunner.getInstance().setPendingAction(() -> openMyGiftDefault());
            return;
        }
        Activity activity = ActivityStack.getInstance().getCurrentActivity();
        if (activity == null) {
            return;
        }
        activity.startActivity(new Intent(activity, AppMyGiftListActivity.class));
    }

    /**
     * 打开消息中心页面
     */
    public static void openMsgCenter() {
        // 未登录需要登录
        if (!UserSession.isLogin()) {
            // The pending action is openMsgDefault, which calls back into this method; jump type 8
            // lands here.
            ToastUtils.showToast("请先登录");
            openLogin();
            // 设置待执行动作
            DeferredActionRunner.getInstance().setPendingAction(() -> openMsgDefault());
            return;
        }
        Activity activity = ActivityStack.getInstance().getCurrentActivity();
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, MsgActivity.class);
        activity.startActivity(intent);
    }

    /**
     * 打开申请售号
     */
    public static void openApplySaleRole(String goodsId) {
        Activity activity = ActivityStack.getInstance().getCurrentActivity();
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, ApplySaleRoleActivity.class);
        // The goods id uses ApplySaleRoleActivity's goodsIdKey constant. Jump type 42 passes the
        // jump's id here without an emptiness check.
        intent.putExtra(ApplySaleRoleActivity.goodsIdKey, goodsId);
        activity.startActivity(intent);
    }

    /**
     * 打开成交动态
     */
    public static void openTrendDeal() {
        Activity activity = ActivityStack.getInstance().getCurrentActivity();
        if (activity == null) {
            return;
        }
        // Has no login check; jump type 43 lands here.
        Intent intent = new Intent(activity, TrendDealActivity.class);
        activity.startActivity(intent);
    }


    /**
     * 打开交易记录
     */
    public static void openTradeHistory() {
        Activity activity = ActivityStack.getInstance().getCurrentActivity();
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, TradeHistoryActivity.class);
        // With CLEAR_TOP, if TradeHistoryActivity is already in the task, the screens above it are
        // removed instead of another copy being pushed. Jump type 44 lands here.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
    }

    /**
     * 打开授权桥接页
     */
    public static void openAuthBridge(String packageName) {
        Activity activity = ActivityStack.getInstance().getCurrentActivity();
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, AuthBridgeActivity.class);
        // The package name travels as INTENT_KEY_PACKAGE_NAME.
        intent.putExtra("INTENT_KEY_PACKAGE_NAME", packageName);
        activity.startActivity(intent);
    }

    /**
     * 注销账号
     */
    public static void openAccountCancellation() {
        Activity activity = ActivityStack.getInstance().getCurrentActivity();
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, AccountCancellationActivity.class);
        activity.startActivity(intent);
    }

    /**
     * 打开商品详情
     */
    public static void openGoodsDetail(String goodsId) {
        Activity activity = ActivityStack.getInstance().getCurrentActivity();
        if (activity == null) {
            return;
        }
        // Jump type 45 passes the jump's id here without an emptiness check.
        Intent intent = new Intent(activity, GoodsDetailActivity.class);
        intent.putExtra("INTENG_KEY_GOODS_ID", goodsId);
        activity.startActivity(intent);
    }

    /**
     * 打开优惠券
     */
    public static void openCoupons() {
        // 未登录需要登录
        if (!UserSession.isLogin()) {
            // Unlike the other login-gated entries, this shows no 请先登录 (please log in first)
            // toast: it only opens login and stores openCouponsDefault. Jump type 4 lands here.
            openLogin();
            // 设置待执行动作
            DeferredActionRunner.getInstance().setPendingAction(() -> openCouponsDefault());
            return;
        }

        Activity activity = ActivityStack.getInstance().getCurrentActivity();
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, AppCouponActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Opens HighScoreMustPlaySuquActivity with no extras and no login check; jump type 73 lands
     * here.
     */
    public static void openHighScoreList() {
        Activity activity = ActivityStack.getInstance().getCurrentActivity();
        if (activity == null) {
            return;
        }
        activity.startActivity(new Intent(activity, HighScoreMustPlaySuquActivity.class));
    }

    /**
     * goodsId, type and view go to FleaBuyRoleActivity's EXTRA_GOODS_ID, EXTRA_GOODS_TYPE and
     * EXTRA_IS_SELF_STATE constants. openFleaBuyRoleDefault passes 0 for view.
     */
    public static void openFleaBuyRole(String goodsId, int type, int view) {
        Activity activity = ActivityStack.getInstance().getCurrentActivity();
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, FleaBuyRoleActivity.class);
        intent.putExtra(FleaBuyRoleActivity.EXTRA_GOODS_ID, goodsId);
        intent.putExtra(FleaBuyRoleActivity.EXTRA_GOODS_TYPE, type);
        intent.putExtra(FleaBuyRoleActivity.EXTRA_IS_SELF_STATE, view);
        activity.startActivity(intent);
    }

    /**
     * Has no login check and no extras; jump type 81 lands here.
     */
    public static void openUserReturnTaskList() {
        Activity activity = ActivityStack.getInstance().getCurrentActivity();
        if (activity == null) {
            return;
        }
        activity.startActivity(new Intent(activity, UserReturnTaskListActivity.class));
    }

    /**
     * 打开收藏攻略
     */
    public static void openCollectStrategy() {
        // 未登录需要登录
        if (!UserSession.isLogin()) {
            // The pending action is openCollectStrategyDefault, which calls back into this method;
            // jump type 76 lands here.
            ToastUtils.showToast("请先登录");
            openLogin();
            // 设置待执行动作
            DeferredActionRunner.getInstance().setPendingAction(() -> openCollectStrategyDefault());
            return;
        }

        Activity activity = ActivityStack.getInstance().getCurrentActivity();
        if (activity == null) {
            return;
        }

        activity.startActivity(new Intent(activity, CollectStrategyActivity.class));
    }

    /**
     * 打开新人福利
     */
    public static void openNewbieWelfare() {
        // The pending action is openNewbieDefault, which calls back into this method; jump type 77
        // lands here.
        if (!UserSession.isLogin()) {
            ToastUtils.showToast("请先登录");
            openLogin();
            // 设置待执行动作
            DeferredActionRunner.getInstance().setPendingAction(() -> openNewbieDefault());
            return;
        }

        Activity activity = ActivityStack.getInstance().getCurrentActivity();
        if (activity == null) {
            return;
        }
        activity.startActivity(new Intent(activity, NewbieWelfareActivity.class));
    }

    /**
     * 打开发现想玩的游戏
     */
    public static void openFindWannaPlay() {
        // Registers a method reference to itself as the pending action; jump type 94 lands here.
        if (!UserSession.isLogin()) {
            ToastUtils.showToast("请先登录");
            openLogin();
            // 设置待执行动作
            DeferredActionRunner.getInstance().setPendingAction(ActivityNavigator::openFindWannaPlay);
            return;
        }

        Activity activity = SdkNavigator.currentActivity();
        if (activity == null) {
            return;
        }
        activity.startActivity(new Intent(activity, FindWannaPlayGameActivity.class));
    }

    /**
     * 绑定/换绑手机号
     */
    public static void openBindPhone() {
        // Requires a foreground activity but not a login check. An empty or null stored phone
        // leads to the SDK bind screen; when a phone is on record, the rebind screen opens unless
        // the account's user type is one of the two blocked values.
        Activity activity = SdkNavigator.currentActivity();
        if (activity == null) {
            return;
        }

        if (TextUtils.isEmpty(UserSession.getPhone())) {
            activity.startActivity(new Intent(activity, SdkBindPhoneActivity.class));
        } else {
            // user_type为1或3时不能换绑
            if (UserSession.getUserType() == 1 || UserSession.getUserType() == 3) {
                ToastUtils.showToast("该账号无法换绑手机号，请联系客服处理");
            } else {
                activity.startActivity(new Intent(activity, AppReBindPhoneActivity.class));
            }
        }
    }

    /**
     * 打开悬浮视频页面
     */
    public static void openFloatVideo(String url, AppInfo appInfo) {
        Activity activity = ActivityStack.getInstance().getCurrentActivity();
        if (activity == null) {
            return;
        }
        // The video url and the whole AppInfo travel as extras. Jump type 68 builds that AppInfo
        // from the jump's data JSON.
        Intent intent = new Intent(activity, FloatGameVideoActivity.class);
        intent.putExtra("KEY_VIDEO_URL", url);
        intent.putExtra("KEY_APP_INFO", appInfo);
        activity.startActivity(intent);
    }

    /**
     * 打开视频列表
     */
    public static void openVideoList() {
        // 未登录需要登录
        if (!UserSession.isLogin()) {
            // The pending action is openVideoListDefault, which calls back into this method; jump
            // type 72 lands here.
            openLogin();
            ToastUtils.showToast("请先登录");
            // 设置待执行动作
            DeferredActionRunner.getInstance().setPendingAction(() -> openVideoListDefault());
            return;
        }

        Activity activity = ActivityStack.getInstance().getCurrentActivity();
        if (activity == null) {
            return;
        }

        Intent intent = new Intent(activity, VideoListActivity.class);
        activity.startActivity(intent);
    }

    /**
     * 打开图片预览
     */
    public static void openImagePreview(List<ImageInfo> list, int currentItem) {
        Activity activity = ActivityStack.getInstance().getCurrentActivity();
        if (activity == null) {
            return;
        }
        // putParcelableArrayList needs an ArrayList, so the list is copied into one; callers can
        // therefore pass any List of ImageInfo. The ArrayList copy constructor throws on a null
        // list, so callers must pass a list.
        Intent intent = new Intent(activity, ImagePreviewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("IMAGE_INFOS", new ArrayList<>(list));
        // currentItem is the index of the image shown first, stored as CURRENT_ITEM beside
        // IMAGE_INFOS.
        bundle.putInt("CURRENT_ITEM", currentItem);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }


    /**
     * 打开提交问答页面
     */
    public static void openSubmitQa(String appId, String qaId) {
        Activity activity = ActivityStack.getInstance().getCurrentActivity();
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, SubmitQAActivity.class);
        // Both ids use key constants defined on SubmitQAActivity; qaId may be null, and null is
        // passed as it is.
        intent.putExtra(SubmitQAActivity.appIdKey, appId);
        intent.putExtra(SubmitQAActivity.qaIdKey, qaId);
        activity.startActivity(intent);
    }


    /**
     * 打开问答列表页面
     */
    public static void openQaList(String appId) {
        Activity activity = ActivityStack.getInstance().getCurrentActivity();
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, QAListActivity.class);
        intent.putExtra(QAListActivity.appIdKey, appId);
        activity.startActivity(intent);
    }


    /**
     * 打开我的问答
     */
    public static void openMyQa(String userId) {

        // 未登录且未指定用户时需要登录
        if (TextUtils.isEmpty(userId) && !UserSession.isLogin()) {
            // Same rule as openMyComments, with the two conditions in the other order, and no
            // pending action is stored. Jump type 64 passes null, so a guest is sent to login.
            ToastUtils.showToast("请先登录");
            openLogin();
            return;
        }

        Activity activity = ActivityStack.getInstance().getCurrentActivity();
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, MyQaActivity.class);
        // The tab is fixed at index 0 for every caller.
        intent.putExtra("KEY_TAB_INDEX", 0);
        intent.putExtra("KEY_USER_ID", userId);
        activity.startActivity(intent);
    }


    /**
     * 打开我的问题反馈
     */
    public static void openMyIssueList() {
        Activity activity = ActivityStack.getInstance().getCurrentActivity();
        if (activity == null) {
            return;
        }
        // Has no login check; jump type 67 lands here.
        Intent intent = new Intent(activity, MyIssueListActivity.class);
        activity.startActivity(intent);
    }

    /**
     * 打开问题详情
     */
    public static void openQaDetail(String appId, String qaId) {

        // Jump type 59 passes the jump's data as appId and its id as qaId.
        Activity activity = ActivityStack.getInstance().getCurrentActivity();
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, QaDetailActivity.class);
        intent.putExtra(QaDetailActivity.appIdKey, appId);
        intent.putExtra(QaDetailActivity.qaIdKey, qaId);
        activity.startActivity(intent);
    }

    /**
     * A link (for an &lt;a href&gt; in a text) that carries a jump's JSON; the text's link callback
     * decides what a tap does.
     */
    public static String buildJumpLink(String jumpJson) {
        // Uri.encode percent-escapes the JSON so that quotes, braces and colons survive inside an
        // href; for example, {"type":1} becomes jump:%7B%22type%22%3A1%7D.
        return "jump:" + Uri.encode(jumpJson);
    }

    /**
     * 按跳转类型执行跳转操作
     */
    public static void handleJump(JumpInfo jumpInfo) {

        // A null jump is ignored. The type number picks the action, and numbers with no case, such
        // as 65, 86, 87 or anything above 98, reach default and do nothing. Most cases forward to
        // an open method above, which applies its own login, restriction and activity checks.
        if (jumpInfo == null) {
            return;
        }

        int type = jumpInfo.getType();
        // Only case 69 reads this value; it stays 0 unless that case parses a notlogin value from
        // the jump's data.
        int notLogin = 0;
        switch (type) {
            case 1:
                // Type 1 hands a non-empty url to ActivityUtils.openBrowser; an empty url does
                // nothing.
                if (!TextUtils.isEmpty(jumpInfo.getUrl())) {
                    ActivityUtils.openBrowser(jumpInfo.getUrl());
                }
                break;
            case 2:
                if (!TextUtils.isEmpty(jumpInfo.getUrl())) {
                    // This break leaves the whole switch, so the plain web page below is not
                    // opened as well.
                    if ("GameActivityInfo".equals(jumpInfo.getLocalExtType())) {
                        openActivityWeb(jumpInfo.getUrl(), jumpInfo.getTitle(), jumpInfo.getLocalExt());
                        break;
                    }
                    openWebUrl(jumpInfo.getUrl(), jumpInfo.getTitle());
                }
                break;
            case 3: // 充值
                // Types 3, 16, 18 and 80 apply the login gate here because the methods they call
                // have none. These branches return instead of breaking, which has the same effect
                // because nothing follows the switch.
                if (!UserSession.isLogin()) {
                    ToastUtils.showToast("请先登录");
                    openLogin();
                    // 设置待执行动作
                    DeferredActionRunner.getInstance().setPendingAction(() -> openChargeDefault());
                    return;
                }
                openCharge2();
                break;
            case 4:
                openCoupons();
                break;
            case 5:
                // Types 5, 9, 88 and 92 switch MainActivity to tabs 1, 4, 2 and 3, always with
                // sub-tab 0 and no extra bundle.
                openMainTabWithBundle(1, null);
                break;
            case 6:
                openOpenServer2();
                break;
            case 7:
            // Types 7 and 15 share the rebate list.
            case 15:
                openRebateList();
                break;
            case 8:
                openMsgCenter();
                break;
            case 9:
                openMainTabWithBundle(4, null);
                break;
            case 10:
                openServiceMsg();
                break;
            case 11:
                if (!TextUtils.isEmpty(jumpInfo.getId())) {
                    // Opens the game detail for the jump's id, with a missing title turned into
                    // "". Types 11, 25 and 27 differ only in the tab they pass: 0, 1 and 2.
                    openGameDetailByTab(jumpInfo.getId(), !TextUtils.isEmpty(jumpInfo.getTitle()) ? jumpInfo.getTitle() : "", 0);
                }
                break;
            case 12:
                openNewGameDefault();
                break;
            case 13:
                openRechargeRankings();
                break;
            case 14:
                openActivityStrategy(0);
                break;
            case 16: // 返利记录
                if (!UserSession.isLogin()) {
                    ToastUtils.showToast("请先登录");
                    openLogin();
                    // 设置待执行动作
                    DeferredActionRunner.getInstance().setPendingAction(() -> openRebateHistoryDefault());
                    return;
                }
                openRebateHistory2();
                break;
            case 17:
                openLottery();
                break;
            case 18: // VIP
                if (!UserSession.isLogin()) {
                    ToastUtils.showToast("请先登录");
                    openLogin();
                    // 设置待执行动作
                    DeferredActionRunner.getInstance().setPendingAction(() -> openVipDefault());
                    return;
                }
                openVip();
                break;
            case 19:
                openGiftList();
                break;
            case 20:
                openMyGiftList();
                break;
            case 21:
                openInviteRankings();
                break;
            case 22: // 复制文本
                if (!TextUtils.isEmpty(jumpInfo.getData())) {
                    // Type 22 copies the jump's data text and confirms with 已复制 (copied); empty
                    // data does nothing.
                    ActivityUtils.copyToClipboard(jumpInfo.getData());
                    ToastUtils.showToast("已复制");
                }
                break;
            case 23:
                openActivityStrategy(1);
                break;
            case 24:
                if (!TextUtils.isEmpty(jumpInfo.getId())) {
                    openStrategyDetail(jumpInfo.getId());
                }
                break;
            case 25:
                if (!TextUtils.isEmpty(jumpInfo.getId())) {
                    openGameDetailByTab(jumpInfo.getId(), !TextUtils.isEmpty(jumpInfo.getTitle()) ? jumpInfo.getTitle() : "", 1);
                }
                break;
            case 26:
                if (!TextUtils.isEmpty(jumpInfo.getId())) {
                    openCommentDetail(jumpInfo.getId());
                }
                break;
            case 27:
                if (!TextUtils.isEmpty(jumpInfo.getId())) {
                    openGameDetailByTab(jumpInfo.getId(), !TextUtils.isEmpty(jumpInfo.getTitle()) ? jumpInfo.getTitle() : "", 2);
                }
                break;
            case 28:
                // Types 28 and 37 both open the task center without auto sign-in.
                openTaskCenterDefault();
                break;
            case 29:
                openIntegralMall();
                break;
            case 30:
                openIntegralDetail(0);
                break;
            case 31:
                openIntegralDetail(2);
                break;
            case 32:
                openUserRanking(0, null);
                break;
            case 33:
                openUserRanking(1, null);
                break;
            case 34:
                openUserRanking(2, null);
                break;
            case 35:
                openUserRanking(3, null);
                break;
            case 36:
                openMakeMoneyTasks(1);
                break;
            case 37:
                openTaskCenterDefault();
                break;
            case 38:
                openMakeMoneyTasks(2);
                break;
            case 39:
                openMakeMoneyTasks(3);
                break;
            case 40:
                openMakeMoneyTasks(4);
                break;
            case 41:
                openMarket();
                break;
            case 42:
                // Types 42 and 45 pass the id as it is, even when empty, unlike the cases around
                // them that check the id first.
                openApplySaleRole(jumpInfo.getId());
                break;
            case 43:
                openTrendDeal();
                break;
            case 44:
                openTradeHistory();
                break;
            case 45:
                openGoodsDetail(jumpInfo.getId());
                break;
            case 46:
                if (!TextUtils.isEmpty(jumpInfo.getId())) {
                    openPersonalCenter(jumpInfo.getId());
                }
                break;
            case 47:
                // Types 47 to 50 pass a null user id, so these lists are the user's own and
                // require login.
                openPlayingGames(null);
                break;
            case 48:
                openSubscribeGames(null);
                break;
            case 49:
                openMyComments(null);
                break;
            case 50:
                openFavorStrategy(null);
                break;
            case 51:
                openServiceCenter2();
                break;
            case 52:
                openUserInfo();
                break;
            case 53:
                openBindPhone();
                break;
            case 54:
                openAccountSetting();
                break;
            case 55:
                // Type 55 shows the jump's data as the toast text.
                ToastUtils.showToast(jumpInfo.getData());
                break;
            case 56:
                // Type 56 starts the phone-login helper directly, without the foreground-activity
                // and logged-in checks that openLogin makes.
                PhoneLoginHelper.getInstance().startLogin();
                break;
            case 57:
                openIdentityCollectNew();
                break;
            case 58:
                openThemeDetail(jumpInfo.getId(), jumpInfo.getTitle());
                break;
            case 59:
                // Type 59 passes the data as the app id and the id as the question id.
                openQaDetail(jumpInfo.getData(), jumpInfo.getId());
                break;
            case 60:
                if (!TextUtils.isEmpty(jumpInfo.getId())) {
                    ActivityUtils.openQq(jumpInfo.getId(), jumpInfo.getId());
                }
                break;
            case 61: // 复制微信号
                if (!TextUtils.isEmpty(jumpInfo.getId())) {
                    ActivityUtils.copyToClipboard(jumpInfo.getId());
                    ToastUtils.showToast("已复制微信号，请进入微信联系客服");
                }
                break;
            case 62:
                if (!TextUtils.isEmpty(jumpInfo.getId())) {
                    // Type 62 passes a non-empty id to ActivityUtils.openExternal.
                    ActivityUtils.openExternal(jumpInfo.getId());
                }
                break;
            case 63:
                openRecycleAltAccount(0, 1);
                break;
            case 64:
                openMyQa(null);
                break;
            case 66: {
                // The braces give imageInfo its own scope inside the switch. Only the media source
                // is set, from the jump's url, and openFullVideoDefault then starts playback at
                // position 0 in the playing state with an empty origin.
                ImageInfo imageInfo = new ImageInfo();
                imageInfo.setMediaSource(jumpInfo.getUrl());
                openFullVideoDefault(imageInfo);
                break;
            }
            case 67:
                openMyIssueList();
                break;
            case 68:
                try {
                    // If AppInfo.fromJson throws on the data text, the exception is printed and
                    // nothing opens; both paths end with break.
                    AppInfo appInfo = AppInfo.fromJson(jumpInfo.getData());
                    openFloatVideo(jumpInfo.getUrl(), appInfo);
                    break;
                } catch (Exception e) {
                    e.printStackTrace();
                    break;
                }
            case 69: // 人工客服，notlogin为1时无需登录
                if (!TextUtils.isEmpty(jumpInfo.getData())) {
                    try {
                        // optInt returns 0 when notlogin is absent or not a number, and malformed
                        // JSON is caught with notLogin left at 0, so only an explicit 1 skips the
                        // login check. Example: data {"notlogin":1} opens the chat for a guest,
                        // while {"notlogin":"yes"} or empty data sends a guest to login.
                        notLogin = new JSONObject(jumpInfo.getData()).optInt("notlogin");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                if (notLogin != 1 && !UserSession.isLogin()) {
                    openLogin();
                    ToastUtils.showToast("请先登录");
                    // 设置待执行动作
                    DeferredActionRunner.getInstance().setPendingAction(() -> openServiceChatDefault());
                    break;
                }
                openServiceChat();
                break;
            case 70:
                // The jump's id and title become the issue type and title; openSubmitIssue applies
                // its own login gate.
                openSubmitIssue(jumpInfo.getId(), jumpInfo.getTitle());
                break;
            case 71:
                openYoungModeMain();
                break;
            case 72:
                openVideoList();
                break;
            case 73:
                openHighScoreList();
                break;
            case 74:
                // Types 74 and 97 pass the jump's localExt as the entrance label.
                openSaveMoneyCard(jumpInfo.getLocalExt());
                break;
            case 75:
                openSeizeTreasureEntrance();
                break;
            case 76:
                openCollectStrategy();
                break;
            case 77:
                openNewbieWelfare();
                break;
            case 78:
                openAllCoupons();
                break;
            case 79:
                openBestAppList(jumpInfo.getExt() != null ? jumpInfo.getExt() : "", 0);
                break;
            case 80: // 试玩任务列表
                if (!UserSession.isLogin()) {
                    ToastUtils.showToast("请先登录");
                    openLogin();
                    // 设置待执行动作
                    DeferredActionRunner.getInstance().setPendingAction(() -> openTrialTaskListDefault());
                    return;
                }
                openTrialTaskList();
                break;
            case 81:
                openUserReturnTaskList();
                break;
            case 82:
                openTransferGame();
                break;
            case 83:
                openExchangeCode2();
                break;
            case 84:
                openTransferHistoryDetail(jumpInfo.getId());
                break;
            case 85:
                openOverbalanceMarket();
                break;
            case 88:
                openMainTabWithBundle(2, null);
                break;
            case 89:
                openChuanQiServer();
                break;
            case 90:
                openGamePreference(false);
                break;
            case 91:
                openBossBill();
                break;
            case 92:
                openMainTabWithBundle(3, null);
                break;
            case 93:
                openHomeNewGameOrders();
                break;
            case 94:
                openFindWannaPlay();
                break;
            case 95:
                openSignCenter();
                break;
            case 96:
                openDownloadManager();
                break;
            case 97:
                openRalnoRio(jumpInfo.getLocalExt());
                break;
            case 98:
                openGift648List();
                break;
            default:
                break;
        }
    }

    /**
     * 打开青少年模式-主页
     */
    public static void openYoungModeMain() {
        // Jump type 71 lands here; none of the young-mode entries check login or pass extras.
        Activity activity = ActivityStack.getInstance().getCurrentActivity();
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, YoungModeMainActivity.class);
        activity.startActivity(intent);
    }


    /**
     * 打开青少年模式-开启
     */
    public static void openYoungModeOpen() {
        Activity activity = ActivityStack.getInstance().getCurrentActivity();
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, YoungModeOpenActivity.class);
        activity.startActivity(intent);
    }


    /**
     * 打开青少年模式-关闭
     */
    public static void openYoungModeClose() {
        Activity activity = ActivityStack.getInstance().getCurrentActivity();
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, YoungModeCloseActivity.class);
        activity.startActivity(intent);
    }

    /**
     * 打开青少年模式-修改密码
     */
    public static void openYoungModeChangePwd() {
        Activity activity = ActivityStack.getInstance().getCurrentActivity();
        if (activity == null) {
            return;
        }
        activity.startActivity(new Intent(activity, YoungModeChangePwdActivity.class));
    }

    /**
     * 打开青少年模式-找回密码
     */
    public static void openYoungModeFindPwd() {
        Activity activity = ActivityStack.getInstance().getCurrentActivity();
        if (activity == null) {
            return;
        }
        activity.startActivity(new Intent(activity, YoungModeFindPwdActivity.class));
    }


    /**
     * 打开角色购买页面
     */
    public static void openPayRole(String goodsId) {
        Activity activity = ActivityStack.getInstance().getCurrentActivity();
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, PayRoleActivity.class);
        // The goods id uses PayRoleActivity's own goodsIdKey constant.
        intent.putExtra(PayRoleActivity.goodsIdKey, goodsId);
        activity.startActivity(intent);
    }


    /**
     * 打开下载管理器
     */
    public static void openDownloadManager() {
        Activity activity = ActivityStack.getInstance().getCurrentActivity();
        if (activity == null) {
            return;
        }
        // Has no login check; jump type 96 lands here.
        Intent intent = new Intent(activity, DownloadManagerActivity.class);
        activity.startActivity(intent);
    }

    /**
     * 举报更低折扣平台
     */
    public static void openDiscountReport(AppInfo appInfo) {
        Activity activity = ActivityStack.getInstance().getCurrentActivity();
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, ReportDiscountActivity.class);
        // The app whose discount is reported travels whole as KEY_APP_INFO.
        intent.putExtra("KEY_APP_INFO", appInfo);
        activity.startActivity(intent);
    }


    /**
     * Applies only the pay-restriction gate, with no login check; jump type 41 lands here.
     */
    public static void openMarket() {
        if (UserSession.isPayRestricted()) {
            return;
        }

        Activity activity = SdkNavigator.currentActivity();
        if (activity == null) {
            return;
        }
        activity.startActivity(new Intent(activity, MarketMainActivity.class));
    }


    /**
     * 打开全屏视频播放页面
     */
    public static void openFullVideoPlayer(ImageInfo info, int currPlayPosition, boolean isPlaying, String comeFrom) {
        Activity activity = ActivityStack.getInstance().getCurrentActivity();
        if (activity == null) {
            return;
        }
        // The playback position, playing state and origin id go in as separate extras;
        // openFullVideoDefault passes 0, true and "".
        Intent intent = new Intent(activity, FullVideoPlayerActivity.class);
        intent.putExtra("INTENT_KEY_IMAGEINFO", info);
        intent.putExtra("INTENT_KEY_CURR_PLAY_POSITION", currPlayPosition);
        intent.putExtra("INTENT_KEY_CURR_PLAY_STATE", isPlaying);
        intent.putExtra("INTENT_KEY_COME_FROM_ID", comeFrom);
        activity.startActivity(intent);
    }

    /**
     * Login is checked before pay restriction, so a restricted guest is still sent to login, and
     * the deferred run after login stops at the restriction. Jump type 85 lands here.
     */
    public static void openOverbalanceMarket() {
        // 未登录需要登录
        if (!UserSession.isLogin()) {
            ToastUtils.showToast("请先登录");
            openLogin();
            // 设置待执行动作
            DeferredActionRunner.getInstance().setPendingAction(ActivityNavigator::openOverbalanceMarket);
            return;
        }

        if (UserSession.isPayRestricted()) {
            return;
        }

        Activity activity = ActivityStack.getInstance().getCurrentActivity();
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, OverbalanceMarketActivity.class);
        activity.startActivity(intent);
    }


    /**
     * 打开超值购买记录
     */
    public static void openOverbalanceBuyRecord() {
        Activity activity = ActivityStack.getInstance().getCurrentActivity();
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, OverbalanceBuyRecordListActivity.class);
        activity.startActivity(intent);
    }

    /**
     * 打开夺宝入口
     */
    public static void openSeizeTreasureEntrance() {
        // Registers a method reference to itself as the pending action; jump type 75 lands here.
        if (!UserSession.isLogin()) {
            ToastUtils.showToast("请先登录");
            openLogin();
            // 设置待执行动作
            DeferredActionRunner.getInstance().setPendingAction(ActivityNavigator::openSeizeTreasureEntrance);
            return;
        }

        Activity activity = ActivityStack.getInstance().getCurrentActivity();
        if (activity == null) {
            return;
        }
        activity.startActivity(new Intent(activity, SeizeTreasureEntranceActivity.class));
    }

    /**
     * 打开夺宝详情
     */
    public static void openSeizeTreasureDetail(int productId, int openNumId, boolean sentOpenNumId) {
        Activity activity = ActivityStack.getInstance().getCurrentActivity();
        if (activity == null) {
            return;
        }
        // The product id, the open number id and the sentOpenNumId flag travel as three separate
        // extras under literal keys.
        Intent intent = new Intent(activity, SeizeTreasureDetailActivity.class);
        intent.putExtra("intent_product_id", productId);
        intent.putExtra("intent_open_num_id", openNumId);
        intent.putExtra("intent_sent_opennum_id", sentOpenNumId);
        activity.startActivity(intent);
    }

    /**
     * 打开我的夺宝记录
     */
    public static void openMyTreasureRecord() {
        Activity activity = ActivityStack.getInstance().getCurrentActivity();
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, MyTreasureRecordActivity.class);
        activity.startActivity(intent);
    }

    /**
     * 打开我的举报
     */
    public static void openMyReport() {
        Activity activity = ActivityStack.getInstance().getCurrentActivity();
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, MyReportActivity.class);
        activity.startActivity(intent);

    }

    /**
     * 打开夺宝支付结果页面
     */
    public static void openTreasurePayResult(SeizeTreasureBaseInfo info) {
        Activity activity = ActivityStack.getInstance().getCurrentActivity();
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, TreasurePayResultActivity.class);
        // The info object uses TreasurePayResultActivity's EXTRA_INFO_KEY constant.
        intent.putExtra(TreasurePayResultActivity.EXTRA_INFO_KEY, info);
        activity.startActivity(intent);
    }

    /**
     * 打开试玩任务列表
     */
    public static void openTrialTaskList() {
        // Has no login check; handleJump type 80 puts one in front and stores
        // openTrialTaskListDefault.
        Activity activity = ActivityStack.getInstance().getCurrentActivity();
        if (activity == null) {
            return;
        }
        activity.startActivity(new Intent(activity, TrialTaskListActivity.class));
    }

    /**
     * 打开试玩任务详情
     */
    public static void openTrialTaskDetail(String appId) {
        Activity activity = ActivityStack.getInstance().getCurrentActivity();
        if (activity == null) {
            return;
        }
        // The app id uses key_app_id, the same key the game-detail pages read.
        Intent intent = new Intent(activity, TrialTaskDetailActivity.class);
        intent.putExtra("key_app_id", appId);
        activity.startActivity(intent);
    }

    /**
     * 打开我的试玩任务
     */
    public static void openMyTrialTaskList() {
        Activity activity = ActivityStack.getInstance().getCurrentActivity();
        if (activity == null) {
            return;
        }
        activity.startActivity(new Intent(activity, MyTrialTaskListActivity.class));
    }


    /**
     * 打开提交转游
     */
    public static void openSubmitTransferGame(String appId, String appName) {
        // 未登录需要登录
        if (!UserSession.isLogin()) {
            // The pending lambda captures appId and appName, so the same game is submitted after
            // login.
            openLogin();
            ToastUtils.showToast("请先登录");
            // 设置待执行动作
            DeferredActionRunner.getInstance().setPendingAction(() -> openSubmitTransferDefault(appId, appName));
            return;
        }

        Activity activity = ActivityStack.getInstance().getCurrentActivity();
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, SubmitTransferGameActivity.class);
        intent.putExtra("KEY_APP_ID", appId);
        intent.putExtra("KEY_APP_NAME", appName);
        activity.startActivity(intent);
    }


    /**
     * 打开转游交易
     */
    public static void openTransferGame() {
        // 未登录需要登录
        if (!UserSession.isLogin()) {
            // The pending action is openTransferGameDefault, which calls back into this method;
            // jump type 82 lands here.
            openLogin();
            ToastUtils.showToast("请先登录");
            // 设置待执行动作
            DeferredActionRunner.getInstance().setPendingAction(() -> openTransferGameDefault());
            return;
        }

        Activity activity = ActivityStack.getInstance().getCurrentActivity();
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, TransferGameActivity.class);
        activity.startActivity(intent);
    }

    /**
     * 打开转游交易详情
     */
    public static void openTransferGameDetail(String appId, String appName) {
        Activity activity = ActivityStack.getInstance().getCurrentActivity();
        if (activity == null) {
            return;
        }
        // Uses the same KEY_APP_ID and KEY_APP_NAME keys as openSubmitTransferGame.
        Intent intent = new Intent(activity, TransferGameDetailActivity.class);
        intent.putExtra("KEY_APP_ID", appId);
        intent.putExtra("KEY_APP_NAME", appName);
        activity.startActivity(intent);
    }


    /**
     * 打开转游记录详情
     */
    public static void openTransferHistoryDetail(String id) {
        Activity activity = ActivityStack.getInstance().getCurrentActivity();
        if (activity == null) {
            return;
        }
        // Jump type 84 passes the jump's id as KEY_ID.
        Intent intent = new Intent(activity, TransferHistoryDetailActivity.class);
        intent.putExtra("KEY_ID", id);
        activity.startActivity(intent);
    }

    /**
     * 打开兑换码页面
     */
    public static void openExchangeCode2() {
        // The pending action is openExchangeCodeDefault, which calls back into this method; jump
        // type 83 lands here.
        if (!UserSession.isLogin()) {
            openLogin();
            ToastUtils.showToast("请先登录");
            // 设置待执行动作
            DeferredActionRunner.getInstance().setPendingAction(() -> openExchangeCodeDefault());
            return;
        }

        Activity activity = ActivityStack.getInstance().getCurrentActivity();
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, ExchangeCodeActivity.class);
        activity.startActivity(intent);
    }

    /**
     * 打开Mock详情
     */
    public static void openMock1Detail(String strategyId) {
        Activity activity = ActivityStack.getInstance().getCurrentActivity();
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, Mock1DetailActivity.class);
        intent.putExtra(Mock1DetailActivity.strategyIdKey, strategyId);
        activity.startActivity(intent);
    }

    /**
     * 打开模拟游戏详情
     */
    public static void openMockGameDetail(String appId, String appName) {
        Activity activity = ActivityStack.getInstance().getCurrentActivity();
        if (activity == null) {
            return;
        }
        // openGameDetailFull calls this while MockActivity.isActive. It writes the same key_app_id
        // and key_app_name keys as the real detail page.
        Intent intent = new Intent(activity, MockGameDetailActivity.class);
        intent.putExtra("key_app_id", appId);
        intent.putExtra("key_app_name", appName);
        activity.startActivity(intent);
    }


    /**
     * 以下为登录后待执行动作等使用的快捷入口
     */
    public static void openRebateHistoryDefault() {
        // Each forwarder below calls a public entry point with fixed or passed-through arguments.
        // Those used as pending actions call back into a gated method, which repeats its login
        // check when they run.
        openRebateHistory2();
    }

    public static void openInviteDefault() {
        openInviteRankings();
    }

    public static void openMyGiftDefault() {
        openMyGiftList();
    }

    public static void openFullVideoDefault(ImageInfo info) {
        // Starts at position 0, playing, with an empty origin id.
        openFullVideoPlayer(info, 0, true, "");
    }

    public static void openSaveMoneyCardNoEntrance() {
        // openSaveMoneyCard passes the null entrance through, so KEY_ENTRANCE holds null.
        openSaveMoneyCard(null);
    }

    public static void openFleaBuyRoleDefault(String goodsId, int type) {
        // view is fixed at 0.
        openFleaBuyRole(goodsId, type, 0);
    }

    public static void openSaveMoneyCardDefault() {
        // Goes through openSaveMoneyCardNoEntrance and ends in openSaveMoneyCard(null).
        openSaveMoneyCardNoEntrance();
    }

    public static void openNewbieDefault() {
        openNewbieWelfare();
    }

    public static void openCollectStrategyDefault() {
        openCollectStrategy();
    }

    public static void openCouponsDefault() {
        openCoupons();
    }

    public static void openHomeOrdersDefault() {
        openHomeNewGameOrders();
    }

    public static void openVipDefault() {
        openVip();
    }

    public static void openServiceChatDefault() {
        openServiceChat();
    }

    public static void openRebateListDefault() {
        openRebateList();
    }

    public static void openVideoListDefault() {
        openVideoList();
    }

    public static void openChargeDefault() {
        openCharge2();
    }

    public static void openTrialTaskListDefault() {
        openTrialTaskList();
    }

    public static void openExchangeCodeDefault() {
        openExchangeCode2();
    }

    public static void openGamePreferenceDefault(boolean isFromReg) {
        openGamePreference(isFromReg);
    }

    public static void openRechargeDefault() {
        openRechargeRankings();
    }

    public static void openTransferGameDefault() {
        openTransferGame();
    }

    public static void openSubmitIssueDefault(String typeId, String title) {
        openSubmitIssue(typeId, title);
    }

    public static void openRalnoRioDefault(String entrance) {
        openRalnoRio(entrance);
    }

    public static void openSubmitTransferDefault(String appId, String appName) {
        openSubmitTransferGame(appId, appName);
    }

    public static void openIntegralDetailDefault(int type) {
        openIntegralDetail(type);
    }

    public static void openTaskCenterDefault() {
        // Auto sign-in is off; jump types 28 and 37 use this.
        openTaskCenter(false);
    }

    public static void openTaskCenterPending(boolean autoSignIn) {
        // openTaskCenter's pending lambda uses this to keep the caller's autoSignIn value.
        openTaskCenter(autoSignIn);
    }

    public static void openMsgDefault() {
        openMsgCenter();
    }

    public static void openServiceMsgDefault() {
        openServiceMsg();
    }

    public static void openNewGameDefault() {
        // Tab 0 of the new-game list; jump type 12 uses this.
        openNewGameList(0);
    }

    public static void openMainTabWithBundle(int tabIdx, Bundle args) {
        // The sub-tab is fixed at 0. args may be null, in which case openMainTab merges no extra
        // bundle.
        openMainTab(tabIdx, 0, args);
    }

    /**
     * 勋章详情: one of the user's medals (extras KEY_USER_ID, KEY_MEDAL_INFO).
     */
    public static void openMedalDetail(String userId, MedalInfo medalInfo) {
        Activity activity = ActivityStack.getInstance().getCurrentActivity();
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, MedalDetailActivity.class);
        intent.putExtra("KEY_USER_ID", userId);
        intent.putExtra("KEY_MEDAL_INFO", medalInfo);
        activity.startActivity(intent);
    }

    /**
     * 勋章详情 of a medal known only by its id; the page loads the rest.
     */
    public static void openMedalDetail(String userId, String medalId) {
        MedalInfo medalInfo = new MedalInfo();
        // medalId must be decimal digits: "12" becomes id 12, while a non-numeric string throws
        // NumberFormatException out of this method before any screen opens. Only the id is set on
        // the new MedalInfo.
        medalInfo.setId(Integer.parseInt(medalId));
        openMedalDetail(userId, medalInfo);
    }

    /**
     * 勋章说明: the medal rules page the remote config names.
     */
    public static void openMedalHelp() {
        // Passes an empty title to openWebUrl; the url is read from RemoteConfig.medalRuleUrl at
        // the moment of the call.
        openWebUrlNoTitle(RemoteConfig.medalRuleUrl);
    }

    /**
     * 我的全部勋章 (extra KEY_MEDAL_TOTAL, how many the user has).
     */
    public static void openMyAllMedals(int medalTotal) {
        Activity activity = ActivityStack.getInstance().getCurrentActivity();
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, MyAllMedalsActivity.class);
        intent.putExtra("KEY_MEDAL_TOTAL", medalTotal);
        activity.startActivity(intent);
    }

    /**
     * 云挂机: buy a device (extra INTENT_KEY_BUY_TYPE 1).
     */
    public static void openCloudBuyDevice() {
        Activity activity = ActivityStack.getInstance().getCurrentActivity();
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, CloudAppBuyDeviceActivity.class);
        intent.putExtra("INTENT_KEY_BUY_TYPE", 1);
        activity.startActivity(intent);
    }

    /**
     * 云挂机: the purchase notes (extra INTENT_KEY_BUY_NOTE).
     */
    public static void openCloudBuyNote(String note) {
        Activity activity = ActivityStack.getInstance().getCurrentActivity();
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, CloudAppBuyNoteActivity.class);
        intent.putExtra("INTENT_KEY_BUY_NOTE", note);
        activity.startActivity(intent);
    }

    /**
     * 云挂机: the user's devices (CloudAppMainActivity; extra INTENT_SHOW_TYPE 1 when asked to
     * show the devices, else 0).
     */
    public static void openCloudDeviceList(boolean showDevices) {
        Activity activity = ActivityStack.getInstance().getCurrentActivity();
        if (activity == null) {
            return;
        }
        // The extra is added in the same expression that builds the intent; putExtra returns the
        // intent, which is what allows the chaining.
        activity.startActivity(new Intent(activity, CloudAppMainActivity.class)
                .putExtra("INTENT_SHOW_TYPE", showDevices ? 1 : 0));
    }

    /**
     * A group's chat (GroupChatActivity, the group as its "chatInfo" extra). The chat page takes
     * only the group, so a message to show first or the join message is not handed over.
     */
    public static void openGroupChat(GroupChatParams params) {
        Activity activity = ActivityStack.getInstance().getCurrentActivity();
        // Returns without doing anything when there is no foreground activity or no params.
        if (activity == null || params == null) {
            return;
        }
        // Only the group id and name are copied into a chat-kit GroupInfo; no other field of
        // params is read.
        GroupInfo groupInfo = new GroupInfo();
        groupInfo.setId(params.getGroupId());
        groupInfo.setChatName(params.getGroupName());
        activity.startActivity(new Intent(activity, GroupChatActivity.class).putExtra("chatInfo", groupInfo));
    }

    /** The group chat of a conversation tapped in the list of my groups. */
    public static void openGroupChat(ChatEntryInfo entryInfo) {
        GroupChatParams params = new GroupChatParams();
        // The conversation's id becomes the group id and its title the group name.
        params.setGroupId(entryInfo.getConversationInfo().getId());
        params.setGroupName(entryInfo.getConversationInfo().getTitle());
        openGroupChat(params);
    }

    /** A group's chat, opened by its id alone (its name is the one the IM service knows it by). */
    public static void openGroupChat(String groupId) {
        GroupChatParams params = new GroupChatParams();
        params.setGroupId(groupId);
        // The name is null when the IM service has no conversation for this id, and the chat then
        // opens with a null name.
        params.setGroupName(groupName(groupId));
        openGroupChat(params);
    }

    /** The name of a group the user is in, as the IM service knows it; null for another group. */
    private static String groupName(String groupId) {
        V2TIMConversation conversation = V2TIMManager.getInstance().getConversation(groupId);
        return conversation == null ? null : conversation.getShowName();
    }

    /** 群设置 of a group (extra INTENT_GROUP_SETTING_INFO). */
    public static void openGroupSetting(GroupSettingConfigInfo configInfo) {
        Activity activity = ActivityStack.getInstance().getCurrentActivity();
        if (activity == null) {
            return;
        }
        activity.startActivity(new Intent(activity, GroupSettingActivity.class)
                .putExtra("INTENT_GROUP_SETTING_INFO", configInfo));
    }

    /** 群聊详情: the settings page of the group with this id and name. */
    public static void openGroupSetting(String groupId, String groupName) {
        // Only the group id and chat name are set on a new GroupSettingConfigInfo before the
        // overload above opens it.
        GroupSettingConfigInfo configInfo = new GroupSettingConfigInfo();
        configInfo.setGroupId(groupId);
        configInfo.setChatName(groupName);
        openGroupSetting(configInfo);
    }

    /**
     * Editing a group's name: the name is kept by the IM service, which no page of the app edits
     * (the settings page keeps that row hidden), so nothing opens.
     */
    public static void openEditGroupName(String groupId, String groupName) {
    }

    /**
     * A group's members to choose one from (extras INTENT_GROUP_ID, INTENT_IS_CHOOSE_USER): the message search's
     * 群成员 button, whose tapped member's messages are searched.
     */
    public static void openGroupMembers(String groupId) {
        Activity activity = ActivityStack.getInstance().getCurrentActivity();
        if (activity == null) {
            return;
        }
        // The group name is looked up from the IM service, as in openGroupChat(String), and may be
        // null. INTENT_IS_CHOOSE_USER is always true.
        activity.startActivity(new Intent(activity, GroupUserListActivity.class).putExtra("INTENT_GROUP_ID", groupId)
                .putExtra("INTENT_GROUP_NAME", groupName(groupId)).putExtra("INTENT_IS_CHOOSE_USER", true));
    }

    /** One member's messages in a group (extra INTENT_GROUP_SEARCH_CONFIG_INFO). */
    public static void openGroupUserMsgSearch(GroupSearchConfigInfo configInfo) {
        Activity activity = ActivityStack.getInstance().getCurrentActivity();
        if (activity == null) {
            return;
        }
        activity.startActivity(new Intent(activity, SearchGroupUserMsgListActivity.class)
                .putExtra("INTENT_GROUP_SEARCH_CONFIG_INFO", configInfo));
    }

    /** 群公告 of a group; insertTime is the time of the newest notice the chat has seen. */
    public static void openGroupNoticeList(String groupId, long insertTime) {
        Activity activity = ActivityStack.getInstance().getCurrentActivity();
        if (activity == null) {
            return;
        }
        // insertTime travels as a long under INTENT_INSERT_TIME, beside the group id.
        activity.startActivity(new Intent(activity, GroupNoticeListActivity.class)
                .putExtra("INTENT_GROUP_ID", groupId).putExtra("INTENT_INSERT_TIME", insertTime));
    }

    /** One notice of a group (extras INTENT_GROUP_ID, INTENT_GROUP_NOTICE_INFO). */
    public static void openGroupNoticeDetail(String groupId, GroupNoticeInfo noticeInfo) {
        Activity activity = ActivityStack.getInstance().getCurrentActivity();
        if (activity == null) {
            return;
        }
        // The notice object travels whole under INTENT_GROUP_NOTICE_INFO, beside the group id.
        activity.startActivity(new Intent(activity, GroupNoticeDetailActivity.class)
                .putExtra("INTENT_GROUP_ID", groupId).putExtra("INTENT_GROUP_NOTICE_INFO", noticeInfo));
    }
}

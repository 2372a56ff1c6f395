/*
 * Builds analytics events for login, game detail, download, image, float button, membership card,
 * sign-in, ranking and home tab actions and sends them through AnalyticsSdk. Most methods drop the
 * call when required input is missing and replace empty labels with fallback text. They then fill
 * an AnalyticsEvent, serialize entities through AnalyticsJsonMapper, and call
 * AnalyticsSdk.trackEvent with a fixed event name inside a try block that prints and swallows any
 * exception. Three static fields keep state across calls: detailEnterTime is the stay timer armed
 * by startDetailTimer and reported by stopDetailTimer, detainShown switches the scene of card
 * purchases, and detainStartTime limits repeated exit-dialog reports.
 */
package app.analytics;

import android.app.Activity;
import android.text.TextUtils;

import com.brivivia.android.common.entity.SaveMoneyCardInfo;
import com.brivivia.android.ui.activity.NewGameActivity;
import com.brivivia.android.ui2.gamedetail.GameDetailActivity;
import com.brivivia.android.ui2.ralnorio.model.RalnoRioItemInfo;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.entity.HomeFloatInfo;
import com.brivivia.sdk.common.entity.ImageInfo;
import com.brivivia.sdk.common.entity.VipOptionInfo;

import account.UserSession;
import lifecycle.ActivityStack;
import app.download.DownloadHelper;
import eventjson.BaseJsonMapper;
import eventparams.AnalyticsEvent;
import eventparams.StayTimeEvent;
import app.analytics.AnalyticsSdk;

import org.json.JSONObject;

public class EventTracker {

    // =================================================================================================
    //  补充逻辑方法
    // =================================================================================================

    public static void stopDetailTimer() {
        // Locks the class monitor shared with startDetailTimer, so a start and a stop cannot
        // interleave on detailEnterTime. For example, a timer armed at 10,000 ms and stopped at
        // 13,700 ms gives 3,700 ms, reported as 3 seconds, while a stay under 1,000 ms is
        // discarded with no event. Either way the timer is cleared to -1, so the next start
        // records a fresh time.
        synchronized (EventTracker.class) {
            // When the SDK is disabled the timer is cleared instead of reported, so a stale start
            // time cannot be counted once the SDK is enabled again.
            if (!AnalyticsSdk.isEnabled()) { // 未启用，则取消
                detailEnterTime = -1;
                return;
            }
            // A non-positive value means no timer is running, so a stop without a prior start
            // sends nothing.
            if (detailEnterTime > 0) {
                long dist = System.currentTimeMillis() - detailEnterTime; // 计算停留时长
                if (dist >= 1000) {
                    StayTimeEvent.track((int) (dist / 1000));
                }
                detailEnterTime = -1;
            }
        }
    }

    /**
     * 根据目前界面类型获取简短字符类型
     */
    public static String getCurrentPageType() {
        // Only the activity on top of ActivityStack decides the label; any other activity, or
        // none, yields the fallback label.
        Activity activity = ActivityStack.getInstance().getTopActivity();
        if (activity instanceof GameDetailActivity) return "详情页";
        else if (activity instanceof NewGameActivity) return "列表";
        else return "其他";
    }

    /**
     * 根据目前界面类型获取简短字符 sourcetab
     */
    public static String getCurrentSourceTab() {
        Activity activity = ActivityStack.getInstance().getTopActivity();
        // For the detail page the entrance is passed through only when it equals one of three
        // known labels; any other entrance, including null, falls through to the fallback at the
        // end.
        if (activity instanceof GameDetailActivity) {
            String entrance = ((GameDetailActivity) activity).getEntrance();
            if ("金刚区-新游预约".equals(entrance)) return "金刚区-新游预约";
            else if ("签到页推荐".equals(entrance)) return "签到页推荐";
            else if ("首页-推荐卡片".equals(entrance)) return "首页-推荐卡片";
        } else if (activity instanceof NewGameActivity) {
            // The list activity always reports the same label as the new-game entrance of the
            // detail page.
            return "金刚区-新游预约";
        }
        return "其他";
    }

    /**
     * Read by trackSaveMoneyCardBuy to pick the purchase scene; resetDetainFlag sets it back to
     * false.
     */
    public static boolean detainShown = false;

    /**
     * Start time in milliseconds of the stay timer; -1, or any value not above 0, means no timer
     * is running.
     */
    public static long detailEnterTime = -1;

    /**
     * Time in milliseconds of the last '继续逛逛' click in the exit dialog; -1 until the first such
     * click.
     */
    public static long detainStartTime = -1;

    // =================================================================================================
    //  登陆/注册事件
    // =================================================================================================

    public static void trackLogin(boolean success, String source) {
        try {
            AnalyticsEvent event = new AnalyticsEvent();
            event.setSuccess(success);
            // The source is sent as the message only when non-empty, so a null source produces an
            // event carrying just the success flag.
            if (!TextUtils.isEmpty(source)) event.setMessage(source);
            AnalyticsSdk.trackEvent("login", event.build());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void trackLoginCancel(String source) {
        // A cancelled login is reported as a failed login event with the same source.
        trackLogin(false, source);
    }

    public static void trackRegister(boolean success, String source) {
        try {
            AnalyticsEvent event = new AnalyticsEvent();
            event.setSuccess(success);
            if (!TextUtils.isEmpty(source)) event.setMessage(source);
            AnalyticsSdk.trackEvent("register", event.build());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void trackRegisterCancel(String source) {
        // Mirrors trackLoginCancel for the register event.
        trackRegister(false, source);
    }

    /**
     * A successful login binds the SDK to the current user id and arms the stay timer. Otherwise
     * source 1 is reported as a cancelled register and any other source as a cancelled login, with
     * trace as the message. For example, (3, false, "x") sends a login event with success false
     * and message "x".
     */
    public static void trackLoginOrRegister(int source, boolean login, String trace) {
        if (login) {
            AnalyticsSdk.login(UserSession.getUserId());
            startDetailTimer();
        } else if (source == 1) {
            trackRegisterCancel(trace);
        } else {
            trackLoginCancel(trace);
        }
    }

    public static void trackLogout() {
        // The stay timer is stopped and its duration sent before AnalyticsSdk.logout, mirroring
        // the login path, which starts the timer after AnalyticsSdk.login.
        stopDetailTimer();
        AnalyticsSdk.logout();
    }

    // =================================================================================================
    //  游戏详情事件
    // =================================================================================================

    public static void trackDetailShow(String source, AppInfo app) {
        if (app == null) return;
        // An empty source is replaced by the fallback label, so the event always carries a from
        // value.
        if (TextUtils.isEmpty(source)) source = "其他";
        try {
            AnalyticsEvent event = new AnalyticsEvent();
            event.setFrom(source);
            event.setApp(AnalyticsJsonMapper.toAppJson(app));
            AnalyticsSdk.trackEvent("box_game_detail_show", event.build());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void trackDetailLeave(AppInfo app) {
        if (app == null) return;
        try {
            AnalyticsEvent event = new AnalyticsEvent();
            event.setApp(AnalyticsJsonMapper.toAppJson(app));
            AnalyticsSdk.trackEvent("box_game_detail_leave", event.build());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starting is idempotent: a timer that is already running keeps its original start time, so
     * repeated starts do not shorten the reported stay.
     */
    public static void startDetailTimer() {
        synchronized (EventTracker.class) {
            if (!AnalyticsSdk.isEnabled()) { // 未启用，则取消
                detailEnterTime = -1;
                return;
            }
            if (detailEnterTime <= 0) {
                detailEnterTime = System.currentTimeMillis();
            }
        }
    }

    public static void cancelDetailLeave() {
        // Passes the detail leave event name to AnalyticsSdk.markEvent instead of building and
        // sending a leave event.
        AnalyticsSdk.markEvent("box_game_detail_leave");
    }

    // =================================================================================================
    //  游戏下载事件
    // =================================================================================================

    public static void trackDownload(String eventKey, AppInfo app, String fromKey) {
        if (app == null || TextUtils.isEmpty(eventKey)) return;
        try {
            AnalyticsEvent event = new AnalyticsEvent();
            event.setApp(AnalyticsJsonMapper.toAppJson(app));
            // Only order, order cancel and download start carry a from page and a scene;
            // completion and install events carry just the app JSON.
            if (eventKey.equals("box_game_download_order") ||
                    eventKey.equals("box_game_download_order_cancel") ||
                    eventKey.equals("box_game_download_start")) {
                if (!TextUtils.isEmpty(fromKey)) {
                    event.setFrom(fromKey);
                } else {
                    // Without an explicit fromKey, the page type of the top activity is used. For
                    // example, trackDownloadStart called on the detail page sends from '详情页',
                    // while trackDownloadStartWithSource uses its argument instead.
                    event.setFrom(getCurrentPageType()); // 加个界面类型
                }
                // The scene is always taken from the top activity, even when fromKey is given.
                event.setScene(getCurrentSourceTab()); // 加个来源标签
            }
            AnalyticsSdk.trackEvent(eventKey, event.build());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void trackDownloadEvent(String eventKey, AppInfo app) {
        trackDownload(eventKey, app, null);
    }

    public static void trackDownloadStart(AppInfo app) {
        trackDownloadEvent("box_game_download_start", app);
    }

    public static void trackDownloadStartWithSource(AppInfo app, String from) {
        trackDownload("box_game_download_start", app, from);
    }

    public static void trackDownloadComplete(AppInfo app) {
        trackDownloadEvent("box_game_download_cplt", app);
    }

    public static void trackInstallComplete(AppInfo app) {
        trackDownloadEvent("box_game_download_install_cplt", app);
    }

    public static void trackInstallCompleteByPackage(String pkg) {
        // A package that DownloadHelper cannot match to an app produces no event.
        AppInfo app = DownloadHelper.findAppByPackage(pkg);
        if (app == null) return;
        trackInstallComplete(app);
    }

    public static void trackDownloadOrder(AppInfo app, boolean order) {
        if (order) {
            trackDownloadEvent("box_game_download_order", app);
        } else {
            trackDownloadEvent("box_game_download_order_cancel", app);
        }
    }

    // =================================================================================================
    //  游戏详情界面事件
    // =================================================================================================

    // ==================
    // 图片出镜事件
    // ==================

    public static void trackMaterialView(AppInfo app, ImageInfo image, int index, int seconds, String from) {
        // Non-positive durations are dropped here, so an ImageExposureTracker span shorter than
        // one second, which integer division turns into 0, sends nothing.
        if (app == null || image == null || seconds <= 0) return;
        try {
            AnalyticsEvent event = new AnalyticsEvent();
            event.setIndex(index);
            event.setDuration(seconds);
            event.setScene(from);
            event.setApp(AnalyticsJsonMapper.toAppJson(app));
            event.setMaterial(AnalyticsJsonMapper.toImageJson(image));
            AnalyticsSdk.trackEvent("box_game_detail_material_view", event.build());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // ==================
    // 图片操作事件
    // ==================

    public static void trackMaterialOp(AppInfo app, ImageInfo image, String opKey, int index) {
        if (app == null || image == null || TextUtils.isEmpty(opKey)) return;
        try {
            AnalyticsEvent event = new AnalyticsEvent();
            event.setAction(opKey);
            event.setIndex(index);
            event.setApp(AnalyticsJsonMapper.toAppJson(app));
            event.setMaterial(AnalyticsJsonMapper.toImageJson(image));
            AnalyticsSdk.trackEvent("box_game_detail_material_op", event.build());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // ==================
    // 悬浮球点击
    // ==================

    public static void trackDetailFloatClick(AppInfo app, String idea, JSONObject floatView, JSONObject traceInfo) {
        // The idea string is required and becomes the float view name; the float view and trace
        // objects are optional and are left out when null.
        if (app == null || TextUtils.isEmpty(idea)) return;
        try {
            AnalyticsEvent event = new AnalyticsEvent();
            event.setFloatViewName(idea);
            if (floatView != null) {
                event.setFloatView(floatView);
            }
            if (traceInfo != null) {
                event.setTraceInfo(traceInfo);
            }
            event.setApp(AnalyticsJsonMapper.toAppJson(app));
            AnalyticsSdk.trackEvent("box_game_detail_float_view_click", event.build());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void trackFloatViewClick(AppInfo app, HomeFloatInfo floatInfo) {
        JSONObject trace = null;
        if (floatInfo != null && floatInfo.getTraceInfo() != null) {
            // Trace info is converted only when present; a null floatInfo still yields an event
            // with an empty float view object, as long as app is non-null.
            trace = BaseJsonMapper.toTraceJson(floatInfo.getTraceInfo());
        }
        trackDetailFloatClick(app, "活动悬浮球", AnalyticsJsonMapper.toFloatJson(floatInfo), trace);
    }

    public static void trackFloatViewReturn() {
        // Events without properties go through trackSimpleEvent rather than building an
        // AnalyticsEvent.
        AnalyticsSdk.trackSimpleEvent("box_return_sdk_float_view");
    }

    // =================================================================================================
    //  礼包领取
    // =================================================================================================

    public static void trackGiftGet() {
        AnalyticsSdk.trackSimpleEvent("box_gift_get");
    }

    /** An event without properties, named by the caller (e.g. "完成支付后引流"). */
    public static void trackEvent(String name) {
        AnalyticsSdk.trackSimpleEvent(name);
    }

    // =================================================================================================
    //  金刚区
    // =================================================================================================

    public static void trackJingangClick(String fragment, int index, String idea) {
        // Clicks with an empty title or a negative index are dropped; the fragment is sent as
        // given, with no fallback.
        if (TextUtils.isEmpty(idea) || index < 0) return;
        try {
            AnalyticsEvent event = new AnalyticsEvent();
            event.setPageName(fragment);
            event.setIndex(index);
            event.setTitle(idea);
            AnalyticsSdk.trackEvent("box_jingang_district_click", event.build());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // =================================================================================================
    //  会员
    // =================================================================================================

    public static void trackVipBuy(VipOptionInfo info) {
        // The VIP option is serialized by BaseJsonMapper rather than by AnalyticsJsonMapper.
        if (info == null) return;
        try {
            AnalyticsEvent event = new AnalyticsEvent();
            event.setVipOption(BaseJsonMapper.toVipOptionJson(info));
            AnalyticsSdk.trackEvent("box_vip_buy", event.build());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // =================================================================================================
    //  省钱卡
    // =================================================================================================

    public static void trackSaveMoneyCardBuy(String fragment, SaveMoneyCardInfo info) {
        if (TextUtils.isEmpty(fragment)) fragment = "其他";
        // The scene is '退出弹窗挽留购买' only while detainShown is true, otherwise the fallback; a null
        // info still sends the event with an empty card object.
        String exitType = "其他";
        if (detainShown) exitType = "退出弹窗挽留购买";
        try {
            AnalyticsEvent event = new AnalyticsEvent();
            event.setFrom(fragment);
            event.setScene(exitType);
            event.setSaveMoneyCard(AnalyticsJsonMapper.toSaveMoneyCardJson(info));
            AnalyticsSdk.trackEvent("box_save_money_card_buy", event.build());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // =================================================================================================
    //  超级省钱卡
    // =================================================================================================

    public static void trackRalnoRioShow(String fragment) {
        if (TextUtils.isEmpty(fragment)) fragment = "其他";
        try {
            AnalyticsEvent event = new AnalyticsEvent();
            event.setFrom(fragment);
            AnalyticsSdk.trackEvent("box_super_save_money_card_show", event.build());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void trackRalnoRioBuy(String fragment, RalnoRioItemInfo info) {
        // A null info is not checked here; toRalnoRioJson turns it into an empty object and the
        // purchase event is still sent.
        if (TextUtils.isEmpty(fragment)) fragment = "其他";
        try {
            AnalyticsEvent event = new AnalyticsEvent();
            event.setFrom(fragment);
            event.setRalnoRio(AnalyticsJsonMapper.toRalnoRioJson(info));
            AnalyticsSdk.trackEvent("box_super_save_money_card_buy", event.build());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // =================================================================================================
    //  卡片
    // =================================================================================================

    public static void trackCardItemClick(String fragment, String cardTitle, int index) {
        // Both labels are normalized through PageNameResolver: an unrecognized fragment name
        // becomes '未知界面' and an empty card title becomes '未知卡片'.
        fragment = PageNameResolver.getPageTitle(fragment);
        cardTitle = PageNameResolver.getCardTitle(cardTitle);

        try {
            AnalyticsEvent event = new AnalyticsEvent();
            event.setPageName(fragment);
            event.setCardTitle(cardTitle);
            event.setIndex(index);
            event.markCardView();
            AnalyticsSdk.trackEvent("box_card_view_item_click", event.build());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // =================================================================================================
    //  签到
    // =================================================================================================

    public static void trackSignIn(boolean success, String fragment, String addPercent) {
        try {
            AnalyticsEvent event = new AnalyticsEvent();
            event.setSuccess(success);
            if (!TextUtils.isEmpty(fragment)) {
                event.setMessage(fragment);
            }
            // The bonus percentage is attached only to successful sign-ins; a failed one carries
            // just the flag and the optional message.
            if (success) {
                event.setAddPercent(addPercent);
            }
            AnalyticsSdk.trackEvent("box_sign_in", event.build());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void trackSignInPageShow() {
        AnalyticsSdk.trackSimpleEvent("box_sign_in_page_show");
    }

    // =================================================================================================
    //  退出弹窗
    // =================================================================================================

    public static void trackExitDetain(String clickAction) {
        if (TextUtils.isEmpty(clickAction)) return;
        // The continue click records its time and is then reported like any other action.
        if ("继续逛逛".equals(clickAction)) {
            detainStartTime = System.currentTimeMillis();
        } else if ("再次退出盒子".equals(clickAction)) {
            // A second exit click is suppressed when more than 5,000 ms have passed since the last
            // continue click. With continue at t=0, an exit at 4,000 ms is reported and one at
            // 6,000 ms is not. Without any continue click the time stays -1 and the exit is
            // reported.
            if (detainStartTime > 0) {
                if (System.currentTimeMillis() - detainStartTime > 5000) {
                    return;
                }
            }
        }
        try {
            AnalyticsEvent event = new AnalyticsEvent();
            event.setAction(clickAction);
            AnalyticsSdk.trackEvent("box_user_exit_detain_dialog", event.build());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void resetDetainFlag() {
        // Clears the flag read by trackSaveMoneyCardBuy, so later purchases are reported with the
        // fallback scene.
        detainShown = false;
    }

    // =================================================================================================
    //  排行榜
    // =================================================================================================

    public static void trackRankTabShow(String rankFragment, String classify, int index) {
        // The rank fragment name is mapped to a page label and an empty category gets a fallback;
        // the index is sent unchecked.
        rankFragment = PageNameResolver.getPageTitle(rankFragment);
        if (TextUtils.isEmpty(classify)) classify = "未知分类";
        try {
            AnalyticsEvent event = new AnalyticsEvent();
            event.setPageName(rankFragment);
            event.setCategory(classify);
            event.setIndex(index);
            AnalyticsSdk.trackEvent("box_rank_page_top_tab_show", event.build());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void trackRankItemClick(String rankFragment, String classify, int index) {
        // Same normalization as trackRankTabShow, differing only in the event name.
        rankFragment = PageNameResolver.getPageTitle(rankFragment);
        if (TextUtils.isEmpty(classify)) classify = "未知分类";
        try {
            AnalyticsEvent event = new AnalyticsEvent();
            event.setPageName(rankFragment);
            event.setCategory(classify);
            event.setIndex(index);
            AnalyticsSdk.trackEvent("box_rank_page_item_click", event.build());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // =================================================================================================
    //  首页-首页顶部tab曝光
    // =================================================================================================

    public static void trackTopTabShow(int index, String title) {
        // An empty tab title becomes '未知tab'; the index is sent unchecked.
        if (TextUtils.isEmpty(title)) title = "未知tab";
        try {
            AnalyticsEvent event = new AnalyticsEvent();
            event.setIndex(index);
            event.setTitle(title);
            AnalyticsSdk.trackEvent("box_main_page_top_tab_show", event.build());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // =================================================================================================
    //  首页-优惠券领取
    // =================================================================================================

    public static void trackCouponGet() {
        AnalyticsSdk.trackSimpleEvent("box_coupon_get");
    }

    // =================================================================================================
    //  首页-新手福利
    // =================================================================================================

    public static void trackNewbieGet() {
        AnalyticsSdk.trackSimpleEvent("box_welfare_new_bie_get");
    }
}

/*
 * Central routing for SDK screens. Most open methods get a host from currentActivity and start one
 * activity class; if no activity is found they do nothing. handleJump dispatches a JumpInfo by its
 * openBox flag and type code to these openers, ActivityUtils helpers or dialogs, and sends unknown
 * types to GameBoxJumper. The pay-related openers return early when UserSession reports payment
 * disabled. openDownloadAppTip alone falls back to the application context.
 */
package app.popup;

import com.brivivia.android.ui.activity.AppGameWebActivity;
import com.brivivia.android.ui.activity.OpenServerActivity;
import com.brivivia.sdk.ui.activity.VipActivity;
import com.brivivia.android.ui.activity.AppServiceCenterActivity;
import com.brivivia.android.ui.activity.AppRebateListActivity;
import com.brivivia.android.ui.activity.AppRebateHistoryActivity;
import com.brivivia.android.ui.activity.AppReBindPhoneActivity;
import com.brivivia.android.ui.activity.GiftBagDetailActivity;
import com.brivivia.android.ui.activity.AppRebateApplyDetailActivity;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.brivivia.sdk.common.entity.DownloadAppTipInfo;
import com.brivivia.sdk.common.entity.GiftInfo;
import com.brivivia.sdk.common.entity.JumpInfo;
import com.brivivia.sdk.common.entity.RebateInfo;
import com.brivivia.sdk.common.entity.RebateRecordInfo;
import com.brivivia.sdk.ui.activity.ApplyRebateActivity;
import com.brivivia.sdk.ui.activity.ChargeHistoryActivity;
import com.brivivia.sdk.ui.activity.ChargeHistorySideActivity;
import com.brivivia.sdk.ui.activity.ChargeSideActivity;
import com.brivivia.sdk.ui.activity.ChargeTicketSideActivity;
import com.brivivia.sdk.ui.activity.ChooseSubAccountActivity;
import com.brivivia.sdk.ui.activity.DownloadAppTipActivity;
import com.brivivia.sdk.ui.activity.ModuleGuideActivity;
import com.brivivia.sdk.ui.activity.SdkApplyRebateIntroActivity;
import com.brivivia.sdk.ui.activity.SdkBindPhoneActivity;
import com.brivivia.sdk.ui.activity.SdkCouponCenterActivity;
import com.brivivia.sdk.ui.activity.SdkExchangeCodeActivity;
import com.brivivia.sdk.ui.activity.SdkGameHdActivity;
import com.brivivia.sdk.ui.activity.SdkGiftListActivity;
import com.brivivia.sdk.ui.activity.SdkIdentityCollectNewActivity;
import com.brivivia.android.ui.activity.RecycleAltAccountActivity;
import com.brivivia.android.ui.activity.ApplySaleRoleActivity;
import com.brivivia.sdk.ui.activity.SdkSubAccountActivity;
import com.brivivia.sdk.ui.activity.SdkVipServiceActivity;
import com.brivivia.sdk.ui.activity.ServiceMsgActivity;
import com.brivivia.sdk.ui.activity.ServiceqFaqActivity;

import app.context.SdkContext;
import app.price.ActivityUtils;
import toast.ToastUtils;
import app.ui.dialog.ExitConfirmDialog;
import app.ui.dialog.WebDialog;
import account.UserSession;
import log.Logger;
import lifecycle.ActivityStack;

/**
 * SDK 页面跳转 接口
 */

public class SdkNavigator {

    /**
     * A null record gives a toast and starts nothing. Otherwise the record is attached as the
     * "KEY_DATA" extra.
     */
    public static void openApplyDetail(RebateRecordInfo rebateRecordInfo) {
         // 空数据校验
        if (rebateRecordInfo == null) {
            ToastUtils.show("数据为空");
            return;
        }

        Activity activity = currentActivity();
        if (activity != null) {
            Intent intent = new Intent(activity, AppRebateApplyDetailActivity.class);
            // This putExtra call only compiles if RebateRecordInfo is Serializable or Parcelable,
            // so changing that type can break this call.
            intent.putExtra("KEY_DATA", rebateRecordInfo);
            activity.startActivity(intent);
        }
    }

    /**
     * Opens ApplyRebateActivity, as openApplyRebateRecord does, but passes the option type under
     * "KEY_OPT_TYPE" instead of a record id.
     */
    public static void openApplyRebateOption(RebateInfo rebateInfo, int rebateType) {
        // 空数据校验
        if (rebateInfo == null) {
            ToastUtils.show("数据为空");
            return;
        }

        Activity activity = currentActivity();
        if (activity != null) {
            // No login check here; handleJump type 15 does its own check, but this path does not
            // go through it.
            Intent intent = new Intent(activity, ApplyRebateActivity.class);
            intent.putExtra("KEY_DATA", rebateInfo);
            intent.putExtra("KEY_OPT_TYPE", rebateType);
            activity.startActivity(intent);
        }
    }
    
    /**
     * 打开申请返利页面（带记录ID）
     * @param rebateInfo 返利信息
     * @param recordId 记录ID
     */
    public static void openApplyRebateRecord(RebateInfo rebateInfo, String recordId) {
        // 空数据校验
        if (rebateInfo == null) {
            ToastUtils.show("数据为空");
            return;
        }

        // recordId is passed under "KEY_RECORD_ID" without a check, so a null id becomes a null
        // extra.
        Activity activity = currentActivity();
        if (activity != null) {
            Intent intent = new Intent(activity, ApplyRebateActivity.class);
            intent.putExtra("KEY_DATA", rebateInfo);
            intent.putExtra("KEY_RECORD_ID", recordId);
            activity.startActivity(intent);
        }
    }

    /**
     * 打开申请返利页面（旧版，带记录ID）
     * @param rebateInfo 返利信息
     * @param recordId 记录ID
     */
    public static void openApplyRebateLegacy(RebateInfo rebateInfo, String recordId) {
        // 空数据校验
        if (rebateInfo == null) {
            toast.ToastUtils.show("数据为空");
            return;
        }

        // Builds the same intent as openApplyRebateRecord. The fully qualified toast call resolves
        // to the same ToastUtils class as the import.
        Activity activity = currentActivity();
        if (activity != null) {
            Intent intent = new Intent(activity, ApplyRebateActivity.class);
            intent.putExtra("KEY_DATA", rebateInfo);
            intent.putExtra("KEY_RECORD_ID", recordId);
            activity.startActivity(intent);
        }
    }
    
    /**
     * 打开申请返利说明页
     */
    public static void openApplyRebateIntro() {
        // handleJump type 15 reaches this only after its login check.
        Activity activity = currentActivity();
        if (activity != null) {
            Intent intent = new Intent(activity, SdkApplyRebateIntroActivity.class);
            activity.startActivity(intent);
        }
    }
    
    /**
     * 打开礼包详情页
     * @param giftInfo 礼包信息
     */
    public static void openBagDetail(GiftInfo giftInfo) {
        // Unlike the rebate openers, a null giftInfo is not rejected. It is passed as the
        // "intent_key_gift" extra as it stands.
        Activity activity = currentActivity();
        if (activity != null) {
            Intent intent = new Intent(activity, GiftBagDetailActivity.class);
             intent.putExtra("intent_key_gift", giftInfo);
             activity.startActivity(intent);
        }
    }

    /**
     * 打开绑定手机号页面
     */
    public static void openBindPhone() {
        // Starts the same activity class as openSdkBindPhone, with no extras.
        Activity activity = currentActivity();
        if (activity != null) {
            Intent intent = new Intent(activity, SdkBindPhoneActivity.class);
            activity.startActivity(intent);
        }
    }

    /**
     * No login or pay check is made before starting the exchange-code screen.
     */
    public static void openExchangeCode() {
        Activity activity = currentActivity();
        if (activity != null) {
            Intent intent = new Intent(activity, SdkExchangeCodeActivity.class);
            activity.startActivity(intent);
        }
    }
    
    /**
     * 打开SDK活动页
     */
    public static void openGameHd() {
        // Reached from handleJump type 23.
        Activity activity = currentActivity();
        if (activity != null) {
            Intent intent = new Intent(activity, SdkGameHdActivity.class);
            activity.startActivity(intent);
        }
    }

    /**
     * 打开充值记录页面
     */
    public static void openChargeHistory() {
        // Neither charge history opener checks isPayDisabled, unlike openCharge and
        // openChargeTicket.
        Activity activity = currentActivity();
        if (activity != null) {
            Intent intent = new Intent(activity, ChargeHistoryActivity.class);
            activity.startActivity(intent);
        }
    }

    /**
     * 打开充值记录页面
     */
    public static void openChargeHistorySide() {
        // The side variant starts ChargeHistorySideActivity, a different class from
        // openChargeHistory.
        Activity activity = currentActivity();
        if (activity != null) {
            Intent intent = new Intent(activity, ChargeHistorySideActivity.class);
            activity.startActivity(intent);
        }
    }

    public static void openCharge() {
        // Returns before the activity lookup, with no toast, when payment is disabled. handleJump
        // type 3 relies on this check instead of making its own.
        if (UserSession.isPayDisabled()) {
            return;
        }

        Activity activity = currentActivity();
        if (activity != null) {
            Intent intent = new Intent(activity, ChargeSideActivity.class);
            activity.startActivity(intent);
        }
    }

    public static void openChargeTicket() {
        // Same pay gate as openCharge, placed before the activity lookup.
        if (UserSession.isPayDisabled()) {
            return;
        }

        Activity activity = currentActivity();
        if (activity != null) {
            Intent intent = new Intent(activity, ChargeTicketSideActivity.class);
            activity.startActivity(intent);
        }
    }

    /**
     * 打开选择小号页面
     */
    public static void openChooseSubAccount() {
        // Delegates with currentActivity. Callers that already hold an activity can call
        // openChooseSubAccountFrom directly.
        openChooseSubAccountFrom(currentActivity());
    }

    /**
     * 打开选择小号页面
     */
    public static void openChooseSubAccountFrom(Activity activity) {
        // The caller's activity is used as is. A null activity starts nothing.
        if (activity != null) {
            Intent intent = new Intent(activity, ChooseSubAccountActivity.class);
            activity.startActivity(intent);
        }
    }

    /**
     * Reached from handleJump types 4 and 78.
     */
    public static void openCouponCenter() {
        Activity activity = currentActivity();
        if (activity != null) {
            Intent intent = new Intent(activity, SdkCouponCenterActivity.class);
            activity.startActivity(intent);
        }
    }

    /**
     * 打开下载APP提示页面
     * @param downloadAppTipInfo 提示信息
     */
    public static void openDownloadAppTip(DownloadAppTipInfo downloadAppTipInfo) {
        // With no activity available, the application context is used instead, so this opener
        // still launches when no SDK or game activity is known.
        Context context = currentActivity();
        if (context == null) {
            context = SdkContext.getAppContext();
        }
        Intent intent = new Intent(context, DownloadAppTipActivity.class);
        intent.putExtra("INTENT_KEY_DATA_INFO", downloadAppTipInfo);
        // 非Activity上下文启动需要新任务栈
        if (!(context instanceof Activity)) {
            // setFlags replaces any flags rather than adding to them; this intent has none before
            // this point.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 打开开服信息
     */
    public static void openOpenServer() {
        // Reached from handleJump type 6.
        Activity activity = currentActivity();
        if (activity != null) {
            Intent intent = new Intent(activity, OpenServerActivity.class);
            activity.startActivity(intent);
        }
    }

    /**
     * 打开模块引导页
     * @param title 标题
     * @param imageUrl 图片URL
     * @param btnText 按钮文本
     * @param jumpInfo 跳转信息
     */
    public static void openModuleGuide(String title, String imageUrl, String btnText, JumpInfo jumpInfo) {
        // All four values are passed as extras without checks; null title, URL, button text or
        // jumpInfo become null extras.
        Activity activity = currentActivity();
        if (activity != null) {
            Intent intent = new Intent(activity, ModuleGuideActivity.class);
            intent.putExtra("key_title", title);
            intent.putExtra("key_image_url", imageUrl);
            intent.putExtra("key_btn_text", btnText);
            intent.putExtra("key_jump_info", jumpInfo);
            activity.startActivity(intent);
        }
    }
    
    /**
     * 打开服务中心
     */
    public static void openServiceCenter() {
        // Reached from handleJump types 51 and 69.
        openServiceCenterFrom(currentActivity());
    }

    /**
     * 打开服务中心
     */
    public static void openServiceCenterFrom(Activity activity) {
        if (activity != null) {
            boolean enableMp = ActivityUtils.isFullPageMode();

            Intent intent;
            if (enableMp) {
                intent = new Intent(activity, AppServiceCenterActivity.class);
            } else {
                intent = new Intent(activity, AppServiceCenterActivity.class);
            }
            activity.startActivity(intent);
        }
    }
    
    /**
     * 打开SDK服务中心FAQ页
     */
    public static void openServiceFaq() {
        // Starts the same activity class as openServiceFaqLegacy.
        Activity activity = currentActivity();
        if (activity != null) {
            Intent intent = new Intent(activity, ServiceqFaqActivity.class);
            activity.startActivity(intent);
        }
    }
    
    /**
     * 打开SDK服务消息页
     */
    public static void openServiceMsg() {
        // Starts the same activity class as openServiceMsgLegacy.
        Activity activity = currentActivity();
        if (activity != null) {
            Intent intent = new Intent(activity, ServiceMsgActivity.class);
            activity.startActivity(intent);
        }
    }
    
    /**
     * 打开SDK小号列表页
     */
    public static void openSubAccount() {
        // Reached from handleJump type 86.
        Activity activity = currentActivity();
        if (activity != null) {
            Intent intent = new Intent(activity, SdkSubAccountActivity.class);
            activity.startActivity(intent);
        }
    }
    
    /**
     * 打开SDK VIP页面
     */
    public static void openVip() {
        // The pay check comes first. handleJump type 18 also requires a login before it calls this
        // method.
        if (UserSession.isPayDisabled()) {
            return;
        }
        Activity activity = currentActivity();
        if (activity != null) {
            Intent intent = new Intent(activity, VipActivity.class);
            activity.startActivity(intent);
        }
    }
    
    /**
     * 打开SDK VIP服务说明页
     */
    public static void openVipService() {
        // No pay or login check, unlike openVip.
        Activity activity = currentActivity();
        if (activity != null) {
            Intent intent = new Intent(activity, SdkVipServiceActivity.class);
            activity.startActivity(intent);
        }
    }
    
    /**
     * 打开旧版服务FAQ页
     */
    public static void openServiceFaqLegacy() {
        // Same target and behaviour as openServiceFaq.
        Activity activity = currentActivity();
        if (activity != null) {
            Intent intent = new Intent(activity, ServiceqFaqActivity.class);
            activity.startActivity(intent);
        }
    }

    /**
     * 打开旧版服务消息页
     */
    public static void openServiceMsgLegacy() {
        // Same target and behaviour as openServiceMsg.
        Activity activity = currentActivity();
        if (activity != null) {
            Intent intent = new Intent(activity, ServiceMsgActivity.class);
            activity.startActivity(intent);
        }
    }
    
    /**
     * 打开SDK重新绑定手机号页面
     */
    public static void openSdkReBindPhone() {
        // Starts AppReBindPhoneActivity, the same class that openReBindPhoneLegacy starts.
        Activity activity = currentActivity();
        if (activity != null) {
            Intent intent = new Intent(activity, AppReBindPhoneActivity.class);
            activity.startActivity(intent);
        }
    }
    
    /**
     * 打开SDK绑定手机号页面
     */
    public static void openSdkBindPhone() {
        // Same target as openBindPhone.
        Activity activity = currentActivity();
        if (activity != null) {
            Intent intent = new Intent(activity, SdkBindPhoneActivity.class);
            activity.startActivity(intent);
        }
    }
    
    /**
     * 打开SDK身份信息收集页面
     */
    public static void openIdentityCollect() {
        // handleJump type 57 calls this when full-page mode is off. It starts the same activity
        // class as openIdentityCollectNew.
        Activity activity = currentActivity();
        if (activity != null) {
            Intent intent = new Intent(activity, SdkIdentityCollectNewActivity.class);
            activity.startActivity(intent);
        }
    }

    /**
     * 打开身份信息收集页面（新模式）
     */
    public static void openIdentityCollectNew() {
        // handleJump type 57 calls this when full-page mode is on.
        Activity activity = currentActivity();
        if (activity != null) {
            Intent intent = new Intent(activity, SdkIdentityCollectNewActivity.class);
            activity.startActivity(intent);
        }
    }
    
    /**
     * 打开SDK申请返利主页面
     */
    public static void openRebateMain() {
        // Starts the rebate list screen with no extras and no login check.
        Activity activity = currentActivity();
        if (activity != null) {
            Intent intent = new Intent(activity, AppRebateListActivity.class);
            activity.startActivity(intent);
        }
    }
    
    /**
     * 打开SDK申请返利历史记录页面
     */
    public static void openRebateHistory() {
        // Starts the rebate history screen with no extras and no login check.
        Activity activity = currentActivity();
        if (activity != null) {
            Intent intent = new Intent(activity, AppRebateHistoryActivity.class);
            activity.startActivity(intent);
        }
    }
    
    /**
     * 打开SDK回收小号页面
     */
    public static void openRecycleSubAccount() {
        // Starts RecycleAltAccountActivity with no extras.
        Activity activity = currentActivity();
        if (activity != null) {
            Intent intent = new Intent(activity, RecycleAltAccountActivity.class);
            activity.startActivity(intent);
        }
    }
    
    /**
     * 打开SDK出售小号页面
     */
    public static void openSellSubAccount() {
        // Starts ApplySaleRoleActivity with no extras.
        Activity activity = currentActivity();
        if (activity != null) {
            Intent intent = new Intent(activity, ApplySaleRoleActivity.class);
            activity.startActivity(intent);
        }
    }
    
    /**
     * 打开SDK礼包列表页面
     */
    public static void openGiftList() {
        // Reached from handleJump type 19.
        Activity activity = currentActivity();
        if (activity != null) {
            Intent intent = new Intent(activity, SdkGiftListActivity.class);
            activity.startActivity(intent);
        }
    }



    /**
     * 重新绑定手机号（旧版）
     */
    public static void openReBindPhoneLegacy() {
        // Starts the same class as openSdkReBindPhone, with the intent built inline.
        Activity activity = currentActivity();
        if (activity != null) {
            activity.startActivity(new Intent(activity, AppReBindPhoneActivity.class));
        }
    }

    /**
     * 获取当前Activity
     */
    public static Activity currentActivity() {
        // May still return null when neither source has an activity. Every caller in this class
        // checks for null before starting anything.
        Activity activity = ActivityStack.getInstance().getTopActivity();
        if (activity == null) {
            activity = SdkContext.getCurrentActivity();
        }
        return activity;
    }

    /**
     * 游戏跳转统一处理方法
     */
    public static void handleJump(JumpInfo jumpInfo) {
        // Dispatch order: a null jumpInfo gives a toast. openBox == 1 then overrides any type.
        // Otherwise type picks the action: 0 does nothing, listed codes open screens, URLs, chats
        // or dialogs, and any unlisted code goes to routeToGameBox.
        if (jumpInfo == null) {
            ToastUtils.show("无跳转数据");
            return;
        }

        // Because this check comes before the switch, even type 0 is sent to the companion app
        // when openBox is 1.
        if( jumpInfo.getOpenBox() == 1){
            routeToGameBox(jumpInfo);
            return;
        }

        switch (jumpInfo.getType()) {
            case 0:
                break;

            case 1:
                // Type 1 passes the URL to ActivityUtils.openUrl without an empty check, while
                // type 2 checks first.
                ActivityUtils.openUrl(jumpInfo.getUrl());
                break;

            case 2:
                // An empty URL does nothing. Otherwise full-page mode picks openWebUrl or
                // openWebUrlSide.
                if (!TextUtils.isEmpty(jumpInfo.getUrl())) {
                    if(ActivityUtils.isFullPageMode()) {
                        openWebUrl(jumpInfo.getUrl(), jumpInfo.getTitle());
                    } else {
                        openWebUrlSide(jumpInfo.getUrl(), jumpInfo.getTitle());
                    }
                }
                break;
                
            case 15: // 申请返利页面
                // The login check runs before the activity lookup, so a logged-out user gets the
                // toast even when no activity is available.
                if (!UserSession.isLoggedIn()) {
                    ToastUtils.show("请先登录");
                    return;
                }
                openApplyRebateIntro();
                break;

            case 3:
                openCharge();
                break;

            case 4:
            // Types 4 and 78 both lead to the coupon center.
            case 78:
                openCouponCenter();
                break;

            case 22: // 复制内容
                // No empty check here: the "copied" toast is shown whatever getData() returns.
                ActivityUtils.copyText(jumpInfo.getData());
                ToastUtils.show("已复制");
                break;

            case 60:
                if (!TextUtils.isEmpty(jumpInfo.getId())) {
                    // The same id is passed as both arguments to openGroupChat. An empty id does
                    // nothing.
                    ActivityUtils.openGroupChat(jumpInfo.getId(), jumpInfo.getId());
                }
                break;

            case 61: // 复制微信号
                // For an empty id nothing is copied and no toast is shown.
                if (!TextUtils.isEmpty(jumpInfo.getId())) {
                    ActivityUtils.copyText(jumpInfo.getId());
                    toast.ToastUtils.show("已复制微信号，请进入微信联系客服");
                }
                break;

            case 62:
                if (!TextUtils.isEmpty(jumpInfo.getId())) {
                    // An empty id does nothing; otherwise ActivityUtils.openChat receives it.
                    ActivityUtils.openChat(jumpInfo.getId());
                }
                break;

            case 23:
                openGameHd();
                break;

            case 18:
                if (!UserSession.isLoggedIn()) {
                    ToastUtils.show("请先登录");
                    return;
                }
                openVip();
                break;

            case 19: // 礼包列表
                openGiftList();
                break;

            case 6: // 开服信息
                openOpenServer();
                break;

            case 22222: // 超链接
                // The URL and activity are logged before the check, even when null. The page then
                // opens in a WebDialog over the current activity, not as a new activity.
                Activity activity = currentActivity();
                Logger.log("==>超链接文本,内置 context=" + activity + ",jumpInfo url=" + jumpInfo.getUrl());
                if (activity != null &&!TextUtils.isEmpty(jumpInfo.getUrl())) {
                    WebDialog dialog = new WebDialog(activity, jumpInfo.getUrl(), jumpInfo.getTitle());
                    dialog.show();
                }
                break;

            case 87:
                Activity activityExit = currentActivity();
                if (activityExit != null) {
                    // The exit dialog is built on the current activity, so nothing is shown when
                    // there is none.
                    new ExitConfirmDialog(activityExit).show();
                }
                break;

            case 57: // 身份信息收集
                // Full-page mode picks openIdentityCollectNew; otherwise openIdentityCollect is
                // used.
                if(ActivityUtils.isFullPageMode()) {
                    openIdentityCollectNew();
                }else{
                    openIdentityCollect();
                }
                break;

            case 51:
            // Types 51 and 69 both open the service center.
            case 69: // 在线客服
                openServiceCenter();
                break;

            case 86: // 小号
                // Opens the sub-account list.
                openSubAccount();
                break;

            default:
                // 默认交给游戏盒子处理
                routeToGameBox(jumpInfo);
        }
    }
    /**
     * Used by handleJump both for openBox == 1 and for unlisted type codes.
     */
    public static void routeToGameBox(JumpInfo jumpInfo) {
        GameBoxJumper.jumpToGameBox(jumpInfo);
    }
    /**
     * The host comes from currentActivity; openGameWeb returns early if it is null.
     */
    public static void openWebUrl(String webUrl, String title) {
        Activity activity = currentActivity();
        openGameWeb(activity, webUrl, title);
    }

    /**
     * Passes an empty title. openGameWeb would also turn a null title into an empty one.
     */
    public static void openWebUrlNoTitle(String url) {
        openWebUrl(url, "");
    }

    public static void openWebUrlSide(String webUrl, String title) {
        Activity activity = currentActivity();
        openGameWebSide(activity, webUrl, title);
    }

    /**
     * Side variant of openWebUrlNoTitle, also with an empty title.
     */
    public static void openWebUrlSideNoTitle(String url) {
        openWebUrlSide(url, "");
    }
    // 打开内置WebView页面
    public static void openGameWeb(Activity activity, String webUrl, String title) {
        // webUrl is stored under "web_url" without a check. A null title is stored as "" under
        // "title".
        if (activity == null) return;
        Intent intent = new Intent(activity, AppGameWebActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("web_url", webUrl);
        bundle.putString("title", title == null ? "" : title);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    // 打开内置WebView侧边页面
    public static void openGameWebSide(Activity activity, String webUrl, String title) {
        // Builds the same AppGameWebActivity intent with the same bundle keys as openGameWeb.
        if (activity == null) return;
        Intent intent = new Intent(activity, AppGameWebActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("web_url", webUrl);
        bundle.putString("title", title == null ? "" : title);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }


}

/*
 * Runs a chain of startup popups in which each step either shows something or hands off to the
 * next. showGameNotice checks for game activities, showVipService checks the VIP service config,
 * and showActivityPopup fetches an activity popup. Network requests run through TaskRunner with
 * results handled on the main thread, and each screen is gated by flags from AppSettings.
 */
package app.popup;

import android.app.Activity;

import com.brivivia.sdk.common.core.SdkGlobalConfig;
import com.brivivia.sdk.common.entity.ActivityPopup;
import com.brivivia.sdk.common.entity.GameActivityInfo;
import com.brivivia.sdk.common.entity.VipServiceConfigInfo;

import java.util.List;

import api.remote.PagedList;
import api.remote.PopupRequest;
import app.context.SdkContext;
import app.price.AppSettings;
import app.ui.dialog.BaseVipDialog;
import app.ui.dialog.JumpAdDialog;

public class StartupPopups {

    /** 请求活动弹窗信息，满足条件时展示活动弹窗 */
    public static void showActivityPopup() {
        // The request runs off the main thread; a failed request yields null, which the callback
        // treats as nothing to show.
        TaskRunner.runInBackground(new TaskRunner.BackgroundJob<ActivityPopup>() {
            @Override
            public ActivityPopup call() {
                PopupRequest req = new PopupRequest().request();
                if (req.isSuccess()) {
                    return req.getResult();
                }
                return null;
            }
        }, new TaskRunner.ResultCallback<ActivityPopup>() {
            @Override
            public void onResult(ActivityPopup data) {
                if (data != null) {
                    String id = data.getId();
                    // A missing id becomes an empty string before the AppSettings lookup and the
                    // dialog's data.
                    if (id == null) {
                        id = "";
                    }
                    // The dialog appears only when this check returns true and a current Activity
                    // exists; otherwise the chain ends here.
                    if (AppSettings.getDefault().isNoticeNoReminderToday(id)) {
                        Activity activity = SdkContext.getCurrentActivity();
                        if (activity != null) {
                            new JumpAdDialog(activity).setData(id, data.getIcon()).setJumpInfo(data.getActObj()).show();
                        }
                    }
                }
            }
        });
    }

    /**
     * The background job returns true only when the request succeeds with a non-empty list.
     */
    public static void showGameNotice() {
        TaskRunner.runInBackground(new TaskRunner.BackgroundJob<Boolean>() {
            @Override
            public Boolean call() {
                PagedList<GameActivityInfo> req = new PagedList<>();
                req.put("appid", SdkContext.getSessionTime()); // the game's own activities only
                req.request(814, 1, "0", 1, GameActivityInfo.class);
                if (req.isSuccess()) {
                    List<GameActivityInfo> list = req.getCallback().getList();
                    return list != null && list.size() > 0;
                }
                return false;
            }
        }, new TaskRunner.ResultCallback<Boolean>() {
            @Override
            public void onResult(Boolean hasNotice) {
                boolean gameNotice = AppSettings.getDefault().isGameNoticeNoReminderToday();
                // Both the notice result and the AppSettings flag must hold to open the game
                // screen; any other combination falls through to showVipService.
                if (hasNotice && gameNotice) {
                    SdkNavigator.openGameHd();
                } else {
                    showVipService();
                }
            }
        });
    }

    /**
     * Runs synchronously on the caller's thread. The VIP dialog needs a config whose relation
     * status is not 1 plus both AppSettings VIP flags; otherwise control falls through to
     * showActivityPopup.
     */
    public static void showVipService() {
        VipServiceConfigInfo config = null;
        if (SdkGlobalConfig.getInstance().getOtherScatteredConfigInfo() != null) {
            config = SdkGlobalConfig.getInstance().getOtherScatteredConfigInfo().getVipServiceConfigInfo();
        }
        boolean vipService = config != null && config.getRelationStatus() != 1;
        if (vipService && AppSettings.getDefault().isVipDialogNoReminderToday() && AppSettings.getDefault().isVipDialogNoReminder()) {
            BaseVipDialog.downloadAndShow(config.getServiceQrBackground());
        } else {
            showActivityPopup();
        }
    }

}

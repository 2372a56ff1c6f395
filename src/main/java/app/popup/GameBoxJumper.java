/*
 * Hands a JumpInfo over to an external companion app. jumpToGameBox finds a host activity and
 * picks the first installed package from two configured names. It serialises the JumpInfo to JSON
 * with Gson. If the app's version code is at least 2600, launchExternalEntry starts its entry
 * activity; an older version gets an upgrade toast instead. When neither package is installed, a
 * dialog offers to open the configured download short URL.
 */
package app.popup;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import com.brivivia.sdk.common.core.SdkGlobalConfig;
import com.brivivia.sdk.common.entity.BtgoAppInfo;
import com.brivivia.sdk.common.entity.JumpInfo;
import com.brivivia.sdk.common.entity.OtherConfigInfo;
import com.google.gson.Gson;
import com.yl.lib.privacy_proxy.PrivacyProxyCall;

import app.context.SdkContext;
import app.price.ActivityUtils;
import app.price.SdkUtils;
import toast.ToastUtils;
import app.ui.dialog.TextDialog;
import account.UserSession;
import log.Logger;
import lifecycle.ActivityStack;

/**
 * 向游戏盒子APP发起跳转
 */

public class GameBoxJumper {

    /**
     * The top of the activity stack is preferred, with the SDK's current activity as fallback.
     * With no activity, or with no scattered config, the method returns without any message.
     */
    public static void jumpToGameBox(JumpInfo jumpInfo) {
        Activity activity = ActivityStack.getInstance().getTopActivity();
        if (activity == null) activity = SdkContext.getCurrentActivity();
        if (activity == null) return;

        OtherConfigInfo config = SdkGlobalConfig.getInstance().getOtherScatteredConfigInfo();
        BtgoAppInfo appInfo = SdkGlobalConfig.getInstance().getBtgoAppInfo();

        if (config == null) {
            return;
        }

        String targetPackage = null;
        // When both packages are installed, the first configured name wins.
        if (ActivityUtils.isAppInstalled(config.getAppPackageName())) {
            targetPackage = config.getAppPackageName();
        } else if (ActivityUtils.isAppInstalled(config.getAppPackageNameUser())) {
            targetPackage = config.getAppPackageNameUser();
        }

        String jumpData = null;
        // A serialisation failure leaves jumpData null, and the launch still goes ahead with a
        // null "jumpData" extra.
        try {
            Gson gson = new Gson();
            jumpData = gson.toJson(jumpInfo);
        } catch (Exception e) {
            // ignore serialization error
        }
        if (!TextUtils.isEmpty(targetPackage)) {
            // 检查版本号
            if (isAppInstalledWithVersion(activity, targetPackage, 2600)) {
                launchExternalEntry(activity, targetPackage, jumpData);
            } else {
                ToastUtils.show("盒子APP版本过低，请打开游戏盒子进行升级");
            }
        } else {
            // The download dialog needs appInfo for its short URL. Without it the user only gets a
            // toast.
            if (appInfo != null) {
                TextDialog dialog = new TextDialog(activity, "该功能需前往APP内进行操作，是否下载并安装APP");
                dialog.setNegativeText("取消");
                dialog.setPositiveButton("下载", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ActivityUtils.openUrl(appInfo.getShortUrl());
                    }
                });
                dialog.show();
            } else {
                ToastUtils.show("功能暂未开放");
            }
        }
    }

    /**
     * Builds an explicit intent for a fixed activity class inside the target package. It carries
     * the game app id, SDK version code 3132, this app's package name, and the current user's
     * name, id and token. FLAG_ACTIVITY_NEW_TASK makes the target start in its own task.
     */
    public static void launchExternalEntry(Activity activity, String target, String jumpData) {
        if (activity == null) return;
        Intent entry = new Intent();
        entry.setClassName(target, "com.brivivia.android.ui.activity.ExternalEntryActivity");
        entry.putExtra("origin", "sdk");
        entry.putExtra("gameAppId", SdkContext.account.getAppId());
        entry.putExtra("sdkVersionCode", 3132);
        entry.putExtra("packageName", SdkUtils.getPackageInfo(activity).packageName);
        entry.putExtra("userName", UserSession.getUserName());
        entry.putExtra("userId", UserSession.getUserId());
        entry.putExtra("token", UserSession.getToken());
        entry.putExtra("jumpData", jumpData);
        entry.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Logger.log("sdkJumper", "userName=" + UserSession.getUserName());
        Logger.log("sdkJumper", "userId=" + UserSession.getUserId());
        // The token is masked in the log: "***" when present, an empty string when absent. Name
        // and id are logged as they are.
        Logger.log("sdkJumper", "token=" + (TextUtils.isEmpty(UserSession.getToken()) ? "" : "***"));
        try {
            Logger.log("sdkJumper,startActivity in");
            activity.startActivity(entry);
            Logger.log("sdkJumper,startActivity == ok == ");
        } catch (Exception e) {
            Logger.log("sdkJumper,ex="+e.getMessage());
            // 启动失败时交给备用跳转
            ActivityUtils.fallbackJump(activity, target, jumpData);
        }
    }

    /**
     * 检查APP版本号是否不低于要求，未找到应用时返回true
     */
    public static boolean isAppInstalledWithVersion(Context ctx, String packageName, int minVersionCode) {
        // Flag 0 requests only basic package info, which is enough to read the version code.
        PackageManager pm = ctx.getPackageManager();
        try {
            PackageInfo pi = PrivacyProxyCall.Proxy.getPackageInfo(pm, packageName, 0);
            // From API 28 (P) the long version code is read; older releases only expose the int
            // field. For example, an installed version 2599 against a minimum of 2600 returns
            // false.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                return pi.getLongVersionCode() >= minVersionCode;
            } else {
                return pi.versionCode >= minVersionCode;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return true;
        }
    }


}

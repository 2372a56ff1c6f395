/*
 * Handles an Intent handed over from an SDK caller and reconciles the account it carries with the
 * app's login before running the carried jump. handleIntent first parses the extras into static
 * fields and a fresh SdkJumperInfo. One jump type goes straight to the issue page. Otherwise the
 * handler flags game jumps, compares the SDK user with the current or last logged-in user to jump,
 * auto-login or show a CheckLoginDialog, and then starts SdkModuleManager. runPendingJump later
 * runs a stored jumpInfo once and clears it.
 */
package app.util2;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.BaseBundle;
import android.text.TextUtils;

import com.brivivia.sdk.common.entity.JumpInfo;
import com.brivivia.sdk.common.entity.SdkJumperInfo;
import com.brivivia.sdk.common.user.UserInfo;

import app.common.AppManager;

import app.presenter.LoginStatusPresenter;

import dialog.CheckLoginDialog;

import java.net.URLDecoder;

import account.UserSession;

import modules.SdkModuleManager;

import log.Logger;

public class SdkJumpHandler {
    @SuppressLint("StaticFieldLeak")
    public static SdkJumpHandler instance;

    /**
     * Set to true only by parseSdkIntent and cleared only by resetFromSdk. runPendingJump needs it
     * to be true.
     */
    public static boolean fromSdk;
    /**
     * Set by checkGameJump and not cleared in this class.
     */
    public static boolean needGameJump;

    public JumpInfo jumpInfo;
    public static SdkJumperInfo sdkJumperInfo;

    /**
     * The context from the latest handleIntent call. The dialogs and the loading dialog are built
     * on it.
     */
    public Context context;
    public LoginStatusPresenter autoLoginTask;
    public ProgressDialog loadingDialog;

    /**
     * These static user fields are overwritten by each SDK intent, with null when an extra is
     * missing.
     */
    public static String userName;
    public static String userId;
    public static String token;

    public static SdkJumpHandler getInstance() {
        if (instance == null) {
            instance = new SdkJumpHandler();
        }
        return instance;
    }

    public boolean handleIntent(Context context, Intent intent) {
        this.context = context;
        // False means the intent was null or not an SDK handover, and nothing else ran.
        if (!parseSdkIntent(intent)) {
            return false;
        }

        // Type 16991 opens the issue page and skips login handling and module init.
        if (jumpInfo != null && jumpInfo.getType() == 16991) {
            ActivityNavigator.openSubmitIssue("1", "账号申述");
            return true;
        }

        checkGameJump();
        handleLoginState();
        initModules();
        return true;
    }


    public void runPendingJump() {
        Logger.debug("handleSdkIntent", "--登录成功后,in,sIsFromsdk=" + fromSdk + ",mJumpInfo=" + jumpInfo);
        if (fromSdk && jumpInfo != null) {
            Logger.debug("handleSdkIntent", "======执行jump======");
            ActivityNavigator.handleJump(jumpInfo);
            jumpInfo = null;
        }
    }

    public final void handleLoginState() {
        // Any missing value sends the user to login instead of a dialog. jumpInfo stays set, so
        // runPendingJump can still run it afterwards.
        if (TextUtils.isEmpty(userName) || TextUtils.isEmpty(token) || TextUtils.isEmpty(userId)) {
            Logger.debug("handleSdkIntent", "--用户信息空参数,去登录页再跳转");
            ActivityNavigator.openLogin();
            return;
        }
        boolean isLogin = UserSession.isLogin();

        if (!isLogin) {
            Logger.debug("handleSdkIntent", "--未登录");
            // Without a session, the last logged-in user saved in preferences is compared. For
            // example, SDK id 42 with saved id 42 starts auto-login; saved id 7 shows the switch
            // dialog with both names; no saved user shows the not-logged-in dialog.
            UserInfo u = UserInfo.fromJson(AppPreferences.getInstance().getLastLoginUserJson());
            Logger.debug("handleSdkIntent", "检查app信息:u=" + u);
            if (u == null || TextUtils.isEmpty(u.getUserId())) {
                Logger.debug("handleSdkIntent", "--未登录,app无记录,showUnLoginDialog");
                showUnLoginDialog(userName);
            } else if (!TextUtils.equals(userId, u.getUserId())) {
                Logger.debug("handleSdkIntent", "--未登录,app曾有登录记录,与sdk的Id不一致,showCheckLoginDialog");
                showCheckLoginDialog(userName, u.getUserName());
            } else {
                Logger.debug("handleSdkIntent", "--未登录,app曾有登录记录,与sdk的Id一致,显示loading自动登录");
                startAutoLogin();
            }
            return;
        }

        // Logged in as a different account, the handler shows the dialog and runs no jump.
        if (!TextUtils.equals(UserSession.getCurrentUser().getUserId(), userId)) {
            Logger.debug("handleSdkIntent", "--已登录,app与sdk的Id不一致,showCheckLoginDialog");
            showCheckLoginDialog(userName, UserSession.getCurrentUser().getUserName());
            return;
        }

        Logger.debug("handleSdkIntent", "--已登录,app与sdk的Id一致,======执行jump======");
        ActivityNavigator.handleJump(jumpInfo);
    }

    public final void showUnLoginDialog(String userName) {
        String msg = "当前未登录账号";
        new CheckLoginDialog(context, userName, msg).show();
    }

    public final void showCheckLoginDialog(String sdkUserName, String appUserName) {
        String msg = "当前已登录账号" + appUserName;
        new CheckLoginDialog(context, sdkUserName, msg).show();
    }
    // --------------- Auto Login ----------------

    public final void startAutoLogin() {
        prepareAutoLogin();
        AppManager.getInstance().openDefaultPage();
    }

    public final void prepareAutoLogin() {
        // A dialog is reused only when it belongs to the current context. Otherwise a new,
        // non-cancellable one is built, owned by the context when that is an Activity.
        if (loadingDialog == null || loadingDialog.getOwnerActivity() != context) {
            loadingDialog = new ProgressDialog(context);
            if (context instanceof Activity) {
                loadingDialog.setOwnerActivity((Activity) context);
            }
            loadingDialog.setMessage("数据加载中...");
            loadingDialog.setCanceledOnTouchOutside(false);
            loadingDialog.setCancelable(false);
        }

        // Each call replaces the presenter. On failure the login screen opens only while
        // autoLoginTask is set, and then the field is cleared, so a repeated failure callback does
        // not open it again.
        autoLoginTask = new LoginStatusPresenter(new LoginStatusPresenter.LoginStatusView() {
            @Override
            public void onLoginSuccess() {
                Logger.debug("handleSdkIntent", "======自动登录成功");
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
            }

            @Override
            public void onLoginFailed(String msg) {
                Logger.debug("handleSdkIntent", "======自动登录失败");
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                if (autoLoginTask != null) {
                    ActivityNavigator.openLogin();
                }
                autoLoginTask = null;
            }
        });
        loadingDialog.show();
    }


    public final void checkGameJump() {
        // Type 74 only raises the needGameJump flag; the jump itself still follows the login
        // checks.
        if (jumpInfo != null && jumpInfo.getType() == 74) {
            needGameJump = true;
        }
    }

    public final boolean parseSdkIntent(Intent intent) {
        Logger.debug("handleSdkIntent", "intent:" + intent);
        if (intent == null) {
            return false;
        }
        logIntentExtras(intent);

        // The local variable shadows the static field, and the static field is assigned only after
        // this check, so a non-SDK intent leaves an earlier true value in place.
        boolean fromSdk = TextUtils.equals(intent.getStringExtra("origin"), "sdk");
        if (!fromSdk) {
            return false;
        }
        SdkJumpHandler.fromSdk = fromSdk;
        // Missing numeric extras default to 0.
        long gameAppId = intent.getLongExtra("gameAppId", 0);
        String packageName = intent.getStringExtra("packageName");
        int sdkVersionCode = intent.getIntExtra("sdkVersionCode", 0);
        userName = intent.getStringExtra("userName");
        userId = intent.getStringExtra("userId");
        token = intent.getStringExtra("token");
        String jumpData = intent.getStringExtra("jumpData");
        jumpInfo = null; // each handover brings its own jump, or none
        if (!TextUtils.isEmpty(jumpData)) {
            // jumpData arrives URL-encoded. The single-argument decode uses the platform default
            // charset, and fromJson then parses the decoded text.
            String jumpStr = URLDecoder.decode(jumpData);
            jumpInfo = JumpInfo.fromJson(jumpStr);
        }
        // A new SdkJumperInfo is built for each handover and mirrors all the parsed fields,
        // including jumpInfo.
        sdkJumperInfo = new SdkJumperInfo();
        sdkJumperInfo.setGameAppId(gameAppId);
        sdkJumperInfo.setPackageName(packageName);
        sdkJumperInfo.setSdkVersionCode(sdkVersionCode);
        sdkJumperInfo.setUserName(userName);
        sdkJumperInfo.setUserId(userId);
        sdkJumperInfo.setToken(token);
        sdkJumperInfo.setJumpInfo(jumpInfo);
        return true;
    }


    public final void logIntentExtras(Intent intent) {
        BaseBundle bundle = intent.getExtras();
        if (bundle != null) {
            for (String key : bundle.keySet()) {
                // the login token is not written to the log
                Object content = "token".equals(key) ? "***" : bundle.get(key);
                Logger.debug("handleSdkIntent", "Key=" + key + ", content=" + content);
            }
        }
        Logger.debug("handleSdkIntent", "解析 intent");
    }

    public final void initModules() {
        // initialize runs before the config and data requests are issued.
        SdkModuleManager.getInstance().initialize();
        SdkModuleManager.getInstance().requestConfig();
        SdkModuleManager.getInstance().requestData();
    }

    public static boolean isFromSdk() {
        return fromSdk;
    }

    public static void resetFromSdk() {
        SdkJumpHandler.fromSdk = false;
    }

    public SdkJumperInfo getSdkJumperInfo() {
        return sdkJumperInfo;
    }
}

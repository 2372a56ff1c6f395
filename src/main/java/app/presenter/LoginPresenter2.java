/*
 * Runs four login flows and two saved-account lookups through one message queue. Each request
 * method packs its inputs into a Bundle under a message code; handleRequestMessage unpacks it,
 * makes the call and posts view updates through runOnUi. Account lookups answer at once from the
 * cached list. Login codes show loading, build a SessionRequest, and then either store the user
 * and broadcast LOGIN_SUCCESS or report and broadcast LOGIN_FAIL. The LOGIN_SUCCESS broadcast,
 * onStart and onResume also call onUserChanged whenever a session exists.
 */
package app.presenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;

import com.brivivia.sdk.common.core.SDKActions;
import com.brivivia.sdk.common.user.UserInfo;

import java.util.ArrayList;
import java.util.List;

import api.remote.LoginByPassword;
import api.remote.LoginBySms;
import api.remote.LoginByYm;
import api.remote.Logout;
import api.remote.SessionRequest;
import app.analytics.EventTracker;
import app.common.RemoteConfig;
import util.LocalBroadcaster;
import log.Logger;
import mvp.BasePresenter;
import app.stats.PayReporter;
import app.user.UserCache;
import account.UserSession;
import app.util2.ActivityNavigator;
import app.util2.AppPreferences;
import app.util2.SdkJumpHandler;
import app.util2.SettingManager;

/**
 * 登录 Presenter
 */
public class LoginPresenter2 extends BasePresenter<LoginPresenter2.LoginView> {

    /**
     * Codes 1 to 4 pick a login call in handleRequestMessage. Codes 5 and 6 only read cached
     * accounts and return before any login step.
     */
    private static final int MSG_BACK_LOGIN_BY_TOKEN = 1;
    private static final int MSG_BACK_LOGIN_BY_PASSWORD = 2;
    private static final int MSG_BACK_LOGIN_BY_SMS = 3;
    private static final int MSG_BACK_LOGIN_BY_UM = 4;
    private static final int MSG_BACK_GET_LOGIN_ACCOUNT = 5;
    private static final int MSG_BACK_GET_ACCOUNT_LIST = 6;

    /**
     * 用户名密码登录
     */
    public void requestPasswordLogin(String userName, String userPwd) {
        Bundle extras = new Bundle();
        extras.putString("username", userName);
        extras.putString("pwd", userPwd);
        Message message = obtainMessage();
        message.what = MSG_BACK_LOGIN_BY_PASSWORD;
        message.obj = extras;
        // sendToTarget queues the message, and the Bundle keys set here must match the ones read
        // back in handleRequestMessage.
        message.sendToTarget();
    }

    /**
     * 验证码登录
     */
    public void requestSmsLogin(String phone, String smsCode) {
        Bundle extras = new Bundle();
        extras.putString("phone", phone);
        // The key is the lowercase "smscode", the same key the SMS branch reads.
        extras.putString("smscode", smsCode);
        Message message = obtainMessage();
        message.what = MSG_BACK_LOGIN_BY_SMS;
        message.obj = extras;
        message.sendToTarget();
    }

    /**
     * 友盟登录
     */
    public void requestUmLogin(String token, String umAppKey) {
        Bundle extras = new Bundle();
        extras.putString("token", token);
        extras.putString("umappkey", umAppKey);
        Message message = obtainMessage();
        message.what = MSG_BACK_LOGIN_BY_UM;
        message.obj = extras;
        message.sendToTarget();
    }

    /**
     * SDK token登录
     */
    public void requestTokenLogin(String username, String token, String userId) {
        Bundle extras = new Bundle();
        extras.putString("username", username);
        extras.putString("token", token);
        extras.putString("userid", userId);
        Message message = obtainMessage();
        message.what = MSG_BACK_LOGIN_BY_TOKEN;
        message.obj = extras;
        message.sendToTarget();
    }

    @Override
    public void handleRequestMessage(Message msg) {
        super.handleRequestMessage(msg);

        // Account lookups skip the loading indicator and every login step, so they never
        // broadcast, report or track anything.
        if (msg.what == MSG_BACK_GET_LOGIN_ACCOUNT) {
            final List<UserInfo> items = UserCache.getAccounts();
            runOnUi(new Runnable() {
                @Override
                public void run() {
                    view.showAccountList(items);
                }
            });
            return;
        }

        if (msg.what == MSG_BACK_GET_ACCOUNT_LIST) {
            // Shown the same way as the login-account lookup, but the list comes from
            // getAccountList.
            final ArrayList<UserInfo> items = UserCache.getAccountList();
            runOnUi(new Runnable() {
                @Override
                public void run() {
                    view.showAccountList(items);
                }
            });
            return;
        }

        // 显示正在登录中
        if (view != null) {
            runOnUi(new Runnable() {
                @Override
                public void run() {
                    view.showLoading();
                }
            });
        }

        SessionRequest request = null;
        // On success, loginType is saved as the last login type: 1 for password, 2 for SMS, 3 for
        // requestUmLogin, and 4 for the token branch or any other code.
        int loginType = 4;
        if (msg.what == MSG_BACK_LOGIN_BY_TOKEN) {
            Bundle extras = (Bundle) msg.obj;
            String username = extras.getString("username");
            String token = extras.getString("token");
            String userId = extras.getString("userid");
            Logger.debug("handleSdkIntent", "MSG_BACK_LOGIN_BY_TOKEN");
            // The token branch builds its request with Logout.logout. It is the only request whose
            // isDone can later set the cancel flag.
            request = new Logout().logout(username, token, userId);
        } else if (msg.what == MSG_BACK_LOGIN_BY_PASSWORD) {
            Bundle extras = (Bundle) msg.obj;
            String userName = extras.getString("username");
            String userPwd = extras.getString("pwd");
            request = new LoginByPassword().loginWithPassword(userName, userPwd);
            loginType = 1;
        } else if (msg.what == MSG_BACK_LOGIN_BY_SMS) {
            Bundle extras = (Bundle) msg.obj;
            String phone = extras.getString("phone");
            String smsCode = extras.getString("smscode");
            request = new LoginBySms().loginWithSms(phone, smsCode);
            loginType = 2;
        } else if (msg.what == MSG_BACK_LOGIN_BY_UM) {
            Bundle extras = (Bundle) msg.obj;
            String token = extras.getString("token");
            String umAppKey = extras.getString("umappkey");
            request = new LoginByYm().loginWithYm(token, umAppKey);
            loginType = 3;
        }

        // Fallback text for when no request was built or no user info came back; a failed request
        // replaces it with its own message.
        String errorMsg = "登录失败";
        if (request != null && request.isSuccess()) {
            final UserInfo userInfo = request.getUserInfo();
            // A successful response without user info still counts as a failure, with its own
            // fixed tracking text and a non-cancel error for the view.
            if (userInfo != null) {
                // The order is: preferences, then the saved session, then the LOGIN_SUCCESS
                // broadcast, then the logged-out flag is cleared.
                AppPreferences.getInstance().setLastLoginType(loginType);
                AppPreferences.getInstance().setLastLoginUserJson(userInfo.toString());

                // 保存用户信息
                UserSession.saveUser(userInfo);

                Intent intent = new Intent(SDKActions.LOGIN_SUCCESS);
                LocalBroadcaster.send(intent);

                // Clears the logged-out flag, the same flag a password change sets to true. The
                // report below uses the new-user call only when getIsNewUser() is 1.
                SettingManager.getInstance().setUserLogout(false);

                // 登录成功上报
                if (userInfo.getIsNewUser() == 1) {
                    PayReporter.reportNewUserLogin(true);
                } else {
                    PayReporter.reportUserLogin(true);
                }

                // 统计注册登录
                EventTracker.trackLoginOrRegister(2, true, null);

                runOnUi(new Runnable() {
                    @Override
                    public void run() {
                        if (view != null) {
                            view.onUserChanged();
                        }

                        //是否打开游戏偏好设置
                        if (RemoteConfig.isShowPreferences == 1
                                && userInfo.getIsNewUser() == 1
                                && userInfo.getIsPopupPreferences() == 1
                                && !SdkJumpHandler.isFromSdk()) {
                            // The preference screen opens only when all of these hold: remote
                            // config enables it, the user is new, the server asks for the popup,
                            // and the app was not entered from the SDK.
                            ActivityNavigator.openGamePreference(true);
                        }
                    }
                });
                // Returning here skips the generic failure reporting below.
                return;
            } else {
                // 登录结果上报
                PayReporter.reportUserLogin(false);

                Intent intent = new Intent(SDKActions.LOGIN_FAIL);
                intent.putExtra("error", errorMsg);
                LocalBroadcaster.send(intent);

                // 统计注册登录
                EventTracker.trackLoginOrRegister(2, false, "登录失败：没有返回账号信息");

                if (view != null) {
                    runOnUi(new Runnable() {
                        @Override
                        public void run() {
                            view.showLoginError("登录失败", false);
                        }
                    });
                }
                return;
            }
        }

        // 登录结果上报
        PayReporter.reportUserLogin(false);

        // A request that exists but failed replaces the default text with its own message. A null
        // request, from a code that matched no branch, keeps the default.
        if (request != null) {
            errorMsg = request.getMessage();
        }
        Intent intent = new Intent(SDKActions.LOGIN_FAIL);
        intent.putExtra("errorMsg", errorMsg);
        LocalBroadcaster.send(intent);

        // 统计注册登录
        EventTracker.trackLoginOrRegister(2, false, errorMsg);

        if (view != null) {
            // isCancel can be true only in the token branch, when Logout.isDone() is true; every
            // other flow passes false.
            boolean isCancel = false;
            if (request instanceof Logout) {
                isCancel = ((Logout) request).isDone();
            }

            // These are copied into effectively final locals so the anonymous Runnable can capture
            // them.
            boolean finalIsCancel = isCancel;
            String finalErrorMsg = errorMsg;
            runOnUi(new Runnable() {
                @Override
                public void run() {
                    view.showLoginError(finalErrorMsg, finalIsCancel);
                }
            });
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        // Reacts to the LOGIN_SUCCESS action added in addReceiverActions and skips a null view.
        if (TextUtils.equals(SDKActions.LOGIN_SUCCESS, intent.getAction())) {
            if (view != null) {
                view.onUserChanged();
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart and onResume both notify the view again while a session exists, so a view that
        // starts or resumes after login still updates.
        if (UserSession.isLogin()) {
            if (view != null) {
                view.onUserChanged();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (UserSession.isLogin()) {
            if (view != null) {
                view.onUserChanged();
            }
        }
    }

    @Override
    public void addReceiverActions(ArrayList<String> actions) {
        super.addReceiverActions(actions);
        actions.add(SDKActions.LOGIN_SUCCESS);
    }

    public void loadAccountList() {
        // Sends code 5, which handleRequestMessage answers from UserCache.getAccounts through
        // showAccountList.
        sendCommand(MSG_BACK_GET_LOGIN_ACCOUNT);
    }

    public void loadRedeemRecords() {
        // Sends code 6, which handleRequestMessage answers from UserCache.getAccountList through
        // showAccountList.
        sendCommand(MSG_BACK_GET_ACCOUNT_LIST);
    }

    public LoginPresenter2(LoginView view) {
        super(view);
    }

    public interface LoginView {
        void showLoading();
        void onUserChanged();
        void showAccountList(List<UserInfo> accounts);
        void showLoginError(String errorMsg, boolean isCancel);
    }
}

/*
 * Runs the login screen's account flows: SMS, password, token-based, registration and password
 * change. startLogin records the type and extras, stamps a requestId from the current time and
 * replaces any queued message 17. The handler for 17 calls performLogin, which works on a new
 * thread and drops the attempt whenever requestId has changed, so only the latest attempt reaches
 * the view. Token login (18) and password change (19) carry their data in message.obj. Outcomes
 * become changeState or sendUiMessage codes, which dispatchMessage maps to LoginView callbacks;
 * loadLocalUsers and loadRecentUsers fetch cached users through TaskRunner.
 */
package app.member;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;

import com.brivivia.sdk.common.user.UserInfo;

import java.util.List;

import api.remote.LoginByPassword;
import api.remote.LoginBySms;
import api.remote.Logout;
import api.remote.PasswordReset;
import api.remote.RegisterResult;
import api.remote.SessionRequest;
import api.remote.TokenLoginResult;
import app.base.ApiResponse;
import mvp.BasePresenter;
import app.stats.EventReporter;
import app.stats.PayReporter;
import app.popup.TaskRunner;
import app.user.UserCache;
import account.UserSession;
import toast.ToastUtils;

public class LoginPresenter2 extends BasePresenter<LoginPresenter2.LoginView> {

    /**
     * Selects the branch in performLogin: 1 SMS, 2 password, 3 username with token and userid, 4
     * registration. It is kept so that retryLogin can repeat the last attempt.
     */
    public int loginType;

    /**
     * Holds the keys each type reads: phone and smsCode for 1; username and pwd for 2; username,
     * token and userid for 3; username, pwd, name and idcard for 4.
     */
    public Bundle loginExtras;

    /**
     * Identifies the newest startLogin call. performLogin compares its own id against this field,
     * so blanking it in clearRequestId makes every pending attempt stop matching.
     */
    public String requestId;

    public LoginPresenter2(LoginView view) {
        super(view);
    }

    public void loadLocalUsers() {
        TaskRunner.runInBackground(new TaskRunner.BackgroundJob<List<UserInfo>>() {
            @Override
            public List<UserInfo> call() {
                return UserCache.getLocalUsers();
            }
        }, new TaskRunner.ResultCallback<List<UserInfo>>() {
            @Override
            public void onResult(List<UserInfo> result) {
                // The second argument tells the view which list arrived: 1 for local users, 0 for
                // recent users.
                view.onUsersLoaded(result, 1);
            }
        });
    }

    public void loadRecentUsers() {
        TaskRunner.runInBackground(new TaskRunner.BackgroundJob<List<UserInfo>>() {
            @Override
            public List<UserInfo> call() {
                return UserCache.getRecentUsers();
            }
        }, new TaskRunner.ResultCallback<List<UserInfo>>() {
            @Override
            public void onResult(List<UserInfo> result) {
                view.onUsersLoaded(result, 0);
            }
        });
    }

    public void startLogin(int type, Bundle extras) {
        loginType = type;
        loginExtras = extras;
        // The id is the time in milliseconds, so two calls within the same millisecond get the
        // same id.
        requestId = String.valueOf(System.currentTimeMillis());

        Message message = obtainMessage();
        message.what = 17;
        message.obj = requestId;

        // Removing queued 17 messages drops an earlier attempt that has not been handled yet; an
        // attempt already inside performLogin is stopped by the requestId checks instead.
        removeMessages(17);
        sendMessage(message);
    }

    public void loginWithToken(String owner, String token, String userId, String captchaVerifyParam) {
        Message message = obtainMessage();
        message.what = 18;
        // The handler splits this on ';'. A null argument is joined as the text null, for example
        // "a;t;null;null".
        message.obj = owner + ";" + token + ";" + userId + ";" + captchaVerifyParam;

        removeMessages(18);
        sendMessage(message);
    }

    /**
     * The three fields are passed as an array and read by position in handleMessage.
     */
    public void changePassword(String phone, String pwd1, String pwd2) {
        Message message = obtainMessage();
        message.what = 19;
        message.obj = new String[]{phone, pwd1, pwd2};

        removeMessages(19);
        sendMessage(message);
    }

    /**
     * Registers an account (login type 4), with the real name and ID number when given; a
     * successful registration logs the new user in like any other login.
     */
    public void register(String username, String password, String realName, String idCard) {
        Bundle extras = new Bundle();
        extras.putString("username", username);
        extras.putString("pwd", password);
        extras.putString("name", realName);
        extras.putString("idcard", idCard);
        startLogin(4, extras);
    }

    public void retryLogin() {
        // Reuses the stored type and the same extras Bundle, including a token that an earlier
        // type 3 failure may have blanked.
        startLogin(loginType, loginExtras);
    }

    /**
     * Returns the phone for type 1 and the username for types 2 and 3; any other type, including
     * registration, gives an empty string.
     */
    public String getLoginAccount() {
        if (loginType == 1) {
            return loginExtras.getString("phone");
        }

        if (loginType == 2) {
            return loginExtras.getString("username");

        }

        if (loginType == 3) {
            return loginExtras.getString("username");
        }

        return "";
    }

    public Bundle getExtras() {
        return loginExtras;
    }

    public int getLoginType() {
        return loginType;
    }

    public void clearRequestId() {
        requestId = "";
    }

    /**
     * Besides blanking the id, this drops any queued attempt and sets state 4, which
     * dispatchMessage turns into onIdle.
     */
    public void resetState() {
        clearRequestId();
        removeMessages(17);
        changeState(4);
    }

    /**
     * Runs one attempt on a fresh thread. requestId is checked before state 1 is set, again after
     * it and again after the network call. An attempt superseded by startLogin or resetState
     * therefore stops without touching the state, the session or the reports.
     */
    public final void performLogin(final String requestId) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Abandon the attempt once a newer request has replaced it
                if (!requestId.equals(LoginPresenter2.this.requestId)) {
                    return;
                }

                changeState(1);

                if (!requestId.equals(LoginPresenter2.this.requestId)) {
                    return;
                }

                SessionRequest result = null;
                if (loginType == 1) {
                    String phone = loginExtras.getString("phone");
                    String smsCode = loginExtras.getString("smsCode");
                    result = new LoginBySms().loginWithSms(phone, smsCode);
                } else if (loginType == 2) {
                    String username = loginExtras.getString("username");
                    String pwd = loginExtras.getString("pwd");
                    result = new LoginByPassword().loginWithPassword(username, pwd);
                } else if (loginType == 3) {
                    String username = loginExtras.getString("username");
                    String token = loginExtras.getString("token");
                    String uid = loginExtras.getString("userid");
                    result = new Logout().logout(username, token, uid);
                } else if (loginType == 4) {
                    result = new RegisterResult().registerAccount(loginExtras.getString("username"),
                            loginExtras.getString("pwd"), loginExtras.getString("name"), loginExtras.getString("idcard"));
                }

                if (!requestId.equals(LoginPresenter2.this.requestId)) {
                    return;
                }

                // A failure is any response that is not successful or carries no user.
                if (!result.isSuccess() || result.getUser() == null) {
                    // Only a type 3 attempt produces a Logout result. When that result reports
                    // done, the stored token is blanked and the view is sent back to login, in
                    // addition to the normal failure steps below.
                    if (result instanceof Logout) {
                        if (((Logout) result).isDone()) {
                            loginExtras.putString("token", "");
                            runOnUi(new Runnable() {
                                @Override
                                public void run() {
                                    if (view != null) {
                                        view.onReturnToLogin();
                                    }
                                }
                            });
                        }
                    }

                    showError(result.getMessage());
                    changeState(3);
                    PayReporter.reportLoginFailed(false);
                } else {
                    // The user is saved to the session before state 2 is set, so it is already
                    // stored when success is announced.
                    UserSession.saveUser(result.getUser());
                    changeState(2);

                    if (result.getUser().getIsNewUser() == 1) {
                        PayReporter.reportLogin(true);
                    } else {
                        PayReporter.reportLoginFailed(true);
                    }
                }

                // Runs for every attempt that reaches this point, success or failure, under event
                // type 2.
                EventReporter.report(2, result.isSuccess(), result.getMessage());
            }
        }).start();
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case 17:
                performLogin((String) message.obj);
                break;
            case 18:
                // State 5 reaches the view as onLoginVerify before the token request starts.
                changeState(5);
                // Payload fields are joined with ';'
                String[] values = ((String) message.obj).split(";", -1);
                String owner = values[0];
                String token = values[1];
                String randstr = "";
                String verifyParam = "";
                // loginWithToken always joins four values, so "o;t;r;v" fills randstr and
                // verifyParam. A value containing ';' produces more parts, and then both stay
                // empty.
                if (values.length == 4) {
                    randstr = values[2];
                    verifyParam = values[3];
                }

                TokenLoginResult result = new TokenLoginResult().login(owner, token, randstr, verifyParam);
                if (result.isSuccess() && result.getUser() != null) {
                    UserSession.saveUser(result.getUser());
                    // Message 6 carries the server text; dispatchMessage shows it as a toast when
                    // it is not empty, then calls onLoginComplete.
                    Message msg = new Message();
                    msg.what = 6;
                    msg.obj = result.getMessage();
                    sendUiMessage(msg);
                    PayReporter.reportLogin(true);
                } else {
                    ToastUtils.show(result.getMessage());
                    changeState(7);
                    PayReporter.reportLogin(false);
                }

                EventReporter.report(1, result.isSuccess(), result.getMessage());
                break;
            case 19:
                changeState(8);
                // The positions follow changePassword: the phone, then the two password values.
                String[] pwds = (String[]) message.obj;
                String phone = pwds[0];
                String pwd1 = pwds[1];
                String pwd2 = pwds[2];
                ApiResponse response = new PasswordReset().resetPassword(phone, pwd1, pwd2);
                if (response.isSuccess()) {
                    // After a successful reset, the cached user's token is blanked and saved back,
                    // so the old token is not kept.
                    UserInfo user = UserCache.getUser();
                    if (user != null) {
                        user.setToken("");
                        UserCache.saveUser(user);
                    }

                    changeState(9);
                } else {
                    ToastUtils.show(response.getMessage());
                    // The failure state is 16, which dispatchMessage maps to onStateReset.
                    changeState(16);
                }
                break;
        }
    }

    @Override
    public void dispatchMessage(Message message) {
        // Maps state and UI message codes to view callbacks; codes not listed here are ignored.
        switch (message.what) {
            case 1:
                view.onLoginStart();
                break;
            case 2:
                view.onLoginSuccess();
                break;
            case 3:
                view.onLoginFailed();
                break;
            case 4:
                view.onIdle();
                break;
            case 5:
                view.onLoginVerify();
                break;
            case 6:
                if (message.obj != null && !TextUtils.isEmpty((String) message.obj)) {
                    ToastUtils.show((String) message.obj);
                }

                view.onLoginComplete();
                break;
            case 7:
                view.onSessionExpired();
                break;
            case 8:
                view.onRequestSent();
                break;
            case 9:
                view.onLoginPassed();
                break;
            case 16:
                view.onStateReset();
                break;
        }
    }

    public interface LoginView {
        void onReturnToLogin();

        void onSessionExpired();

        void onStateReset();

        void onLoginStart();

        void onLoginFailed();

        void onLoginSuccess();

        void onRequestSent();

        void onLoginComplete();

        void onIdle();

        void onLoginVerify();

        void onUsersLoaded(List<UserInfo> userInfos, int type);

        void onLoginPassed();
    }
}

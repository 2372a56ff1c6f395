/*
 * Performs SMS-code login through the presenter's background message loop. login stores the four
 * credentials in fields and posts LOGIN_BY_SMS. handleBackgroundMessage reads those fields, calls
 * LoginApi, and posts every view update back through runOnUiThread. Because the fields are shared,
 * a second login before the first is handled replaces the values that the pending request will
 * read.
 */
package app.member;

import android.os.Message;

import com.brivivia.sdk.common.user.UserInfo;

import api.remote.LoginApi;
import mvp.BasePresenter;

public class LoginPresenter extends BasePresenter<LoginPresenter.LoginView> {

    public String mobile;
    public String code;
    public String ticket;
    public String deviceId;

    public LoginPresenter(LoginView view) {
        super(view);
    }

    public void login(String mobile, String code, String ticket, String deviceId) {
        this.mobile = mobile;
        this.code = code;
        this.ticket = ticket;
        this.deviceId = deviceId;

        sendEmptyBackgroundMessage(LOGIN_BY_SMS);
    }

    @Override
    public void handleBackgroundMessage(Message msg) {
        super.handleBackgroundMessage(msg);
        // Loading is shown here rather than in login, so it appears only once the message is
        // actually handled.
        if (msg.what == LOGIN_BY_SMS) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    view.showLoading();
                }
            });
            final LoginApi response = new LoginApi().request(
                    mobile,
                    code,
                    ticket,
                    deviceId
            );
            if (response.isSuccess()) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        view.onLoginSuccess(response.getUserInfo());
                    }
                });
            } else {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        view.showLoginError(response.getMessage());
                    }
                });
            }
        }
    }

    public interface LoginView {
        void showLoginError(String error);

        void showLoading();

        void onLoginSuccess(UserInfo user);
    }

    /**
     * This code ties login to the branch in handleBackgroundMessage.
     */
    private static final int LOGIN_BY_SMS = 16;
}

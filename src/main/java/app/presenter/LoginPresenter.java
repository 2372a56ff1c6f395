/*
 * Logs in with an account and password. login stores the credentials and sends message 1.
 * handleMessage then shows the loading view and runs the login request. On success it saves the
 * user, clears the logout flag, broadcasts LOGIN_SUCCESS, and reports and tracks the result before
 * telling the view. On failure it reports, tracks and toasts the server message, then tells the
 * view; view calls are posted to the UI thread.
 */
package app.presenter;

import android.content.Intent;
import android.os.Message;

import account.UserSession;
import mvp.BasePresenter;
import app.common.RemoteConfig;
import login.LoginRequest;
import app.util2.ActivityNavigator;
import app.util2.SdkJumpHandler;
import app.util2.SettingManager;
import app.stats.PayReporter;
import app.analytics.EventTracker;
import util.LocalBroadcaster;
import toast.ToastUtils;

import com.brivivia.sdk.common.core.SDKActions;

public class LoginPresenter extends BasePresenter<LoginPresenter.LoginView>
{

    /**
     * Hold the last credentials passed to login. handleMessage reads them, so they must be set
     * before message 1 is handled.
     */
    public String account, password;

    public LoginPresenter(LoginView view)
    {
        super(view);
    }

    public interface LoginView
    {
        void showLoginLoading();

        void onLoginError();

        void onLoginSuccess();
    }

    public void login(String account, String password)
    {
        // 存储输入的用户名与密码
        this.account = account;
        this.password = password;

        // Message 1 carries no data: the credentials are taken from the fields when handleMessage
        // acts on it.
        sendMessage(1);
    }

    @Override
    public void handleMessage(Message msg)
    {
        super.handleMessage(msg);
        if (msg.what == 1)
        {
            // 显示加载
            postToUi(new Runnable()
            {
                @Override
                public void run()
                {
                    view.showLoginLoading();
                }
            });

            // 执行登录请求
            final LoginRequest response = new LoginRequest().withCredentials(account, password,
                    "", "");

            // 校验是否标识为登录成功且含有用户信息
            if (response.isSuccess() && response.getUserInfo() != null)
            {
                // 存储用户信息
                UserSession.saveUser(response.getUserInfo());
                SettingManager.getInstance().setUserLogout(false);

                // 通知用户登录成功
                LocalBroadcaster.sendBroadcast(new Intent(SDKActions.LOGIN_SUCCESS));

                PayReporter.reportLoginResult(true);

                // 发送登录/注册统计
                EventTracker.trackLoginOrRegister(1, true, null);

                postToUi(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        // onLoginSuccess always runs before the optional preference page is
                        // opened.
                        view.onLoginSuccess();
                        // The preference page opens only when isShowPreferences, the new-user and
                        // popup-preferences flags are all 1 and the login did not come from the SDK.
                        if (RemoteConfig.isShowPreferences == 1 && response.getUserInfo()
                                .getIsNewUser() == 1 &&
                                response.getUserInfo().getIsPopupPreferences() == 1 && !SdkJumpHandler.isFromSdk())
                        {
                            ActivityNavigator.openGamePreference(true);
                        }
                    }
                });
            } else
            {

                PayReporter.reportLoginResult(false);

                //发送登录注册失败埋点
                EventTracker.trackLoginOrRegister(1, false, response.getMessage());

                // 提示登录失败信息
                ToastUtils.showToast(response.getMessage());
                postToUi(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        view.onLoginError();
                    }
                });
            }
        }
    }
}

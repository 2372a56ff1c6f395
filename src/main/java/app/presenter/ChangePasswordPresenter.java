/*
 * Resets a password from a phone number, SMS code and new password. requestChangePassword packs
 * the three strings into a Bundle and queues a message, and handleRequestMessage unpacks it, calls
 * the reset API and reports to the view. The view sees loading first, then exactly one of success
 * (with the phone) or failure.
 */
package app.presenter;

import android.os.Bundle;
import android.os.Message;

import api.remote.PasswordReset;
import app.base.ApiResponse;
import toast.ToastUtils;
import mvp.BasePresenter;
import app.util2.SettingManager;

/**
 * 修改密码
 */
public class ChangePasswordPresenter extends BasePresenter<ChangePasswordPresenter.ChangePasswordView> {

    /**
     * handleRequestMessage acts only on this code; any other code returns once the base class has
     * handled it.
     */
    private static final int MSG_BACK_CHANGE_PASSWORD = 1;

    /**
     * 请求修改密码
     */
    public void requestChangePassword(String phone, String smsCode, String newPwd) {
        Bundle extras = new Bundle();
        extras.putString("phone", phone);
        extras.putString("smsCode", smsCode);
        extras.putString("newPwd", newPwd);
        Message message = obtainMessage();
        message.what = MSG_BACK_CHANGE_PASSWORD;
        message.obj = extras;
        changeState(1);
        sendMessage(message);
    }

    @Override
    public void handleRequestMessage(Message msg) {
        super.handleRequestMessage(msg);

        if (msg.what != MSG_BACK_CHANGE_PASSWORD) {
            return;
        }

        // Loading is posted before the blocking reset call, so the view shows it for the whole
        // request.
        runOnUi(new Runnable() {
            @Override
            public void run() {
                view.showChangePasswordLoading();
            }
        });

        Bundle extras = (Bundle) msg.obj;
        final String phone = extras.getString("phone");
        String smsCode = extras.getString("smsCode");
        String newPwd = extras.getString("newPwd");
        ApiResponse data = new PasswordReset().resetPassword(phone, smsCode, newPwd);
        if (data.isSuccess()) {
            // A successful reset marks the user as logged out in settings before the view hears of
            // the success.
            SettingManager.getInstance().setUserLogout(true);

            // 修改密码成功
            runOnUi(new Runnable() {
                @Override
                public void run() {
                    view.onChangePasswordSuccess(phone);
                }
            });
            // Returning here keeps the failure callback below from also firing.
            return;
        } else {
            // The server message is shown as a toast outside runOnUi, and the view then gets
            // onChangePasswordFailed.
            ToastUtils.show(data.getMessage());
        }

        runOnUi(new Runnable() {
            @Override
            public void run() {
                view.onChangePasswordFailed();
            }
        });
    }

    public ChangePasswordPresenter(ChangePasswordView view) {
        super(view);
    }

    public interface ChangePasswordView {
        void onChangePasswordSuccess(String phone);
        void onChangePasswordFailed();
        void showChangePasswordLoading();
    }
}

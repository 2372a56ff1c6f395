/*
 * Resets a password from a phone number, code and new password. submitReset stores them in fields
 * and posts message 16. The handler for 16 calls ResetPasswordResult.reset and passes either the
 * returned user or the failure message to the view through runOnUi.
 */
package app.member;

import android.os.Message;

import com.brivivia.sdk.common.user.UserInfo;

import api.remote.ResetPasswordResult;
import mvp.BasePresenter;

public class ResetPasswordPresenter extends BasePresenter<ResetPasswordPresenter.ResetPasswordView> {

    /**
     * These fields carry the input from submitReset to the handler; a later submit that comes
     * before handling replaces all three.
     */
    public String phone;

    public String code;

    public String password;

    public ResetPasswordPresenter(ResetPasswordView resetPasswordView) {
        super(resetPasswordView);
    }

    public void submitReset(String phone, String code, String password) {
        this.phone = phone;
        this.code = code;
        this.password = password;

        sendEmptyMessage(16);
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);

        if (message.what == 16) {
            final ResetPasswordResult result = new ResetPasswordResult().reset(this.phone, this.code, this.password);
            // The view receives whatever user the result holds, and that user is not checked for
            // null here.
            if (result.isSuccess()) {
                runOnUi(new Runnable() {
                    @Override
                    public void run() {
                        view.onResetSuccess(result.getUser());
                    }
                });
            } else {
                runOnUi(new Runnable() {
                    @Override
                    public void run() {
                        view.onResetFailed(result.getMessage());
                    }
                });
            }
        }
    }

    public interface ResetPasswordView {
        void onResetSuccess(UserInfo user);

        void onResetFailed(String message);
    }
}

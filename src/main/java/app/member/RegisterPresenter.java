/*
 * Registers an account from a phone number, code and password. submitRegister stores them in
 * fields and posts message 16. The handler for 16 calls RegisterResult.register and passes either
 * the returned user or the failure message to the view through runOnUi.
 */
package app.member;

import android.os.Message;

import com.brivivia.sdk.common.user.UserInfo;

import api.remote.RegisterResult;
import mvp.BasePresenter;

public class RegisterPresenter extends BasePresenter<RegisterPresenter.RegisterView> {

    /**
     * These fields carry the input from submitRegister to the handler; a later submit that comes
     * before handling replaces all three.
     */
    public String phone;

    public String code;

    public String password;

    public RegisterPresenter(RegisterView registerView) {
        super(registerView);
    }

    public void submitRegister(String phone, String code, String password) {
        this.phone = phone;
        this.code = code;
        this.password = password;

        sendEmptyMessage(16);
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);

        if (message.what == 16) {
            final RegisterResult result = new RegisterResult().register(this.phone, this.code, this.password);
            // The view receives whatever user the result holds, and that user is not checked for
            // null here.
            if (result.isSuccess()) {
                runOnUi(new Runnable() {
                    @Override
                    public void run() {
                        view.onRegisterSuccess(result.getUser());
                    }
                });
            } else {
                runOnUi(new Runnable() {
                    @Override
                    public void run() {
                        view.onRegisterFailed(result.getMessage());
                    }
                });
            }
        }
    }

    public interface RegisterView {
        void onRegisterSuccess(UserInfo user);

        void onRegisterFailed(String message);
    }
}

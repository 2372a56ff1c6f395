/*
 * Binds an external account to the current user. bindAccount stores its four values in fields and
 * posts message 16. The handler for 16 shows loading, calls RealNameVerify with those fields,
 * updates the UserSession user on success and reports the outcome to the view. scheduleStatusCheck
 * posts message 17 as a delayed background message; its handler queries the account status with
 * the session uid and token. It forwards the nickname and avatar only when the query succeeds with
 * status 1. The fields are the only link between bindAccount and the handler, so they must be set
 * before message 16 is sent.
 */
package app.member;

import android.os.Message;

import api.remote.AccountStatusResult;
import api.remote.RealNameVerify;
import mvp.BasePresenter;
import account.UserSession;

public class BindAccountPresenter extends BasePresenter<BindAccountPresenter.BindAccountView> {

    /**
     * Set by bindAccount and read by the message 16 handler; a second bindAccount call that comes
     * before the handler runs overwrites all four values.
     */
    public String token;

    public String openId;

    public String nickname;

    public String avatarUrl;

    public BindAccountPresenter(BindAccountView bindAccountView) {
        super(bindAccountView);
    }

    public void bindAccount(String token, String openId, String nickname, String imageUrl) {
        this.token = token;
        this.openId = openId;
        this.nickname = nickname;
        this.avatarUrl = imageUrl;

        sendEmptyMessage(16);
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);

        switch (message.what) {
            case 16:
                // View calls in this handler always go through runOnUi and are not made directly
                // from handleMessage.
                runOnUi(new Runnable() {
                    @Override
                    public void run() {
                        view.showBindLoading();
                    }
                });

                final RealNameVerify result = new RealNameVerify().request(token, openId, nickname, avatarUrl);

                if (result.isSuccess()) {
                    // On success the cached user is marked with identity registration 1 and takes
                    // the stored nickname as card name and the stored avatarUrl as card number.
                    UserSession.getCurrentUser().setIsIdentityReg(1);
                    UserSession.getCurrentUser().setCardName(nickname);
                    UserSession.getCurrentUser().setCardNumber(avatarUrl);

                    runOnUi(new Runnable() {
                        @Override
                        public void run() {
                            view.onBindSuccess(result.getState(), result.getTip(), result.getMessage());
                        }
                    });
                } else {
                    runOnUi(new Runnable() {
                        @Override
                        public void run() {
                            view.onBindFailed(result.getMessage());
                        }
                    });
                }
                break;
            case 17:
                final String uid = UserSession.getUid();
                // This local token hides the token field, so the status query uses the session
                // token and not the one given to bindAccount.
                final String token = UserSession.getToken();

                final AccountStatusResult status = new AccountStatusResult().query(uid, token);
                // Nothing reaches the view when the query fails or the status is anything other
                // than 1.
                if (status.isSuccess() && status.getStatus() == 1) {
                    runOnUi(new Runnable() {
                        @Override
                        public void run() {
                            view.onStatusLoaded(status.getNickname(), status.getAvatarUrl());
                        }
                    });
                }
                break;
        }
    }

    public void scheduleStatusCheck() {
        // Posts message 17 as a background message with a 300 ms delay.
        sendEmptyBackgroundMessageDelayed(17, 300L);
    }

    public interface BindAccountView {
        void onStatusLoaded(String nickName, String avatarUrl);

        void onBindFailed(String message);

        void onBindSuccess(int state, String tip, String message);

        void showBindLoading();
    }
}

package app.member;

import android.os.Message;

import com.brivivia.sdk.common.user.UserInfo;

import java.util.HashMap;

import api.remote.CommandRequest;
import mvp.BasePresenter;
import util.Encoder;

/**
 * Moves the account to a new phone number, checked by the codes sent to the old and the new
 * number. The code does not show this command's number; 109 is chosen here (account, token
 * (encoded), the new phone and the joined codes as smscode (encoded)); it answers with the user.
 */
public class RebindPresenter extends BasePresenter<RebindPresenter.RebindView> {

    private static final int MSG_REBIND = 17;

    private final HashMap<String, Object> params = new HashMap<>();

    private String token;

    public RebindPresenter(RebindView view) {
        super(view);
    }

    /**
     * @param codes the old number's code followed by the new number's
     */
    public void rebindPhone(String account, String token, String newPhone, String codes) {
        view.onRebindStart();
        this.token = token;
        params.put("username", account);
        params.put("token", Encoder.encode(token));
        params.put("phone", newPhone);
        params.put("smscode", Encoder.encode(codes));
        sendEmptyMessage(MSG_REBIND);
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        if (message.what == MSG_REBIND) {
            CommandRequest request = new CommandRequest();
            request.sendCommand(109, params);
            if (request.isSuccess()) {
                UserInfo user = UserInfo.fromJson(request.getData());
                if (user != null) {
                    user.setToken(token);
                }
                postToUi(() -> view.onRebindSuccess(user));
            } else {
                postToUi(() -> view.onRebindFailed(request.getMessage()));
            }
        }
    }

    public interface RebindView {
        void onRebindStart();

        void onRebindFailed(String msg);

        void onRebindSuccess(UserInfo userInfo);
    }
}

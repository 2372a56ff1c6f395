package api.remote;

import com.brivivia.sdk.common.user.UserInfo;

import java.util.HashMap;

import util.Encoder;

/**
 * Binds a phone to the logged-in account (SdkBindPhoneActivity through LoginPresenter.login, which
 * passes account, token, phone and the SMS code sent for binding). The code does not show this
 * command's number; 106 is chosen here (username, token (encoded), phone, smscode (encoded)); it
 * answers with the user, who keeps the session's token.
 */
public class LoginApi extends CommandRequest {

    private UserInfo userInfo;

    public LoginApi request(String account, String token, String phone, String smsCode) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("username", account);
        params.put("token", Encoder.encode(token));
        params.put("phone", phone);
        params.put("smscode", Encoder.encode(smsCode));
        sendCommand(106, params);
        userInfo = isSuccess() ? UserInfo.fromJson(getData()) : null;
        if (userInfo != null) {
            userInfo.setToken(token);
        }
        return this;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }
}

package api.remote;

import java.util.ArrayList;
import java.util.HashMap;

import util.Encoder;

/**
 * Resets the password by phone and SMS code (108, as {@link PasswordReset}) and logs the user in
 * with it: sent with 802 profile and 208 order config, 108 answers with the user and a new token.
 */
public class ResetPasswordResult extends SessionRequest {

    public ResetPasswordResult reset(String phone, String code, String password) {
        ArrayList<HashMap<String, Object>> requestList = new ArrayList<>();
        HashMap<String, Object> reset = new HashMap<>();
        reset.put("cmd", 108);
        reset.put("phone", phone);
        reset.put("password", Encoder.encode(password));
        reset.put("smscode", Encoder.encode(code));
        requestList.add(reset);
        HashMap<String, Object> profile = new HashMap<>();
        profile.put("cmd", 802);
        profile.put("username", phone);
        requestList.add(profile);
        HashMap<String, Object> orderConfig = new HashMap<>();
        orderConfig.put("cmd", 208);
        requestList.add(orderConfig);
        send(new SessionRequest.Listener(), requestList);
        return this;
    }
}

package api.remote;

import java.util.ArrayList;
import java.util.HashMap;

import util.Encoder;

/**
 * Registration, which logs the new user in: command 105 (the code does not show its number; 105
 * is used here) sent with 802 profile and 208 order config, answered with the user and token.
 * By phone it carries phone, SMS code and password; by account, username, password and the real
 * name and ID number when given. Password and SMS code go through Encoder.
 */
public class RegisterResult extends SessionRequest {

    public RegisterResult register(String phone, String code, String password) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("phone", phone);
        params.put("smscode", Encoder.encode(code));
        return sendBatch(params, phone, password);
    }

    public RegisterResult registerAccount(String username, String password, String realName, String idCard) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("username", username);
        params.put("name", realName);
        params.put("idcard", idCard);
        return sendBatch(params, username, password);
    }

    private RegisterResult sendBatch(HashMap<String, Object> register, String username, String password) {
        register.put("cmd", 105);
        register.put("password", Encoder.encode(password));
        ArrayList<HashMap<String, Object>> requestList = new ArrayList<>();
        requestList.add(register);
        HashMap<String, Object> profile = new HashMap<>();
        profile.put("cmd", 802);
        profile.put("username", username);
        requestList.add(profile);
        HashMap<String, Object> orderConfig = new HashMap<>();
        orderConfig.put("cmd", 208);
        requestList.add(orderConfig);
        send(new SessionRequest.Listener(), requestList);
        return this;
    }
}

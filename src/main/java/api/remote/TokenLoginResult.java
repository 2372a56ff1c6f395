package api.remote;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * One-click login (123 with 802 and 208) with the captcha's answer: the carrier token and its
 * owner, plus the captcha's random string and verify parameter.
 */
public class TokenLoginResult extends SessionRequest {

    public TokenLoginResult login(String owner, String token, String randStr, String verifyParam) {
        ArrayList<HashMap<String, Object>> requestList = new ArrayList<>();
        HashMap<String, Object> login = new HashMap<>();
        login.put("cmd", 123);
        login.put("ymtoken", token);
        login.put("ymkey", owner);
        login.put("randstr", randStr);
        login.put("verifyparam", verifyParam);
        requestList.add(login);
        HashMap<String, Object> profile = new HashMap<>();
        profile.put("cmd", 802);
        requestList.add(profile);
        HashMap<String, Object> orderConfig = new HashMap<>();
        orderConfig.put("cmd", 208);
        requestList.add(orderConfig);
        send(new SessionRequest.Listener(), requestList);
        return this;
    }
}

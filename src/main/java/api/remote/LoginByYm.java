/*
 * Logs in with a ymtoken and ymkey in one batch sent through SessionRequest.Listener: command 123,
 * then commands 802 and 208.
 */
package api.remote;

import java.util.ArrayList;
import java.util.HashMap;

public class LoginByYm extends SessionRequest {

    public LoginByYm loginWithYm(String ymtoken, String ymkey) {
        ArrayList<HashMap<String, Object>> requestList = new ArrayList<>();
        HashMap<String, Object> loginRequestMap = new HashMap<>();

        loginRequestMap.put("cmd", 123);
        loginRequestMap.put("ymtoken", ymtoken);
        loginRequestMap.put("ymkey", ymkey);
        requestList.add(loginRequestMap);

        HashMap<String, Object> userRequestMap = new HashMap<>();
        // Unlike the password and SMS logins, this 802 entry carries no username, and the ymtoken
        // and ymkey are not encoded.
        userRequestMap.put("cmd", 802);
        requestList.add(userRequestMap);

        HashMap<String, Object> orderConfig = new HashMap<>();
        orderConfig.put("cmd", 208);
        requestList.add(orderConfig);

        send(new SessionRequest.Listener(), requestList);
        return this;
    }

}

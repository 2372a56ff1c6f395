package api.remote;

import java.util.ArrayList;
import java.util.HashMap;

public class LoginByYm extends SessionRequest {

    /**
     * Batches 123, 802 and 208. Unlike the other logins, 802 goes out without a username.
     */
    public LoginByYm loginWithYm(String ymtoken, String ymkey) {
        ArrayList<HashMap<String, Object>> requestList = new ArrayList<>();
        HashMap<String, Object> userRequestMap = new HashMap<>();

        userRequestMap.put("cmd", 123);
        userRequestMap.put("ymtoken", ymtoken);
        userRequestMap.put("ymkey", ymkey);
        requestList.add(userRequestMap);

        HashMap<String, Object> userInfo = new HashMap<>();
        userInfo.put("cmd", 802);
        requestList.add(userInfo);

        HashMap<String, Object> orderConfig = new HashMap<>();
        orderConfig.put("cmd", 208);
        requestList.add(orderConfig);

        send(new SessionRequest.Listener(), requestList);
        return this;
    }

}

/*
 * Logs in with a phone number and SMS code in one batch sent through SessionRequest.Listener. The
 * batch holds command 101, then command 802 with the phone as username, then a parameterless
 * command 208.
 */
package api.remote;

import java.util.ArrayList;
import java.util.HashMap;

import util.Encoder;

public class LoginBySms extends SessionRequest {

    public LoginBySms loginWithSms(String phone, String smsCode) {
        ArrayList<HashMap<String, Object>> requestList = new ArrayList<>();
        HashMap<String, Object> requestMap = new HashMap<>();
        requestMap.put("cmd", 101);

        requestMap.put("phone", phone);
        // Only the SMS code goes through Encoder.encode; the phone is sent as given.
        requestMap.put("smscode", Encoder.encode(smsCode));
        requestList.add(requestMap);

        // Also fetch the user profile
        HashMap<String, Object> userRequestMap = new HashMap<>();
        userRequestMap.put("cmd", 802);
        userRequestMap.put("username", phone);
        requestList.add(userRequestMap);

        HashMap<String, Object> orderConfig = new HashMap<>();
        orderConfig.put("cmd", 208);
        requestList.add(orderConfig);

        send(new SessionRequest.Listener(), requestList);
        return this;
    }
}

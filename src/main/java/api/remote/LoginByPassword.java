/*
 * Logs in with a username and password by sending a three-entry batch through
 * SessionRequest.Listener. The batch holds the command-102 login, a command-802 entry for the same
 * username and a command-208 entry with no parameters.
 */
package api.remote;

import java.util.ArrayList;
import java.util.HashMap;

import util.Encoder;

public class LoginByPassword extends SessionRequest {


    public LoginByPassword loginWithPassword(String username, String password) {
        ArrayList<HashMap<String, Object>> requestList = new ArrayList<>();

        HashMap<String, Object> loginRequestMap = new HashMap<>();
        loginRequestMap.put("cmd", 102);

        loginRequestMap.put("username", username);
        // The password is passed through Encoder.encode before it is sent; the username is not.
        loginRequestMap.put("password", Encoder.encode(password));
        requestList.add(loginRequestMap);

        // 顺便发起用户信息的拉取
        HashMap<String, Object> userRequestMap = new HashMap<>();
        userRequestMap.put("cmd", 802);
        userRequestMap.put("username", username);
        requestList.add(userRequestMap);

        HashMap<String, Object> orderConfig = new HashMap<>();
        orderConfig.put("cmd", 208);
        requestList.add(orderConfig);

        send(new SessionRequest.Listener(), requestList);
        return this;
    }

}

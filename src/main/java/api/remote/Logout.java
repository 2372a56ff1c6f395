package api.remote;

import android.text.TextUtils;

import com.brivivia.sdk.common.user.UserInfo;

import java.util.ArrayList;
import java.util.HashMap;

import app.user.UserCache;
import util.Encoder;

public class Logout extends SessionRequest {

    public String username;
    public String uid;
    public boolean done;

    /**
     * Keeps username and uid for handleCommandError, then batches 103 with 802 and 208.
     */
    public Logout logout(String username, String token, String uid) {
        this.username = username;
        this.uid = uid;

        ArrayList<HashMap<String, Object>> requestList = new ArrayList<>();
        HashMap<String, Object> requestMap = new HashMap<>();
        requestMap.put("cmd", 103);

        requestMap.put("username", username);
        requestMap.put("token", Encoder.encode(token));
        requestList.add(requestMap);

        // 顺便把用户资料也从后台拉一次
        HashMap<String, Object> userRequestMap = new HashMap<>();
        userRequestMap.put("cmd", 802);
        userRequestMap.put("username", username);
        requestList.add(userRequestMap);

        HashMap<String, Object> orderConfig = new HashMap<>();
        orderConfig.put("cmd", 208);
        requestList.add(orderConfig);

        send(new Listener(), requestList);
        return this;

    }

    public boolean isDone() {
        return done;
    }
    @Override
    public void handleCommandError(int commandErrCode, String commandMessage) {
        // On a command error the session ends (as for any login batch), done is set and the cached
        // user's token is blanked. This happens only when that user's name equals the logout
        // username, so a null username clears nothing. A non-empty uid picks the cached user;
        // otherwise the current user is used.
        super.handleCommandError(commandErrCode, commandMessage);
        done = true;
        UserInfo currentUser = null;
        if (!TextUtils.isEmpty(uid)) {
            currentUser = UserCache.getUserById(uid);
        } else {
            currentUser = UserCache.getCurrentUser();
        }
        if (currentUser != null) {
            if (username != null && username.equals(currentUser.getUserName())) {
                currentUser.setToken("");
                UserCache.saveUser(currentUser);
            }
        }
    }
}

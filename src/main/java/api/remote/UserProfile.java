/*
 * Refreshes the user profile with one command-802 entry and applies the response only if the login
 * state is the same as when the request was made.
 */
package api.remote;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;

import app.base.ApiRequest;
import app.base.JsonApiResponse;
import app.price.ActivityUtils;
import account.UserSession;
import config.ServerConfig;

public class UserProfile extends JsonApiResponse {

    public static class Request2 extends ApiRequest {
        @Override
        public String getDownloadUrl() {
            return ServerConfig.getApiUrl();
        }

        @Override
        public int getConnectTimeout() {
            // Both timeouts are 10, and no other request class shown here overrides them.
            return 10;
        }

        @Override
        public int getReadTimeout() {
            return 10;
        }
    }

    // 发起请求时的登录状态
    public boolean loggedIn = false;

    public UserProfile request() {
        // The snapshot is taken before the request is built. If loggedIn is false at send time but
        // true when the reply arrives, handleFlagged applies nothing and leaves success unset.
        loggedIn = UserSession.isLoggedIn();
        ArrayList<HashMap<String, Object>> requestList = new ArrayList<>();
        HashMap<String, Object> requestMap = new HashMap<>();
        requestMap.put("cmd", 802);

        if (loggedIn && !TextUtils.isEmpty(UserSession.getUsername())) {
            requestMap.put("username", UserSession.getUsername());
        }
        requestList.add(requestMap);

        send(new Request2(), requestList);
        return this;
    }

    @Override
    public boolean handleFlagged(int command, String data, String message) {
        if (command == 802 && !TextUtils.isEmpty(data)) {
            // 登录状态与发起请求时一致才更新用户信息
            if (UserSession.isLoggedIn() == loggedIn) {
                // The profile also carries the global config (privacy version, other config, ...).
                ActivityUtils.parseGlobalConfig(data);
                ActivityUtils.handleUserProfile(this, data);

                setSuccess(true);
            }
        }
        return true;
    }
}

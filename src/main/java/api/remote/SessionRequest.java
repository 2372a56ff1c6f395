package api.remote;

import android.text.TextUtils;

import com.brivivia.sdk.common.user.UserInfo;

import account.UserSession;
import app.base.ApiRequest;
import app.base.JsonApiResponse;
import config.ServerConfig;

/**
 * The answer to a login batch (101 SMS, 102 password, 103 stored token or 123 one-click, each
 * sent with 802 profile and 208 order config; registration 105 and password reset 108 log in
 * too). The login command's data is the user, with its token; the batch succeeds when that
 * arrives. A failed login command stops the batch with its message; 200011 (token invalid) ends
 * the session.
 */
public class SessionRequest extends JsonApiResponse {

    /** The request every login batch is sent with: GET on the API URL. */
    public static class Listener extends ApiRequest {
        @Override
        public String getDownloadUrl() {
            return ServerConfig.getApiUrl();
        }
    }

    public UserInfo user;

    public UserInfo getUser() {
        return user;
    }

    public UserInfo getUserInfo() {
        return user;
    }

    private static boolean isLoginCmd(int cmd) {
        return cmd == 101 || cmd == 102 || cmd == 103 || cmd == 123 || cmd == 105 || cmd == 108;
    }

    @Override
    public boolean handleFlagged(int cmd, String data, String message) {
        if (isLoginCmd(cmd) && !TextUtils.isEmpty(data)) {
            user = UserInfo.fromJson(data);
            setMessage(message);
            setSuccess(user != null);
        } else if (cmd == 802 && user != null && !TextUtils.isEmpty(data)) {
            // The profile fills in what the login answer left out; the login token stays.
            UserInfo profile = UserInfo.fromJson(data);
            if (profile != null && !TextUtils.isEmpty(profile.getUserId())) {
                if (TextUtils.isEmpty(profile.getToken())) {
                    profile.setToken(user.getToken());
                }
                user = profile;
            }
        }
        return true;
    }

    @Override
    public boolean handleFailure(int cmd, int code, String message) {
        super.handleFailure(cmd, code, message);
        return !isLoginCmd(cmd);
    }

    @Override
    public void handleCommandError(int code, String message) {
        setMessage(message);
        UserSession.logout();
    }
}

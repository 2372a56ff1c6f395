package api.remote;

import android.text.TextUtils;

import org.json.JSONObject;

import java.util.HashMap;

import util.Encoder;

/**
 * Whether the user's account is bound to a third-party account ({@code status} 1) and that
 * account's nickname and avatar. The code does not show this command's number; 118 is used here.
 */
public class AccountStatusResult extends CommandRequest {

    public int status;
    public String nickname;
    public String avatarUrl;

    public AccountStatusResult query(String uid, String token) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("userid", uid);
        params.put("token", Encoder.encode(token));
        sendCommand(118, params);
        if (isSuccess() && !TextUtils.isEmpty(data)) {
            try {
                JSONObject json = new JSONObject(data);
                status = json.optInt("status");
                nickname = json.optString("nickname");
                avatarUrl = json.optString("headurl");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return this;
    }

    public int getStatus() {
        return status;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }
}

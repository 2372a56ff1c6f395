/*
 * Submits a real name and an id card number and refreshes the user in the same batch. request
 * sends a command-113 entry with the encoded token, followed by a parameterless command-117 entry.
 * handleFlagged reads state and tip from the 113 response; from the 117 response it replaces the
 * session's user info and broadcasts USER_INFO_CHANGED. Each response is handled on its own, so
 * either can take effect without the other.
 */
package api.remote;

import android.content.Intent;
import android.text.TextUtils;

import com.brivivia.sdk.common.core.SDKActions;
import com.brivivia.sdk.common.user.UserInfo;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

import app.base.ApiRequest;
import app.base.JsonApiResponse;
import account.UserSession;
import config.ServerConfig;
import util.Encoder;
import util.LocalBroadcaster;

/**
 * 说明：认证检查接口
 */
public class RealNameVerify extends JsonApiResponse {

    public static class Request2 extends ApiRequest {
        @Override
        public String getDownloadUrl() {
            return ServerConfig.getApiUrl();
        }
    }

    // 认证状态
    public int state;

    // 提示信息
    public String tip;

    public RealNameVerify request(String username, String token, String realName, String idCard) {
        ArrayList<HashMap<String, Object>> requestList = new ArrayList<>();
        HashMap<String, Object> requestMap = new HashMap<>();
        requestMap.put("cmd", 113);

        requestMap.put("username", username);
        // Only the token is encoded; name and idcard go out as given.
        requestMap.put("token", Encoder.encode(token));
        requestMap.put("name", realName);
        requestMap.put("idcard", idCard);
        requestList.add(requestMap);

        // 同时重新拉取用户信息
        HashMap<String, Object> userRequestMap = new HashMap<>();
        userRequestMap.put("cmd", 117);
        requestList.add(userRequestMap);

        send(new Request2(), requestList);
        return this;
    }

    @Override
    public boolean handleFlagged(int command, String data, String message) {
        if (command == 113) {
            try {
                // The 113 branch has no empty check, and any parse failure is swallowed, leaving
                // state, tip and success unchanged.
                JSONObject json = new JSONObject(data);

                setState(json.optInt("state"));
                setTip(json.optString("tip"));
                setMessage(message);
                setSuccess(true);
            } catch (Exception ignored) {

            }
        }
        if (command == 117 && !TextUtils.isEmpty(data)) {
            try {
                UserInfo userInfo = UserInfo.fromJson(data);
                // A null UserInfo leaves the session and listeners untouched, and the 117 branch
                // never sets success.
                if (userInfo != null) {
                    UserSession.setUserInfo(userInfo);
                    LocalBroadcaster.sendBroadcast(new Intent(SDKActions.USER_INFO_CHANGED));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return true;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }
}

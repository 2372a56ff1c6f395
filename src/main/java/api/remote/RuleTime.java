/*
 * Sends type and ruleid as a command-306 entry and stores the response's utime_str value in utime.
 */
package api.remote;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import app.base.ApiRequest;
import app.base.JsonApiResponse;
import config.ServerConfig;

public class RuleTime extends JsonApiResponse {

    public static class Request2 extends ApiRequest {
        @Override
        public String getDownloadUrl() {
            return ServerConfig.getApiUrl();
        }
    }

    public String utime;

    public RuleTime request(String type, String ruleId) {
        ArrayList<HashMap<String, Object>> requestList = new ArrayList<>();
        HashMap<String, Object> requestMap = new HashMap<>();
        requestMap.put("cmd", 306);
        // A null type or ruleId is sent as an empty string.
        requestMap.put("type", type == null ? "" : type);
        requestMap.put("ruleid", ruleId == null ? "" : ruleId);
        requestList.add(requestMap);

        send(new Request2(), requestList);
        return this;
    }

    @Override
    public boolean handleFlagged(int command, String data, String message) {
        if (command == 306 && !TextUtils.isEmpty(data)) {
            try {
                JSONObject jsonObject = new JSONObject(data);
                setUtime(jsonObject.optString("utime_str"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Success and the server message are set even when parsing failed, and a non-empty 306
            // response returns false, unlike most handlers in this package.
            setSuccess(true);
            setMessage(message);
            return false;
        }

        return true;
    }


    public String getUtime() {
        return utime;
    }

    public void setUtime(String utime) {
        this.utime = utime;
    }

}

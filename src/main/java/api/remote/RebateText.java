/*
 * Fetches a rebate text with a parameterless command-812 entry and keeps the fanlitxt value from
 * the JSON response in fanliText.
 */
package api.remote;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import app.base.ApiRequest;
import app.base.JsonApiResponse;
import config.ServerConfig;

/**
 * 说明：充值返利说明
 */
public class RebateText extends JsonApiResponse {

    public static class Request2 extends ApiRequest {
        @Override
        public String getDownloadUrl() {
            return ServerConfig.getApiUrl();
        }
    }

    public String fanliText;

    public RebateText request() {
        ArrayList<HashMap<String, Object>> requestList = new ArrayList<>();
        HashMap<String, Object> requestMap = new HashMap<>();

        requestMap.put("cmd", 812);

        requestList.add(requestMap);
        send(new Request2(), requestList);
        return this;
    }

    @Override
    public boolean handleFlagged(int command, String data, String message) {
        // There is no empty check here; data that is not valid JSON only logs the exception,
        // leaving fanliText and success unchanged.
        if (command == 812) {

            try {
                JSONObject jsonObject = new JSONObject(data);
                // optString stores "" when fanlitxt is absent, and success is set in that case
                // too.
                setFanliText(jsonObject.optString("fanlitxt"));
                setSuccess(true);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return true;
    }

    public String getFanliText() {
        return fanliText;
    }

    public void setFanliText(String fanliText) {
        this.fanliText = fanliText;
    }
}

/*
 * Sends a feedback text as one command-808 entry to the API URL; any 808 response sets success
 * without its data being read.
 */
package api.remote;

import java.util.ArrayList;
import java.util.HashMap;

import app.base.ApiRequest;
import app.base.JsonApiResponse;
import config.ServerConfig;

/**
 * 意见反馈
 */
public class Feedback extends JsonApiResponse {
    public static class Request2 extends ApiRequest {
        @Override
        public String getDownloadUrl() {
            return ServerConfig.getApiUrl();
        }
    }

    public Feedback feedback(String content) {
        ArrayList<HashMap<String, Object>> requestList = new ArrayList<>();
        HashMap<String, Object> requestMap = new HashMap<>();

        requestMap.put("cmd", 808);
        // content is sent as given, with no empty or null check before sending.
        requestMap.put("content", content);

        requestList.add(requestMap);
        send(new Request2(), requestList);
        return this;
    }

    @Override
    public boolean handleFlagged(int command, String data, String message) {
        // Other commands are ignored and still return true.
        if (command == 808) {
            setSuccess(true);
        }
        return true;
    }
}

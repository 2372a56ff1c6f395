/*
 * Submits a contact string and a content text as one command-807 entry to the API URL, and reports
 * success when an 807 response is flagged.
 */
package api.remote;

import java.util.ArrayList;
import java.util.HashMap;

import app.base.ApiRequest;
import app.base.JsonApiResponse;
import config.ServerConfig;

/**
 * 问题反馈
 */
public class ContactSubmit extends JsonApiResponse {
    public static class Request2 extends ApiRequest {
        @Override
        public String getDownloadUrl() {
            return ServerConfig.getApiUrl();
        }
    }

    public ContactSubmit submit(String contact, String content) {
        ArrayList<HashMap<String, Object>> requestList = new ArrayList<>();
        HashMap<String, Object> requestMap = new HashMap<>();

        requestMap.put("cmd", 807);
        // contact and content are sent exactly as passed, with no empty or null check.
        requestMap.put("contact", contact);
        requestMap.put("content", content);

        requestList.add(requestMap);
        send(new Request2(), requestList);
        return this;
    }

    @Override
    public boolean handleFlagged(int command, String data, String message) {
        // No response data is read; receiving the 807 response alone sets success.
        if (command == 807) {
            setSuccess(true);
        }
        return true;
    }
}

/*
 * Sends an error log to the API URL as one command-901 entry. Its Request2 overrides the method
 * code and supplies a form-urlencoded body built by buildQueryString. Each report call also
 * appends 901 to pendingCmds.
 */
package api.remote;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import app.base.ApiRequest;
import app.base.JsonApiResponse;
import config.ServerConfig;

public class ErrorReport extends JsonApiResponse {
    public ArrayList<Integer> pendingCmds = new ArrayList<>();

    public static class Request2 extends ApiRequest {
        public MediaType mediaType = MediaType.parse("application/x-www-form-urlencoded");

        @Override
        public int getMethod() {
            // Method code 2 goes with the form body from getBody; no other request class shown
            // here overrides getMethod.
            return 2;
        }

        @Override
        public RequestBody getBody() {
            return RequestBody.create(mediaType, buildQueryString());
        }

        @Override
        public String getUrl() {
            return ServerConfig.getApiUrl();
        }

        @Override
        public String getDownloadUrl() {
            return getUrl();
        }
    }

    public ErrorReport report(int dataType, String dataId, String errorLog) throws Exception {
        ArrayList<HashMap<String, Object>> requestList = new ArrayList<>();
        HashMap<String, Object> requestMap = new HashMap<>();
        requestMap.put("cmd", 901);
        requestMap.put("id", dataType);
        requestMap.put("dataid", dataId);
        requestMap.put("errorlog", errorLog);
        requestList.add(requestMap);

        pendingCmds.add(901);
        send(new Request2(), requestList);
        return this;
    }

    @Override
    public boolean handleFlagged(int command, String data, String message) {
        // A 901 response sets success and returns false, while other commands return true with no
        // change.
        if (command == 901) {
            setSuccess(true);
            return false;
        }
        return true;
    }
}

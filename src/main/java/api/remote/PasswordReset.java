/*
 * Resets a password with a phone number and SMS code in one command-108 entry sent to the API URL.
 */
package api.remote;

import java.util.ArrayList;
import java.util.HashMap;

import app.base.ApiRequest;
import app.base.JsonApiResponse;
import config.ServerConfig;
import util.Encoder;

/**
 * 说明：重置密码
 */
public class PasswordReset extends JsonApiResponse {

    public static class Request2 extends ApiRequest {
        @Override
        public String getDownloadUrl() {
            return ServerConfig.getApiUrl();
        }
    }

    public PasswordReset resetPassword(String phone, String smsCode, String password) {
        ArrayList<HashMap<String, Object>> requestList = new ArrayList<>();
        HashMap<String, Object> requestMap = new HashMap<>();
        requestMap.put("cmd", 108);

        requestMap.put("phone", phone);
        // Both the new password and the SMS code pass through Encoder.encode; the phone is sent as
        // given.
        requestMap.put("password", Encoder.encode(password));
        requestMap.put("smscode", Encoder.encode(smsCode));
        requestList.add(requestMap);

        send(new Request2(), requestList);
        return this;
    }

    @Override
    public boolean handleFlagged(int command, String data, String message) {
        // Response data is not checked, so even empty data counts as success.
        if (command == 108) {
            setSuccess(true);
        }
        return true;
    }
}

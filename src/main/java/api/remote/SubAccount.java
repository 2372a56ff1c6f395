/*
 * Looks up a sub-account by altId with one command-121 entry and keeps the parsed SubAccountInfo
 * in subAccount.
 */
package api.remote;

import com.brivivia.sdk.common.entity.SubAccountInfo;

import java.util.ArrayList;
import java.util.HashMap;

import app.base.ApiRequest;
import app.base.JsonApiResponse;
import config.ServerConfig;

/**
 * 子账号体系
 */
public class SubAccount extends JsonApiResponse {

    public static class Request2 extends ApiRequest {
        @Override
        public String getDownloadUrl() {
            return ServerConfig.getApiUrl();
        }
    }

    public SubAccountInfo subAccount;

    public SubAccount request(String altId) {
        ArrayList<HashMap<String, Object>> requestList = new ArrayList<>();
        HashMap<String, Object> requestMap = new HashMap<>();
        requestMap.put("cmd", 121);
        // altId is sent as given, null included.
        requestMap.put("altid", altId);
        requestList.add(requestMap);

        send(new Request2(), requestList);
        return this;
    }

    @Override
    public boolean handleFlagged(int command, String data, String message) {
        // There is no empty-data check and no check on the parsed value, so any 121 response sets
        // success whatever SubAccountInfo.fromJson returns.
        if (command == 121) {
            setSubAccount(SubAccountInfo.fromJson(data));
            setSuccess(true);
        }
        return true;
    }

    public SubAccountInfo getSubAccount() {
        return subAccount;
    }

    public void setSubAccount(SubAccountInfo subAccount) {
        this.subAccount = subAccount;
    }
}

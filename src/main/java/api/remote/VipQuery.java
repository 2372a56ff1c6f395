/*
 * Queries VIP information with a parameterless command-803 entry and keeps the result of
 * VipInfo.fromJson in vipInfo, which getVip and setVip expose.
 */
package api.remote;

import android.text.TextUtils;

import com.brivivia.sdk.common.entity.VipInfo;

import java.util.ArrayList;
import java.util.HashMap;

import app.base.ApiRequest;
import app.base.JsonApiResponse;
import config.ServerConfig;

public class VipQuery extends JsonApiResponse {

    public static class Request2 extends ApiRequest {
        @Override
        public String getDownloadUrl() {
            return ServerConfig.getApiUrl();
        }
    }

    public VipInfo vipInfo;

    public VipQuery request() {
        ArrayList<HashMap<String, Object>> requestList = new ArrayList<>();
        HashMap<String, Object> requestMap = new HashMap<>();
        // No user parameters are added; only the command key is sent.
        requestMap.put("cmd", 803);
        requestList.add(requestMap);

        send(new Request2(), requestList);
        return this;
    }

    @Override
    public boolean handleFlagged(int command, String data, String message) {
        // Empty data leaves vipInfo and success untouched; non-empty data sets success whatever
        // fromJson returns.
        if (command == 803 && !TextUtils.isEmpty(data)) {
            setVip(VipInfo.fromJson(data));
            setSuccess(true);
        }
        return true;
    }

    public VipInfo getVip() {
        return vipInfo;
    }

    public void setVip(VipInfo vipInfo) {
        this.vipInfo = vipInfo;
    }
}

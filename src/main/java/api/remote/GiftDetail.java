/*
 * Fetches one gift by id. request sends a command-602 entry, and handleFlagged turns the response
 * data into a GiftInfo held in gift.
 */
package api.remote;

import android.text.TextUtils;

import com.brivivia.sdk.common.entity.GiftInfo;

import java.util.ArrayList;
import java.util.HashMap;

import app.base.ApiRequest;
import app.base.JsonApiResponse;
import config.ServerConfig;

public class GiftDetail extends JsonApiResponse {

    public static class Request2 extends ApiRequest {
        @Override
        public String getDownloadUrl() {
            return ServerConfig.getApiUrl();
        }
    }

    public GiftInfo gift;

    public GiftDetail request(String id) {
        ArrayList<HashMap<String, Object>> requestList = new ArrayList<>();
        HashMap<String, Object> requestMap = new HashMap<>();
        requestMap.put("cmd", 602);
        // String concatenation turns a null id into the text "null" instead of leaving the key
        // out.
        requestMap.put("giftid", "" + id);
        requestList.add(requestMap);

        send(new Request2(), requestList);
        return this;
    }

    @Override
    public boolean handleFlagged(int command, String data, String message) {
        // Empty data leaves gift and success untouched; non-empty data sets success whatever
        // GiftInfo.fromJson returns.
        if (command == 602 && !TextUtils.isEmpty(data)) {
            setGift(GiftInfo.fromJson(data));
            setSuccess(true);
        }
        return true;
    }

    public GiftInfo getGift() {
        return gift;
    }

    public void setGift(GiftInfo gift) {
        this.gift = gift;
    }
}

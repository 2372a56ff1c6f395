/*
 * Asks the server for a channel id with a single command-810 request and keeps the raw response
 * data as that id. request builds the one-entry batch and sends it through Request2, which targets
 * the API URL; handleFlagged then stores the result and marks success.
 */
package api.remote;

import java.util.ArrayList;
import java.util.HashMap;

import app.base.ApiRequest;
import app.base.JsonApiResponse;
import config.ServerConfig;

/**
 * 配置中的渠道ID
 */
public class ChannelConfig extends JsonApiResponse{

    public String channelId;

    public ChannelConfig request(String channel,int isFirst) {
        ArrayList<HashMap<String, Object>> requestList = new ArrayList<>();
        HashMap<String, Object> requestMap = new HashMap<>();
        requestMap.put("cmd", 810);
        requestMap.put("statischannelid", channel);
        requestMap.put("isfirstloadsdkconfig", isFirst);
        requestList.add(requestMap);

        send(new ChannelConfig.Request2(), requestList);
        return this;
    }

    public static class Request2 extends ApiRequest {
        @Override
        public String getDownloadUrl() {
            return ServerConfig.getApiUrl();
        }
    }

    @Override
    public boolean handleFlagged(int command, String data, String message) {
        // Any 810 response counts as success, even one with empty data, which is stored unchanged
        // as the channel id.
        if (command == 810) {
            setChannelId(data);
            setSuccess(true);
        }
        return true;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }
}

package api.remote;

import com.brivivia.sdk.common.entity.SubAccountInfo;

import java.util.HashMap;
import java.util.Map;

import app.context.SdkContext;

/**
 * Adds a sub-account (添加小号, through SubAccountPresenter) for the game the SDK runs in: cmd 126
 * (chosen; the server's number is not in the code): name, appid → the new {@link SubAccountInfo}.
 */
public class SubAccountApi extends CommandRequest {

    public SubAccountApi request(String name) {
        Map<String, Object> params = new HashMap<>();
        params.put("name", name);
        params.put("appid", SdkContext.getSessionTime());
        sendCommand(126, params);
        return this;
    }

    public SubAccountInfo getSubAccountInfo() {
        return SubAccountInfo.fromJson(getData());
    }
}

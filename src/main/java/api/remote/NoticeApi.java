package api.remote;

import android.text.TextUtils;

import com.google.gson.Gson;

import java.util.HashMap;

import model.FcmInfo;
import util.Encoder;

/**
 * The anti-addiction poll: what the server tells this user now (force logout, control level,
 * when to poll again). The code does not show this command's number; 809 is used here.
 */
public class NoticeApi extends CommandRequest {

    public NoticeApi request(String sdkType, String token) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("sdktype", sdkType);
        params.put("token", Encoder.encode(token));
        sendCommand(809, params);
        return this;
    }

    /** The answer as FcmInfo; null without data. */
    public FcmInfo getFcmInfo() {
        return TextUtils.isEmpty(data) ? null : new Gson().fromJson(data, FcmInfo.class);
    }
}

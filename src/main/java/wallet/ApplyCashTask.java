package wallet;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

import api.remote.CommandRequest;

/**
 * What a number of points would be paid out as: the server answers a status (1 = can be
 * withdrawn) and a tip with the amount, which the withdraw page shows while the number is typed.
 * The request time is kept so only the newest answer is shown. The code does not show this
 * command's number; 133 is used here.
 */
public class ApplyCashTask extends CommandRequest {

    /** The answer's data. */
    public static class Info {
        @SerializedName("status")
        public int status;
        @SerializedName("tip")
        public String tip;
    }

    public Info info;

    public long requestTime;

    public ApplyCashTask execute(long points, long requestTime) {
        this.requestTime = requestTime;
        HashMap<String, Object> params = new HashMap<>();
        params.put("integral", points);
        sendCommand(133, params);
        if (isSuccess() && !TextUtils.isEmpty(data)) {
            info = new Gson().fromJson(data, Info.class);
        }
        return this;
    }

    public long getRequestTime() {
        return requestTime;
    }

    public int getStatus() {
        return info == null ? 0 : info.status;
    }

    public String getTip() {
        return info == null ? null : info.tip;
    }
}

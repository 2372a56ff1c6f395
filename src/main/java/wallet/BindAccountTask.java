package wallet;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

import api.remote.CommandRequest;

/**
 * Withdraws a number of points to the bound account: the server answers a status (1 = done), a
 * tip and the points balance left. The code does not show this command's number; 134 is used
 * here.
 */
public class BindAccountTask extends CommandRequest {

    /** The answer's data. */
    public static class Info {
        @SerializedName("status")
        public int status;
        @SerializedName("tip")
        public String tip;
        @SerializedName("balance")
        public long balance;
    }

    public Info info;

    public BindAccountTask execute(long points) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("integral", points);
        sendCommand(134, params);
        if (isSuccess() && !TextUtils.isEmpty(data)) {
            info = new Gson().fromJson(data, Info.class);
        }
        return this;
    }

    public int getStatus() {
        return info == null ? 0 : info.status;
    }

    public String getTip() {
        return info == null ? null : info.tip;
    }

    public long getBalance() {
        return info == null ? 0 : info.balance;
    }
}

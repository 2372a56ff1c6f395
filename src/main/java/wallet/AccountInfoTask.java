/*
 * Sends command 130 with no parameters and parses the answer's JSON data into Info. The getters
 * give defaults when no answer was parsed, so callers can read them after any execute.
 */
package wallet;

import android.text.TextUtils;

import com.brivivia.sdk.common.entity.BankAccountInfo;
import com.google.gson.annotations.SerializedName;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import api.remote.CommandRequest;

/**
 * The user's withdrawable balance and bound bank accounts. The code does not show this
 * command's number; 130 is used here.
 */
public class AccountInfoTask extends CommandRequest {

    /** The answer's data. */
    public static class Info {
        @SerializedName("logo")
        public String logo;
        @SerializedName("balance")
        public long balance;
        /**
         * The server sends an int flag here; isServiceOpen counts only 1 as open.
         */
        @SerializedName("isopen")
        public int serviceOpen;
        @SerializedName("list")
        public List<BankAccountInfo> list;
    }

    public Info info;

    public AccountInfoTask execute() {
        sendCommand(130, null);
        // info stays null on failure or empty data, so the getters fall back to a null logo,
        // balance 0, service closed and an empty list.
        if (isSuccess() && !TextUtils.isEmpty(data)) {
            info = new Gson().fromJson(data, Info.class);
        }
        return this;
    }

    public String getLogo() {
        return info == null ? null : info.logo;
    }

    public long getBalance() {
        return info == null ? 0 : info.balance;
    }

    public boolean isServiceOpen() {
        return info != null && info.serviceOpen == 1;
    }

    /** The bound accounts; never null. */
    public List<BankAccountInfo> getDetailList() {
        // With nothing parsed, each call returns a new empty list; otherwise it returns the parsed
        // list itself, so changes to it change info.
        return info == null || info.list == null ? new ArrayList<BankAccountInfo>() : info.list;
    }
}

package app.bank;

import android.text.TextUtils;

import com.brivivia.android.common.entity.BankInfo;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import api.remote.CommandRequest;

/**
 * The banks a card can be bound from. The code does not show this command's number; 131 is used
 * here.
 */
public class BankListApi extends CommandRequest {

    public BankListApi request() {
        sendCommand(131, null);
        return this;
    }

    /** The banks; never null. */
    public List<BankInfo> getBankList() {
        List<BankInfo> list = TextUtils.isEmpty(data) ? null
                : new Gson().<List<BankInfo>>fromJson(data, new TypeToken<ArrayList<BankInfo>>() {
                }.getType());
        return list == null ? new ArrayList<BankInfo>() : list;
    }
}

package app.bank;

import org.json.JSONArray;

import java.util.HashMap;
import java.util.List;

import api.remote.CommandRequest;
import util.PasswordUtils;

/**
 * Binds a bank card: bank, holder name, ID card number, region, card number, SMS code and the ID
 * card photos (uploaded URLs, sent as a JSON array). The code does not show this command's
 * number; 132 is used here.
 */
public class BankSubmitApi extends CommandRequest {

    public BankSubmitApi submit(String bankName, String name, String idCard, String region, String cardNum,
                                String smsCode, List<String> idCardImages) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("bankname", bankName);
        params.put("name", name);
        params.put("idcard", idCard);
        params.put("region", region);
        params.put("cardnum", cardNum);
        params.put("smscode", PasswordUtils.encode(smsCode));
        params.put("idcardimg", idCardImages == null ? "[]" : new JSONArray(idCardImages).toString());
        sendCommand(132, params);
        return this;
    }
}

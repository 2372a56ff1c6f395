/*
 * Places a coin order. request packs the payment, user, role and coupon details into one
 * command-203 entry and sends it to the API URL. handleFlagged reads the coin amount, blackcoin
 * count and order id back from the JSON data, and the getters return them once the response has
 * been handled.
 */
package api.remote;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

import app.base.ApiRequest;
import app.base.JsonApiResponse;
import config.ServerConfig;
import util.Encoder;

public class CoinOrder extends JsonApiResponse {

    public static class Request2 extends ApiRequest {
        @Override
        public String getDownloadUrl() {
            return ServerConfig.getApiUrl();
        }
    }

    public float coin;
    public int blackCoin;
    public String orderId;

    public CoinOrder request(int payType, String username, String token,
                             long appid, int target, int money, float coin,
                             String appOrderId, String serverId, String role, String roleName,
                             String coupon, String ext, String userId, String serverName, String roleLevel) {
        ArrayList<HashMap<String, Object>> requestList = new ArrayList<>();
        HashMap<String, Object> requestMap = new HashMap<>();
        requestMap.put("cmd", 203);
        requestMap.put("paytype", payType);
        requestMap.put("username", username);
        // Only the token passes through Encoder.encode; the username and the other fields go out
        // as given.
        requestMap.put("token", Encoder.encode(token));
        requestMap.put("appid", appid);
        requestMap.put("target", target);
        requestMap.put("money", money);
        requestMap.put("coin", coin);
        requestMap.put("apporderid", appOrderId);
        requestMap.put("serverid", serverId);
        requestMap.put("role", role);
        requestMap.put("rolename", roleName);
        requestMap.put("coupon", coupon);
        requestMap.put("ext", ext);
        // The three trailing values are sent as empty strings when null, while earlier strings
        // such as coupon or ext are put as given, null included.
        requestMap.put("userid", userId == null ? "" : userId);
        requestMap.put("servername", serverName == null ? "" : serverName);
        requestMap.put("rolelevel", roleLevel == null ? "" : roleLevel);
        requestList.add(requestMap);

        send(new Request2(), requestList);
        return this;
    }

    @Override
    public boolean handleFlagged(int command, String data, String message) {
        // Empty or null data skips parsing, so success is not set and the fields keep their
        // earlier values.
        if (command == 203 && !TextUtils.isEmpty(data)) {
            try {
                JSONObject object = new JSONObject(data);
                // optDouble yields NaN when coin is missing, so NaN is stored; a missing blackcoin
                // becomes 0 and a missing orderid becomes an empty string.
                setCoin((float) object.optDouble("coin"));
                setBlackCoin(object.optInt("blackcoin"));
                setOrderId(object.optString("orderid"));
                setSuccess(true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return true;
    }


    public int getBlackCoin() {
        return blackCoin;
    }

    public void setBlackCoin(int blackCoin) {
        this.blackCoin = blackCoin;
    }

    public float getCoin() {
        return coin;
    }

    public void setCoin(float coin) {
        this.coin = coin;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}

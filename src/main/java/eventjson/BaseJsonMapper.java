package eventjson;

import android.text.TextUtils;

import com.brivivia.sdk.common.entity.VipOptionInfo;
import com.google.gson.JsonObject;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Analytics payload parts shared by the event mappers. As in AnalyticsJsonMapper, each method
 * returns a new object and never null; a null input gives an empty object.
 */
public class BaseJsonMapper {

    /** The server's trace info is passed on as it came, keys and values unchanged. */
    public static JSONObject toTraceJson(JsonObject traceInfo) {
        if (traceInfo == null) return new JSONObject();
        try {
            return new JSONObject(traceInfo.toString());
        } catch (JSONException e) {
            e.printStackTrace();
            return new JSONObject();
        }
    }

    /** Empty texts are left out; the price is always sent. */
    public static JSONObject toVipOptionJson(VipOptionInfo info) {
        JSONObject json = new JSONObject();
        if (info == null) return json;
        try {
            if (!TextUtils.isEmpty(info.getName())) {
                json.put("name", info.getName());
            }
            if (!TextUtils.isEmpty(info.getTitle())) {
                json.put("title", info.getTitle());
            }
            json.put("price", info.getPrice());
            if (!TextUtils.isEmpty(info.getOriginPrice())) {
                json.put("originPrice", info.getOriginPrice());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }
}

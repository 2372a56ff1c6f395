/*
 * Builds the request URL for the HTTP layer. getUrl appends to getDownloadUrl a query made of the
 * common parameters, the caller's parameter maps packed into one JSON array, and a signature.
 * Parameters are included only if setParams was called before getUrl.
 */
package app.base;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import app.price.SdkUtils;

import net.jalvovia.RequestParams;

import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONObject;

import core.HashUtil;
import core.QueryEncoder;

import app.context.SdkContext;

import log.Logger;

import common.CommonParamsBuilder;

public abstract class ApiRequest implements RequestParams {

    public ArrayList<HashMap<String, Object>> params;

    public static Map<String, Object> commonParams() {
        return new CommonParamsBuilder().build();
    }

    /**
     * Values are appended as they are, without encoding, in the map's iteration order. Example:
     * {a=1, b=2} gives "?a=1&b=2" with questionMark true or "&a=1&b=2" with false; a null or empty
     * map yields "".
     */
    public static String buildQuery(boolean questionMark, Map<String, Object> params) {
        String ret = "";
        if (params != null && params.size() > 0) {
            StringBuilder sbQuery = new StringBuilder();
            sbQuery.append(questionMark ? "?" : "&");
            for (String key : params.keySet()) {
                sbQuery.append(key).append("=").append(params.get(key)).append("&");
            }
            sbQuery.deleteCharAt(sbQuery.length() - 1);
            ret = sbQuery.toString();
        }
        return ret;
    }

    @Override
    public int getMethod() {
        return 1;
    }

    @Override
    public String getUrl() {
        return getDownloadUrl()+buildQueryString();
    }

    @Override
    public RequestBody getBody() {
        return null;
    }


    @Override
    public int getConnectTimeout() {
        return 30;
    }

    @Override
    public int getReadTimeout() {
        return 30;
    }

    @Override
    public HashMap<String, String> getRequestHeaders() {
        return null;
    }

    public String buildQueryString() {
        Map<String, Object> m = commonParams();
        String parameter = "";
        if(params != null) {
            int length = params.size();
            try {
                JSONArray jsonArray = new JSONArray();
                for (int i = 0; i < length; i++) {
                    HashMap<String, Object> param = params.get(i);
                    JSONObject jsonObject = new JSONObject();
                    for (String key : param.keySet()) {
                        // A key supplied by the caller is dropped from the common parameters, so
                        // it appears only inside the JSON array and not twice.
                        m.remove(key);
                        jsonObject.put(key, param.get(key));
                    }
                    jsonArray.put(jsonObject);
                }
                parameter = jsonArray.toString();
            } catch (Exception e) {
                e.printStackTrace();
            }
            m.put("params", QueryEncoder.encode(parameter));
        }
        // The signature hashes the token, session time and channel id joined with the unencoded
        // JSON text. With no params set, "params" is omitted and the JSON part is empty.
        m.put("sign", QueryEncoder.encode(HashUtil.hash(SdkContext.getToken() + SdkContext.getSessionTime()
                + SdkUtils.getApkChannelId() + parameter)));

        String query = buildQuery(true, m);
        Logger.log("request", getDownloadUrl()+query);
        return query;
    }

    public void setParams(ArrayList<HashMap<String, Object>> params) {
        this.params = params;
    }
}

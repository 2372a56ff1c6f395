/*
 * Sends an ApiRequest and reads its reply as a JSON array of command results. send clears earlier
 * state before each call. parseBody walks the array in order and routes each entry by its "code"
 * to handleData, handleCommandError or handleFailure. The boolean those hooks return decides
 * whether later entries are read, and subclasses override the hooks to act on particular cmd
 * values.
 */
package app.base;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

import common.NetworkUtil;

import net.jalvovia.HttpRequests;

import log.Logger;

public class JsonApiResponse extends ApiResponse {

    public void send(ApiRequest request, ArrayList<HashMap<String, Object>> params) {
        success = false;
        setCode(0);
        message = null;
        rawBody = null;
        // Without a network no request is made and no callback follows, so only this message is
        // set and success stays false.
        if (NetworkUtil.isAvailable()) {
            request.setParams(params);
            HttpRequests.fetchBytes(request, this);
        } else {
            setMessage("无网络连接，请检查网络配置");
        }
    }

    @Override
    public void parseBody(String body) {
        try {
            JSONArray jsonArray = new JSONArray(body);
            for (int i = 0, n = jsonArray.length(); i < n; i++) {
                JSONObject object = jsonArray.getJSONObject(i);
                int code = object.optInt("cmd");
                int result = object.optInt("code");
                String message = object.optString("message");
                Logger.log("response-cmd", "cmd=" + code + " json=" + object.toString());
                // Example: for [{"cmd":5,"code":0,"message":"x"},{"cmd":6,"code":1}] the first
                // entry records code 0 and "x" and continues. The second reaches handleFlagged,
                // which sets success and an empty message and stops parsing, so getMessage returns
                // "result_ok".
                if (1 == result) {
                    String data = object.optString("data");
                    if (!handleData(code, data, message, object)) {
                        return;
                    }
                } else if (200011 == result) {
                    handleCommandError(code, message);
                    return;
                } else {
                    if (!handleFailure(code, result, message)) {
                        return;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 命令返回200011时调用，记录message，之后的命令不再处理
     *
     * @param code
     * @param message
     */
    public void handleCommandError(int code, String message) {
        setMessage(message);
    }

    /**
     * 命令code执行失败，并返回message
     *
     * @param cmd
     * @param code
     * @param message
     * @return 返回true表示执行下一条命令，false表示中断执行
     */
    public boolean handleFailure(int cmd, int code, String message) {
        setCode(code);
        setMessage(message);
        return true;
    }

    public boolean handleFlagged(int cmd, String data, String message) {
        setMessage(message);
        setSuccess(true);
        // Returning false stops parsing, so with the default hooks only the first successful entry
        // is read.
        return false;
    }

    public boolean handleData(int cmd, String data, String message, JSONObject object) {
        return handleFlagged(cmd, data, message);
    }
}

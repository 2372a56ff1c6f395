/*
 * Turns raw response bytes into a success flag, code and message. onSuccess keeps the bytes,
 * treats a body starting with "{" as an error object, and hands any other non-empty body to the
 * subclass's parseBody. getMessage supplies default text when no message was set.
 */
package app.base;

import android.text.TextUtils;

import org.json.JSONObject;

import net.jalvovia.BytesCallback;

import log.Logger;

public abstract class ApiResponse implements BytesCallback {

    public boolean success;

    public String message;

    public int code;

    public byte[] rawBody;

    public abstract void parseBody(String body);

    @Override
    public void onSuccess(byte[] b) {
        rawBody = b;
        if(b != null && b.length > 0) {
            try {
                // Decoded with the platform default charset. Any exception from decoding or
                // parsing is printed and leaves the fields as they were.
                String body = new String(b);
                Logger.log("response", body);
                if (!TextUtils.isEmpty(body)) {
                    if (body.startsWith("{")) {
                        JSONObject object = new JSONObject(body);
                        setSuccess(false);
                        setMessage(object.optString("message", "网络请求失败"));
                    } else {
                        parseBody(body);
                    }
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        // An empty message falls back to the success text or the failure text, depending on the
        // flag.
        if (TextUtils.isEmpty(message)) {
            if (isSuccess()) {
                return "result_ok";
            }
            return "连接失败";
        }
        return message;
    }

    public int getCode() {
        return code;
    }

    public boolean isEmpty() {
        // True only while no byte array has been stored; an empty array counts as not empty.
        return rawBody == null;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setCode(int code) {
        this.code = code;
    }
}

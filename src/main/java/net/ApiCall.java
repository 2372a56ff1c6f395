package net;

import android.text.TextUtils;

import com.google.gson.Gson;

import org.json.JSONObject;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import account.UserSession;
import app.base.JsonApiResponse;
import paging.PageResult;

/**
 * Sends one {@link ApiRequest} and reads the answer array into an {@link ApiResult}: every
 * command's code, message and raw data, the data parsed with Gson into the type registered for
 * its command (a String type keeps the raw text; without a type the data is the ApiResponse).
 * Code 200011 (token invalid) ends the session and stops reading. Built by {@link ResponseBuilder}.
 */
public class ApiCall extends JsonApiResponse {

    private static final Gson GSON = new Gson();

    public final ApiRequest request;
    public final Map<Integer, Type> types = new HashMap<>();
    public final ApiResult result = new ApiResult();
    private boolean failed;

    public ApiCall(ApiRequest request) {
        this.request = request;
        if (request != null) {
            types.putAll(request.types);
        }
    }

    /** Sends the batch (blocking) and returns its result; never null. */
    public ApiResult execute() {
        if (request == null) {
            result.message = "连接失败";
            return result;
        }
        result.firstCmd = request.firstCmd();
        failed = false;
        send(request, request.params);
        result.success = !failed && !result.responses.isEmpty();
        result.message = getMessage();
        result.code = failed ? code : 1;
        return result;
    }

    public ApiResult call() {
        return execute();
    }

    private ApiResponse record(int cmd, int code, String message, String data) {
        ApiResponse r = new ApiResponse();
        r.cmd = cmd;
        r.code = code;
        r.message = message;
        r.body = data;
        result.responses.put(cmd, r);
        return r;
    }

    @Override
    public boolean handleData(int cmd, String data, String message, JSONObject object) {
        ApiResponse r = record(cmd, 1, message, data);
        if (this.message == null && !failed) {
            setMessage(message);
        }
        Type type = types.get(cmd);
        if (type == null) {
            r.parsed = r;
        } else if (!TextUtils.isEmpty(data)) {
            try {
                r.parsed = type == String.class ? data : GSON.fromJson(data, type);
                // a page keeps its text for the keys sent beside the list (as PageResult.parse does)
                if (r.parsed instanceof PageResult) {
                    ((PageResult<?>) r.parsed).rawJson = data;
                }
            } catch (Exception e) {
                e.printStackTrace();
                failed = true;
            }
        }
        return true;
    }

    @Override
    public boolean handleFailure(int cmd, int code, String message) {
        record(cmd, code, message, null);
        if (!failed) {
            setCode(code);
            setMessage(message);
        }
        failed = true;
        return true;
    }

    @Override
    public void handleCommandError(int cmd, String message) {
        record(cmd, 200011, message, null);
        setCode(200011);
        setMessage(message);
        failed = true;
        UserSession.logout();
    }

    /** Puts together the request and the types of the commands' data. */
    public static class ResponseBuilder {

        public ApiRequest request;
        public final Map<Integer, Type> types = new HashMap<>();

        public ResponseBuilder setRequest(ApiRequest request) {
            this.request = request;
            return this;
        }

        public ResponseBuilder request(ApiRequest request) {
            return setRequest(request);
        }

        /** The type the command's data is parsed into. */
        public ResponseBuilder addType(int cmd, Type type) {
            types.put(cmd, type);
            return this;
        }

        public ResponseBuilder mapping(int cmd, Type type) {
            return addType(cmd, type);
        }

        public ResponseBuilder parseClass(int cmd, Type type) {
            return addType(cmd, type);
        }

        public ResponseBuilder parseType(int cmd, Type type) {
            return addType(cmd, type);
        }

        public ResponseBuilder addClass(int cmd, Type type) {
            return addType(cmd, type);
        }

        public ResponseBuilder addResultType(int cmd, Type type) {
            return addType(cmd, type);
        }

        public ResponseBuilder registerType(int cmd, Type type) {
            return addType(cmd, type);
        }

        public ResponseBuilder addCode(int cmd, Type type) {
            return addType(cmd, type);
        }

        public ResponseBuilder setResponseType(int cmd, Type type) {
            return addType(cmd, type);
        }

        public ResponseBuilder resultClass(int cmd, Type type) {
            return addType(cmd, type);
        }

        public ResponseBuilder withType(int cmd, Type type) {
            return addType(cmd, type);
        }

        public ResponseBuilder addPageRequest(int cmd, Type type) {
            return addType(cmd, type);
        }

        public ApiCall create() {
            ApiCall call = new ApiCall(request);
            call.types.putAll(types);
            return call;
        }

        public ApiCall build() {
            return create();
        }

        public ApiResult execute() {
            return create().execute();
        }

        public ApiResult call() {
            return execute();
        }
    }
}

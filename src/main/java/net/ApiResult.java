package net;

import java.util.LinkedHashMap;
import java.util.Map;

import com.google.gson.Gson;

import app.net.PageResponse;
import paging.PageResult;

/**
 * The answer to a command batch: each command's {@link ApiResponse} by its number, in the order
 * the server sent them. It succeeds when every answered command has code 1 and none said the
 * token is invalid; the message is the first failure's, else the first command's.
 */
public class ApiResult {

    public final Map<Integer, ApiResponse> responses = new LinkedHashMap<>();
    public boolean success;
    public String message;
    public int code;
    /** The command sent first; getData() without a number reads it. */
    public int firstCmd;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public int getCode() {
        return code;
    }

    /** The parsed data of the first command. */
    public <T> T getData() {
        return getData(firstCmd);
    }

    /**
     * The first command's paging (lastid, hasnext): its data when that was read as a page, else
     * read from its raw data; null when there is none.
     */
    @SuppressWarnings("unchecked")
    public <T> T getPayload() {
        Object data = getData();
        if (data instanceof ApiResponse) {
            try {
                return (T) new Gson().fromJson(((ApiResponse) data).getJson(), PageResult.class);
            } catch (Exception e) {
                return null;
            }
        }
        return (T) data;
    }

    /**
     * The command's data in the type registered for it; a command without a type gives its
     * {@link ApiResponse} (the raw data). Null when the command failed or was not answered.
     */
    @SuppressWarnings("unchecked")
    public <T> T getData(int cmd) {
        ApiResponse r = responses.get(cmd);
        return r == null ? null : (T) r.parsed;
    }

    public <T> T getDataOf(int cmd) {
        return getData(cmd);
    }

    public <T> T getCmdData(int cmd) {
        return getData(cmd);
    }

    public <T> T getDataByCode(int cmd) {
        return getData(cmd);
    }

    public <T> T getDataByKey(int cmd) {
        return getData(cmd);
    }

    public <T> T getResult(int cmd) {
        return getData(cmd);
    }

    public boolean hasResponse(int cmd) {
        return responses.containsKey(cmd);
    }

    public boolean hasKey(int cmd) {
        return hasResponse(cmd);
    }

    /** The command's answer with its raw data; null when it was not answered. */
    public ApiResponse getResponse(int cmd) {
        return responses.get(cmd);
    }

    /** The first command's answer. */
    public ApiResponse getResponse() {
        return getResponse(firstCmd);
    }

    public ApiResponse getResultData() {
        return getResponse();
    }

    public ApiResponse getResponseOf(int cmd) {
        return getResponse(cmd);
    }

    public ApiResponse getRawByKey(int cmd) {
        return getResponse(cmd);
    }

    public ApiResponse getResultData(int cmd) {
        return getResponse(cmd);
    }

    public ApiResponse getResultDataByCode(int cmd) {
        return getResponse(cmd);
    }

    /** The first command's data with the batch's success and message. */
    public <T> PageResponse<T> getPageResponse() {
        return new PageResponse<T>(success, message, this.<T>getData());
    }

    /** The first command's answer: its code, message and raw data, also on success. */
    public ApiResponse getError() {
        ApiResponse r = responses.get(firstCmd);
        if (r == null) {
            r = new ApiResponse();
            r.cmd = firstCmd;
            r.code = code;
            r.message = message;
        }
        return r;
    }
}

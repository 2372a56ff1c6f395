/*
 * Generic paged request. Callers add extra parameters with put, then request stores the command
 * and entity class, adds page, lastid and pagesize to requestMap, appends it to requestList and
 * sends it. A response for that command is parsed by PageResult.parse into callback; failures go
 * to handleFailure and other flagged responses go to the onFail hook.
 */
package api.remote;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;

import app.base.ApiRequest;
import app.base.JsonApiResponse;
import config.ServerConfig;
import paging.PageResult;

public class PagedList<M> extends JsonApiResponse {
    public static class Request2 extends ApiRequest {
        @Override
        public String getDownloadUrl() {
            return ServerConfig.getApiUrl();
        }
    }

    /**
     * Both collections belong to the instance, so put calls must come before request; a second
     * request on the same instance appends the same map again.
     */
    public ArrayList<HashMap<String, Object>> requestList = new ArrayList<>();
    public HashMap<String, Object> requestMap = new HashMap<>();

    public PageResult<M> callback;
    public Class entityClass;
    public int cmd;

    public PageResult<M> getCallback() {
        return callback;
    }

    public void setCallback(PageResult<M> callback) {
        this.callback = callback;
    }

    /**
     * Empty hook run for every flagged response that is not non-empty data for cmd; subclasses may
     * override it.
     */
    public void onFail(int command, String data, String message) {
    }

    @Override
    public boolean handleFailure(int command, int errCode, String message) {
        if (command == cmd) {
            setMessage(message);
            setSuccess(false);
            return false;
        }
        return true;
    }

    @Override
    public boolean handleFlagged(int command, String data, String message) {
        if (command == cmd && !TextUtils.isEmpty(data)) {
            setCallback(PageResult.parse(data, entityClass));
            // Success follows the parse result: a null PageResult marks failure.
            setSuccess(callback != null);
        } else {
            onFail(command, data, message);
        }
        return true;
    }

    public void put(String key, Object value) {
        requestMap.put(key, value);
    }

    public PagedList request(int reqCmd, int page, String lastId, int pageSize, Class entityCls) {
        this.cmd = reqCmd;
        entityClass = entityCls;
        requestMap.put("cmd", reqCmd);
        requestMap.put("page", page);
        requestMap.put("lastid", lastId);
        requestMap.put("pagesize", pageSize);
        requestList.add(requestMap);

        send(new Request2(), requestList);
        return this;
    }
}

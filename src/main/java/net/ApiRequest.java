package net;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import config.ServerConfig;
import okhttp3.RequestBody;

/**
 * A batch of commands for the server, built with {@link Builder}. It is sent the way every
 * request is ({@link app.base.ApiRequest}): GET of the API URL with the common parameters,
 * {@code params} = the JSON array of {@code {cmd, ...}} and {@code sign}; a POST sends the same
 * query with a body (multipart uploads). It also carries the type each command's data is parsed
 * into.
 */
public class ApiRequest extends app.base.ApiRequest {

    /** The commands in the order they were added, by number. */
    public final LinkedHashMap<Integer, HashMap<String, Object>> commands = new LinkedHashMap<>();
    public final Map<Integer, Type> types = new HashMap<>();
    public boolean post;
    public RequestBody body;

    @Override
    public String getDownloadUrl() {
        return ServerConfig.getApiUrl();
    }

    @Override
    public int getMethod() {
        return post ? 2 : 1;
    }

    @Override
    public RequestBody getBody() {
        return body != null || !post ? body : RequestBody.create(null, new byte[0]);
    }

    /** The first command's number, 0 when there is none. */
    public int firstCmd() {
        return commands.isEmpty() ? 0 : commands.keySet().iterator().next();
    }

    /**
     * Builds one request. A command is started by its number (cmd, setCmd, addRequest...); the
     * parameters without a number go to the command started last, those with one to that command.
     */
    public static class Builder {

        public final ApiRequest request = new ApiRequest();
        public int current;

        private HashMap<String, Object> command(int cmd) {
            HashMap<String, Object> m = request.commands.get(cmd);
            if (m == null) {
                m = new HashMap<>();
                m.put("cmd", cmd);
                request.commands.put(cmd, m);
            }
            current = cmd;
            return m;
        }

        public Builder cmd(int cmd) {
            command(cmd);
            return this;
        }

        public Builder setCmd(int cmd) {
            return cmd(cmd);
        }

        public Builder setApi(int cmd) {
            return cmd(cmd);
        }

        public Builder setCode(int cmd) {
            return cmd(cmd);
        }

        public Builder setCommand(int cmd) {
            return cmd(cmd);
        }

        public Builder addCmd(int cmd) {
            return cmd(cmd);
        }

        public Builder addApi(int cmd) {
            return cmd(cmd);
        }

        public Builder addRequest(int cmd) {
            return cmd(cmd);
        }

        public Builder request(int cmd) {
            return cmd(cmd);
        }

        public Builder addCode(int cmd) {
            return cmd(cmd);
        }

        /** Starts the command and registers the type its data is parsed into. */
        public Builder addRequest(int cmd, Type type) {
            cmd(cmd);
            request.types.put(cmd, type);
            return this;
        }

        /** A parameter of the current command; "cmd" itself starts that command. */
        public Builder addParam(String key, Object value) {
            if ("cmd".equals(key) && value instanceof Integer) {
                return cmd((Integer) value);
            }
            command(current).put(key, value);
            return this;
        }

        public Builder param(String key, Object value) {
            return addParam(key, value);
        }

        public Builder put(String key, Object value) {
            return addParam(key, value);
        }

        public Builder putParam(String key, Object value) {
            return addParam(key, value);
        }

        /** Every entry as a parameter of the current command. */
        public Builder setParams(Map<String, ?> params) {
            if (params != null) {
                for (Map.Entry<String, ?> e : params.entrySet()) {
                    addParam(e.getKey(), e.getValue());
                }
            }
            return this;
        }

        public Builder addParams(Map<String, ?> params) {
            return setParams(params);
        }

        /** A parameter of the given command. */
        public Builder putParam(int cmd, String key, Object value) {
            int keep = current;
            command(cmd).put(key, value);
            current = request.commands.containsKey(keep) ? keep : cmd;
            return this;
        }

        public Builder addCmdParam(int cmd, String key, Object value) {
            return putParam(cmd, key, value);
        }

        public Builder param(int cmd, String key, Object value) {
            return putParam(cmd, key, value);
        }

        public Builder addParam(int cmd, String key, Object value) {
            return putParam(cmd, key, value);
        }

        /** Starts a paged command: page, pagesize and lastid (the cursor, or a sort key). */
        public Builder setPage(int cmd, int page, int pageSize, Object lastId) {
            HashMap<String, Object> m = command(cmd);
            m.put("page", page);
            m.put("pagesize", pageSize);
            m.put("lastid", lastId == null ? "" : lastId);
            return this;
        }

        public Builder setPageCmd(int cmd, int page, int pageSize, Object lastId) {
            return setPage(cmd, page, pageSize, lastId);
        }

        public Builder pageCmd(int cmd, int page, int pageSize) {
            return setPage(cmd, page, pageSize, "");
        }

        public Builder page(int cmd, int page, int pageSize, Object lastId) {
            return setPage(cmd, page, pageSize, lastId);
        }

        public Builder withPaging(int cmd, int page, int pageSize, Object lastId) {
            return setPage(cmd, page, pageSize, lastId);
        }

        public Builder addPaging(int cmd, int page, int pageSize, Object lastId) {
            return setPage(cmd, page, pageSize, lastId);
        }

        public Builder addPage(int cmd, int page, int pageSize, Object lastId) {
            return setPage(cmd, page, pageSize, lastId);
        }

        public Builder addPageRequest(int cmd, int page, int pageSize, Object lastId) {
            return setPage(cmd, page, pageSize, lastId);
        }

        public Builder addPageParams(int cmd, int page, int pageSize, Object lastId) {
            return setPage(cmd, page, pageSize, lastId);
        }

        public Builder setPaging(int cmd, int page, int pageSize, Object lastId) {
            return setPage(cmd, page, pageSize, lastId);
        }

        /** Page {@code page} of {@code pageSize} items, from the start. */
        public Builder range(int cmd, int page, int pageSize) {
            return setPage(cmd, page, pageSize, "");
        }

        /** The type the command's data is parsed into. */
        public Builder addType(int cmd, Type type) {
            request.types.put(cmd, type);
            return this;
        }

        public Builder get() {
            request.post = false;
            return this;
        }

        public Builder post() {
            request.post = true;
            return this;
        }

        /** A POST with this body (e.g. a multipart upload); the parameters stay in the query. */
        public Builder setBody(RequestBody body) {
            request.post = true;
            request.body = body;
            return this;
        }

        /** The common parameters go with every request; these read as steps of the chain. */
        public Builder common() {
            return this;
        }

        public Builder withCommonParams() {
            return this;
        }

        public Builder options() {
            return this;
        }

        public Builder params() {
            return this;
        }

        public Builder newApiRequest() {
            return this;
        }

        public Builder newRequest() {
            return this;
        }

        /** Starts the command with these parameters. */
        public Builder addRequestWithParams(int cmd, Map<String, ?> params) {
            cmd(cmd);
            return setParams(params);
        }

        public ApiRequest build() {
            ArrayList<HashMap<String, Object>> list = new ArrayList<>(request.commands.values());
            request.setParams(list);
            return request;
        }
    }
}

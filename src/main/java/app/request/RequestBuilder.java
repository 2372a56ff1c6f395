/*
 * Builds and sends a single command. The command number fixed at construction is written into an
 * ApiRequest.Builder, and later calls add its data type, parameters and paging before execute
 * sends it in one blocking ApiCall. Paging set through page() makes execute wrap a plain result
 * class into a page type just before sending.
 */
package app.request;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Map;

import net.ApiCall;
import net.ApiRequest;
import net.ApiResult;
import paging.PageResult;

/** One command, its parameters and the type of its data, sent in one call. */
public class RequestBuilder {

    public final ApiRequest.Builder builder = new ApiRequest.Builder();
    /**
     * Every type and parameter call uses this number; only the paging methods take a command of
     * their own.
     */
    public final int cmd;
    /** Paged by page(): a result class then names the page's rows (the data is a PageResult of them). */
    private boolean paged;

    public RequestBuilder(int cmd) {
        this.cmd = cmd;
        builder.cmd(cmd);
    }

    public RequestBuilder(int cmd, Type type) {
        this(cmd);
        builder.addType(cmd, type);
    }

    public RequestBuilder withType(Type type) {
        builder.addType(cmd, type);
        return this;
    }

    public RequestBuilder setResponseClass(Type type) {
        return withType(type);
    }

    public RequestBuilder resultClass(Type type) {
        return withType(type);
    }

    public RequestBuilder addParam(String key, Object value) {
        builder.putParam(cmd, key, value);
        return this;
    }

    public RequestBuilder param(String key, Object value) {
        return addParam(key, value);
    }

    public RequestBuilder put(String key, Object value) {
        return addParam(key, value);
    }

    public RequestBuilder putParam(String key, Object value) {
        return addParam(key, value);
    }

    /**
     * A null map adds nothing; entries go through addParam one by one, in the map's iteration
     * order.
     */
    public RequestBuilder addParams(Map<String, ?> params) {
        if (params != null) {
            for (Map.Entry<String, ?> e : params.entrySet()) {
                addParam(e.getKey(), e.getValue());
            }
        }
        return this;
    }

    /** page, pagesize and lastid (the cursor, or a sort key) of the command. */
    public RequestBuilder page(int cmd, int page, int pageSize, Object lastId) {
        // The cmd argument here may differ from this.cmd, yet paged is set either way, and execute
        // only wraps the type of this.cmd.
        builder.setPage(cmd, page, pageSize, lastId);
        paged = true;
        return this;
    }

    public RequestBuilder withPaging(int cmd, int page, int pageSize, Object lastId) {
        return page(cmd, page, pageSize, lastId);
    }

    public RequestBuilder setPage(int cmd, int page, int pageSize, Object lastId) {
        return page(cmd, page, pageSize, lastId);
    }

    public RequestBuilder setPageCmd(int cmd, int page, int pageSize, Object lastId) {
        return page(cmd, page, pageSize, lastId);
    }

    public RequestBuilder addPaging(int cmd, int page, int pageSize, Object lastId) {
        return page(cmd, page, pageSize, lastId);
    }

    /** Sends the command (blocking) and returns the result; never null. */
    public ApiResult execute() {
        // The wrap happens at send time, so withType may be called before or after page().
        Type type = builder.request.types.get(cmd);
        // Only a plain Class is wrapped; a type that is already parameterized, or PageResult
        // itself, is left as it is. Example: new RequestBuilder(cmd, AppInfo.class).page(cmd, 1,
        // 20, 0) is sent with PageResult.typeOf(AppInfo.class).
        if (paged && type instanceof Class && type != PageResult.class) {
            builder.addType(cmd, PageResult.typeOf(type));
        }
        return new ApiCall(builder.build()).execute();
    }

    public ApiResult build() {
        return execute();
    }

    public ApiResult send() {
        return execute();
    }

    public ApiResult submit() {
        return execute();
    }

    public ApiResult sendAccountRequest() {
        return execute();
    }

    /** {@code raw<args>}, e.g. PageResult&lt;AppInfo&gt;, for Gson. */
    public static ParameterizedType parameterizedType(final Class<?> raw, final Type... args) {
        return new ParameterizedType() {
            @Override
            public Type[] getActualTypeArguments() {
                // Cloned so a caller changing the returned array can't alter the type's arguments.
                return args.clone();
            }

            @Override
            public Type getRawType() {
                return raw;
            }

            @Override
            public Type getOwnerType() {
                // No owner type: the raw class is treated as top-level.
                return null;
            }
        };
    }
}

/*
 * Collects several commands into one shared ApiRequest.Builder and sends them together in a single
 * blocking ApiCall. Each method records something against a command number (the command itself,
 * its data type, a parameter or its paging) and returns this for chaining. Most methods are
 * aliases that forward to addRequest, putParam, setPage or executeAll. build, execute and sendAll
 * all send the request rather than just assemble it.
 */
package app.request;

import java.lang.reflect.Type;

import paging.PageResult;

import net.ApiCall;
import net.ApiRequest;
import net.ApiResult;

/** Several commands, each with its parameters and data type, sent in one call. */
public class MultiRequestBuilder {

    /**
     * Public, so callers may also write to it directly; nothing in this class clears it after
     * sending, so one instance keeps every command added to it.
     */
    public final ApiRequest.Builder builder = new ApiRequest.Builder();

    /** Adds the command; its data is parsed into the type. */
    public MultiRequestBuilder addRequest(int cmd, Type type) {
        // Registers the command and its data type in one call, unlike addRequest(int), which only
        // names the command.
        builder.addRequest(cmd, type);
        return this;
    }

    /**
     * Names the command without a data type; addApi, addCmd and request all end here.
     */
    public MultiRequestBuilder addRequest(int cmd) {
        builder.cmd(cmd);
        return this;
    }

    public MultiRequestBuilder addType(int cmd, Type type) {
        return addRequest(cmd, type);
    }

    public MultiRequestBuilder addTypedCmd(int cmd, Type type) {
        return addRequest(cmd, type);
    }

    public MultiRequestBuilder requestClass(int cmd, Type type) {
        return addRequest(cmd, type);
    }

    public MultiRequestBuilder requestType(int cmd, Type type) {
        return addRequest(cmd, type);
    }

    public MultiRequestBuilder addClass(int cmd, Type type) {
        return addRequest(cmd, type);
    }

    public MultiRequestBuilder setResponseClass(int cmd, Type type) {
        return addRequest(cmd, type);
    }

    public MultiRequestBuilder setResponseType(int cmd, Type type) {
        return addRequest(cmd, type);
    }

    public MultiRequestBuilder setType(int cmd, Type type) {
        return addRequest(cmd, type);
    }

    /** The command's data is a page listing the items (its caller reads it as a PageResult). */
    public MultiRequestBuilder requestList(int cmd, Class<?> item) {
        // The page type is built here, when the command is added: requestList(cmd, AppInfo.class)
        // registers PageResult<AppInfo>, so no later wrapping is needed as in
        // RequestBuilder.execute.
        return addRequest(cmd, RequestBuilder.parameterizedType(PageResult.class, item));
    }

    /** The command's data is a page of items. */
    public MultiRequestBuilder addPageRequest(int cmd, Class<?> item) {
        return addRequest(cmd, RequestBuilder.parameterizedType(PageResult.class, item));
    }

    public MultiRequestBuilder addPageCmd(int cmd, Class<?> item) {
        return addPageRequest(cmd, item);
    }

    /** The command's data stays raw text. */
    public MultiRequestBuilder addRawRequest(int cmd) {
        return addRequest(cmd, String.class);
    }

    public MultiRequestBuilder addApi(int cmd) {
        return addRequest(cmd);
    }

    public MultiRequestBuilder addCmd(int cmd) {
        return addRequest(cmd);
    }

    public MultiRequestBuilder request(int cmd) {
        return addRequest(cmd);
    }

    /**
     * The parameter is attached to the given command only, not to the whole call.
     */
    public MultiRequestBuilder putParam(int cmd, String key, Object value) {
        builder.putParam(cmd, key, value);
        return this;
    }

    public MultiRequestBuilder addParam(int cmd, String key, Object value) {
        return putParam(cmd, key, value);
    }

    public MultiRequestBuilder addCmdParam(int cmd, String key, Object value) {
        return putParam(cmd, key, value);
    }

    public MultiRequestBuilder param(int cmd, String key, Object value) {
        return putParam(cmd, key, value);
    }

    public MultiRequestBuilder setPage(int cmd, int page, int pageSize, Object lastId) {
        builder.setPage(cmd, page, pageSize, lastId);
        return this;
    }

    public MultiRequestBuilder setPaging(int cmd, int page, int pageSize, Object lastId) {
        return setPage(cmd, page, pageSize, lastId);
    }

    public MultiRequestBuilder addPaging(int cmd, int page, int pageSize, Object lastId) {
        return setPage(cmd, page, pageSize, lastId);
    }

    public MultiRequestBuilder setPageCmd(int cmd, int page, int pageSize, Object lastId) {
        return setPage(cmd, page, pageSize, lastId);
    }

    public MultiRequestBuilder addPage(int cmd, int page, int pageSize, Object lastId) {
        return setPage(cmd, page, pageSize, lastId);
    }

    /** Page {@code page} of {@code pageSize} items, from the start. */
    public MultiRequestBuilder range(int cmd, int page, int pageSize) {
        // Unlike setPage, this passes no lastId, so paging goes by page number and size only.
        builder.range(cmd, page, pageSize);
        return this;
    }

    /** Sends every command (blocking) and returns the result; never null. */
    public ApiResult executeAll() {
        // Builds the request from everything added so far and runs it on the calling thread, so
        // call this off the main thread.
        return new ApiCall(builder.build()).execute();
    }

    public ApiResult build() {
        return executeAll();
    }

    public ApiResult sendAll() {
        return executeAll();
    }

    public ApiResult execute() {
        return executeAll();
    }
}

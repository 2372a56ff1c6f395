package app.manager;

import net.ApiRequest;

/** Where a request starts: every builder here builds one {@link ApiRequest} batch. */
public class RequestManager {

    private static final RequestManager INSTANCE = new RequestManager();

    /** The builder callers hold under this name; all of it is {@link ApiRequest.Builder}. */
    public static class RequestManagerBuilder extends ApiRequest.Builder {
    }

    public static RequestManager getInstance() {
        return INSTANCE;
    }

    public static RequestManagerBuilder newBuilder() {
        return new RequestManagerBuilder();
    }

    public static RequestManagerBuilder getBuilder() {
        return newBuilder();
    }

    public static RequestManagerBuilder builder() {
        return newBuilder();
    }

    /** For the account/SDK commands (3-digit); they go to the same endpoint. */
    public static RequestManagerBuilder newSdkBuilder() {
        return newBuilder();
    }

    public RequestManagerBuilder newRequestBuilder() {
        return newBuilder();
    }
}

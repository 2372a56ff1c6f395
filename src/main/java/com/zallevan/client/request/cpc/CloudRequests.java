/*
 * Lazily creates one OpenApi client and one ClientApi client, each built from the HttpConfig host,
 * environment and key and then given initSdk with the test-environment flag. Each getter returns
 * its cached client on later calls. One shared CloudRequests is reachable through the Holder
 * nested class.
 */
package com.zallevan.client.request.cpc;

import com.zallevan.client.request.cpc.clientapi.ClientApiRequest;

/**
 * 网络请求接口
 */
public class CloudRequests {

    /**
     * Null until the matching getter runs; because the field is public, a value assigned here
     * directly is returned by the getter without initSdk being called.
     */
    public com.zallevan.client.request.cpc.openapi.OpenApi openApi;
    public com.zallevan.client.request.cpc.clientapi.ClientApi clientApi;

    public com.zallevan.client.request.cpc.openapi.OpenApi getOpenApi() {
        if (openApi == null) {
            openApi = new com.zallevan.client.request.cpc.openapi.OpenApiRequest(HttpConfig.getHost(), HttpConfig.getCloudEnv(), HttpConfig.getKey());
            openApi.initSdk(HttpConfig.isTestEnv());
        }
        return openApi;
    }

    public com.zallevan.client.request.cpc.clientapi.ClientApi getClientApi() {
        if (clientApi == null) {
            clientApi = new ClientApiRequest(HttpConfig.getHost(), HttpConfig.getCloudEnv(), HttpConfig.getKey());
            clientApi.initSdk(HttpConfig.isTestEnv());
        }
        return clientApi;
    }


    /**
     * INSTANCE is built when Holder is first initialized, such as on the first getInstance call;
     * the constructor stays public, so other CloudRequests objects keep their own client caches.
     */
    public static class Holder {
        public static final CloudRequests INSTANCE = new CloudRequests();

        public static CloudRequests get() {
            return INSTANCE;
        }
    }

    public CloudRequests() {

    }

    public static CloudRequests getInstance() {
        return Holder.get();
    }

}

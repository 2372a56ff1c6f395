// Stands in for the cloud vendor's HTTP client library (com.sq.api), which no registry serves:
// the registry of named clients.
package com.sq.api;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Keeps the registered {@link ApiClient}s by name; registering a name again replaces its client. */
public final class ApiManager {

    private static final ApiManager INSTANCE = new ApiManager();

    private final Map<String, ApiClient> clients = new ConcurrentHashMap<>();

    public static ApiManager getInstance() {
        return INSTANCE;
    }

    public void register(ApiClient client) {
        clients.put(client.getName(), client);
    }

    /** The client registered under this name, or null. */
    public ApiClient getClient(String name) {
        return clients.get(name);
    }
}

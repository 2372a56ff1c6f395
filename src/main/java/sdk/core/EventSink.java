/*
 * Callbacks for readiness, plus events and errors that each carry an action and a message.
 */
package sdk.core;

public interface EventSink {
    void onReady();
    void onEvent(String action, String message);
    void onError(String action, String message);
}

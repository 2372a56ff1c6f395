/*
 * Stand-in for the payment aggregator SDK's default loading view type (the app imports it as
 * loading.DefaultLoading and only hands it back to the SDK).
 */
package loading;

/** The SDK's loading indicator; nothing is shown. */
public class DefaultLoading {
}

/*
 * Callbacks for page changes, account changes by user name, and logout.
 */
package sdk.core;

public interface PageListener {
    void onPageChanged(String page);
    void onAccountChanged(String userName);
    void onLogout();
}

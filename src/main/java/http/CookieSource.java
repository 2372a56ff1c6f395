/*
 * A deprecated contract for supplying a list of CookieEntry objects.
 */
package http;

import java.util.List;

import cookie.CookieEntry;

@Deprecated
public interface CookieSource {
    List<CookieEntry> getCookies();
}

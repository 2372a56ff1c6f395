/*
 * Every call to joinWith throws a RuntimeException, whatever list and separator it receives.
 */
package app.util3;

import java.util.List;

@Deprecated
public class ListUtils {
    public static String joinWith(List<Object> objects, String string) {
        throw new RuntimeException("Stub!");
    }
}

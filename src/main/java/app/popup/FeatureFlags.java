/*
 * Two constant switches: isEnabled always returns true, and isDisabled always returns false.
 */
package app.popup;

public class FeatureFlags {

    public static boolean isEnabled() {
        return true;
    }

    public static boolean isDisabled() {
        return false;
    }
}

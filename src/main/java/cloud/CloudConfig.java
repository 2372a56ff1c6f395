package cloud;

/**
 * Session values of the cloud idle-device pages: the cloud SDK's user id and token from the init
 * info, and the key of the last main info loaded. Null until loaded.
 */
public final class CloudConfig {

    public static String sdkUserId;

    public static String sdkToken;

    public static String mainInfoKey;

    private CloudConfig() {
    }
}

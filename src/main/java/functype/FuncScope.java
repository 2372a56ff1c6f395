package functype;

/**
 * Where a function is run: only functions of the plugin's remote service have handlers here.
 */
public enum FuncScope {
    REMOTE_SERVICE,
    /** Functions the plugin runs by itself. */
    LOCAL
}

package cookie;

/** A cookie of the old HTTP interfaces (CookieSource); no implementation is left. */
@Deprecated
public interface CookieEntry {
}

package request;

/** A request by URI of the old HTTP interfaces (HttpExecutor); no implementation is left. */
@Deprecated
public interface UriRequest {
}

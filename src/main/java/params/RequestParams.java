package params;

/** Settings of the old HTTP interfaces (HttpExecutor); no implementation is left. */
@Deprecated
public interface RequestParams {
}

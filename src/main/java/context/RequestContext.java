package context;

/** Per-request state of the old HTTP interfaces (HttpExecutor); no implementation is left. */
@Deprecated
public interface RequestContext {
}

package connection;

/** The connection pool of the old HTTP interfaces (HttpExecutor); no implementation is left. */
@Deprecated
public interface ConnectionManager {
}

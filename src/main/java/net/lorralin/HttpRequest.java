package net.lorralin;

/** A request of the old HTTP interfaces (HttpExecutor); no implementation is left. */
@Deprecated
public interface HttpRequest {
}

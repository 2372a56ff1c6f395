/*
 * A deprecated interface with no methods; HttpExecutor overloads use its type parameter as their
 * return type.
 */
package http;

@Deprecated
public interface ResponseHandler<T> {
}

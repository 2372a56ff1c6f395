/*
 * A deprecated IOException subtype declared by the HttpExecutor methods; it adds no fields or
 * constructors.
 */
package http;

import java.io.IOException;

@Deprecated
public class HttpProtocolException extends IOException {
}

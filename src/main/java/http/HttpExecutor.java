/*
 * A deprecated contract for running HTTP requests, which also exposes its connection manager and
 * parameters. A request is either a UriRequest alone or an HttpRequest with a HeaderHolder. Each
 * form can take an optional RequestContext and an optional ResponseHandler; with a handler the
 * call returns T instead of an HttpRequestMessage. Every execute method declares IOException and
 * HttpProtocolException.
 */
package http;

import java.io.IOException;

import connection.ConnectionManager;
import context.RequestContext;
import net.lorralin.HeaderHolder;
import net.lorralin.HttpRequest;
import net.lorralin.HttpRequestMessage;
import params.RequestParams;
import request.UriRequest;

@Deprecated
public interface HttpExecutor {
    ConnectionManager getConnectionManager();

    RequestParams getParams();

    HttpRequestMessage execute(UriRequest uriRequest) throws IOException, HttpProtocolException;

    HttpRequestMessage execute(UriRequest uriRequest, RequestContext context) throws IOException, HttpProtocolException;

    <T> T execute(UriRequest request, ResponseHandler<? extends T> response) throws IOException, HttpProtocolException;

    <T> T execute(UriRequest request, ResponseHandler<? extends T> response, RequestContext context) throws IOException, HttpProtocolException;

    HttpRequestMessage execute(HttpRequest request, HeaderHolder headers) throws IOException, HttpProtocolException;

    HttpRequestMessage execute(HttpRequest request, HeaderHolder headers, RequestContext context) throws IOException, HttpProtocolException;

    <T> T execute(HttpRequest request, HeaderHolder headers, ResponseHandler<? extends T> response) throws IOException, HttpProtocolException;

    <T> T execute(HttpRequest request, HeaderHolder headers, ResponseHandler<? extends T> response, RequestContext context) throws IOException, HttpProtocolException;
}

package net.lorralin;

/**
 * 请求内部错误
 * 
 */
@Deprecated
public class HttpClientException extends HttpException {

}

package net.lorralin;

/**
 * 请求错误基类
 * 
 */
@Deprecated
public class HttpException extends Exception {
}

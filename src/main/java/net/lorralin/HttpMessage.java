/*
 * Deprecated header holder that also exposes the message's entity body.
 */
package net.lorralin;

/**
 * 请求消息
 * 
 */
@Deprecated
public interface HttpMessage extends HeaderHolder {

	HttpEntity getEntity();

}

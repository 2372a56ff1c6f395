package net.lorralin;

/**
 * 请求消息
 * 
 */
@Deprecated
public interface HttpRequestMessage extends HeaderContainer {

	/**
	 * 协议版本
	 */
	ProtocolVersion getProtocolVersion();

	/**
	 * 消息实体
	 */
	HttpEntity getEntity();

}

package net.lorralin;

/**
 * 请求消息头
 * 
 */
@Deprecated
public interface Header {

	/**
	 * 获取名字
	 */
	String getName();

	/**
	 * 获取值
	 */
	String getValue();

}

package net.lorralin;

/**
 * 消息头容器
 * 
 */
@Deprecated
public interface HeaderContainer {

	/**
	 * 添加消息头
	 * 
	 * @param header
	 */
	void addHeader(Header header);

	/**
	 * 设置消息头
	 * 
	 * @param name
	 * @param value
	 */
	void setHeader(String name, String value);

	/**
	 * 获取所有个name相同的消息头
	 * 
	 * @param name
	 */
	Header[] getHeaders(String name);

	/**
	 * 获取首个name相同的消息头
	 * 
	 * @param name
	 */
	Header getFirstHeader(String name);

	/**
	 * 获取所有的消息头的
	 */
	Header[] getAllHeaders();
}

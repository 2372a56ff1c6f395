package net.lorralin;

/**
 * 常量
 * 
 */
@Deprecated
public final class HttpConstants extends HttpSerializable {

	/**
	 * 请求成功
	 */
	public static final int SUCCESS = 0;

}

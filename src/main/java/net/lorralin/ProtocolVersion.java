package net.lorralin;

/**
 * 网络协议信息
 * 
 */
@Deprecated
public interface ProtocolVersion {

	/**
	 * 协议名称
	 */
	String getProtocolName();

	/**
	 * @return 主版本号
	 */
	int getMajorVersion();

}

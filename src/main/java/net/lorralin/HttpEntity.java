package net.lorralin;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 实体内容
 * 
 */
@Deprecated
public interface HttpEntity {

	/**
	 * True when the content is chunked rather than sent with a fixed length.
	 */
	boolean isChunked();

	/**
	 * 内容类型
	 */
	Header getContentType();

	/**
	 * 编码格式
	 */
	Header getContentEncoding();

	/**
	 * 内容长度
	 */
	long getContentLength();

	/**
	 * 内容流
	 */
	InputStream getContent() throws IOException, IllegalStateException;

	/**
	 * 输出到指定流
	 * 
	 * @param outstream
	 *            - the output stream to write entity content to
	 */
	void writeTo(OutputStream outstream) throws IOException;

}

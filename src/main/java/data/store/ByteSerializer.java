package data.store;

import storage.Loadable;
import storage.Savable;

/**
 * 本地存储序列化
 * 支持序列化/反序列
 * 转换为数组
 */
public interface ByteSerializer<E> extends Loadable, Savable {

    /**
     * 编码并且转换为byte数组
     */
    byte[] encode(E entry);

    /**
     * 对象转换为byte数组
     */
    byte[] toBytes();

    /**
     * 当前数据源byte数组
     */
    byte[] getRawBytes();

}

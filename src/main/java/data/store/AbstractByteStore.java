/*
 * Abstract StoreBase that also serializes entries to bytes and keeps a loaded flag.
 */
package data.store;

import storage.StoreBase;

/**
 * 字节存储基类
 */
public abstract class AbstractByteStore<E> extends StoreBase implements ByteSerializer<E> {

    public boolean loaded = false;

}

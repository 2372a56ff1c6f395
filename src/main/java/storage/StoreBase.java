package storage;

/**
 * Base of the local stores.
 */
public abstract class StoreBase {
}

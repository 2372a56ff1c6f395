package storage;

/**
 * A store that writes its data to where it is kept.
 */
public interface Savable {

    void save();
}

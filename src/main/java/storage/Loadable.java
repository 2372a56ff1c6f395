package storage;

/**
 * A store that reads its data back from where it is kept.
 */
public interface Loadable {

    void load();
}

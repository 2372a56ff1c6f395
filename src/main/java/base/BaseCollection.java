package base;

import java.util.ArrayList;
import java.util.List;

/** Items kept in order; each one added is passed to {@link #process(Object)}. */
public abstract class BaseCollection<E> {

    public final List<E> items = new ArrayList<>();

    public void add(E item) {
        items.add(item);
        process(item);
    }

    public abstract void process(E item);
}

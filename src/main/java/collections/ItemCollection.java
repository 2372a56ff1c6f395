/*
 * A final BaseCollection whose process override does nothing with any item it receives.
 */
package collections;

import base.BaseCollection;

public final class ItemCollection<E> extends
        BaseCollection<E> {

    @Override
    public void process(E item) {

    }
}

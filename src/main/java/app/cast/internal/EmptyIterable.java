/*
 * Iterable whose iterator always comes from one shared EmptyIteratorHolder instance.
 */
package app.cast.internal;

import java.util.Iterator;

public final class EmptyIterable implements Iterable {
    @Override
    public final Iterator iterator() {
        return EmptyIteratorHolder.INSTANCE;
    }
}

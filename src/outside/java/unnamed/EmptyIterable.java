/*
 * Singleton empty sequence: self returns the shared instance, and iteration uses the shared empty
 * iterator.
 */
package unnamed;

import java.util.Iterator;

public final class EmptyIterable implements ElementSequence, SliceableSequence {
    public static final EmptyIterable INSTANCE = new EmptyIterable();

    @Override
    public final ElementSequence self() {
        return INSTANCE;
    }

    @Override
    public final Iterator iterator() {
        return EmptyIterator.INSTANCE;
    }
}

/*
 * Read-only iterator that keeps a source, a size and an owner, and captures the source's modCount
 * when it is built. remove always throws UnsupportedOperationException.
 */
package unnamed;

import java.util.Iterator;

public final class SnapshotIterator implements Iterator, IteratorMarker {
    public int index;
    public final Source source;
    public final int size;
    public final Owner owner;
    public final int modCount;

    public SnapshotIterator(Source source, int size, ExtraInfo extra, Owner owner) {
        this.source = source;
        this.size = size;
        this.owner = owner;
        // Captured once; later changes to source.modCount do not change this copy.
        this.modCount = source.modCount;
    }

    @Override
    public final boolean hasNext() {
        throw null;
    }

    @Override
    public final Object next() {
        throw null;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}

/*
 * Tracks how many holders pin one cached item. The first pin adds the item to its owner's active
 * set and pins the child held in pinnedChild, which is kept as parent. The last release removes
 * the item from that set and releases the pinned child. Calls to pin and release must pair up.
 */
package unnamed;

public final class RefCountedEntry {
    public final Object key;
    public final CacheOwner owner;
    public int refCount;
    public int index;
    public final MutableState pinnedChild;
    public RefCountedEntry parent;
    public boolean disposed;

    public RefCountedEntry(Object key, CacheOwner owner) {
        this.key = key;
        this.owner = owner;
        // -1 until an index is assigned.
        this.index = -1;
        pinnedChild = StateFactory.create(null);
    }

    public final RefCountedEntry pin() {
        if (disposed) Check.fail("Pin should not be called on an already disposed item ");

        // Only the step from 0 to 1 registers the item and pins the child. Further pins just raise
        // the count.
        if (refCount == 0) {
            CacheOwner cacheOwner = owner;
            cacheOwner.active.add(this);

            RefCountedEntry pinnedChild = (RefCountedEntry)this.pinnedChild.getValue();
            if (pinnedChild != null) {
                pinnedChild.pin();
            } else {
                pinnedChild = null;
            }

            // Keeps the child pinned here, or null, so dispose releases exactly that one.
            parent = pinnedChild;
        }

        refCount++;
        return this;
    }

    public final void release() {
        if (disposed) return;
        int i = refCount;
        // Releasing with a count of zero or less is reported through Check.fail.
        if (i <= 0) Check.fail("Release should only be called once");

        int i2 = i - 1;
        refCount = i2;
        // Reaching zero disposes: with two pins, the second release disposes.
        if (i2 == 0) dispose();
    }

    public final void dispose() {
        owner.active.remove(this);

        RefCountedEntry refCountedEntry = parent;
        if (refCountedEntry != null) refCountedEntry.release();
        // Clearing parent means a repeated dispose does not release the child a second time.
        parent = null;
    }
}

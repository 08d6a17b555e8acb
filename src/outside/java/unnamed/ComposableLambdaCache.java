/*
 * Caches one composable lambda per block object and rebuilds the entry when the key or payload
 * passed with that block changes. It also resolves values by key, first from this cache and then
 * from a slot table that slotSupplier produces on demand. Each entry holds its lambda, which is
 * created lazily the first time it is requested.
 */
package unnamed;

public final class ComposableLambdaCache {
    public final RecomposeScope scope;
    public final SlotSupplier slotSupplier;
    public final Registry cache;

    public ComposableLambdaCache(RecomposeScope scope, SlotSupplier slotSupplier) {
        this.scope = scope;
        this.slotSupplier = slotSupplier;

        long[] unused = ArrayConstants.emptyGroup;
        this.cache = new Registry();
    }

    public final Function2 composableLambda(int key, Object block, Object block1) {
        CacheEntry entry;
        ComposableLambda lambda;

        Registry cache = this.cache;
        Object cached = cache.get(block);
        CacheEntry cacheEntry1 = (CacheEntry) cached;
        // An entry is reused only when one exists for block with the same key and a payload equal
        // to block1; otherwise a new entry is put in its place.
        boolean matches = cacheEntry1 != null && cacheEntry1.key == key && ArgumentChecker.areEqual(cacheEntry1.payload, block1);

        if (matches) {
            entry = (CacheEntry) cached;
            lambda = entry.lambda;
            if (lambda == null) {
                ComposableLambdaCache owner = entry.owner;
                CacheBlock blockFn = new CacheBlock(owner, entry, (byte) 0);
                lambda = new ComposableLambda(818252804, true, blockFn);
                entry.lambda = lambda;
            }
        } else {
            entry = new CacheEntry(this, key, block, block1);
            cache.put(block, entry);
            lambda = entry.lambda;
            if (lambda == null) {
                CacheBlock blockFn = new CacheBlock(this, entry, (byte) 0);
                lambda = new ComposableLambda(818252804, true, blockFn);
                entry.lambda = lambda;
            }
        }
        return lambda;
    }

    /**
     * A null key returns null. Otherwise a cache hit returns the entry's payload, and a slot-table
     * index of -1 means no value is found.
     */
    public final Object lookup(Object key) {
        if (key == null) {
            return null;
        }
        CacheEntry entry = (CacheEntry) cache.get(key);
        if (entry != null) {
            return entry.payload;
        }
        SlotTable table = (SlotTable) slotSupplier.invoke();
        int index = table.find(key);
        if (index != -1) {
            return table.get(index);
        }
        return null;
    }
}

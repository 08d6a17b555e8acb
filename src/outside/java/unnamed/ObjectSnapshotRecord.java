/*
 * Per-snapshot record for a derived state. It caches the last computed value, a table mapping
 * state objects to integers, and a hash over those objects. validate decides whether the cached
 * value still holds for a snapshot: first it compares the snapshot id and write count with the
 * last ones seen, then it recomputes the dependency hash through computeHash. Fields shared across
 * threads are read or written under Snapshots.LOCK.
 */
package unnamed;

public final class ObjectSnapshotRecord extends StateRecordBase {
    /**
     * Marker meaning no value has been cached yet; a record holding it never passes validate.
     */
    public static final Object EMPTY_SENTINEL = new Object();
    public long cachedGeneration;
    public int cachedRevision;
    public int cachedHash;
    public ObjectIntTable table;
    public Object cachedValue;

    public ObjectSnapshotRecord(long snapshotId) {
        super(snapshotId);
        // A new record starts with an empty dependency table and no cached value.
        ObjectIntTable emptySet = EmptyTables.EMPTY;
        emptySet.getClass();
        this.table = emptySet;
        this.cachedValue = EMPTY_SENTINEL;
    }

    @Override
    public final void assign(StateRecordBase value) {
        // Copies the dependency table, value and hash from another record of this type;
        // cachedGeneration and cachedRevision are not copied.
        value.getClass();
        ObjectSnapshotRecord sameId = (ObjectSnapshotRecord) value;
        this.table = sameId.table;
        this.cachedValue = sameId.cachedValue;
        this.cachedHash = sameId.cachedHash;
    }

    @Override
    public final StateRecordBase create(long id) {
        return new ObjectSnapshotRecord(id);
    }

    public final boolean validate(DerivedState mod, SnapshotView snapshot) {
        boolean needsRevalidation;
        Object updateLock = Snapshots.LOCK;
        synchronized (updateLock) {
            // Fast path: the same snapshot id and write count as at the last successful check
            // means nothing needs recomputing.
            boolean unchanged = this.cachedGeneration == snapshot.getId() && this.cachedRevision == snapshot.getWriteCount();
            needsRevalidation = !unchanged;
        }
        boolean isCached = this.cachedValue != EMPTY_SENTINEL;
        boolean hashMatches = true;
        // The hash is recomputed outside the lock, and only when a value exists and the snapshot
        // has moved on.
        if (isCached && needsRevalidation) {
            int cachedHash = this.cachedHash;
            int currentHash = computeHash(mod, snapshot);
            if (cachedHash != currentHash) {
                hashMatches = false;
            }
        }
        boolean use = isCached && hashMatches;
        // After a successful recheck, the current id and write count are stored, so the next
        // validate on the same snapshot takes the fast path.
        if (use && needsRevalidation) {
            synchronized (updateLock) {
                long generation = snapshot.getId();
                this.cachedGeneration = generation;
                int revision = snapshot.getWriteCount();
                this.cachedRevision = revision;
            }
        }
        return use;
    }

    public final int computeHash(DerivedState mod, SnapshotView snapshot) {
        ObjectIntTable table;
        Object sharedBuffer = Snapshots.LOCK;
        // Only the table reference is read under the lock; the walk below works on that captured
        // reference.
        synchronized (sharedBuffer) {
            table = this.table;
        }
        // The seed starts at 7. For each table key whose value is 1, it folds in seed*31 plus the
        // identity hash of that key's current record, then *31 plus Long.hashCode of that record's
        // snapshotId. An empty table yields 7.
        int seed = 7;
        if (table.size != 0) {
            // Every registered observer gets onStart before the walk and onDone after it. onDone
            // sits in a finally block, so it also runs on an exception or the early return.
            ObserverVector trace = DerivedObservers.get();
            Object[] fridaData = trace.content;
            int pendingCount = trace.size;
            for (int i = 0; i < pendingCount; i++) {
                Object function = fridaData[i];
                ((DerivedObserver) function).onStart();
            }
            try {
                Object[] elements = table.keys;
                int[] counts = table.values;
                long[] mask = table.metadata;
                // The metadata is read as 64-bit groups of eight one-byte slot markers, lowest
                // byte first; extra is the index of the last group visited. For example, four
                // metadata words give extra 2, so groups 0, 1 and 2 are walked.
                int extra = mask.length - 2;
                if (extra >= 0) {
                    int base = 0;
                    while (true) {
                        long mask2 = mask[base];
                        long shifted = ~mask2;
                        shifted <<= 7;
                        long shiftedMask = shifted & mask2;
                        long invertedSentinel = 0x8080808080808080L;
                        // The whole-word test lets a group be skipped without checking its bytes
                        // one at a time.
                        boolean needsProcessing = (shiftedMask & invertedSentinel) != invertedSentinel;
                        if (needsProcessing) {
                            int currentIndex = base - extra;
                            int inverted = ~currentIndex >>> 31;
                            // For groups before the last, limit is 8. At base == extra, ~0 >>> 31
                            // is 1, so the last group covers 7 slots and the walk ends after it.
                            int limit = 8 - inverted;
                            for (int offset = 0; offset < limit; offset++) {
                                long maskBits = mask2 & 255;
                                // Only slots whose marker byte is below 128 are read, at index
                                // base*8 + offset.
                                boolean valid = maskBits < 128;
                                if (valid) {
                                    int left = base << 3;
                                    int index = left + offset;
                                    Object element = elements[index];
                                    int count = counts[index];
                                    StateObject reference = (StateObject) element;
                                    // Only entries whose count is exactly 1 contribute; all others
                                    // are skipped.
                                    boolean applies = count == 1;
                                    if (applies) {
                                        StateRecordBase nested;
                                        if (reference instanceof DerivedState) {
                                            DerivedState countingModifier = (DerivedState) reference;
                                            // A derived dependency is first resolved for this
                                            // snapshot. The identity hashes of every key in its
                                            // own table are folded in before its record, so a
                                            // change in its dependency set changes this hash.
                                            ObjectSnapshotRecord current = countingModifier.resolveRecord((ObjectSnapshotRecord) Snapshots.current(countingModifier.first, snapshot), snapshot, false, countingModifier.calculation);
                                            nested = current;
                                            ObjectIntTable currentSet = current.table;
                                            Object[] values = currentSet.keys;
                                            long[] sets = currentSet.metadata;
                                            int sharedArrayIndex = sets.length - 2;
                                            if (sharedArrayIndex >= 0) {
                                                int position = 0;
                                                while (true) {
                                                    long element2 = sets[position];
                                                    long inverted2 = ~element2;
                                                    inverted2 <<= 7;
                                                    long filteredBits = inverted2 & element2;
                                                    long flag = 0x8080808080808080L;
                                                    boolean needsNested = (filteredBits & flag) != flag;
                                                    if (needsNested) {
                                                        int distance = position - sharedArrayIndex;
                                                        int invertedDistance = ~distance >>> 31;
                                                        int bitCount = 8 - invertedDistance;
                                                        for (int i2 = 0; i2 < bitCount; i2++) {
                                                            long digit = element2 & 255;
                                                            boolean valid2 = digit < 128;
                                                            if (valid2) {
                                                                int index2 = position << 3;
                                                                int i3 = index2 + i2;
                                                                Object dependency = values[i3];
                                                                StateObject snapshotRecord2 = (StateObject) dependency;
                                                                int auxiliaryHash = System.identityHashCode(snapshotRecord2);
                                                                seed = seed * 31 + auxiliaryHash;
                                                            }
                                                            element2 >>= 8;
                                                        }
                                                        if (bitCount != 8) {
                                                            break;
                                                        }
                                                    }
                                                    if (position == sharedArrayIndex) {
                                                        break;
                                                    }
                                                    position++;
                                                }
                                            }
                                        } else {
                                            // A plain state object contributes its current record
                                            // for this snapshot.
                                            nested = Snapshots.current(reference.getFirstRecord(), snapshot);
                                        }
                                        int identityHash = System.identityHashCode(nested);
                                        int hashOrder = seed * 31;
                                        int uniqueHash = hashOrder + identityHash;
                                        long generationId = nested.snapshotId;
                                        int versionHash = Long.hashCode(generationId);
                                        seed = uniqueHash * 31 + versionHash;
                                    }
                                }
                                // Shifting by 8 moves the next slot's marker into the low byte.
                                mask2 >>= 8;
                            }
                            boolean stop = limit != 8;
                            if (stop) {
                                return seed;
                            }
                        }
                        if (base != extra) {
                            base++;
                        } else {
                            break;
                        }
                    }
                }
            } finally {
                Object[] failures = trace.content;
                int failureCount = trace.size;
                for (int j = 0; j < failureCount; j++) {
                    Object failure = failures[j];
                    ((DerivedObserver) failure).onDone();
                }
            }
        }
        return seed;
    }
}

/*
 * Map entry handed out by a builder map's iterator; setValue writes through to the builder. After
 * the write it re-syncs the iterator. If the iterator has a current position, its path is rebuilt
 * from the key at that cursor. Then expectedModCount is set to the map's modCount, so this write
 * does not count as a concurrent modification.
 */
package unnamed;

public final class LinkedMapEntry extends MapEntryBase implements MutableMapEntry {
    public final EntryOwner map;
    public Object value;

    @Override
    public final Object getValue() {
        return this.value;
    }

    @Override
    public final Object setValue(Object newValue) {
        Object oldValue = this.value;
        this.value = newValue;
        BuilderIterator iterator = (BuilderIterator) this.map.iterator;
        LinkedMap map = iterator.builder;
        Object key = this.key;
        // When the key is no longer in the map, only this entry's own value changes.
        if (!map.containsKey(key)) {
            return oldValue;
        }
        if (iterator.hasCurrent) {
            int hash = 0;
            if (!iterator.hasCurrent) {
                ErrorUtils.throwIllegalState();
                return null;
            }
            NodeCursor cursor = iterator.path[iterator.pathIndex];
            Object currentKey = cursor.buffer[cursor.index];
            map.put(key, newValue);
            if (currentKey != null) {
                hash = currentKey.hashCode();
            }
            iterator.resetPath(hash, map.root, currentKey, 0);
        } else {
            map.put(key, newValue);
        }
        iterator.expectedModCount = map.modCount;
        return oldValue;
    }

    public LinkedMapEntry(EntryOwner owner, Object key, Object value) {
        super(key, value, (byte) 0);
        this.map = owner;
        this.value = value;
    }
}

/*
 * Walks the entries in map.l by index first, then the entries of map.m through an iterator that is
 * created lazily, and allows one remove per call of next.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class MixedEntryIterator implements Iterator {

    public final OrderedEntryMap map;
    public int index;
    /**
     * Set by next and cleared by remove, so remove is refused unless next came first.
     */
    public boolean forward;
    public Iterator entryIterator;

    public MixedEntryIterator(OrderedEntryMap map) {
        this.map = map;
        this.index = -1;
    }

    public final Iterator getEntryIterator() {
        Iterator it = entryIterator;

        if (it == null) {
            it = map.m.entrySet().iterator();
            entryIterator = it;
        }

        return it;
    }

    @Override
    public final boolean hasNext() {
        return index + 1 < map.l.size() || getEntryIterator().hasNext();
    }

    @Override
    public final Object next() {
        forward = true;
        index++;
        return index < map.l.size() ? (Map.Entry)map.l.get(index) : (Map.Entry)getEntryIterator().next();
    }

    @Override
    public final void remove() {
        if (forward) {
            forward = false;
            int p = OrderedEntryMap.p;
            map.b();

            if (index < map.l.size()) {
                // Post-decrement removes the current element and steps back, so the next call of
                // next lands on the element that shifted into its slot.
                map.f(index--);
            } else {
                getEntryIterator().remove();
            }
        } else {
            ConfigurationApi.throwIllegalState("remove() was called before next()");
        }
    }
}

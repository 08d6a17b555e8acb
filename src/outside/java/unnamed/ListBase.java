/*
 * Empty read-only list base: size 0, get returns null for any index, and the iterator is empty.
 */
package unnamed;

import java.util.Iterator;

public abstract class ListBase implements Iterable, ReadOnlyMarker {
    public int size() {
        return 0;
    }

    /**
     * Always ends in an exception; the Void cast succeeds only for a null element.
     */
    public void throwUnsupported(int index, ListItem element) {
        Void unusedElement = (Void) (Object) element;
        throw new IllegalStateException();
    }

    public Object get(int index) {
        return null;
    }

    @Override
    public Iterator iterator() {
        return new EmptyIterator();
    }
}

/*
 * Declares a single call that yields an Iterable of elements for a given object.
 */
package unnamed;

public interface ElementSource {
    Iterable elements(Object obj);
}

/*
 * Enumerates five visibility states for items; the enum has no behaviour.
 */
package unnamed;

public enum ItemVisibility {
    HIDDEN,
    VISIBLE,
    DEPRECATED_LIST_METHODS,
    NOT_CONSIDERED,
    DROP;

    private ItemVisibility() {
    }
}

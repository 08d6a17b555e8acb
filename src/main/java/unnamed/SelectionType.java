/*
 * Enumerates three selection states: none, a cursor, or a selection.
 */
package unnamed;

public enum SelectionType {
    None,
    Cursor,
    Selection;

    SelectionType() {
    }
}

/*
 * Lists three handle kinds: a lone cursor, and the start and end of a selection.
 */
package unnamed;

public enum SelectionHandleType {
    Cursor,
    SelectionStart,
    SelectionEnd
}

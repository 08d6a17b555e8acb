/*
 * Lists three load states: pending, readable and invalid, with no logic.
 */
package unnamed;

public enum LoadState {
    Pending,
    Readable,
    Invalid;

    private LoadState() {
    }
}

/*
 * Pairs a mutable pending state with an update callback; both start null.
 */
package unnamed;

public final class PendingUpdate {
    public PendingState pendingState;
    public UpdateCallback callback;
}

/*
 * Callback over an accessibility bridge, chosen by kind. Kind 0 hands an accessibility event to
 * the host view's parent and returns the parent's result. Other kinds restart snapshot read
 * observation for a scope that is still active, returning Unit.
 */
package unnamed;

import android.view.View;
import android.view.accessibility.AccessibilityEvent;

public final class ViewCallback implements UnaryFunction {
    public final byte kind;
    public final AccessibilityBridge owner;

    public ViewCallback(AccessibilityBridge bridge, byte kind) {
        this.kind = kind;
        this.owner = bridge;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0: {
                View view = owner.view;
                // Requires the view to have a parent; the parent's boolean answer becomes the
                // result.
                return Boolean.valueOf(view.getParent().requestSendAccessibilityEvent(view, (AccessibilityEvent) obj));
            }
            default: {
                ObservedScope scope = (ObservedScope) obj;
                // only scopes that are still registered are observed again
                if (scope.activeScopes.contains(scope)) {
                    SnapshotObserverOwner snapshotObserver = owner.view.getSnapshotObserver();
                    // Reads are tracked again for the scope, with scopeChangedCallback as the
                    // change handler and a kind 1 ObservationBlock as the block to run.
                    snapshotObserver.observer.observeReads(scope, owner.scopeChangedCallback, new ObservationBlock(scope, owner, (byte) 1));
                }
            }
        }
        return UnitValue.INSTANCE;
    }
}

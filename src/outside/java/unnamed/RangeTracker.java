/*
 * While renderer handles an event, minimum is lowered to the lesser of its old value and the
 * event's target state. Afterward it becomes the target state.
 */
package unnamed;

public final class RangeTracker {
    public StateObserver renderer;
    public StateLevel minimum;

    public final void updateRange(StateOwner owner, StateEvent event) {
        StateLevel minState = event.targetState();
        StateLevel oldState = this.minimum;
        if (minState.compareTo(oldState) < 0) {
            oldState = minState;
        }
        this.minimum = oldState;
        renderer.onStateChanged(owner, event);
        this.minimum = minState;
    }
}

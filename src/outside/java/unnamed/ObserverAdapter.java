/*
 * Lifecycle observer that forwards events to one target chosen by kind. Kind 0 updates a
 * StateTracker's state and syncs it. Other kinds keep a StartStopTracker's started flag in step
 * with start and stop events.
 */
package unnamed;

public final class ObserverAdapter implements LifecycleStateObserver {
    public final byte kind;
    public final Object target;

    public ObserverAdapter(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onStateChanged(LifecycleHost source, LifecycleTransition event) {
        byte kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0: {
                StateTracker tracker = (StateTracker) target;
                tracker.getClass();
                // The new state is stored before sync, so sync works from the event's target
                // state.
                tracker.state = event.targetState();
                tracker.sync();
                break;
            }
            default: {
                StartStopTracker startStopTracker = (StartStopTracker) target;
                // Only ON_START and ON_STOP change the flag; other events leave it as is.
                if (event == LifecycleTransition.ON_START) {
                    startStopTracker.started = true;
                } else if (event == LifecycleTransition.ON_STOP) {
                    startStopTracker.started = false;
                }
            }
        }
    }
}

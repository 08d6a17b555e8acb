/*
 * SessionObserver over a SessionHandle. release always detaches the handle's controller, while
 * releaseIfActive disposes it only when the handle's current session is non-null.
 */
package unnamed;

public final class WindowSessionObserver implements SessionObserver {
    public final SessionHandle holder;

    public WindowSessionObserver(SessionHandle handle) {
        this.holder = handle;
    }

    public final void release() {
        this.holder.controller.detach();
    }

    public final void releaseIfActive() {
        SessionHandle handle = this.holder;
        if (((SessionState) handle.current.get()) != null) {
            handle.controller.dispose();
        }
    }
}

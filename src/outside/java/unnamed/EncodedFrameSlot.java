/*
 * Holds five untyped fields whose meaning depends on the method called, and most methods cast them
 * to the types they expect, so an instance only works with the methods that match what was stored
 * in it. One use binds a frame to a single callback thread under the lock field. Another
 * unregisters a screen-off receiver from a Context and records the first failure. Others forward
 * nested scroll distances to a parent chosen by scroll type, or hit-test pointer changes, dispatch
 * them and report consumption as bit flags.
 */
package unnamed;

import android.content.Context;
import android.util.Log;
import android.view.ViewParent;

import androidx.core.widget.NestedScrollView;

public final class EncodedFrameSlot {
    public boolean valid;
    public Object frame;
    public Object lock;
    public Object thread;
    public Object error;

    /**
     * Hands out the frame only while valid is set and the caller is the thread bound by
     * setCallbackThread; the checks and the read share the lock, so reset cannot clear the fields
     * between them.
     */
    public final EncodedFrame getFrame() {
        EncodedFrame frame;
        synchronized (this.lock) {
            frame = (EncodedFrame) this.frame;
            if (!this.valid || frame == null) {
                throw new IllegalStateException("EncodedFrame is valid only during its callback body");
            }
            if (Thread.currentThread() != (Thread) this.thread) {
                throw new IllegalStateException("EncodedFrame is valid only on its callback thread");
            }
        }
        return frame;
    }

    public final boolean cleanupScreenOff() {
        synchronized (this.lock) {
            // valid is set before the attempt, so it stays set even when unregistration throws.
            this.valid = true;
            ReceiverRegistration registration = (ReceiverRegistration) this.thread;
            if (registration != null) {
                try {
                    // The key passed is the registration's own owner, so the key check there
                    // compares the owner with itself.
                    this.unregisterScreenOffReceiver((ReceiverKey) registration.owner);
                } catch (Exception exception) {
                    // A failure rethrown from there has already been stored in error, so after it
                    // is logged with priority 6 the result is false.
                    Logger.log(this, 6, "Cleanup.screenOff", "Screen-off receiver cleanup failed", exception);
                }
            }
            boolean clean = this.error == null;
            return clean;
        }
    }

    /**
     * Returns false without dispatching when valid is clear or no parent exists for type; with all
     * four distances zero it only zeroes offsetInWindow. Otherwise it dispatches, returns true and
     * leaves in offsetInWindow how far the view moved in its window.
     */
    public final boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int[] offsetInWindow, int type, int[] consumed) {
        NestedScrollView nestedScrollView = (NestedScrollView) this.thread;
        if (!this.valid) {
            return false;
        }
        ViewParent viewParent = this.getParentForType(type);
        if (viewParent == null) {
            return false;
        }
        if (dxConsumed == 0 && dyConsumed == 0 && dxUnconsumed == 0 && dyUnconsumed == 0) {
            if (offsetInWindow == null) return false;
            offsetInWindow[0] = 0;
            offsetInWindow[1] = 0;
            return false;
        }
        int startX = 0;
        int startY = 0;
        if (offsetInWindow != null) {
            // The start position is subtracted afterwards, e.g. a move from (100,200) to (100,170)
            // leaves (0,-30).
            nestedScrollView.getLocationInWindow(offsetInWindow);
            startX = offsetInWindow[0];
            startY = offsetInWindow[1];
        }
        int[] consumedOut = consumed;
        if (consumed == null) {
            // With no caller array, a two-int scratch array kept in error is reused and zeroed; a
            // caller-supplied array is not zeroed and is added to.
            consumedOut = (int[]) this.error;
            if (consumedOut == null) {
                consumedOut = new int[2];
                this.error = consumedOut;
            }
            consumedOut[0] = 0;
            consumedOut[1] = 0;
        }
        if (viewParent instanceof ConsumingScrollParent) {
            ((ConsumingScrollParent) viewParent).onNestedScroll(nestedScrollView, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type, consumedOut);
        } else {
            // A parent that cannot report consumption is treated as taking all unconsumed
            // distance, e.g. dyUnconsumed 30 with consumed (0,0) gives (0,30), even when no
            // callback follows, as for a plain parent with type 1.
            consumedOut[0] = consumedOut[0] + dxUnconsumed;
            consumedOut[1] = consumedOut[1] + dyUnconsumed;
            if (viewParent instanceof TypedScrollParent) {
                ((TypedScrollParent) viewParent).onNestedScroll(nestedScrollView, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type);
            } else if (type == 0) {
                try {
                    // Only type 0 reaches a plain ViewParent; an AbstractMethodError from it is
                    // logged, not propagated.
                    viewParent.onNestedScroll(nestedScrollView, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);
                } catch (AbstractMethodError abstractMethodError) {
                    Log.e("ViewParentCompat", "ViewParent " + viewParent + " does not implement interface " + "method onNestedScroll", abstractMethodError);
                }
            }
        }
        if (offsetInWindow != null) {
            nestedScrollView.getLocationInWindow(offsetInWindow);
            offsetInWindow[0] = offsetInWindow[0] - startX;
            offsetInWindow[1] = offsetInWindow[1] - startY;
        }
        return true;
    }

    public final ViewParent getParentForType(int type) {
        // Type 0 maps to the parent in frame and type 1 to the one in lock; any other type gets
        // null, which makes dispatchNestedScroll return false.
        if (type == 0) {
            return (ViewParent) this.frame;
        }
        if (type == 1) {
            return (ViewParent) this.lock;
        }
        return null;
    }

    public final void setCallbackThread(Thread thread) {
        synchronized (this.lock) {
            // Binding needs an unbound, not yet valid slot that already holds a frame; reset
            // clears these so the slot can be bound again once a frame is stored.
            if (this.valid || this.thread != null || this.frame == null) {
                throw new IllegalStateException("Check failed.");
            }
            this.thread = thread;
            this.valid = true;
        }
    }

    // Result bits: 1 = dispatched, 2 = a moved change was consumed, 4 = any change was consumed.
    public final int collectFlags(PointerEventData event, PositionMapper positionMapper, boolean isInBounds) {
        HitPathDispatcher hitPaths = (HitPathDispatcher) this.lock;
        HitTestResults hitResults = (HitTestResults) this.error;
        // valid marks a dispatch in progress: a nested call gets 0 at once, and the finally block
        // clears the mark even when producing or dispatching throws.
        if (this.valid) {
            return 0;
        }
        int dispatched;
        int movementConsumed = 0;
        int anyConsumed = 0;
        try {
            this.valid = true;
            PointerEventData produced = ((ChangeProducer) this.thread).produce(event, positionMapper);
            ChangeArray changes = (ChangeArray) produced.store;
            // When no change is or was pressed, every change is hit-tested; otherwise only new downs.
            boolean allHover = true;
            int count = changes.size();
            for (int i = 0; i < count; ++i) {
                PointerChange change = (PointerChange) changes.valueAt(i);
                if (change.pressed || change.previousPressed) {
                    allHover = false;
                    break;
                }
            }
            count = changes.size();
            for (int i = 0; i < count; ++i) {
                PointerChange change = (PointerChange) changes.valueAt(i);
                // In the mixed case only changes that newly went down are hit-tested, so other
                // pointers add no new hit paths.
                if (!allHover && !PointerChanges.changedToDown(change)) continue;
                ((LayoutTreeNode) this.frame).hitTest(change.position, hitResults, change.type, true);
                // A change that hits nothing adds no path; otherwise its results are added under
                // its id, flagged as a new down or not, and the buffer is cleared for the next
                // change.
                if (hitResults.entries.isEmpty()) continue;
                hitPaths.addHitPath(change.id, hitResults, PointerChanges.changedToDown(change));
                hitResults.clear();
            }
            dispatched = hitPaths.dispatchChanges(produced, isInBounds) ? 1 : 0;
            count = changes.size();
            for (int i = 0; i < count; ++i) {
                PointerChange change = (PointerChange) changes.valueAt(i);
                // Bit 2 needs a change that both moved and was consumed; such a change also sets
                // bit 4 below.
                if (Offsets.isEqual(PointerChanges.positionChange(change, true), 0L) || !change.isConsumed()) continue;
                movementConsumed = 1;
                break;
            }
            count = changes.size();
            for (int i = 0; i < count; ++i) {
                if (!((PointerChange) changes.valueAt(i)).isConsumed()) continue;
                anyConsumed = 1;
                break;
            }
        }
        finally {
            this.valid = false;
        }
        // E.g. a dispatch with a consumed moving change gives 1|2|4 = 7; a dispatch with nothing
        // consumed gives 1.
        return dispatched | movementConsumed << 1 | anyConsumed << 2;
    }

    /**
     * Resets the owner's own slot first, then clears error only if it still refers to this owner,
     * so an owner recorded later is kept.
     */
    public final void releaseOwner(FrameCallback owner) {
        ((EncodedFrameSlot) owner.slot).reset();
        synchronized (this.lock) {
            if ((FrameCallback) this.error == owner) {
                this.error = null;
            }
        }
    }

    public final void reset() {
        synchronized (this.lock) {
            this.valid = false;
            this.thread = null;
            this.frame = null;
        }
    }

    public final void unregisterScreenOffReceiver(ReceiverKey key) {
        ReceiverRegistration registration = (ReceiverRegistration) this.thread;
        if (registration == null) {
            return;
        }
        if (!((ReceiverKey) registration.owner).equals(key)) {
            return;
        }
        // Cleared before unregistering, so a repeated call returns early even if this attempt
        // fails.
        this.thread = null;
        try {
            ((Context) this.frame).unregisterReceiver((ScreenOffReceiver) registration.receiver);
        }
        catch (Exception exception) {
            // A non-strict registration ignores IllegalArgumentException; any other failure keeps
            // the first error already recorded, sets valid and is rethrown.
            if (!registration.strict && exception instanceof IllegalArgumentException) {
                return;
            }
            Object previous = this.error;
            this.error = previous == null ? exception : previous;
            this.valid = true;
            throw exception;
        }
    }

    public final void removeEntry(int index, int otherIndex) {
        // The int is compared as a float; a negative index goes to
        // ErrorHelper.throwIllegalArgument before anything is removed.
        if (!(index >= 0.0f)) {
            ErrorHelper.throwIllegalArgument("Index should be non-negative (" + index + ')');
        }
        ((IndexBuffer) this.frame).removeAt(index);
        ((EntryStore) this.error).remove(index);
        ((IndexBuffer) this.thread).removeAt(otherIndex);
    }
}

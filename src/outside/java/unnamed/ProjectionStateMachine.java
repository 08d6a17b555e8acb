/*
 * Coordinates, under one lock, the bootstrap of two HandlerThread lanes (projection and control)
 * and the MediaProjection they share. Each lane's state moves from Constructed through
 * StartCalling to Started or StartFailed. After cutoff, a lane can be claimed into QuitCalling and
 * then released as QuitRetained. A single first control task is tracked separately: its producer
 * goes from Rooted to Calling, then to AwaitingEntry or EntryObservedDuringCall depending on
 * whether the task runs before or after the post returns, and finally to Settled. Bootstrap ends
 * in one of two ways: reset moves it to Entered and drops every lane resource, or markCutoffInert
 * makes later entries inert and lets lanes be claimed.
 */
package unnamed;

import android.media.projection.MediaProjection;
import android.os.Handler;
import android.os.HandlerThread;

/**
 * Bundles and validates the mutable coordination fields written by the Projection and Control HandlerThreads.
 */
public final class ProjectionStateMachine {

    /**
     * Most methods synchronize on this monitor. requireProjection, admitLaneStart, claimLane and
     * settle take no lock themselves; settle and requireProjection are reached here only from
     * methods that already hold it.
     */
    public final Object lock = new Object();
    /**
     * Starts as Pending. markCutoffInert moves it to CutoffInert and reset moves it to Entered,
     * and no method here returns it to Pending.
     */
    public BootstrapState ownership = BootstrapState.Pending;
    /**
     * Becomes Owned once attachProjection stores a projection, and reset returns it to NotOwned.
     * markStopFailed accepts only StopAttempted.
     */
    public ProjectionOwnership projectionOwnership = ProjectionOwnership.NotOwned;
    public MediaProjection projection;
    /**
     * Progress of the first control post. settle is the only path to Settled, and rootControl
     * needs Absent, so a producer can be rooted only once.
     */
    public ProducerState controlState = ProducerState.Absent;
    /**
     * Entry given to the first control task while Pending. It is built in rootControl and cleared
     * by settle and reset.
     */
    public SessionBridge controlResult;
    /**
     * The producer's owner and session. Each later control method compares them by identity with
     * its arguments, so calls must pass the instances given to rootControl.
     */
    public StateHolder2 controlOwner;
    public ControlSession controlSession;
    public HandlerThread projectionThread;
    public Handler projectionHandler;
    public HandlerThread controlThread;
    public Handler controlHandler;
    /**
     * Lane states indexed by Lane ordinal: 0 uses the projection fields and 1 the control fields.
     */
    public LaneState projectionLaneState = LaneState.Absent;
    public LaneState controlLaneState = LaneState.Absent;

    /**
     * Registers the producer of the first control task, allowed only before Entered and while no
     * producer exists. While Pending, the entry wraps the projection from requireProjection, which
     * needs both lanes Started and all handles set. After cutoff no entry is built, and
     * enterControlTask returns the inert one instead.
     */
    public final void rootControl(final StateHolder2 owner, final ControlSession session) {
        synchronized (this.lock) {
            if (this.ownership != BootstrapState.Pending && this.ownership != BootstrapState.CutoffInert)
                throw new IllegalStateException("Check failed.");
            if (this.controlState != ProducerState.Absent) throw new IllegalStateException("Check failed.");
            if (this.controlOwner != null) throw new IllegalStateException("Check failed.");
            if (this.controlSession != null) throw new IllegalStateException("Check failed.");
            if (this.controlResult != null) throw new IllegalStateException("Check failed.");
            final var result = this.ownership == BootstrapState.Pending
                ? new SessionBridge(this.requireProjection())
                : null;
            this.controlOwner = owner;
            this.controlSession = session;
            this.controlResult = result;
            this.controlState = ProducerState.Rooted;
        }
    }

    /**
     * Marks that the post is about to be made. The producer must be Rooted and use the same owner
     * and session.
     */
    public final void beginControlCall(final StateHolder2 owner, final ControlSession session) {
        synchronized (this.lock) {
            if (this.controlOwner != owner) throw new IllegalStateException("Check failed.");
            if (this.controlSession != session) throw new IllegalStateException("Check failed.");
            if (this.controlState != ProducerState.Rooted) throw new IllegalStateException("Check failed.");
            this.controlState = ProducerState.Calling;
        }
    }

    /**
     * Path for a post that threw. From Calling the producer still waits for entry. If the task
     * already entered during the call, the producer settles here.
     */
    public final void postControlTask(final StateHolder2 owner, final ControlSession session) {
        synchronized (this.lock) {
            if (this.controlOwner != owner) throw new IllegalStateException("Check failed.");
            if (this.controlSession != session) throw new IllegalStateException("Check failed.");
            switch (this.controlState) {
                case Calling -> this.controlState = ProducerState.AwaitingEntry;
                case EntryObservedDuringCall -> this.settle();
                default -> throw new IllegalStateException(
                    "First Control post threw from an invalid state: " + this.controlState
                );
            }
        }
    }

    /**
     * Normal return from the post. With taskQueued true, the producer waits for entry. With false,
     * no task will come, so it settles at once.
     */
    public final void returnFromPost(
        final StateHolder2 owner,
        final ControlSession session,
        final boolean taskQueued
    ) {
        synchronized (this.lock) {
            if (this.controlOwner != owner) throw new IllegalStateException("Check failed.");
            if (this.controlSession != session) throw new IllegalStateException("Check failed.");
            switch (this.controlState) {
                case Calling -> {
                    if (taskQueued) this.controlState = ProducerState.AwaitingEntry;
                    else {
                        this.settle();
                        // Checked after settle, so even when this throws, the owner, session and
                        // entry are already cleared.
                        if (this.ownership == BootstrapState.Entered) throw new IllegalStateException("Check failed.");
                    }
                }
                // The task entered while the call was in progress and left settling to this
                // return.
                case EntryObservedDuringCall -> this.settle();
                default -> throw new IllegalStateException(
                    "First Control post returned from an invalid state: " + this.controlState
                );
            }
        }
    }

    /**
     * Stores the projection exactly once, and only while Pending.
     */
    public final void attachProjection(final MediaProjection attached) {
        synchronized (this.lock) {
            if (this.ownership != BootstrapState.Pending) throw new IllegalStateException("Check failed.");
            if (this.projectionOwnership != ProjectionOwnership.NotOwned)
                throw new IllegalStateException("Check failed.");
            this.projection = attached;
            this.projectionOwnership = ProjectionOwnership.Owned;
        }
    }

    /**
     * Ends bootstrap without entry. Calls after Pending has ended, including after Entered, change
     * nothing.
     */
    public final void markCutoffInert() {
        synchronized (this.lock) {
            if (this.ownership == BootstrapState.Pending) this.ownership = BootstrapState.CutoffInert;
        }
    }

    /**
     * Gate before a lane's thread starts. While Pending, the thread must be the lane's registered
     * one and the lane must be Constructed; the lane then becomes StartCalling and Admitted is
     * returned. After cutoff it returns Cutoff without changes, and after Entered it throws. A
     * mismatch goes to f8.l, then null is returned.
     */
    public final LaneStartResult admitLaneStart(final Lane lane, final HandlerThread thread) {
        switch (this.ownership) {
            case Pending -> {
                switch (lane.ordinal()) {
                    case 0 -> {
                        if (this.projectionThread != thread || this.projectionLaneState != LaneState.Constructed) {
                            f8.l("Check failed.");
                            return null;
                        }
                        this.projectionLaneState = LaneState.StartCalling;
                    }
                    case 1 -> {
                        if (this.controlThread != thread || this.controlLaneState != LaneState.Constructed) {
                            f8.l("Check failed.");
                            return null;
                        }
                        this.controlLaneState = LaneState.StartCalling;
                    }
                    default -> {
                        d71.g();
                        return null;
                    }
                }
                return LaneStartResult.Admitted;
            }
            case Entered -> throw new IllegalStateException(
                lane + " lane start claimed after Bootstrap ownership ended"
            );
            case CutoffInert -> {
                return LaneStartResult.Cutoff;
            }
        }
        d71.g();
        return null;
    }

    /**
     * Only the projection lane records a failed start. It needs the same thread in StartCalling,
     * and claimLane later accepts the resulting StartFailed.
     */
    public final void failStart(final HandlerThread thread) {
        synchronized (this.lock) {
            if (this.projectionThread != thread || this.projectionLaneState != LaneState.StartCalling)
                throw new IllegalStateException("Check failed.");
            this.projectionLaneState = LaneState.StartFailed;
        }
    }

    /**
     * Stores the projection Handler once. It is accepted for the registered thread while the lane
     * is Started, QuitCalling or QuitRetained, so it may arrive after a claim.
     */
    public final void setProjectionHandler(
        final HandlerThread thread,
        final Handler handler
    ) {
        synchronized (this.lock) {
            if (this.projectionThread != thread) throw new IllegalStateException("Check failed.");
            if (
                this.projectionLaneState != LaneState.Started
                && this.projectionLaneState != LaneState.QuitCalling
                && this.projectionLaneState != LaneState.QuitRetained
            ) throw new IllegalStateException("Check failed.");
            if (this.projectionHandler != null) throw new IllegalStateException("Check failed.");
            this.projectionHandler = handler;
        }
    }

    /**
     * Registers the control thread, moving its lane from Absent to Constructed. It is refused
     * after Entered or when a thread is already set.
     */
    public final void setControlThread(final HandlerThread thread) {
        synchronized (this.lock) {
            if (this.ownership != BootstrapState.Pending && this.ownership != BootstrapState.CutoffInert)
                throw new IllegalStateException("Check failed.");
            if (this.controlLaneState != LaneState.Absent || this.controlThread != null)
                throw new IllegalStateException("Check failed.");
            this.controlThread = thread;
            this.controlLaneState = LaneState.Constructed;
        }
    }

    /**
     * Same rules as setProjectionHandler, applied to the control lane's fields.
     */
    public final void setControlHandler(
        final HandlerThread thread,
        final Handler handler
    ) {
        synchronized (this.lock) {
            if (this.controlThread != thread) throw new IllegalStateException("Check failed.");
            if (
                this.controlLaneState != LaneState.Started
                && this.controlLaneState != LaneState.QuitCalling
                && this.controlLaneState != LaneState.QuitRetained
            ) throw new IllegalStateException("Check failed.");
            if (this.controlHandler != null) throw new IllegalStateException("Check failed.");
            this.controlHandler = handler;
        }
    }

    /**
     * Entry point of the first control task. If the post is still in progress (Calling), it
     * records EntryObservedDuringCall, and the post path settles later. If the post already
     * returned (AwaitingEntry), it settles here. While Pending, the result is the SessionBridge;
     * after cutoff it is the inert entry.
     */
    public final ControlEntry enterControlTask(final StateHolder2 owner, final ControlSession session) {
        final ControlEntry result;
        synchronized (this.lock) {
            if (this.controlOwner != owner) throw new IllegalStateException("Check failed.");
            if (this.controlSession != session) throw new IllegalStateException("Check failed.");
            if (this.controlState == ProducerState.Calling) {
                this.controlState = ProducerState.EntryObservedDuringCall;
            } else if (this.controlState != ProducerState.AwaitingEntry) {
                throw new IllegalStateException(
                    "First Control task entered from an invalid post state: " + this.controlState
                );
            }

            // The entry is read before the settle below clears controlResult. In the reverse
            // order, the Pending case would find null and throw.
            result = switch (this.ownership) {
                case Pending -> {
                    if (this.controlResult == null) throw new IllegalStateException("Required value was null.");
                    yield this.controlResult;
                }
                case Entered -> throw new IllegalStateException(
                    "First Control task entered more than once"
                );
                case CutoffInert -> InertControlEntry.INSTANCE;
                default -> throw new qf0();
            };
            if (this.controlState == ProducerState.AwaitingEntry) this.settle();
        }
        return result;
    }

    /**
     * Finishes bootstrap as Entered once the first task has entered, dropping the projection,
     * threads, handlers and lane states. The owner and session stay set, so a post still returning
     * from EntryObservedDuringCall passes its identity checks and settles.
     */
    public final void reset() {
        synchronized (this.lock) {
            if (this.ownership != BootstrapState.Pending) throw new IllegalStateException("Check failed.");
            if (
                this.controlState != ProducerState.EntryObservedDuringCall
                    && this.controlState != ProducerState.Settled
            ) throw new IllegalStateException("Check failed.");
            this.ownership = BootstrapState.Entered;
            this.projectionOwnership = ProjectionOwnership.NotOwned;
            this.controlResult = null;
            this.projection = null;
            this.projectionThread = null;
            this.projectionHandler = null;
            this.projectionLaneState = LaneState.Absent;
            this.controlThread = null;
            this.controlHandler = null;
            this.controlLaneState = LaneState.Absent;
        }
    }

    /**
     * Returns the projection only while Pending and Owned, with both lanes Started and every
     * thread, handler and the projection set. The first failed check goes to f8.l, and null is
     * returned if f8.l returns.
     */
    public final MediaProjection requireProjection() {
        if (this.ownership != BootstrapState.Pending) {
            f8.l("Check failed.");
            return null;
        }
        if (this.projectionOwnership != ProjectionOwnership.Owned) {
            f8.l("Check failed.");
            return null;
        }
        if (this.projectionLaneState != LaneState.Started) {
            f8.l("Check failed.");
            return null;
        }
        if (this.controlLaneState != LaneState.Started) {
            f8.l("Check failed.");
            return null;
        }
        if (this.projectionThread == null) {
            f8.l("Required value was null.");
            return null;
        }
        if (this.projectionHandler == null) {
            f8.l("Required value was null.");
            return null;
        }
        if (this.controlThread == null) {
            f8.l("Required value was null.");
            return null;
        }
        if (this.controlHandler == null) {
            f8.l("Required value was null.");
            return null;
        }
        if (this.projection == null) {
            f8.l("Required value was null.");
            return null;
        }
        return this.projection;
    }

    /**
     * Hands out a lane's thread for quitting, only after cutoff. A lane in Constructed, Started or
     * StartFailed moves to QuitCalling, and the j12 carries the lane and its thread. A second
     * claim finds QuitCalling and gets null, so each lane is claimed at most once.
     */
    public final j12 claimLane(final Lane lane) {
        if (this.ownership != BootstrapState.CutoffInert) return null;
        return switch (lane.ordinal()) {
            case 0 -> {
                // The projection lane is withheld while the control producer is Rooted or Calling.
                if (this.controlState == ProducerState.Rooted || this.controlState == ProducerState.Calling)
                    yield null;
                if (
                    this.projectionLaneState != LaneState.Constructed
                    && this.projectionLaneState != LaneState.Started
                    && this.projectionLaneState != LaneState.StartFailed
                ) yield null;
                if (this.projectionThread == null) {
                    f8.l("Required value was null.");
                    yield null;
                }
                this.projectionLaneState = LaneState.QuitCalling;
                yield new j12(lane, this.projectionThread);
            }
            case 1 -> {
                if (
                    this.controlLaneState != LaneState.Constructed
                    && this.controlLaneState != LaneState.Started
                    && this.controlLaneState != LaneState.StartFailed
                ) yield null;
                if (this.controlThread == null) {
                    f8.l("Required value was null.");
                    yield null;
                }
                this.controlLaneState = LaneState.QuitCalling;
                yield new j12(lane, this.controlThread);
            }
            default -> {
                d71.g();
                yield null;
            }
        };
    }

    /**
     * Moves StopAttempted to StopFailed, only when stop.l is the very projection instance held
     * here.
     */
    public final void markStopFailed(final k3 stop) {
        synchronized (this.lock) {
            if (this.projectionOwnership != ProjectionOwnership.StopAttempted)
                throw new IllegalStateException("Check failed.");
            if (this.projection != stop.l) throw new IllegalStateException("Check failed.");
            this.projectionOwnership = ProjectionOwnership.StopFailed;
        }
    }

    /**
     * Completes a claim. The j12 from claimLane must still match the lane's thread, and the lane
     * must be in QuitCalling; it then becomes QuitRetained.
     */
    public final void releaseLane(final j12 retained) {
        synchronized (this.lock) {
            switch (((Lane) retained.l).ordinal()) {
                case 0 -> {
                    if (this.projectionThread != retained.m || this.projectionLaneState != LaneState.QuitCalling)
                        throw new IllegalStateException("Check failed.");
                    this.projectionLaneState = LaneState.QuitRetained;
                }
                case 1 -> {
                    if (this.controlThread != retained.m || this.controlLaneState != LaneState.QuitCalling)
                        throw new IllegalStateException("Check failed.");
                    this.controlLaneState = LaneState.QuitRetained;
                }
                default -> throw new qf0();
            }
        }
    }

    /**
     * Terminal producer state. It clears owner, session and entry, and takes no lock itself.
     */
    public final void settle() {
        this.controlState = ProducerState.Settled;
        this.controlOwner = null;
        this.controlSession = null;
        this.controlResult = null;
    }
}

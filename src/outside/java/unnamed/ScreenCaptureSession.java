/*
 * Tracks one screen-capture session through a fixed sequence of steps. startSession records a time
 * range and enters Starting, and onRecorded marks video and audio ready. startRequest then checks
 * readiness and the range and registers a pending start. finishRequest clears that pending start
 * and may mark the session finished. Capture status, assignment status and the boolean flags are
 * shared state that most methods check; when they don't fit a method's step, it refuses or returns
 * a stale or invalid result. A non-null sessionState blocks the start and recording paths, and
 * buildState derives a stamped snapshot from it.
 */
package unnamed;

public final class ScreenCaptureSession {
    public final CaptureScope scope = CoroutineUtils.createScope();
    public final EventChannel events = new EventChannel(scope);
    /**
     * Start-inclusive, end-exclusive window set by startSession. evaluateRange compares it by
     * identity, and it is cleared once a start request falls inside it.
     */
    public TimeRange requestedRange = null;
    public SessionState sessionState = null;
    /**
     * At most one start may be outstanding, and finishRequest must receive this exact object back.
     */
    public StartRequest pendingStart = null;
    public CaptureStatus captureState = CaptureStatus.NotStarted;
    public AssignmentStatus assignmentState = AssignmentStatus.AwaitingAssignment;
    /**
     * Set once the clock reaches the end of the range; after that the range is no longer pending
     * or evaluable.
     */
    public boolean rangeConsumed = false;
    public boolean videoReady = false;
    public boolean audioReady = false;
    public boolean finished = false;
    public boolean started = false;
    public boolean cancelled = false;

    /**
     * Accepts only 0 <= j < j2, and only on an unused session. For example, (0, 500) gives the
     * range 0..500, while (10, 10) or a second call is refused.
     */
    public final TimeRange startSession(long j, long j2) {
        if (this.captureState != CaptureStatus.NotStarted || this.sessionState != null) {
            ConfigurationApi.throwIllegalState("ScreenCaptureSession can be started only once");
            return null;
        }
        if (j < 0) {
            ConfigurationApi.throwIllegalArgument("Failed requirement.");
            return null;
        }
        if (j2 <= j) {
            ConfigurationApi.throwIllegalArgument("Failed requirement.");
            return null;
        }
        TimeRange timeRange = new TimeRange(j, j2);
        this.requestedRange = timeRange;
        this.captureState = CaptureStatus.Starting;
        this.started = true;
        this.videoReady = false;
        this.audioReady = false;
        return timeRange;
    }

    public final boolean canSendStart(boolean z) {
        CaptureStatus captureStatus2 = CaptureStatus.Starting;
        if (this.sessionState == null && !this.cancelled && this.started) {
            if (z) {
                // The first start (z) needs Starting, no assignment yet, and both media ready. A
                // later start needs Running with an assignment made.
                if (this.captureState != captureStatus2 || this.assignmentState != AssignmentStatus.AwaitingAssignment || !this.videoReady || !this.audioReady) {
                    return false;
                }
            } else {
                CaptureStatus captureStatus3 = this.captureState;
                if (captureStatus3 != CaptureStatus.Running || this.assignmentState == AssignmentStatus.AwaitingAssignment) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    public final boolean canStop(boolean z, boolean z2) {
        // Stopping needs a non-terminal state with no sessionState while started is false, as
        // before startSession or after a successful finishRequest, plus both caller conditions.
        return this.captureState != CaptureStatus.Terminal && this.sessionState == null && !this.started && z && z2;
    }

    public final RangeEvaluation evaluateRange(TimeRange timeRange, long j) {
        if (this.requestedRange != timeRange || this.captureState != CaptureStatus.Starting || this.assignmentState != AssignmentStatus.AwaitingAssignment || this.rangeConsumed || this.sessionState != null) {
            return Invalid.INSTANCE;
        }
        // With the range 100..200, 50 is TooEarly and 150 is InRange. 200 or later is Complete,
        // which also consumes the range.
        if (j < timeRange.start) {
            return TooEarly.INSTANCE;
        }
        if (j < timeRange.end) {
            return InRange.INSTANCE;
        }
        this.rangeConsumed = true;
        return Complete.INSTANCE;
    }

    public final TimeRange getPendingRange() {
        TimeRange timeRange = this.requestedRange;
        if (timeRange == null || this.assignmentState != AssignmentStatus.AwaitingAssignment || this.rangeConsumed) {
            return null;
        }
        return timeRange;
    }

    public final boolean isActive() {
        return this.sessionState == null;
    }

    public final boolean matches(Stamped stamped) {
        SessionState state = (SessionState) stamped.state;
        boolean z = this.cancelled;
        if (z || this.sessionState != state) {
            return false;
        }
        // Matches a snapshot from buildState: a payload must be present exactly when the session
        // is not finished.
        return (((Stamped) stamped.payload) != null) == !this.finished;
    }

    public final Stamped buildState() {
        boolean cancelled = this.cancelled;
        Stamped entitlement = null;
        if (!cancelled) {
            SessionState state = this.sessionState;
            if (state != null) {
                if (!this.finished) {
                    Object payload;
                    // Idle and Pending carry Unset; a RangeState carries its amount and unit as a
                    // bounded timestamp.
                    if (!state.equals(Idle.INSTANCE) && !state.equals(Pending.INSTANCE)) {
                        if (!(state instanceof RangeState)) {
                            Invariants.fail();
                            return null;
                        }
                        int unit = Timestamp.UNIT;
                        RangeState rangeState = (RangeState) state;
                        Timestamp timestamp = WorkUrlGenerator.toTimestamp(rangeState.amount, rangeState.unit);
                        payload = new Bounded(timestamp);
                    } else {
                        payload = Unset.INSTANCE;
                    }
                    entitlement = new Stamped(this.scope, payload);
                }
                // Once the session is finished, the snapshot keeps the state but its entitlement
                // is null.
                Stamped stamped = new Stamped();
                stamped.state = state;
                stamped.payload = entitlement;
                return stamped;
            }
        }
        return null;
    }

    public final RecordResult onRecorded(boolean z) {
        CaptureStatus captureStatus = this.captureState;
        CaptureStatus captureStatus2 = CaptureStatus.Starting;
        if (captureStatus != captureStatus2 || this.cancelled || this.sessionState != null) {
            return RecordResult.Stale;
        }
        // z reports video, otherwise audio, and a repeat report is Stale. For example, audio then
        // video gives Recorded then Ready.
        if (z) {
            if (this.videoReady) {
                return RecordResult.Stale;
            }
            this.videoReady = true;
        } else {
            if (this.audioReady) {
                return RecordResult.Stale;
            }
            this.audioReady = true;
        }
        return (this.videoReady && this.audioReady) ? RecordResult.Ready : RecordResult.Recorded;
    }

    public final StartResult startRequest(boolean z, TimeRange timeRange, Long l) {
        Stamped stamped;
        if (!canSendStart(z) || this.pendingStart != null) {
            return Rejected.INSTANCE;
        }
        CaptureStatus captureStatus = CaptureStatus.Running;
        if (z) {
            if (timeRange == null || l == null) {
                return Rejected.INSTANCE;
            }
            RangeEvaluation evaluateRange = evaluateRange(timeRange, l.longValue());
            if (evaluateRange.equals(TooEarly.INSTANCE)) {
                return Blocked.INSTANCE;
            }
            // A completed range returns Accepted without registering a pending start.
            if (evaluateRange.equals(Complete.INSTANCE)) {
                return Accepted.INSTANCE;
            }
            if (evaluateRange.equals(Invalid.INSTANCE)) {
                return Rejected.INSTANCE;
            }
            if (!evaluateRange.equals(InRange.INSTANCE)) {
                Invariants.fail();
                return null;
            }
            // Clearing the range makes later evaluateRange and getPendingRange calls fail for it.
            this.requestedRange = null;
        } else if (this.captureState != captureStatus || this.assignmentState == AssignmentStatus.AwaitingAssignment) {
            return Rejected.INSTANCE;
        }
        AssignmentStatus assignmentStatus = AssignmentStatus.AssignedStartPending;
        // An entitlement is attached for the first start, or for a later one while the assignment
        // still awaits its start, but never once the session is finished.
        if (this.finished || !(z || this.assignmentState == assignmentStatus)) {
            stamped = null;
        } else {
            stamped = new Stamped(this.scope, StartEntitlement.INSTANCE);
        }
        StartRequest startRequest = new StartRequest(stamped, z);
        Started started = new Started(startRequest);
        this.pendingStart = startRequest;
        if (z) {
            // Only the first start moves the session to Running with the start pending.
            this.captureState = captureStatus;
            this.assignmentState = assignmentStatus;
        }
        return started;
    }

    public final Stamped finishRequest(StartRequest startRequest, boolean z) {
        if (this.pendingStart != startRequest) {
            ConfigurationApi.throwIllegalState("Check failed.");
            return null;
        }
        // The pending start is cleared before the status check below.
        this.pendingStart = null;
        if (this.captureState != CaptureStatus.Running || this.assignmentState == AssignmentStatus.AwaitingAssignment) {
            ConfigurationApi.throwIllegalState("Check failed.");
            return null;
        }
        // A successful finish (z) while the start is still pending assignment marks the
        // entitlement consumed.
        if (z && this.assignmentState == AssignmentStatus.AssignedStartPending) {
            this.assignmentState = AssignmentStatus.StartEntitlementConsumed;
        }
        Stamped stamped = null;
        if (z) {
            stamped = startRequest.update;
        }
        if (stamped != null) {
            if (this.finished) {
                ConfigurationApi.throwIllegalState("Check failed.");
                return null;
            }
            // Delivering an entitlement marks the session finished; a second delivery fails the
            // check just above.
            this.finished = true;
        }
        // Success clears started, which canStop requires, while a failed finish sets it to true.
        this.started = !z;
        return stamped;
    }
}

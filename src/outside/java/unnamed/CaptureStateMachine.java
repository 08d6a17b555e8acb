/*
 * Tracks one capture pipeline through request ids, a revision counter and pending acquire, release
 * and resize actions, and decides the next step. A request is in flight while committedId differs
 * from latestId: commitId opens one from a new generation value, and applyDescriptorUpdate closes
 * it by copying committedId into latestId. planNext, tryBeginCapture, buildCaptureResult and the
 * state-update builders return objects stamped with the current revision and id. The matching
 * finish or apply method checks them against the machine before mutating, either by owner and
 * pending-action identity or by the object's matches method. Size reports flow through ownerState,
 * where recordSize and finishAcquire can set pendingAdvance for advanceRequestId to consume.
 */
package unnamed;

public final class CaptureStateMachine {

    /**
     * Sizing slot shared by recordSize, finishAcquire, canReuseCapture and buildCaptureResult: it
     * holds an owner key, a locked flag, a size reported before locking (pendingSize), the
     * committed size and the pendingAdvance flag.
     */
    public final TransitionSlot ownerState = new TransitionSlot();

    /**
     * Incremented by bumpRevision after state changes; planning methods copy it into what they
     * return.
     */
    public long revision;
    /**
     * Last id handed out; advanceRequestId and transferOwner raise it with Math.addExact, so
     * overflow throws instead of wrapping.
     */
    public long generation;
    /**
     * committedId is the request opened by commitId, and latestId catches up in
     * applyDescriptorUpdate; while they differ, planNext, tryFastPath and buildCaptureResult
     * decline and checkTransition blocks key changes.
     */
    public long committedId;
    public long latestId;

    public boolean prepared;
    public boolean closed;
    public boolean attached;
    /**
     * suspended makes tryBeginCapture answer BeginSuspended; commitId, transferOwner, applyBegin
     * and the apply methods clear it.
     */
    public boolean suspended;
    /**
     * While false, planNext proposes an AcquireAction before anything else.
     */
    public boolean acquireEnabled;

    public CaptureConfig committedConfig;
    public CaptureSpec captureSpec;
    public BufferLayout bufferLayout;
    public CaptureBinding activeCapture;
    /**
     * activeCapture counts only while this id equals latestId (see currentCapture).
     */
    public long activeCaptureId;

    /**
     * snapshot offers the staged descriptor; applyDescriptorUpdate makes it current only if the
     * update still holds this same staged object.
     */
    public CaptureDescriptor stagedDescriptor = new CaptureDescriptor(null, 255);
    public CaptureDescriptor currentDescriptor = new CaptureDescriptor(null, 255);
    /**
     * Scale mode of the last begun capture, compared by applyBegin to pick a transition.
     */
    public ScaleMode outputMode;

    public TransitionSlot currentOwner;
    /**
     * While one of these is set, planNext does not propose another action of that kind; the finish
     * methods clear them.
     */
    public AcquireAction pendingRequest;
    public ReleaseAction pendingRelease;
    public ResizeAction pendingResize;
    /**
     * Error recorded by applyConfigUpdate, with the request id in packedVelocity and the error in
     * orientation; it only counts while packedVelocity equals latestId.
     */
    public FlingState pendingFailure;

    /**
     * appliedFlag, resultId and lastErrorCode describe the last applied update; the update
     * builders compare them with latestFlag, latestId and the new error to decide whether anything
     * new must be reported.
     */
    public Boolean appliedFlag;
    public Boolean latestFlag;
    /**
     * Set by applyBegin and cleared by applyConfigUpdate; buildStateUpdate requires it and
     * snapshot prefers its spec.
     */
    public CaptureBinding lastCommitted;
    public long resultId;
    public CaptureError lastErrorCode;

    /**
     * Adopts a granted capture: takes its spec and flag, clears the last result and failure,
     * records the output mode and returns a BeginResult stamped with the revision after the bump.
     */
    public final BeginResult applyBegin(BeginGranted granted, boolean isSameMode) {
        if (!granted.matches(this)) {
            Failures.illegalState("Check failed.");
            return null;
        }
        CaptureBinding capture = granted.capture;
        captureSpec = capture.spec;
        appliedFlag = granted.flag;
        // With resultId reset, buildStateUpdate reports this capture once latestId is nonzero,
        // since 0 then differs from it.
        resultId = 0L;
        lastErrorCode = null;
        pendingFailure = null;
        lastCommitted = capture;

        CaptureConfig captureConfig = capture.config;
        ScaleMode newMode = captureConfig.outputMode;
        ScaleMode prevMode = outputMode;
        outputMode = newMode;
        suspended = false;

        bumpRevision();

        // isSameMode forces a ForcedTransition to the new mode; otherwise a change, e.g. Full to
        // Downscaled, yields ResizeTransition(Full, Downscaled), and the first begin (no previous
        // mode) or an unchanged mode yields NoTransition.
        Transition transition = isSameMode
                ? new ForcedTransition(newMode)
                : (prevMode != null && prevMode != newMode)
                        ? new ResizeTransition(prevMode, newMode)
                        : NoTransition.INSTANCE;

        return new BeginResult(this, revision, granted, transition);
    }

    public final void bumpRevision() {
        revision += 1L;
    }

    /**
     * True only when no request is in flight and both ids equal targetId.
     */
    public final boolean isSettledAt(long targetId) {
        return committedId == targetId && latestId == targetId;
    }

    public final CaptureBinding currentCapture() {
        CaptureBinding captureBinding = activeCapture;
        // A binding stored for an older request id is treated as absent.
        return (captureBinding == null || activeCaptureId != latestId) ? null : captureBinding;
    }

    /**
     * Reuse needs an existing, current, attached binding at a settled id, no pending release or
     * resize, a committed config matching the binding's, and the same buffer layout; on API 34 and
     * later the slot must also hold a committed size.
     */
    public final boolean canReuseCapture(CaptureBinding captureBinding, long targetId, int sdkInt) {
        CaptureConfig captureConfig = captureBinding.config;
        if (captureBinding.isNew || currentCapture() != captureBinding || !isSettledAt(targetId) || !attached || pendingRelease != null) {
            return false;
        }
        CaptureConfig committedConfig = this.committedConfig;
        return committedConfig != null && committedConfig.matches(captureConfig) && bufferLayout == captureConfig.bufferLayout && pendingResize == null && (sdkInt < 34 || ownerState.committedSize != null);
    }

    public final BeginOutcome tryBeginCapture(int sdkInt, TransitionSlot owner) {
        if (suspended) return BeginSuspended.INSTANCE;

        CaptureBinding active = currentCapture();
        // A grant needs the asking owner to already be currentOwner and report committed, so a new
        // owner must first go through checkTransition and transferOwner.
        if (active != null && currentOwner == owner && owner.isCommitted() && canReuseCapture(active, latestId, sdkInt)) {
            return new BeginGranted(this, revision, latestId, active, owner, latestFlag, sdkInt);
        }
        return BeginUnavailable.INSTANCE;
    }

    /**
     * Proposes at most one step, in priority order: acquire, release when the committed config
     * differs, then resize when the buffer layout differs.
     */
    public final CaptureAction planNext(boolean isClosing) {
        if (committedId == latestId) {
            FlingState pf = pendingFailure;
            // A failure recorded for latestId stops all planning until a new request clears it.
            if (pf == null || pf.packedVelocity != latestId) {
                CaptureBinding captureBinding = currentCapture();
                if (captureBinding != null) {
                    CaptureConfig newConfig = captureBinding.config;
                    // Nothing is proposed while closing or while an acquire is pending.
                    if (!isClosing && pendingRequest == null) {
                        if (!acquireEnabled) {
                            return new AcquireAction(this, revision, newConfig);
                        }
                        if (attached && !captureBinding.isNew && pendingRelease == null) {
                            CaptureConfig committedConfig = this.committedConfig;
                            // A missing or different committed config must be released first; the
                            // resize check is reached only once configs match.
                            if (committedConfig == null || !committedConfig.matches(newConfig)) {
                                return new ReleaseAction(this, revision, latestId, newConfig);
                            }
                            if (pendingResize == null) {
                                BufferLayout currentLayout = bufferLayout;
                                BufferLayout newLayout = newConfig.bufferLayout;
                                // ResizeSkipped means layouts already agree, distinct from
                                // NoAction, which is returned when nothing applies.
                                return (currentLayout != newLayout) ? new ResizeAction(this, revision, latestId, newLayout) : ResizeSkipped.INSTANCE;
                            }
                        }
                    }
                }
            }
        }
        return NoAction.INSTANCE;
    }

    /**
     * Completes the pending release: the token must belong to this machine and carry the exact
     * pending ReleaseAction; a null config ends it without changing committedConfig.
     */
    public final void finishRelease(OwnerToken token, CaptureConfig config) {
        if ((CaptureStateMachine) token.owner == this) {
            ReleaseAction current = this.pendingRelease;
            ReleaseAction release = (ReleaseAction) token.payload;
            if (current == release && (config == null || release.config == config)) {
                this.pendingRelease = null;
                if (config != null) {
                    this.committedConfig = config;
                }
                bumpRevision();
                return;
            }
        }
        Failures.illegalState("Check failed.");
    }

    /**
     * Completes the pending acquire and locks ownerState to key; returns true when a size reported
     * before the lock was promoted, in which case pendingAdvance is set for advanceRequestId.
     */
    public final boolean finishAcquire(OwnerToken token, CaptureConfig config, OwnerKey key) {
        CaptureStateMachine owner = (CaptureStateMachine) token.owner;
        boolean advanced = false;
        if (owner == this) {
            AcquireAction current = this.pendingRequest;
            AcquireAction request = (AcquireAction) token.payload;
            if (current == request && request.config == config) {
                TransitionSlot state = ownerState;
                // An already locked slot means a second acquire, reported as an illegal state.
                if (!state.locked) {
                    OwnerKey currentKey = (OwnerKey) state.owner;
                    if (currentKey != null && currentKey != key) {
                        Failures.illegalState("Check failed.");
                        return false;
                    }
                    Extent pendingSize = (Extent) state.pendingSize;
                    // A pending size can only exist before anything is committed, so both present
                    // is rejected.
                    if (pendingSize != null && state.committedSize != null) {
                        Failures.illegalState("Check failed.");
                        return false;
                    }
                    // The first acquirer claims the slot, unless recordSize already did.
                    if (currentKey == null) {
                        state.owner = key;
                    }
                    state.locked = true;
                    // a size reported before the lock becomes the committed size
                    if (pendingSize != null) {
                        state.pendingSize = null;
                        state.committedSize = pendingSize;
                        state.pendingAdvance = true;
                        advanced = true;
                    }
                    this.pendingRequest = null;
                    attached = true;
                    this.committedConfig = config;
                    bumpRevision();
                    return advanced;
                }
                Failures.illegalState("Check failed.");
                return false;
            }
        }
        Failures.illegalState("Check failed.");
        return false;
    }

    /**
     * Builds an error report for the current request, allowing only InvalidRequest,
     * CaptureUnavailable and ResourceExhausted.
     */
    public final StateUpdate withError(CaptureError error) {
        if (error != CaptureError.InvalidRequest && error != CaptureError.CaptureUnavailable && error != CaptureError.ResourceExhausted) {
            Failures.illegalArgument("Failed requirement.");
            return null;
        }
        CaptureSpec captureSpec = this.captureSpec;
        // Returns null when this exact error was already applied for latestId with the same flag,
        // so repeated calls do not duplicate reports.
        if (captureSpec != null && (resultId != latestId || lastErrorCode != error || !ArgumentChecker.areEqual(appliedFlag, latestFlag))) {
            return new StateUpdate(this, revision, latestId, currentDescriptor, captureSpec, latestFlag, error);
        }
        return null;
    }

    /**
     * Describes the in-flight request for applyDescriptorUpdate, or null when none is open.
     */
    public final DescriptorUpdate snapshot() {
        if (committedId == latestId) {
            return null;
        }

        CaptureBinding binding = lastCommitted;
        CaptureSpec captureSpec = binding != null ? binding.spec : this.captureSpec;

        TransitionSlot owner = currentOwner;
        CaptureError error = null;
        // A CaptureUnavailable failure is carried along only when the current owner slot has no
        // key.
        if (owner != null && owner.owner == null) {
            FlingState pendingFail = pendingFailure;
            CaptureError candidate = pendingFail != null ? (CaptureError) pendingFail.orientation : null;
            if (candidate == CaptureError.CaptureUnavailable) {
                error = candidate;
            }
        }

        CaptureDescriptor current = currentDescriptor;
        CaptureDescriptor staged = stagedDescriptor;

        return new DescriptorUpdate(current, staged, committedId, descriptorsEqual(current, staged), captureSpec, error);
    }

    /**
     * Compares crop and target with ArgumentChecker.areEqual and the other fields by identity.
     */
    public static boolean descriptorsEqual(CaptureDescriptor a, CaptureDescriptor b) {
        return a.kind == b.kind && ArgumentChecker.areEqual(a.crop, b.crop) && ArgumentChecker.areEqual(a.target, b.target) && a.rotation == b.rotation && a.mirror == b.mirror && a.colorSpace == b.colorSpace && a.stabilized == b.stabilized;
    }

    /**
     * Offers the current capture directly when idle, not new, on the expected buffer layout and
     * with no resize pending; otherwise null.
     */
    public final FastPath tryFastPath() {
        if (committedId != latestId) return null;
        CaptureBinding active = currentCapture();
        if (active == null) return null;
        if (!active.isNew && currentCapture() == active && bufferLayout == active.config.bufferLayout && pendingResize == null) {
            return new FastPath(this, revision, latestId, currentDescriptor, active);
        }
        return null;
    }

    /**
     * Decides whether owner may replace currentOwner and whether the buffer key changed.
     */
    public final CheckResult checkTransition(int sdkInt, TransitionSlot owner) {
        BufferSize newKey = (BufferSize) owner.owner;
        TransitionSlot current = currentOwner;
        if (owner == current) return AlreadyOwner.INSTANCE;
        // A Throwable stored in the slot's committedSize is returned as a FailedTransition.
        Throwable creation = (Throwable) owner.committedSize;
        if (creation != null) return new FailedTransition(creation);

        CaptureBinding lastCommitted = this.lastCommitted;
        boolean sameKey = false;
        if (current != null) {
            BufferSize oldKey = (BufferSize) current.owner;
            if (oldKey == null) {
                sameKey = newKey == null;
            } else if (newKey == null) {
                sameKey = false;
            } else if (sdkInt < 34 || ownerState.committedSize == null) {
                sameKey = oldKey.equals(newKey);
            } else {
                sameKey = oldKey.stride == newKey.stride;
            }
        }
        // A changed key counts only if there is a new key or an existing spec, so switching
        // between two keyless owners before any capture is not a change.
        boolean isDifferentKey = !sameKey && (newKey != null || captureSpec != null);

        // A key change must wait for the in-flight request to finish.
        if (isDifferentKey && committedId != latestId) return Blocked.INSTANCE;

        boolean isFirstCommitter = lastCommitted != null && current != null && current.isCommitted() && !owner.isCommitted();
        return new OwnerTransfer(owner, isDifferentKey, isFirstCommitter, lastCommitted != null, captureSpec);
    }

    /**
     * Installs check.owner as currentOwner; when bumpId is set, it also opens a new request from
     * generation + 1 and returns that id, otherwise it returns null.
     */
    public final Long transferOwner(OwnerTransfer check) {
        TransitionSlot current = currentOwner;
        TransitionSlot owner = check.owner;
        if (current == owner) {
            Failures.illegalState("Check failed.");
            return null;
        }
        Long ensuringLong = null;
        if (check.bumpId) {
            if (committedId != latestId) {
                Failures.illegalState("Check failed.");
                return null;
            }
            long nextGeneration = Math.addExact(generation, 1L);
            generation = nextGeneration;
            ensuringLong = nextGeneration;
        }
        if (ensuringLong != null) {
            // commitId re-checks that no request is in flight and that the id exceeds latestId.
            commitId(ensuringLong);
        }
        if (check.clearSuspend) {
            suspended = false;
        }
        currentOwner = owner;

        bumpRevision();
        return ensuringLong;
    }

    /**
     * Opens a request: targetId must be the current generation, larger than latestId, and no other
     * request may be open. For example, with generation 5 and both ids at 4, committing 5 leaves
     * committedId 5 and latestId 4 until applyDescriptorUpdate.
     */
    public final void commitId(long targetId) {
        if (targetId != generation || targetId <= latestId || committedId != latestId) {
            Failures.illegalState("Check failed.");
            return;
        }
        committedId = targetId;
        pendingFailure = null;
        suspended = false;
    }

    /**
     * Reports a measured size for key and commits it, keeps it pending, or ignores it, depending
     * on the slot's owner, lock and current size.
     */
    public final void recordSize(OwnerKey key, int width, int height) {
        Extent newExtent = new Extent(width, height);
        TransitionSlot state = ownerState;
        Extent committed = (Extent) state.committedSize;
        Object outcome;
        // An identical committed size changes nothing and bumps no revision.
        if (committed != null && committed.low == width && committed.high == height) {
            outcome = SizeSame.INSTANCE;
        } else if (committed != null) {
            outcome = new PendingSize(newExtent, false);
        } else {
            // An unowned slot is claimed by the reporting key before the ownership check, so that
            // check passes for the first reporter.
            OwnerKey ownerKey = (OwnerKey) state.owner;
            if (ownerKey == null) {
                state.owner = key;
            }
            if (ownerKey != null && ownerKey != key) {
                outcome = SizeBlocked.INSTANCE;
            } else if (!state.locked) {
                // remembered until the owner is locked
                state.pendingSize = newExtent;
                outcome = SizeUnchanged.INSTANCE;
            } else {
                // true marks a first commit onto an empty slot; the committed-size branch above
                // passes false.
                outcome = new PendingSize(newExtent, true);
            }
        }

        if (outcome.equals(SizeBlocked.INSTANCE))
            return;
        if (outcome.equals(SizeSame.INSTANCE))
            return;
        // The size was only stored as pending; the bump records that change for finishAcquire to
        // promote.
        if (outcome.equals(SizeUnchanged.INSTANCE)) {
            bumpRevision();
            return;
        }
        if (outcome instanceof PendingSize) {
            PendingSize pending = (PendingSize) outcome;
            Extent extent = pending.size;
            boolean replacing = pending.replace;
            boolean currentlyEmpty = state.committedSize == null;
            // Applies only if the slot's emptiness still matches how the outcome was computed;
            // committing sets pendingAdvance so advanceRequestId opens a request.
            if (currentlyEmpty == replacing) {
                state.committedSize = extent;
                state.pendingAdvance = true;
                bumpRevision();
                return;
            }
            Failures.illegalState("Check failed.");
            return;
        }
        Invariants.fail();
    }

    /**
     * Builds the next capture from the committed owner's buffer key and the current descriptor,
     * returning a status instead when not idle, already failed, already holding a current capture,
     * or missing geometry.
     */
    public final CaptureOutcome buildCaptureResult(int sdkInt) {
        if (committedId != latestId) {
            return NotIdle.INSTANCE;
        }

        FlingState pendingFinalize = this.pendingFailure;
        if (pendingFinalize != null && pendingFinalize.packedVelocity == latestId) {
            return AlreadyDone.INSTANCE;
        }

        if (currentCapture() != null) {
            return RequestPending.INSTANCE;
        }

        TransitionSlot owner = currentOwner;
        Geometry signal = null;
        if (owner != null) {
            // An owner that does not report committed is treated as absent.
            if (!owner.isCommitted()) {
                owner = null;
            }
            if (owner != null) {
                BufferSize size = (BufferSize) owner.owner;
                if (size != null) {
                    boolean physical = sdkInt >= 34;
                    TransitionSlot state = ownerState;
                    boolean isExact = physical && state.committedSize != null;

                    int width;
                    if (isExact) {
                        Extent extent = (Extent) state.committedSize;
                        width = extent != null ? extent.low : 0;
                    } else {
                        width = size.width;
                    }
                    int height;
                    if (isExact) {
                        Extent extent = (Extent) state.committedSize;
                        height = extent != null ? extent.high : 0;
                    } else {
                        height = size.height;
                    }
                    int stride = size.stride;
                    // exact is true below API 34, using the key's width and height, or when a
                    // committed size supplies them; it is false only on API 34 and later before
                    // any size is committed.
                    signal = new Geometry(width, height, stride, !physical || isExact);
                }
            }
        }

        if (signal == null) {
            return NotReady.INSTANCE;
        }

        CaptureDescriptor descriptor = currentDescriptor;
        int cWidth = signal.width;
        int cHeight = signal.height;
        int cStride = signal.stride;
        boolean isExact = signal.exact;
        ValueKind kind = descriptor.kind;
        ScaleMode scaleMode = ScaleMode.Full;

        Object resultContainer;
        build: {
            if (!isExact) {
                // whole-frame capture with a single-pixel placeholder output
                if (cWidth > 0 && cHeight > 0 && cStride > 0) {
                    // Arithmetic overflow maps to ResourceExhausted and any other exception to
                    // InternalFailure, as in the exact path below.
                    try {
                        Object defaultDescriptor = CaptureDescriptor.DEFAULT;
                        FixedTarget fixedTarget = new FixedTarget(1, 1, BoolKind.Stretch);
                        CaptureDescriptor singleDesc = new CaptureDescriptor(fixedTarget, 251);
                        FrameSize frameSize = new FrameSize(cWidth, cHeight, cStride);
                        ImageRect imageRect = new ImageRect(0, 0, cWidth, cHeight);
                        OutputSize outputSize = new OutputSize(1, 1);
                        CaptureConfig newConfig = new CaptureConfig(imageRect, Rotation.Degrees0, MirrorMode.None, ColorSpace.Color, cWidth, cHeight, cStride, scaleMode, cWidth, cHeight, new BufferLayout(1, 1, 4, 4));
                        CaptureSpec newSpec = new CaptureSpec(singleDesc, frameSize, imageRect, outputSize);
                        resultContainer = new CaptureBinding(newConfig, newSpec, true);
                    } catch (ArithmeticException e) {
                        resultContainer = new CaptureFailure(CaptureError.ResourceExhausted, e);
                    } catch (Exception e) {
                        resultContainer = new CaptureFailure(CaptureError.InternalFailure, e);
                    }
                } else {
                    resultContainer = new CaptureFailure(CaptureError.InvalidRequest, new IllegalArgumentException("capture geometry must be positive"));
                }
            } else if (cWidth > 0 && cHeight > 0 && cStride > 0) {
                Extent region;
                // Ordinal 0 takes the whole width, 1 the range [0, half) and 2 [half, width);
                // other kinds need width of at least 2. For a width of 1921 and half 960, ordinal
                // 2 gives 960..1921, which is 961 columns.
                if (cWidth > 0 && (kind == ValueKind.Full || cWidth >= 2)) {
                    int half = cWidth / 2;
                    int ordinal = kind.ordinal();
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal != 2) {
                                Invariants.fail();
                                return null;
                            }
                            region = new Extent(half, cWidth, (byte) 4);
                        } else {
                            region = new Extent(0, half, (byte) 4);
                        }
                    } else {
                        region = new Extent(0, cWidth, (byte) 4);
                    }
                } else {
                    region = null;
                }

                if (region == null) {
                    resultContainer = new CaptureFailure(CaptureError.InvalidRequest, new IllegalArgumentException("a half-region requires capture width of at least two"));
                } else {
                    CropRect crop = descriptor.crop;
                    int regionEnd = region.high;
                    int regionStart = region.low;
                    int regionWidth = regionEnd - regionStart;
                    int cropLeft = crop.left;
                    int cropRight;
                    int cropTop;
                    int cropBottom;
                    // Each inset must leave at least one column or row, e.g. a 960-wide region
                    // with left 10 needs right below 950, giving content widths from 1 to 950.
                    if (cropLeft < regionWidth && (cropRight = crop.right) < regionWidth - cropLeft && (cropTop = crop.top) < cHeight && (cropBottom = crop.bottom) < cHeight - cropTop) {
                        int left = regionStart + cropLeft;
                        int right = regionEnd - cropRight;
                        int bottom = cHeight - cropBottom;
                        int contentWidth = right - left;
                        int contentHeight = bottom - cropTop;
                        int orientedWidth;
                        int orientedHeight;
                        int ordinal = descriptor.rotation.ordinal();
                        // Odd rotation ordinals swap width and height before the output size is
                        // computed.
                        if (ordinal == 0 || ordinal == 2) {
                            orientedWidth = contentWidth;
                            orientedHeight = contentHeight;
                        } else if (ordinal == 1 || ordinal == 3) {
                            orientedWidth = contentHeight;
                            orientedHeight = contentWidth;
                        } else {
                            Invariants.fail();
                            return null;
                        }

                        OutputSize outputSize;
                        BufferLayout layout;
                        int outWidth;
                        int outHeight;
                        try {
                            outputSize = ProviderHolder.computeOutputSize(descriptor.target, orientedWidth, orientedHeight);
                            if (outputSize == null) {
                                resultContainer = new CaptureFailure(CaptureError.InvalidRequest, new IllegalArgumentException("output dimensions cannot be represented"));
                                break build;
                            }
                            int outputHeight = outputSize.height;
                            int outputWidth = outputSize.width;
                            if (outputWidth <= 0) {
                                throw new IllegalArgumentException("Failed requirement.");
                            }
                            if (outputHeight <= 0) {
                                throw new IllegalArgumentException("Failed requirement.");
                            }

                            // Four bytes per pixel: a 1920-wide output has 7680-byte rows, and
                            // 1080 rows need 8294400 bytes, both within the Int limit checked
                            // here.
                            long rowWidth = outputWidth;
                            long rowBytes = Math.multiplyExact(rowWidth, 4L);
                            if (rowBytes > 2147483647L) {
                                throw new ArithmeticException("RGBA row exceeds the addressable Int range");
                            }
                            long rowCount = outputHeight;
                            long carrierBytes = Math.multiplyExact(rowBytes, rowCount);
                            if (carrierBytes > 2147483647L) {
                                throw new ArithmeticException("RGBA carrier exceeds the addressable Int range");
                            }
                            layout = new BufferLayout(outputWidth, outputHeight, (int) rowBytes, (int) carrierBytes);
                            ScaledTarget scaledTarget = descriptor.target instanceof ScaledTarget ? (ScaledTarget) descriptor.target : null;
                            // Downscaling is considered only on API 32 and later for the
                            // full-width kind, the full crop and a ScaledTarget with a scale below
                            // 1.
                            if (sdkInt >= 32 && kind == ValueKind.Full && crop.equals(CropRect.FULL) && scaledTarget != null && scaledTarget.scale < 1.0) {
                                long captureWidth = cWidth;
                                long captureHeight = cHeight;
                                // greatest common divisor of the capture size
                                long gcd = captureWidth;
                                long remainder;
                                // Euclid's algorithm; 1920 by 1080 gives 120, so the aspect is 16
                                // by 9.
                                for (long divisor = captureHeight; divisor != 0L; divisor = remainder) {
                                    remainder = gcd % divisor;
                                    gcd = divisor;
                                }
                                long aspectWidth = captureWidth / gcd;
                                long aspectHeight = captureHeight / gcd;

                                int rotationOrdinal = descriptor.rotation.ordinal();
                                // For odd rotation ordinals the output size is swapped back to
                                // capture orientation before comparing with the capture aspect.
                                if (rotationOrdinal != 0) {
                                    if (rotationOrdinal != 1) {
                                        if (rotationOrdinal != 2) {
                                            if (rotationOrdinal != 3) {
                                                throw new UnmatchedBranchException();
                                            }
                                            long swapped = rowWidth;
                                            rowWidth = rowCount;
                                            rowCount = swapped;
                                        }
                                    } else {
                                        long swapped = rowWidth;
                                        rowWidth = rowCount;
                                        rowCount = swapped;
                                    }
                                }

                                // smallest aspect-preserving multiple that still covers the output
                                long scale = Math.min(gcd,
                                        Math.max(1L,
                                        Math.max(Math.addExact(rowWidth / aspectWidth, rowWidth % aspectWidth == 0L ? 0L : 1L),
                                                Math.addExact(rowCount / aspectHeight, rowCount % aspectHeight == 0L ? 0L : 1L))));
                                // The scale is the larger ceiling of output over aspect, clamped
                                // to 1..gcd. A 1920 by 1080 capture with a 1000 by 540 output
                                // gives ceil(1000/16) = 63 and ceil(540/9) = 60, so 63 and a 1008
                                // by 567 request; reaching gcd keeps the full capture size.
                                if (scale < gcd) {
                                    long requestedWidth = Math.multiplyExact(aspectWidth, scale);
                                    long requestedHeight = Math.multiplyExact(aspectHeight, scale);
                                    if (1L > requestedWidth || requestedWidth >= 2147483648L || 1L > requestedHeight || requestedHeight >= 2147483648L) {
                                        throw new ArithmeticException("positive dimension does not fit Int");
                                    }
                                    scaleMode = ScaleMode.Downscaled;
                                    outHeight = (int) requestedHeight;
                                    outWidth = (int) requestedWidth;
                                } else {
                                    outHeight = cHeight;
                                    outWidth = cWidth;
                                }
                            } else {
                                outHeight = cHeight;
                                outWidth = cWidth;
                            }
                        } catch (ArithmeticException e) {
                            // Any overflow in sizing is reported as ResourceExhausted with a fixed
                            // message replacing the original exception.
                            resultContainer = new CaptureFailure(CaptureError.ResourceExhausted, new ArithmeticException("capture dimensions exceed the supported arithmetic range"));
                            break build;
                        }

                        try {
                            FrameSize frameSize = new FrameSize(cWidth, cHeight, cStride);
                            ImageRect contentRect = new ImageRect(left, cropTop, right, bottom);
                            CaptureConfig newConfig = new CaptureConfig(contentRect, descriptor.rotation, descriptor.mirror, descriptor.colorSpace, cWidth, cHeight, cStride, scaleMode, outWidth, outHeight, layout);
                            CaptureSpec newSpec = new CaptureSpec(descriptor, frameSize, contentRect, outputSize);
                            resultContainer = new CaptureBinding(newConfig, newSpec, false);
                        } catch (ArithmeticException e) {
                            resultContainer = new CaptureFailure(CaptureError.ResourceExhausted, e);
                        } catch (Exception e) {
                            resultContainer = new CaptureFailure(CaptureError.InternalFailure, e);
                        }
                    } else {
                        resultContainer = new CaptureFailure(CaptureError.InvalidRequest, new IllegalArgumentException("crop leaves no capture content"));
                    }
                }
            } else {
                resultContainer = new CaptureFailure(CaptureError.InvalidRequest, new IllegalArgumentException("capture geometry must be positive"));
            }
        }

        CaptureOutcome output;
        if (resultContainer instanceof CaptureFailure) {
            CaptureFailure failure = (CaptureFailure) resultContainer;
            long ownerRevision = revision;
            long latest = latestId;
            CaptureError failureCode = failure.error;
            Exception exception = failure.cause;
            output = new FailedCapture(this, ownerRevision, latest, failureCode, exception);
        } else if (resultContainer instanceof CaptureBinding) {
            CaptureBinding activeCaptureBinding = activeCapture;
            long ownerRevision = revision;
            long latest = latestId;
            CaptureBinding commit = (CaptureBinding) resultContainer;
            // Flags a result computed while suspended whose config differs from the active
            // capture's.
            boolean measurementInvalid = suspended && activeCaptureBinding != null && !activeCaptureBinding.config.matches(commit.config);
            output = new SuccessfulCapture(this, ownerRevision, latest, commit, measurementInvalid);
        } else {
            Invariants.fail();
            return null;
        }
        return output;
    }

    /**
     * Reports a changed flag for the current spec while not suspended, attaching an error only
     * when a failure is recorded for latestId.
     */
    public final StateUpdate refreshStateUpdate() {
        CaptureSpec captureSpec = this.captureSpec;
        CaptureError error = null;
        StateUpdate update = null;
        if (captureSpec != null && !suspended && !ArgumentChecker.areEqual(appliedFlag, latestFlag)) {
            FlingState failure = pendingFailure;
            if (failure != null) {
                if (failure.packedVelocity != latestId) {
                    failure = null;
                }
                if (failure != null) {
                    error = (CaptureError) failure.orientation;
                }
            }
            update = new StateUpdate(this, revision, latestId, currentDescriptor, captureSpec, latestFlag, error);
        }
        return update;
    }

    /**
     * Reports the begun capture's spec without an error once its result, error or flag differs
     * from what was applied, unless a failure is already recorded for latestId.
     */
    public final StateUpdate buildStateUpdate() {
        CaptureBinding captureBinding = lastCommitted;
        if (captureBinding != null) {
            CaptureSpec commitSpec = captureBinding.spec;
            FlingState flingResult = pendingFailure;
            if (flingResult == null || flingResult.packedVelocity != latestId) {
                if (resultId != latestId || lastErrorCode != null || !ArgumentChecker.areEqual(appliedFlag, latestFlag)) {
                    return new StateUpdate(this, revision, latestId, currentDescriptor, commitSpec, latestFlag, null);
                }
                return null;
            }
            return null;
        }
        return null;
    }

    /**
     * Closes the in-flight request: the update must name committedId and the same staged
     * descriptor object, after which latestId equals committedId and the staged descriptor becomes
     * current.
     */
    public final StateUpdate applyDescriptorUpdate(DescriptorUpdate update) {
        long requestId = update.id;
        CaptureDescriptor staged = (CaptureDescriptor) update.staged;
        if (requestId != committedId || staged != stagedDescriptor) {
            Failures.illegalState("Check failed.");
            return null;
        }
        pendingFailure = null;
        suspended = false;
        latestId = requestId;
        currentDescriptor = staged;
        bumpRevision();
        CaptureSpec spec = (CaptureSpec) update.spec;
        if (spec != null) {
            return new StateUpdate(this, revision, latestId, currentDescriptor, spec, latestFlag, (CaptureError) update.error);
        }
        return null;
    }

    /**
     * Records the applied update as the latest result; a non-null error becomes pendingFailure for
     * that id, which blocks planNext and buildCaptureResult for the same id.
     */
    public final void applyConfigUpdate(StateUpdate update) {
        long id = update.id;
        CaptureError error = update.error;
        if (!update.matches(this)) {
            Failures.illegalState("Check failed.");
            return;
        }

        FlingState failure = null;
        if (error != null) {
            failure = new FlingState();
            failure.packedVelocity = id;
            failure.orientation = error;
        }
        suspended = false;
        lastCommitted = null;
        appliedFlag = update.flag;
        resultId = id;
        lastErrorCode = error;
        pendingFailure = failure;
        bumpRevision();
    }

    public final boolean isSuspendedAt(long baselineId) {
        return suspended && isSettledAt(baselineId);
    }

    /**
     * Consumes pendingAdvance by opening a request from generation + 1 and returns its id; calling
     * it without the flag set is an illegal state.
     */
    public final long advanceRequestId() {
        TransitionSlot state = ownerState;
        if (state.pendingAdvance) {
            long workingGeneration = Math.addExact(generation, 1L);
            generation = workingGeneration;
            state.pendingAdvance = false;
            commitId(workingGeneration);
            bumpRevision();
            return workingGeneration;
        }
        Failures.illegalState("Check failed.");
        return 0L;
    }

    /**
     * Completes the pending resize; on failure the layout is cleared, so it differs from any
     * non-null config layout and planNext proposes a resize again.
     */
    public final void finishResize(OwnerToken token, boolean attachOutcome) {
        if (token.owner == this) {
            ResizeAction action = pendingResize;
            if (action == token.payload) {
                if (action != null) {
                    pendingResize = null;
                    BufferLayout layout = action.layout;
                    bufferLayout = attachOutcome ? layout : null;
                    bumpRevision();
                    return;
                }
                Failures.illegalState("Required value was null.");
                return;
            }
        }
        Failures.illegalState("Check failed.");
    }
}

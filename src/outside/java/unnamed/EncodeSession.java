/*
 * Manages one JPEG encode pipeline. submit prepares or reuses a pending source buffer and decoded
 * bitmap for an owner, and encodeFrame turns that held request into a runner and hands it to a
 * task dispatcher. Every shown access to the session's mutable fields happens under one monitor,
 * while allocation, decoding and dispatch run outside it. An encode request may run only while it
 * is the active key: admission consumes the key, and releaseRunner puts it back when dispatch does
 * not take the runner, so the later complete call still matches. complete clears the key, and once
 * the session is closing, retire dispatches a retirement task.
 */
package unnamed;

import android.graphics.Bitmap;

import io.screenstream.capture.internal.encoding.NativeJpegProcess;

import java.nio.Buffer;
import java.nio.ByteBuffer;

/**
 * JPEG encoding session. Holds one decoded source ({@link PendingRequest}) together with its owner and
 * decoder, and admits at most one encode at a time through {@link #executor}.
 */
public final class EncodeSession {
    /** True once the owner requested close; final cleanup waits for the active encode. */
    public boolean closing;
    /** Active runner or retirement task; created and cleared under {@link #lock}. */
    public RetirementHandle retirement;
    /** Held decoded state. Replaced by {@link #submit}. */
    public PendingRequest pendingRequest;
    /** Owner that submitted the current pending request. */
    public RequestOwner owner;
    /** Decoder shared by all requests of this session. */
    public DecoderHandle decoder;
    /** Encode identity that may start the next encode. */
    public EncodeRequest activeKey;
    public final Scope scope;
    /**
     * Shared by source resolution in submit, by the native buffer holder, and by the JPEG runner
     * built in encodeFrame.
     */
    public final BitmapPool pool;
    /** Guards the mutable fields above. */
    public final Object lock;
    /**
     * Runs encode runners and retirement tasks. Each dispatch passes a run entry and a release
     * callback, and its result decides whether the caller must undo its own bookkeeping.
     */
    public final TaskDispatcher executor;

    public EncodeSession(Invariants dispatcherConfig, Scope scope, BitmapPool pool) {
        this.scope = scope;
        this.pool = pool;
        lock = new Object();
        this.executor = new TaskDispatcher(dispatcherConfig);
    }

    /**
     * Builds the failure reported for request. The given code is kept only when the request's
     * session claims back this very request. Any other claim result, or an exception from claim,
     * downgrades the code to InternalFailure. The original error is preferred as the cause, over
     * FallbackFailure or the claim exception.
     */
    public static FailedResult failureResult(EncodeRequest request, Throwable error, FailureCode code) {
        FailureCode internal = FailureCode.InternalFailure;
        try {
            if (request.session.claim(request) == request) {
                return new FailedResult(code, error);
            }
            return new FailedResult(internal, error == null ? FallbackFailure.INSTANCE : error);
        } catch (Exception claimError) {
            return new FailedResult(internal, error == null ? claimError : error);
        }
    }

    /**
     * Recycles the bitmap state of {@code pending} and checks its buffer. Returns the first error found, or
     * null when both are clean.
     */
    public static Throwable resolveError(PendingRequest pending) {
        Object outcome = NoError.INSTANCE;
        BitmapState state = (BitmapState) pending.bitmapState;
        Exception error = null;
        if (state != null) {
            boolean recycled;
            // Recycling is attempted only while the source buffer is filled and the state is not
            // yet marked recycled. If either condition fails, the outcome is an error with no
            // cause, which is reported as FallbackFailure.
            if (((BufferHandle) pending.source).buffer().isFilled() && !(recycled = state.recycled)) {
                Object stepOutcome;
                recycle: {
                    if (recycled) {
                        stepOutcome = new ErrorOutcome(null);
                    } else {
                        Bitmap bitmap = state.bitmap;
                        if (bitmap != null) {
                            // The recycling flag is set before the first attempt, so a failed
                            // attempt is never retried. For example, if recycle throws,
                            // state.error keeps the exception, and the next call with the same
                            // state reports that same exception.
                            if (state.recycling) {
                                stepOutcome = new ErrorOutcome(state.error);
                            } else {
                                state.recycling = true;
                                try {
                                    bitmap.recycle();
                                    if (!bitmap.isRecycled()) {
                                        // A recycle call that returns without isRecycled turning
                                        // true is treated as a failure and remembered like a
                                        // thrown one.
                                        IllegalStateException notRecycled = (IllegalStateException) (state.error = new IllegalStateException("Bitmap.recycle returned without recycled evidence"));
                                        stepOutcome = new ErrorOutcome(notRecycled);
                                        break recycle;
                                    }
                                } catch (Exception recycleError) {
                                    state.error = recycleError;
                                    stepOutcome = new ErrorOutcome(recycleError);
                                    break recycle;
                                }
                                // These references are cleared only after a confirmed recycle; on
                                // failure they stay set alongside the stored error.
                                state.bitmap = null;
                                state.pixels = null;
                                state.extra = null;
                                stepOutcome = outcome;
                            }
                        } else {
                            stepOutcome = outcome;
                        }
                    }
                }
                // Only a clean step detaches the state from the request. On error the state stays
                // attached, so the same failure is reported again later.
                if (stepOutcome.equals(outcome)) {
                    pending.bitmapState = null;
                } else {
                    if (!(stepOutcome instanceof ErrorOutcome)) {
                        Invariants.fail();
                        return null;
                    }
                    outcome = stepOutcome;
                }
            } else {
                outcome = new ErrorOutcome(null);
            }
        }
        NoError none = NoError.INSTANCE;
        // A bitmap error returns before the buffer is touched, so the buffer is resolved only once
        // no bitmap state remains.
        if (!outcome.equals(none)) {
            if (outcome instanceof ErrorOutcome) {
                Exception stored = ((ErrorOutcome) outcome).error;
                return stored == null ? FallbackFailure.INSTANCE : stored;
            }
            Invariants.fail();
            return null;
        }
        ResolveOutcome bufferOutcome;
        // At this point bitmapState is always null, because the earlier branch either detached it
        // or returned. isFilled is checked again under the holder's monitor, which catches a
        // change made between the unlocked check and taking the lock; in that case the holder's
        // stored error is reported.
        if ((BitmapState) pending.bitmapState == null && ((BufferHandle) pending.source).buffer().isFilled()) {
            BufferHolder holder = ((BufferHandle) pending.source).buffer();
            synchronized (holder) {
                if (!holder.isFilled()) {
                    bufferOutcome = new ErrorOutcome(holder.error);
                } else {
                    bufferOutcome = holder.resolve();
                }
            }
        } else {
            // Reached when the buffer reports unfilled; with no cause, this ends as
            // FallbackFailure.
            bufferOutcome = new ErrorOutcome(null);
        }
        if (!bufferOutcome.equals(none)) {
            if (!(bufferOutcome instanceof ErrorOutcome)) {
                Invariants.fail();
                return null;
            }
            error = ((ErrorOutcome) bufferOutcome).error;
            if (error == null) {
                error = FallbackFailure.INSTANCE;
            }
        }
        return error;
    }

    /**
     * Chooses the error to report for a runner. A non-null fallback always wins. Otherwise the
     * runner's own error comes first, then its exported failure (read only when hasNext is true),
     * else null. If reading the runner throws, that exception is returned when no fallback was
     * given.
     */
    public static Throwable extractError(BaseHolder runner, Throwable fallback) {
        Exception primaryError;
        Exception exported;
        try {
            primaryError = runner.getError();
            exported = runner.hasNext() ? runner.getFailure() : null;
        } catch (Exception error) {
            return fallback == null ? error : fallback;
        }
        if (fallback == null) {
            if (primaryError != null) {
                return primaryError;
            }
            return exported;
        }
        return fallback;
    }

    /**
     * Reports an InternalFailure carrying the error chosen by extractError, or the given error.
     * The cause can still be null when neither the runner nor the caller supplied one.
     */
    public final BaseEncodeOutcome completeWithRunnerError(EncodeRequest request, BaseHolder runner, Exception error) {
        Throwable runnerError = extractError(runner, error);
        Throwable finalError = runnerError != null ? runnerError : error;
        return complete(request, new FailedResult(FailureCode.InternalFailure, finalError));
    }

    /**
     * Finishes request only if it still holds the active key; otherwise the supplied result is
     * discarded and an InternalFailure without cause is returned. The key is cleared under the
     * lock, and retire runs after the lock is released, so the retirement dispatch happens outside
     * the monitor.
     */
    public final BaseEncodeOutcome complete(EncodeRequest request, BaseEncodeOutcome result) {
        boolean closingNow;
        synchronized (lock) {
            if (activeKey != request) {
                return new FailedResult(FailureCode.InternalFailure, null);
            }
            activeKey = null;
            closingNow = this.closing;
        }
        if (closingNow) {
            retire();
        }
        return result;
    }

    /** Decodes the bitmap state of {@code pending} in place. */
    public final SubmitResult reuseRequest(PendingRequest pending) {
        BufferHandle source = (BufferHandle) pending.source;
        // Decoding in place needs a source that is not a DirectBufferHandle, no bitmap state yet,
        // and a filled buffer. Any other input fails the check and returns null.
        if (source instanceof DirectBufferHandle || (BitmapState) pending.bitmapState != null || !source.buffer().isFilled()) {
            Checks.fail("Check failed.");
            return null;
        }
        DecodeSpec spec = (DecodeSpec) pending.spec;
        BitmapState initial = new BitmapState(spec);
        BufferHandle recheck = (BufferHandle) pending.source;
        // The same conditions and the spec identity are checked again after the initial state is
        // built. The result is then attached only to a request that still matches what the state
        // was built from.
        if (recheck instanceof DirectBufferHandle || (BitmapState) pending.bitmapState != null || !recheck.buffer().isFilled()) {
            Checks.fail("Check failed.");
            return null;
        }
        if (spec != (DecodeSpec) pending.spec) {
            Checks.fail("Check failed.");
            return null;
        }
        // The step yields either a success carrying a state or a failure carrying a code, an error
        // and possibly a partial state. Any other result fails the invariant check.
        StepResult step = BitmapState.step(initial);
        if (step instanceof StepSuccess) {
            BitmapState state = ((StepSuccess) step).state;
            // A success state is attached only if it is usable and the request is still state-free
            // and not a DirectBufferHandle.
            if (!((BufferHandle) pending.source instanceof DirectBufferHandle) && (BitmapState) pending.bitmapState == null && state.isUsable()) {
                pending.bitmapState = state;
                return SubmitAccepted.INSTANCE;
            }
            Checks.fail("Check failed.");
            return null;
        }
        if (step instanceof StepFailure) {
            StepFailure failure = (StepFailure) step;
            BitmapState partial = failure.state;
            // A partial state is attached so that a later resolveError can recycle its bitmap.
            // Attaching over an existing state fails the check instead.
            if (partial != null) {
                if ((BitmapState) pending.bitmapState != null) {
                    Checks.fail("Check failed.");
                    return null;
                }
                pending.bitmapState = partial;
            }
            // The failed request becomes the held one, with owner left as it was.
            synchronized (this.lock) {
                this.pendingRequest = pending;
            }
            return new SubmitRejected(failure.code, failure.error);
        }
        Invariants.fail();
        return null;
    }

    /** Encodes the held {@link PendingRequest} at {@code quality}. Only the current {@link #activeKey} may run. */
    public final BaseEncodeOutcome encodeFrame(EncodeRequest request, int quality) {
        PendingRequest pending;
        synchronized (this.lock) {
            // The pending request and the decoder are read in separate lock sections. If either is
            // missing, the encode ends with an InternalFailure built by failureResult.
            pending = this.pendingRequest;
        }
        if (pending == null) {
            return complete(request, failureResult(request, null, FailureCode.InternalFailure));
        }
        DecoderHandle sessionDecoder;
        synchronized (this.lock) {
            sessionDecoder = this.decoder;
        }
        if (sessionDecoder == null) {
            return complete(request, failureResult(request, null, FailureCode.InternalFailure));
        }
        BufferHandle handle = (BufferHandle) pending.source;
        if (handle != null) {
            BaseHolder runner;
            built: {
                noRunner: {
                    // Direct sources get a SegmentStore destination and a JpegEncodeRequest. The
                    // request must be cacheable, its session must be the same object as the direct
                    // buffer, and quality must lie within the configured limits inclusive. For
                    // example, with limits 10 to 90, quality 90 passes and 91 leaves runner null.
                    if (handle instanceof DirectBufferHandle) {
                        SegmentStore destination;
                        try {
                            destination = new SegmentStore();
                        } catch (OutOfMemoryError outOfMemory) {
                            // A failed destination allocation is reported as ResourceExhausted
                            // rather than InternalFailure.
                            return complete(request, failureResult(request, outOfMemory, FailureCode.ResourceExhausted));
                        }
                        try {
                            BitmapPool bitmapPool = this.pool;
                            request.getClass();
                            BufferHandle current = (BufferHandle) pending.source;
                            DirectBufferHandle direct = current instanceof DirectBufferHandle ? (DirectBufferHandle) current : null;
                            if (direct == null || !pending.cacheable || request.session != direct.buffer) {
                                break noRunner;
                            }
                            QualityLimits limits = AppModule.encoding;
                            int min = limits.minQuality;
                            if (quality > limits.maxQuality || min > quality) {
                                break noRunner;
                            }
                            runner = new JpegEncodeRequest(pending, request, destination, quality, sessionDecoder, bitmapPool);
                            break built;
                        } catch (Exception error) {
                            return complete(request, failureResult(request, error, FailureCode.InternalFailure));
                        }
                    }
                    // Heap sources get a ScratchBuffer and a StreamEncodeRequest under the same
                    // cacheable, session-identity and quality-range conditions; any other handle
                    // type fails the invariant check.
                    if (!(handle instanceof HeapBufferHandle)) {
                        Invariants.fail();
                        return null;
                    }
                    ScratchBuffer scratch;
                    try {
                        scratch = new ScratchBuffer();
                    } catch (OutOfMemoryError outOfMemory) {
                        return complete(request, failureResult(request, outOfMemory, FailureCode.ResourceExhausted));
                    }
                    try {
                        request.getClass();
                        if (pending.cacheable) {
                            BufferHandle current = (BufferHandle) pending.source;
                            if (!(current instanceof DirectBufferHandle)) {
                                QualityLimits limits = AppModule.encoding;
                                int min = limits.minQuality;
                                if (quality <= limits.maxQuality && min <= quality && request.session == current.buffer()) {
                                    runner = new StreamEncodeRequest(pending, request, scratch, quality);
                                    break built;
                                }
                            }
                        }
                    } catch (Exception error) {
                        return complete(request, failureResult(request, error, FailureCode.InternalFailure));
                    }
                }
                // Any failed condition in either branch lands here and is reported as
                // InternalFailure without cause.
                runner = null;
            }
            if (runner == null) {
                return complete(request, failureResult(request, null, FailureCode.InternalFailure));
            }
            boolean closed;
            EncodeRunner admitted;
            try {
                synchronized (this.lock) {
                    if (this.closing) {
                        closed = true;
                        admitted = null;
                    } else {
                        RetirementHandle current = this.retirement;
                        closed = false;
                        // Admission needs an empty retirement slot and this request as the active
                        // key. The key is consumed and the runner takes the slot, which makes
                        // retire and other admissions see the session as busy until the slot is
                        // cleared.
                        if (current == null && activeKey == request) {
                            admitted = new EncodeRunner(this, runner);
                            activeKey = null;
                            this.retirement = admitted;
                        } else {
                            admitted = null;
                        }
                    }
                }
            } catch (Exception error) {
                return completeWithRunnerError(request, runner, error);
            }
            if (admitted == null) {
                // While closing, the built runner is not dispatched. Any error it already reports
                // decides between success and failure, and complete, still finding this request as
                // the key, clears it and starts retirement.
                if (closed) {
                    Throwable encodeError = extractError(runner, null);
                    return complete(request, encodeError == null ? SuccessOutcome.INSTANCE : new FailedResult(FailureCode.InternalFailure, encodeError));
                }
                // Not closing but not admitted: if this request still holds the key, complete
                // clears it and reports the runner's error; a mismatched key makes complete return
                // its own causeless InternalFailure.
                return completeWithRunnerError(request, runner, null);
            }
            boolean started;
            try {
                // runInternal releases the slot and restores the key whenever dispatch does not
                // take the runner, so the complete calls below still match this request.
                started = runInternal(admitted, request);
            } catch (Exception error) {
                return completeWithRunnerError(request, runner, error);
            }
            if (started) {
                // This method does not call complete once the runner has been dispatched.
                return DoneOutcome.INSTANCE;
            }
            return completeWithRunnerError(request, runner, null);
        }
        Invariants.fail();
        return null;
    }

    /**
     * Submits {@code spec} for {@code owner}. The held request is reused when the same owner submits a
     * matching spec; otherwise it is released and a new buffer is prepared.
     */
    public final SubmitResult submit(DecodeSpec spec, RequestOwner owner) {
        PendingRequest current;
        synchronized (this.lock) {
            current = this.pendingRequest;
        }
        if (current != null) {
            boolean sameOwner;
            synchronized (this.lock) {
                sameOwner = this.owner == owner;
            }
            if (sameOwner) {
                // Fast path: the held request is reused untouched when it is cacheable and ready
                // and its spec matches.
                if (current.cacheable && current.isReady() && ((DecodeSpec) current.spec).matches(spec)) {
                    return SubmitAccepted.INSTANCE;
                }
                if (current.cacheable) {
                    BufferHandle source = (BufferHandle) current.source;
                    // A matching request that is not a DirectBufferHandle, with a filled buffer
                    // but no bitmap state yet, is decoded in place instead of being replaced.
                    if (!(source instanceof DirectBufferHandle) && (BitmapState) current.bitmapState == null && source.buffer().isFilled() && ((DecodeSpec) current.spec).matches(spec)) {
                        return reuseRequest(current);
                    }
                }
            }
        }
        if (current != null) {
            // The old request is released before a new one is built. If its bitmap or buffer
            // reports an error, it stays held and the submit is rejected with that error.
            Throwable reason = resolveError(current);
            if (reason != null) {
                return new SubmitRejected(FailureCode.InternalFailure, reason);
            }
            synchronized (this.lock) {
                // The request is cleared only if no other call replaced it since it was read.
                if (this.pendingRequest == current) {
                    this.pendingRequest = null;
                    this.owner = null;
                }
            }
        }
        DecoderHandle currentDecoder;
        synchronized (this.lock) {
            currentDecoder = this.decoder;
        }
        // Source resolution runs outside the lock. A decoder it returns is adopted, and once set,
        // the session's decoder may not change to another instance.
        SourceResolution resolution = FlowOps.resolveSource(owner, currentDecoder, this.pool);
        synchronized (this.lock) {
            DecoderHandle resolvedDecoder = resolution.decoder();
            if (resolvedDecoder != null) {
                DecoderHandle held = this.decoder;
                if (held != null && held != resolvedDecoder) {
                    throw new IllegalStateException("Check failed.");
                }
                this.decoder = resolvedDecoder;
            }
        }
        boolean isError = resolution instanceof SourceError;
        SourceError sourceError = isError ? (SourceError) resolution : null;
        if (sourceError != null) {
            return new SubmitRejected(FailureCode.InternalFailure, sourceError.error);
        }
        Object prepared;
        // Native sources allocate spec.byteSize bytes through the native library. The decoder kind
        // then picks the handle type: ordinal 0 gives a DirectBufferHandle, and 1 gives a
        // HeapBufferHandle.
        if (resolution instanceof NativeSource) {
            NativeSource nativeSource = (NativeSource) resolution;
            BitmapPool bitmapPool = this.pool;
            BufferHolder holder = new BufferHolder(spec, bitmapPool);
            DecoderHandle nativeDecoder = nativeSource.decoder;
            // A holder may be bootstrapped only once; the flag is set before allocation, so a
            // repeated bootstrap fails the check.
            if (holder.bootstrapped) {
                Checks.fail("Check failed.");
                return null;
            }
            holder.bootstrapped = true;
            Object bootstrap;
            allocate: {
                ByteBuffer buffer;
                try {
                    long size = spec.byteSize;
                    BitmapPool.ensureNativeLoaded();
                    buffer = NativeJpegProcess.a(size);
                } catch (OutOfMemoryError outOfMemory) {
                    // On allocation failure the holder is released and the failure carries no
                    // holder, so no partial request is kept. OutOfMemoryError maps to
                    // ResourceExhausted, and any other exception maps to InternalFailure.
                    holder.release();
                    bootstrap = new NativeBootstrapFailure(FailureCode.ResourceExhausted, outOfMemory, null);
                    break allocate;
                } catch (Exception error) {
                    holder.release();
                    bootstrap = new NativeBootstrapFailure(FailureCode.InternalFailure, error, null);
                    break allocate;
                }
                buffer.getClass();
                holder.buffer = buffer;
                holder.state = BufferState.Idle;
                Exception error;
                try {
                    ((Buffer) buffer).clear();
                    // clear resets position and limit before the capacity check. A buffer smaller
                    // than spec.byteSize, or a failing clear, leaves the holder attached to the
                    // failure, so it is kept as a partial request.
                    if (!BufferChecks.hasCapacity(buffer, spec.byteSize)) {
                        throw new IllegalStateException("Check failed.");
                    }
                    error = null;
                } catch (Exception clearError) {
                    error = clearError;
                }
                if (error == null) {
                    bootstrap = new NativeBootstrapSuccess(holder);
                } else {
                    bootstrap = new NativeBootstrapFailure(FailureCode.InternalFailure, error, holder);
                }
            }
            if (bootstrap instanceof NativeBootstrapSuccess) {
                int ordinal = ((DecoderKind) nativeDecoder.kind).ordinal();
                BufferHandle bufferHandle;
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        Invariants.fail();
                        return null;
                    }
                    bufferHandle = new HeapBufferHandle(((NativeBootstrapSuccess) bootstrap).holder);
                } else {
                    bufferHandle = new DirectBufferHandle(((NativeBootstrapSuccess) bootstrap).holder);
                }
                // Fresh requests are cacheable; partial ones built from failures are not. That
                // keeps partial requests out of both reuse paths in submit and out of encodeFrame.
                prepared = new PreparedSource(new PendingRequest(spec, bufferHandle, true));
            } else {
                if (!(bootstrap instanceof NativeBootstrapFailure)) {
                    Invariants.fail();
                    return null;
                }
                NativeBootstrapFailure failure = (NativeBootstrapFailure) bootstrap;
                BufferHolder partial = failure.holder;
                PendingRequest partialRequest;
                if (partial != null) {
                    int ordinal = ((DecoderKind) nativeDecoder.kind).ordinal();
                    BufferHandle bufferHandle;
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            Invariants.fail();
                            return null;
                        }
                        bufferHandle = new HeapBufferHandle(partial);
                    } else {
                        bufferHandle = new DirectBufferHandle(partial);
                    }
                    partialRequest = new PendingRequest(spec, bufferHandle, false);
                } else {
                    partialRequest = null;
                }
                prepared = new PrepareFailure(failure.code, failure.error, partialRequest);
            }
        } else {
            // Wrapped sources use a direct ByteBuffer of spec.byteSize bytes and are wrapped as
            // HeapBufferHandle whatever the decoder kind.
            if (!(resolution instanceof SourceWrapper)) {
                if (isError) {
                    Checks.fail("handled above");
                    return null;
                }
                Invariants.fail();
                return null;
            }
            BufferHolder holder = new BufferHolder(spec);
            if (holder.bootstrapped) {
                Checks.fail("Check failed.");
                return null;
            }
            holder.bootstrapped = true;
            Object bootstrap;
            allocate: {
                ByteBuffer buffer;
                try {
                    buffer = ByteBuffer.allocateDirect(spec.byteSize);
                    buffer.getClass();
                } catch (OutOfMemoryError outOfMemory) {
                    holder.release();
                    bootstrap = new BufferBootstrapFailure(FailureCode.ResourceExhausted, outOfMemory, null);
                    break allocate;
                } catch (Exception error) {
                    holder.release();
                    bootstrap = new BufferBootstrapFailure(FailureCode.InternalFailure, error, null);
                    break allocate;
                }
                holder.buffer = buffer;
                holder.state = BufferState.Idle;
                try {
                    ((Buffer) buffer).clear();
                    if (!BufferChecks.hasCapacity(buffer, spec.byteSize)) {
                        throw new IllegalStateException("Check failed.");
                    }
                } catch (Exception error) {
                    // A failed clear or capacity check keeps the allocated holder in the failure;
                    // allocation errors do not.
                    bootstrap = new BufferBootstrapFailure(FailureCode.InternalFailure, error, holder);
                    break allocate;
                }
                bootstrap = new BufferBootstrapSuccess(holder);
            }
            if (bootstrap instanceof BufferBootstrapSuccess) {
                BufferHolder ready = ((BufferBootstrapSuccess) bootstrap).holder;
                HeapBufferHandle heap = new HeapBufferHandle(ready);
                prepared = new PreparedSource(new PendingRequest(spec, heap, true));
            } else {
                if (!(bootstrap instanceof BufferBootstrapFailure)) {
                    Invariants.fail();
                    return null;
                }
                BufferBootstrapFailure failure = (BufferBootstrapFailure) bootstrap;
                BufferHolder partial = failure.holder;
                PendingRequest partialRequest;
                if (partial != null) {
                    HeapBufferHandle heap = new HeapBufferHandle(partial);
                    partialRequest = new PendingRequest(spec, heap, false);
                } else {
                    partialRequest = null;
                }
                prepared = new PrepareFailure(failure.code, failure.error, partialRequest);
            }
        }
        // Requests that are not a DirectBufferHandle are decoded before they are stored. A
        // rejected decode returns early, and reuseRequest has already stored the request as
        // pending with owner unchanged.
        if (prepared instanceof PreparedSource) {
            PendingRequest ready = ((PreparedSource) prepared).request;
            if (!((BufferHandle) ready.source instanceof DirectBufferHandle)) {
                SubmitResult reused = reuseRequest(ready);
                if (!reused.equals(SubmitAccepted.INSTANCE)) {
                    return reused;
                }
            }
            // Request and owner are set together, which the same-owner check in the next submit
            // depends on.
            synchronized (this.lock) {
                this.pendingRequest = ready;
                this.owner = owner;
            }
            return SubmitAccepted.INSTANCE;
        }
        if (prepared instanceof PrepareFailure) {
            PrepareFailure failure = (PrepareFailure) prepared;
            PendingRequest partial = failure.request;
            // A partial request replaces the held one without changing owner, so clearPending or
            // the next submit can release its buffer.
            if (partial != null) {
                synchronized (this.lock) {
                    this.pendingRequest = partial;
                }
            }
            return new SubmitRejected(failure.code, failure.error);
        }
        Invariants.fail();
        return null;
    }

    /** Starts the retirement task once the session is closing and no encode is active. */
    public final void retire() {
        RetirementTask task;
        synchronized (lock) {
            // Retirement starts only when the session is closing, neither the slot nor the key is
            // taken, and a request is held; each early return leaves state unchanged.
            if (!this.closing || retirement != null || activeKey != null || pendingRequest == null) {
                return;
            }
            // The task takes the retirement slot before dispatch, so a concurrent retire or encode
            // admission sees the session as busy.
            task = new RetirementTask(this);
            retirement = task;
        }
        try {
            // The dispatch passes executeRetirement as the work and onReleased as the release
            // callback; only SuccessResult leaves the slot occupied.
            DispatchResult result = executor.dispatch(new BoundMethodRef(0, task, RetirementTask.class, "executeRetirement", "executeRetirement()V", 0, (byte) 5),
                    new BoundMethodRef(0, task, RetirementTask.class, "onReleased", "onReleased()V", 0, (byte) 6));
            if (result.equals(SuccessResult.INSTANCE)) {
                return;
            }
            if (!result.equals(ReleasedResult.INSTANCE)) {
                if (!(result instanceof FailedDispatch)) {
                    throw new EncodingException();
                }
                Exception failure = ((FailedDispatch) result).error;
                if (failure != null) {
                    throw failure;
                }
            }
        } catch (Exception rejection) {
            // Dispatch failures are dropped; the retirement latch is cleared below.
        }
        // The slot is cleared only if it still holds this task, so a slot taken by another runner
        // meanwhile is left alone.
        synchronized (lock) {
            if (retirement == task) {
                retirement = null;
            }
        }
    }

    /**
     * Undoes an admission. The slot must hold exactly this runner, and a non-null reservation is
     * put back as the active key, which must be empty. A mismatched slot throws before anything
     * changes; an occupied key throws after the slot has been cleared.
     */
    public final void releaseRunner(Runner runner, EncodeRequest reservation) {
        synchronized (lock) {
            if (retirement != runner) {
                throw new IllegalStateException("Check failed.");
            }
            retirement = null;
            if (reservation != null) {
                if (this.activeKey != null) {
                    throw new IllegalStateException("Check failed.");
                }
                this.activeKey = reservation;
            }
        }
    }

    /**
     * Drops the held request and its owner only when resolveError reports it clean. A request
     * whose bitmap or buffer reports an error stays held.
     */
    public final void clearPending() {
        PendingRequest current;
        synchronized (lock) {
            current = this.pendingRequest;
        }
        if (current != null && resolveError(current) == null) {
            synchronized (lock) {
                if (this.pendingRequest == current) {
                    this.pendingRequest = null;
                    owner = null;
                }
            }
        }
    }

    /** Dispatches {@code runner}; returns true when it was admitted by the executor. */
    public final boolean runInternal(Runner runner, EncodeRequest reservation) {
        DispatchResult result;
        try {
            // Success means the executor took the runner, and the slot and key stay as they are.
            // Every other outcome, including an exception from dispatch, first releases the runner
            // and restores the reservation as key.
            result = executor.dispatch(new BoundMethodRef(0, runner, Runner.class, "run", "run()V", 0, (byte) 7),
                    new BoundMethodRef(0, runner, Runner.class, "onReleased", "onReleased()V", 0, (byte) 8));
        } catch (Exception error) {
            releaseRunner(runner, reservation);
            // A dispatch exception is rethrown unchanged after the release, checked exceptions
            // included.
            throw sneakyThrow(error);
        }
        if (result.equals(SuccessResult.INSTANCE)) {
            return true;
        }
        if (result.equals(ReleasedResult.INSTANCE)) {
            releaseRunner(runner, reservation);
            return false;
        }
        if (result instanceof FailedDispatch) {
            releaseRunner(runner, reservation);
            Exception failure = ((FailedDispatch) result).error;
            if (failure != null) {
                throw sneakyThrow(failure);
            }
            return false;
        }
        // An unrecognised dispatch result fails the invariant check.
        Invariants.fail();
        return false;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

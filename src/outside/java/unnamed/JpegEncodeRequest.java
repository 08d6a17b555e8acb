/*
 * Runs one JPEG encode of a captured frame through a native encoder and records in its result slot
 * how the encode ended. The constructor checks that the token belongs to the host's current state
 * and that the quality is in range. bind reads the frame, runs the encoder into the segment store,
 * reads a 16-byte status block, settles with the pipeline and reduces everything to one
 * TransferKind. flush can instead abort the request before the native stage and record ABORT.
 * applyResult later delivers the store's segments or releases the store according to the recorded
 * kind.
 */
package unnamed;

import android.os.SystemClock;

import io.screenstream.capture.internal.encoding.NativeJpegProcess;
import io.screenstream.capture.internal.encoding.NativeSegmentSink;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class JpegEncodeRequest extends BaseHolder {
    /**
     * Supplies the frame buffer, frame info and host, and performs the settleReady or
     * settleFallback step.
     */
    public final JpegPipeline source;
    public final RequestToken token;
    public final SegmentStore context;
    public final int quality;
    public final MultiKindWrapper config;

    /**
     * Progress of the native stage: settlement step, whether the encoder returned, its throwable,
     * status code, outcome and whether the status block was readable.
     */
    public final EncodeState state;
    public final ResultSlot result;

    /**
     * The status block shared with the encoder. It is set once in bind, and once it exists flush
     * refuses to abort.
     */
    public ByteBuffer nativeBuffer;
    /**
     * Makes recordElapsed a one-shot call; a second call fails the state check.
     */
    public boolean started;
    public long elapsedNanos;
    /**
     * Set when timing could not be measured. It forces the final kind to UnsafeInternalFailure.
     */
    public boolean failed;

    public JpegEncodeRequest(JpegPipeline source, RequestToken token, SegmentStore context, int quality, MultiKindWrapper config, NativeGuard guard) {
        super((byte) 2);

        source.getClass();
        token.getClass();
        config.getClass();
        this.source = source;
        this.token = token;
        this.context = context;
        this.quality = quality;
        this.config = config;

        this.state = new EncodeState();
        this.state.loadState = LoadState.Pending;
        // The -1 here matches the -1 that the status block is seeded with, so "no status yet"
        // looks the same in both places.
        this.state.resultCode = -1L;
        this.state.outcome = TransferOutcome.Unknown;
        this.state.settlement = SettlementState.NotEntered;
        // The slot wraps the same store, so applyResult can deliver or release the store using
        // only the slot.
        this.result = new ResultSlot(context);

        // The token must belong to the host's current owner state, and quality must lie inside
        // QualityLimits.RANGE, bounds included. Otherwise construction fails with "Failed
        // requirement.".
        if (token.state == ((PipelineHost) source.host).currentState()) {
            IntBounds range = QualityLimits.RANGE;
            if (range.min <= quality && quality <= range.max) {
            } else {
                ConfigurationApi.throwIllegalArgument("Failed requirement.");
                throw null;
            }
        } else {
            ConfigurationApi.throwIllegalArgument("Failed requirement.");
            throw null;
        }
    }

    /**
     * Maps the store's state to an error. For state ordinals 0, 1 and 2 it first tries to abort
     * the store: a successful abort gives null, a refused one gives Failures.UNKNOWN. Ordinal 3
     * gives UNKNOWN and ordinal 4 gives null. Any exception, including one from abort, is returned
     * instead of thrown.
     */
    public final Exception currentError() {
        ChunkBuffer c = this.context;

        try {
            switch (c.state.ordinal()) {
                case 0, 1, 2 -> {
                    return c.abort() ? null : Failures.UNKNOWN;
                }
                case 3 -> {
                    return Failures.UNKNOWN;
                }
                case 4 -> {
                    return null;
                }
                default -> throw new EncodingException();
            }
        } catch (Exception e) {
            return e;
        }
    }

    /**
     * Stores the nanoseconds since started. Example: start 1000 and clock 4500 give 3500. A
     * negative start, or a clock reading earlier than the start, leaves elapsedNanos at 0 and sets
     * failed.
     */
    public final void recordElapsed(long started, Completion completion) {
        if (!this.started) {
            this.started = true;

            try {
                long now = SystemClock.elapsedRealtimeNanos();
                EncodingException defaultError = EncodeErrors.NONE;
                if (started < 0L) {
                    throw new IllegalArgumentException("Failed requirement.");
                } else if (now < started) {
                    throw new IllegalArgumentException("Failed requirement.");
                } else {
                    this.elapsedNanos = Math.subtractExact(now, started);
                }
            } catch (Exception ignored) {
                this.failed = true;
            }

        } else {
            ConfigurationApi.throwIllegalState("Check failed.");
        }
    }

    /**
     * Failure exit for bind's early paths. It settles, records timing when a start time exists,
     * closes the store through currentError, and records UnsafeInternalFailure with no segments,
     * whatever settle and currentError return.
     */
    public final ResultSlot completeWithFailure(Completion completion, Long startRealtime) {
        this.settle();
        if (startRealtime != null) {
            this.recordElapsed(startRealtime.longValue(), completion);
        }

        currentError();

        // The buffer may still be null here when the failure came before the status block was
        // allocated.
        ByteBuffer buffer = this.nativeBuffer;
        long elapsed = this.elapsedNanos;
        ResultSlot slot = this.result;
        slot.record(TransferKind.UnsafeInternalFailure, buffer, elapsed, null);
        return slot;
    }

    /**
     * Settlement ordinal 0 calls settleReady and ordinal 1 calls settleFallback. A true result
     * moves the state to Settled and returns null; false or an exception moves it to
     * SettlementFailed and returns the failure. Ordinals 2 and 3 return the recorded result
     * without calling the pipeline: null, or the stored failure (UNKNOWN if none is stored).
     */
    public final Exception settle() {
        SettlementState fallback = SettlementState.SettlementFailed;
        SettlementState ready = SettlementState.Entered;
        SettlementState enter = SettlementState.NotEntered;
        EncodeState state = this.state;

        boolean ok;
        try {
            switch (state.settlement.ordinal()) {
                case 0 -> ok = this.source.settleReady(this);
                case 1 -> ok = this.source.settleFallback(this);
                case 2 -> {
                    return null;
                }
                case 3 -> {
                    return state.failure != null ? state.failure : Failures.UNKNOWN;
                }
                default -> throw new EncodingException();
            }
        } catch (Exception e) {
            // An exception only changes the state while the state is still NotEntered or Entered;
            // any other state fails the check.
            SettlementState current = state.settlement;
            if (current == enter || current == ready) {
                state.failure = e;
                state.settlement = fallback;
                return e;
            }
            ConfigurationApi.throwIllegalState("Check failed.");
            return null;
        }

        // The state is read again after the pipeline call. If that call moved it out of NotEntered
        // or Entered, the check fails instead of overwriting the newer state.
        SettlementState current = state.settlement;
        if (current == enter || current == ready) {
            if (ok) {
                state.settlement = SettlementState.Settled;
                return null;
            }

            EncodingException failure = Failures.UNKNOWN;
            state.failure = failure;
            state.settlement = fallback;
            return failure;
        } else {
            ConfigurationApi.throwIllegalState("Check failed.");
            return null;
        }
    }

    /**
     * Reports problems to the sink in three separate try blocks, so a failure in one is reported
     * and the later checks still run.
     */
    @Override
    public final void collectErrors(ErrorSink sink) {
        JpegPipeline source = this.source;
        RequestToken token = this.token;
        EncodingException idleError = null;
        try {
            OwnerSlot owner = token.state;
            boolean ready;
            // Only the token's transition runs under the owner's lock; the settle calls below run
            // outside it.
            synchronized (owner) {
                ready = owner.tryTransition(token, TokenPhase.Ready);
            }
            // A token moved to Ready uses settleReady, an idle owner counts as settled without any
            // call, and any other case uses settleFallback. These calls bypass settle(), so
            // state.settlement is not changed.
            boolean settled = ready ? source.settleReady(this) : token.state.isIdle() ? true : source.settleFallback(this);
            EncodingException error = EncodeErrors.NONE;
            if (settled) {
                error = null;
            }
            if (error != null) {
                sink.report(error);
            }
        } catch (Exception e) {
            sink.report(e);
        }
        try {
            EncodingException error = EncodeErrors.NONE;
            // An owner that is still not idle at this point is reported as another
            // EncodeErrors.NONE.
            if (!token.state.isIdle()) {
                idleError = error;
            }
            if (idleError != null) {
                sink.report(idleError);
            }
        } catch (Exception e) {
            sink.report(e);
        }
        try {
            // Any error that BaseHolder finds for the store is also reported.
            EncodingException bufferError = BaseHolder.bufferError(this.context);
            if (bufferError != null) {
                sink.report(bufferError);
            }
        } catch (Exception e) {
            sink.report(e);
        }
    }

    /**
     * Applies the recorded kind to the store and returns any problem instead of throwing it.
     * CompleteTransfer delivers the segments, and delivery must succeed. The three failure kinds
     * release the store. ABORT needs nothing further. Any other kind, or no kind at all, is
     * returned as an error.
     */
    @Override
    public final Exception applyResult() {
        try {
            ResultSlot slot = this.result;
            ResultKind kind = slot.kind;
            if (kind == null) {
                throw new IllegalStateException("Required value was null.");
            }
            ChunkBuffer buffer = (SegmentStore) slot.context;
            if (kind == TransferKind.CompleteTransfer) {
                ChunkSegments segments = (ChunkSegments) slot.segments;
                if (segments == null) {
                    throw new IllegalStateException("Required value was null.");
                }
                if (!buffer.deliver(segments)) {
                    throw new IllegalStateException("Check failed.");
                }
            } else if (kind != TransferKind.SafeCompressorRejection && kind != TransferKind.RequiredResourceExhaustion
                    && kind != TransferKind.UnsafeInternalFailure) {
                if (!kind.equals(FinalKind.ABORT)) {
                    throw new EncodingException();
                }
            } else {
                BaseHolder.releaseBuffer(buffer);
            }
            return null;
        } catch (Exception e) {
            return e;
        }
    }

    /**
     * Runs the encode once; a slot that already holds a kind fails the state check. Every early
     * failure goes through completeWithFailure, which receives the start time only once it has
     * been read. Every path that returns normally leaves the shared slot recorded.
     */
    @Override
    public final void bind(Completion completion) {
        LoadState loadState = LoadState.Invalid;
        LoadState readable = LoadState.Readable;
        ResultSlot slot = this.result;
        if (slot.kind == null) {
            JpegPipeline pipe = this.source;
            SegmentStore store = this.context;
            ResultSlot outcome;
            finished:
            {
                ByteBuffer reg;
                try {
                    // A missing frame buffer, or an exception while reading it, ends the request
                    // before the native stage is entered or timed.
                    reg = pipe.readBuffer(this);
                } catch (Exception ignored) {
                    outcome = completeWithFailure(completion, null);
                    break finished;
                }

                FrameInfo info = (FrameInfo) pipe.frame;
                long pixelStride = (long) info.stride;

                if (reg == null) {
                    outcome = completeWithFailure(completion, null);
                } else {
                    EncodeState native_state = this.state;
                    // Entering is one-way. The settlement must still be NotEntered, and Entered is
                    // set before the clock is read, so any later settle sees the request as
                    // entered.
                    if (native_state.settlement != SettlementState.NotEntered) {
                        ConfigurationApi.throwIllegalState("Check failed.");
                        return;
                    }
                    SettlementState entered = native_state.settlement = SettlementState.Entered;
                    long started;
                    try {
                        started = SystemClock.elapsedRealtimeNanos();
                    } catch (Exception e) {
                        outcome = completeWithFailure(completion, null);
                        break finished;
                    }

                    PipelineHost h = pipe.host;
                    // The encoder runs only for a DirectHost with the holder enabled and a buffer
                    // that passes the usability check for this stride, and quality is checked
                    // again. Otherwise the request fails with timing recorded.
                    if (h instanceof DirectHost && this.config.holder == Holder.Enabled
                            && BufferChecks.isUsable(reg, (int) pixelStride)) {
                        IntBounds range = QualityLimits.RANGE;
                        if (range.min <= this.quality && this.quality <= range.max) {
                            ByteBuffer buffer;
                            try {
                                if (this.nativeBuffer == null) {
                                    // Status block for the native side: produced length at 0, outcome code at 8.
                                    buffer = ByteBuffer.allocateDirect(16).order(ByteOrder.nativeOrder());
                                    // Both slots start at -1, so an untouched block decodes to the
                                    // Unknown outcome and its resultCode fails the range check.
                                    buffer.putLong(0, -1L);
                                    buffer.putLong(8, -1L);
                                    this.nativeBuffer = buffer;
                                } else {
                                    // A block that already exists means bind got this far before,
                                    // which is treated as a failure.
                                    throw new IllegalStateException("Check failed.");
                                }
                            } catch (Exception e) {
                                outcome = completeWithFailure(completion, started);
                                break finished;
                            }

                            Throwable native_throwable;
                            try {
                                int width = info.width;
                                int height = info.height;
                                int channels = info.channels;
                                int native_quality = this.quality;
                                NativeSegmentSink pipelineState = store.sink;
                                pipelineState.getClass();
                                NativeGuard.verify();
                                NativeJpegProcess.b(reg, pixelStride, width, height, channels, native_quality, pipelineState, buffer);
                                native_throwable = null;
                            } catch (Exception e) {
                                native_throwable = e;
                            } catch (OutOfMemoryError oom) {
                                native_throwable = oom;
                                if (!store.isResourceExhausted(oom)) {
                                    throw oom;
                                }
                            }

                            // The encoder must return exactly once, with the settlement still
                            // Entered, before its completion and throwable are recorded.
                            if (native_state.completed) {
                                ConfigurationApi.throwIllegalState("Check failed.");
                                return;
                            }

                            if (native_state.settlement != entered) {
                                ConfigurationApi.throwIllegalState("Check failed.");
                                return;
                            }

                            native_state.completed = true;
                            native_state.error = native_throwable;

                            try {
                                // The status is read only if the block still has the shape it was
                                // allocated with: direct, writable, 16 bytes and in native order.
                                // Otherwise, or on an exception, the load state stays Invalid.
                                if (buffer.isDirect() && !buffer.isReadOnly() && buffer.capacity() == 16 && buffer.limit() == 16
                                        && ArgumentChecker.isSameOrder(buffer.order(), ByteOrder.nativeOrder())) {
                                    native_state.resultCode = buffer.getLong(0);
                                    long code = buffer.getLong(8);

                                    // Codes 0 to 4 map to named outcomes; anything else, including
                                    // an unwritten -1, is Unknown. Example: code 2 gives
                                    // NativeOutOfMemory.
                                    native_state.outcome = code == 0L ? TransferOutcome.NativeTransferComplete
                                            : code == 1L ? TransferOutcome.SafeCompressorRejection
                                            : code == 2L ? TransferOutcome.NativeOutOfMemory
                                            : code == 3L ? TransferOutcome.InternalFailure
                                            : code == 4L ? TransferOutcome.JavaThrowable
                                            : TransferOutcome.Unknown;
                                    loadState = readable;
                                }
                            } catch (Exception ignored) {
                            }

                            native_state.loadState = loadState;

                            Exception producerError;
                            try {
                                // A failure while closing the producer is held back and later
                                // forces UnsafeInternalFailure.
                                store.closeProducer();
                                producerError = null;
                            } catch (Exception e) {
                                producerError = e;
                            }

                            // A non-null result from settling also forces UnsafeInternalFailure.
                            Exception terminalError = this.settle();

                            // The measured time covers the encode plus status readout, closing the
                            // producer and settling, because the start was read before the block
                            // was allocated.
                            this.recordElapsed(started, completion);

                            FailureKind exhausted = FailureKind.ResourceExhausted;
                            TransferKind exhaustion = TransferKind.RequiredResourceExhaustion;
                            TransferKind complete = TransferKind.CompleteTransfer;
                            TransferKind internalFailure = TransferKind.UnsafeInternalFailure;
                            TransferKind finalKind;

                            // finalKind ends up UnsafeInternalFailure unless every check below
                            // passes and an outcome branch picks a kind and breaks to decided.
                            decided:
                            {
                                rejected:
                                {
                                    if (producerError == null && terminalError == null) {
                                        if (!native_state.completed) {
                                            ConfigurationApi.throwIllegalState("Check failed.");
                                            return;
                                        }

                                        // A result is considered only when the status block was
                                        // readable and settling succeeded.
                                        if (native_state.loadState == readable && native_state.settlement == SettlementState.Settled) {
                                            long nativeCode = native_state.resultCode;
                                            int buffered = store.length;

                                            // The reported length must fit in a non-negative int,
                                            // and the store must not hold more bytes than that.
                                            // Example: code 5000 with 5000 bytes buffered compares
                                            // 0 and passes; 6000 bytes buffered compares 1 and
                                            // fails.
                                            if (0L <= nativeCode && nativeCode < 0x80000000L && buffered >= 0) {
                                                long buffered_long = (long) buffered;
                                                int numeric_compare_result = (buffered_long < nativeCode) ? -1 : ((buffered_long == nativeCode) ? 0 : 1);

                                                if (numeric_compare_result <= 0) {
                                                    FailureKind bufferError = store.errorCode;
                                                    int bufferOrdinal = store.state.ordinal();
                                                    // Store state ordinal 0 passes whatever its error
                                                    // code is. Ordinal 1 passes only without an error
                                                    // code, and ordinal 2 only with one. Ordinals 3 and
                                                    // 4 fail, and any other ordinal goes to
                                                    // Branches.unmatched.
                                                    if (bufferOrdinal != 0) {
                                                        if (bufferOrdinal != 1) {
                                                            if (bufferOrdinal != 2) {
                                                                if (bufferOrdinal != 3 && bufferOrdinal != 4) {
                                                                    Branches.unmatched();
                                                                    return;
                                                                }
                                                                break rejected;
                                                            }
                                                            if (bufferError == null) {
                                                                break rejected;
                                                            }
                                                        } else if (bufferError != null) {
                                                            break rejected;
                                                        }
                                                    }

                                                    Throwable error = native_state.error;
                                                    if (!native_state.completed) {
                                                        ConfigurationApi.throwIllegalState("Check failed.");
                                                        return;
                                                    }

                                                    OutOfMemoryError throwable;
                                                    if (error instanceof OutOfMemoryError) {
                                                        throwable = (OutOfMemoryError) error;
                                                    } else {
                                                        throwable = null;
                                                    }

                                                    // Only an OutOfMemoryError that the store counts as
                                                    // exhaustion can, together with an Exception,
                                                    // qualify for the exhaustion kind under outcome
                                                    // ordinal 4.
                                                    boolean resourceExhausted = throwable == null ? false : store.isResourceExhausted(throwable);

                                                    // Outcome ordinal 0 completes only with no errors, a
                                                    // positive code and exactly that many bytes
                                                    // buffered. Ordinals 1 and 2 need no errors and an
                                                    // empty store, and give SafeCompressorRejection and
                                                    // RequiredResourceExhaustion. Ordinal 4 needs a
                                                    // throwable plus a ResourceExhausted store error.
                                                    // Ordinals 3 and 5 fall through to
                                                    // UnsafeInternalFailure.
                                                    int outcomeOrdinal = native_state.outcome.ordinal();
                                                    if (outcomeOrdinal != 0) {
                                                        if (outcomeOrdinal != 1) {
                                                            if (outcomeOrdinal != 2) {
                                                                if (outcomeOrdinal != 3) {
                                                                    if (outcomeOrdinal != 4) {
                                                                        if (outcomeOrdinal != 5) {
                                                                            Branches.unmatched();
                                                                            return;
                                                                        }
                                                                    } else if (error != null && bufferError == exhausted
                                                                            && (error instanceof Exception || resourceExhausted)) {
                                                                        finalKind = exhaustion;
                                                                        break decided;
                                                                    }
                                                                }
                                                            } else if (error == null && bufferError == null && buffered == 0) {
                                                                finalKind = exhaustion;
                                                                break decided;
                                                            }
                                                        } else if (error == null && bufferError == null && buffered == 0) {
                                                            finalKind = TransferKind.SafeCompressorRejection;
                                                            break decided;
                                                        }
                                                    } else if (error == null && bufferError == null && nativeCode > 0L && numeric_compare_result == 0) {
                                                        finalKind = complete;
                                                        break decided;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                                finalKind = internalFailure;
                            }

                            // A failed timing measurement overrides whatever kind was chosen.
                            if (this.failed) {
                                finalKind = internalFailure;
                            }

                            // A kind other than complete is kept only if currentError closes the
                            // store with no error; otherwise it becomes UnsafeInternalFailure.
                            TransferKind settledKind = internalFailure;
                            if (finalKind != complete) {
                                if (this.currentError() == null) {
                                    settledKind = finalKind;
                                }
                            } else {
                                // A complete transfer must also commit, and an exception counts as
                                // a failed commit. After a failed commit the store is closed. If
                                // that succeeds, the kind is RequiredResourceExhaustion when the
                                // store's error code is ResourceExhausted, and
                                // UnsafeInternalFailure otherwise.
                                boolean commitOk = false;
                                try {
                                    commitOk = store.commit();
                                } catch (Exception ignored) {
                                }

                                if (commitOk) {
                                    settledKind = complete;
                                } else if (this.currentError() == null) {
                                    settledKind = store.errorCode != exhausted ? settledKind : exhaustion;
                                }
                            }

                            ChunkSegments finalSegs;
                            // Only a complete result carries segments, and they must be present.
                            if (settledKind == complete) {
                                finalSegs = store.getResult();
                                if (finalSegs == null) {
                                    ConfigurationApi.throwIllegalState("Required value was null.");
                                    return;
                                }
                            } else {
                                finalSegs = null;
                            }

                            slot.record(settledKind, this.nativeBuffer, this.elapsedNanos, finalSegs);
                            outcome = slot;
                        } else {
                            outcome = completeWithFailure(completion, started);
                        }
                    } else {
                        outcome = completeWithFailure(completion, started);
                    }
                }
            }

            // completeWithFailure returns this same slot, so on paths that return normally the
            // identity check passes.
            if (outcome == slot) {
                return;
            }
            ConfigurationApi.throwIllegalState("Check failed.");
            return;
        }
        ConfigurationApi.throwIllegalState("Check failed.");
    }

    /**
     * True once a kind has been recorded by bind, completeWithFailure or flush.
     */
    @Override
    public final boolean hasNext() {
        ResultKind kind = this.result.kind;
        return kind != null;
    }

    @Override
    public final RequestToken getIterator() {
        return this.token;
    }

    /**
     * Aborts a request that has not reached the native stage and records FinalKind.ABORT. The slot
     * must hold no kind, the token must still be owned by the host's current state and no status
     * block may exist. The store must be in state ordinal 0 to 2, and swapToken must hand back
     * this token. Any other case, including a refused abort, fails the state check.
     */
    @Override
    public final void flush() {
        ResultSlot slot = this.result;
        if (slot.kind == null) {
            JpegPipeline pipe = this.source;
            pipe.getClass();
            RequestToken finalToken = this.token;
            OwnerSlot expected = finalToken.state;
            OwnerSlot c = ((PipelineHost) pipe.host).currentState();
            ResultSlot outcome = null;
            if (expected == c && this.nativeBuffer == null) {
                ChunkBuffer c2 = this.context;
                int ordinal = c2.state.ordinal();
                if (ordinal != 0 && ordinal != 1 && ordinal != 2) {
                    if (ordinal != 3 && ordinal != 4) {
                        Branches.unmatched();
                        return;
                    }
                } else if (((PipelineHost) pipe.host).currentState().swapToken(finalToken) == finalToken) {
                    if (!c2.abort()) {
                        ConfigurationApi.throwIllegalState("Check failed.");
                        return;
                    }
                    if (slot.kind != null) {
                        ConfigurationApi.throwIllegalState("Check failed.");
                        return;
                    }
                    // The abort must leave the store in BufferState.Aborted before ABORT is
                    // recorded.
                    if (((SegmentStore) slot.context).state != BufferState.Aborted) {
                        ConfigurationApi.throwIllegalState("Check failed.");
                        return;
                    }
                    slot.kind = FinalKind.ABORT;
                    outcome = slot;
                }
            }

            if (outcome == slot) {
                return;
            }
            ConfigurationApi.throwIllegalState("Check failed.");
            return;
        }
        ConfigurationApi.throwIllegalState("Check failed.");
    }
}

/*
 * Front end to a session engine that must be assigned before use, since getEngine throws while it
 * is null. registerFrameConsumer and updateParameters both take the session's state lock and then
 * its delivery lock, and decide their outcome while holding both. Only after releasing the locks
 * do they dispatch any pending update, apply any failure effect and throw the resulting exception.
 * Any Throwable raised along the way is rethrown unchanged through rethrowUnchecked.
 */
package unnamed;

public final class FrameSession {
    /**
     * Assigned from outside after construction; getEngine refuses to return it while it is still
     * null.
     */
    public MultiKindWrapper engine;
    public final CollectingFlow frameDispatcher;

    public FrameSession() {
        SuspendBodyContinuation suspendBodyContinuation = new SuspendBodyContinuation(this, null, (byte) 24);
        this.frameDispatcher = new CollectingFlow(suspendBodyContinuation, (byte) 5);
    }

    public final MultiKindWrapper getEngine() {
        MultiKindWrapper multiKindWrapper = this.engine;
        if (multiKindWrapper == null) {
            // If throwUninitialized ever returned, the throw null that follows would still stop
            // execution with a NullPointerException.
            ArgumentChecker.throwUninitialized("engine");
            throw null;
        }
        return multiKindWrapper;
    }

    /**
     * Registers a frame consumer and returns a handle whose engine wraps a task for the new
     * registration. It throws IllegalStateException when the session is not open or an earlier
     * registration is still unresolved. When ids run out, it records an internal failure on the
     * session and throws the matching SessionException.
     */
    public final FrameConsumerHandle registerFrameConsumer(SwitchLambda switchLambda) {
        try {
            FrameConsumerHandle handle = new FrameConsumerHandle();
            MultiKindWrapper engine = getEngine();
            // The consumer is wrapped in a dispatcher before it is stored in the pending
            // registration.
            LambdaDispatcher dispatcher = new LambdaDispatcher(switchLambda, (byte) 2);
            SessionState session = (SessionState) engine.holder;
            SessionException failure;
            FailureEffect effect;
            PendingUpdate update;
            FrameRegistration registration;
            // The state lock is taken before the delivery lock, the same order updateParameters
            // uses, so these two methods cannot deadlock against each other.
            synchronized (session.stateLock) {
                synchronized (session.deliveryLock) {
                    RegistrationSlot slot = session.registrations;
                    Object result;
                    // The checks run in order: a session that is not open, then an unresolved
                    // registration, then id exhaustion. A new id is issued only if all three
                    // checks pass.
                    if ((SessionStatus) slot.status != SessionStatus.Open) {
                        result = TerminalResult.INSTANCE;
                    } else if ((PendingRegistration) slot.pending != null) {
                        result = AlreadyPendingResult.INSTANCE;
                    } else {
                        long lastId = slot.lastId;
                        // Ids grow by one from lastId, so 41 becomes 42. Once lastId equals
                        // Long.MAX_VALUE there is no next id, and the exhausted outcome is chosen
                        // instead of wrapping around to a negative id.
                        if (lastId == Long.MAX_VALUE) {
                            result = ExhaustedResult.INSTANCE;
                        } else {
                            long nextId = lastId + 1L;
                            PendingRegistration pending = new PendingRegistration(nextId, dispatcher);
                            result = new RegisteredResult((FrameRegistration) pending.registration);
                            // The id and the pending slot are set together under both locks, so
                            // the next call sees the pending registration and is refused.
                            slot.lastId = nextId;
                            slot.pending = pending;
                        }
                    }
                    // On success the session is marked dirty and its pending update is taken now;
                    // that update is dispatched only after the locks are released.
                    if (result instanceof RegisteredResult) {
                        session.dirty = true;
                        update = session.takePendingUpdate();
                        registration = ((RegisteredResult) result).registration;
                        FrameRegistration resolving = ((RegisteredResult) result).registration;
                        ResolveCallback resolveCallback = new ResolveCallback(session, (RegisteredResult) result, (byte) 23);
                        // The resolve callback and the cancel task are each installed under the
                        // registration's own lock, so any code holding that lock sees a consistent
                        // value.
                        synchronized (resolving.lock) {
                            resolving.resolveCallback = resolveCallback;
                        }
                        FrameRegistration cancelling = ((RegisteredResult) result).registration;
                        CancelTask cancelTask = new CancelTask(session, (RegisteredResult) result, null, (byte) 10);
                        synchronized (cancelling.lock) {
                            cancelling.cancelTask = cancelTask;
                            failure = null;
                            effect = null;
                        }
                    } else {
                        // Each refusal maps to its own exception. Any result other than the three
                        // known outcomes raises EncodingException.
                        if (result.equals(AlreadyPendingResult.INSTANCE)) {
                            throw new IllegalStateException("Only one unresolved frame registration is allowed");
                        }
                        if (result.equals(TerminalResult.INSTANCE)) {
                            throw new IllegalStateException("A terminal Session cannot accept a frame consumer");
                        }
                        if (!result.equals(ExhaustedResult.INSTANCE)) {
                            throw new EncodingException();
                        }
                        // Exhaustion counts as an internal failure. The session records the error,
                        // and the same kind and cause form the exception thrown after unlocking.
                        IllegalStateException exception = new IllegalStateException("Delivery registration id exhausted");
                        ErrorKind kind;
                        effect = session.fail(new SessionError(kind = ErrorKind.InternalFailure, exception));
                        int code = SessionException.defaultCode;
                        failure = SessionErrors.of(kind, exception);
                        update = null;
                        registration = null;
                    }
                }
            }
            // These calls run after both locks are released. On success the effect is null, and on
            // exhaustion the update is null.
            session.dispatchUpdate(update);
            session.applyFailure(effect);
            // The failure is thrown only after its effect has been applied to the session.
            if (failure != null) {
                throw failure;
            }
            if (registration != null) {
                RegistrationTask task = new RegistrationTask(registration, null, (byte) 4);
                handle.engine = new MultiKindWrapper(task, (byte) 3);
                return handle;
            }
            Compat.requireFailed("Required value was null.");
            return null;
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Replaces the session's parameters and schedules an update. This is allowed only while the
     * session has a host and its lifecycle is Running with no error; otherwise it throws
     * IllegalStateException. Parameters equal to the current ones normally change nothing, but
     * they are re-sent once the last acknowledgement, the confirmed revision and the applied
     * revision all agree.
     */
    public final void updateParameters(SessionParameters parameters) {
        try {
            // Null parameters fail here with a NullPointerException, before any lock is taken.
            parameters.getClass();
            SessionState session = (SessionState) getEngine().holder;
            PendingUpdate update;
            FailureEffect effect;
            SessionException failure;
            synchronized (session.stateLock) {
                Object deliveryLock = session.deliveryLock;
                // Every allowed case leaves the labelled block through break check; any path that
                // falls through reaches the throw at its end.
                check: {
                    synchronized (deliveryLock) {
                        if (session.host != null) {
                            LifecycleState lifecycle = session.lifecycle;
                            if (lifecycle.phase == Phase.Running && lifecycle.error == null) {
                                ParameterStore store = session.parameters;
                                store.getClass();
                                boolean equals = parameters.equals(store.current);
                                update = null;
                                ParameterChange change;
                                // For example, with equal parameters, acknowledgement 7, confirmed
                                // 7 and applied 7, the current value is re-sent. If applied were 8
                                // instead, nothing would change.
                                if (equals) {
                                    Acknowledgement acknowledgement = store.lastAck;
                                    if (acknowledgement != null) {
                                        long acknowledged = acknowledgement.revision;
                                        long confirmed = store.confirmedRevision;
                                        // the current parameters are re-sent only once everything is confirmed
                                        if (acknowledged == confirmed && store.appliedRevision == confirmed) {
                                            change = new ParameterChange(store.current);
                                        } else {
                                            change = null;
                                        }
                                    } else {
                                        change = null;
                                    }
                                } else {
                                    change = new ParameterChange(parameters);
                                }
                                // No change means no revision bump, no dirty flag and no update to
                                // dispatch.
                                if (change == null) {
                                    effect = null;
                                    failure = null;
                                } else {
                                    try {
                                        ParameterStore target = session.parameters;
                                        target.getClass();
                                        // The revision grows by one, and the applied revision is
                                        // set to the same value, so 7 becomes 8 for both. addExact
                                        // throws at Long.MAX_VALUE instead of wrapping.
                                        target.appliedRevision = target.revision = Math.addExact(target.revision, 1L);
                                        target.current = (SessionParameters) change.value;
                                        target.notifyChanged();
                                        session.lifecycle.changed = true;
                                        effect = null;
                                        failure = null;
                                    } catch (ArithmeticException e) {
                                        IllegalStateException exception = new IllegalStateException("Session revision exhausted",
                                                e);
                                        ErrorKind kind;
                                        effect = session.fail(new SessionError(kind = ErrorKind.InternalFailure, exception));
                                        int code = SessionException.defaultCode;
                                        failure = SessionErrors.of(kind, exception);
                                    }
                                    // Only a successful bump marks the session dirty and takes its
                                    // pending update.
                                    if (effect == null) {
                                        session.dirty = true;
                                        update = session.takePendingUpdate();
                                    }
                                }
                                break check;
                            }
                        }
                        // Reached when the session has no host, its phase is not Running, or its
                        // lifecycle holds an error.
                        throw new IllegalStateException("Parameters can be updated only while the Session is running");
                    }
                }
            }
            // As in registration, dispatch and failure handling run only after both locks are
            // released.
            session.dispatchUpdate(update);
            session.applyFailure(effect);
            if (failure != null) {
                throw failure;
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * The cast to T is erased at runtime, so the original Throwable, checked or not, is thrown
     * unchanged. The RuntimeException return type only lets callers write throw in front of the
     * call.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

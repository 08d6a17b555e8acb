/*
 * A single ActionHandler that runs one of many small callbacks, chosen by the kind byte fixed at
 * construction. target holds the object each branch acts on and is cast to the type that branch
 * expects, so a kind paired with the wrong target fails with a ClassCastException on the first
 * call. Most branches return UnitValue.INSTANCE or a computed value directly. Only the scroll
 * branches, 15 and 18, break out of the switch and return the negated consumed distance as a boxed
 * float. Any kind without its own case runs the default selection copy.
 */
package unnamed;

import android.app.Dialog;
import android.view.inputmethod.InputConnection;

import info.garbetia.screenstream.common.settings.JsonPreferencesStore;

import java.io.Closeable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicBoolean;

public final class LambdaDispatcher implements ActionHandler {
    public final byte kind;
    public final Object target;
    public final AtomicBoolean fired = new AtomicBoolean();

    public LambdaDispatcher(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Binds a SuspendLock to kind 26, whose invoke unlocks it with a null owner.
     */
    public LambdaDispatcher(SuspendLock target, LockOwner owner) {
        this.kind = 26;
        this.target = target;
    }

    @Override
    public final Object invoke(Object arg) {
        try {
            // Only the scroll branches change consumed, so their early breaks return -0.0.
            float consumed = 0.0F;
            switch (kind) {
                case 0: {
                    ItemVector list = (ItemVector) this.target;
                    Object[] content = list.content;
                    int size = list.size;
                    // Disposes each handle in order; only the first size slots of content are
                    // live.
                    for (int i = 0; i < size; i++) {
                        ((EffectHandle) content[i]).dispose();
                    }
                    return UnitValue.INSTANCE;
                }
                case 1: {
                    FontResolver resolver = (FontResolver) this.target;
                    ReadonlyIterator request = (ReadonlyIterator) arg;
                    FontWeightValue weight = request.weight;
                    int style = request.style;
                    int synthesis = request.synthesis;
                    // Rebuilds the request with its first component null, keeping weight, style
                    // and synthesis, and returns the resolved entry's value.
                    return resolver.resolve(new ReadonlyIterator(null, weight, style, synthesis)).value;
                }
                case 2: {
                    SwitchLambda handler = (SwitchLambda) this.target;
                    ParentHolder holder = (ParentHolder) arg;
                    // The holder is wrapped in a ParentEvent before it reaches the handler.
                    handler.invoke(new ParentEvent(holder));
                    return UnitValue.INSTANCE;
                }
                case 3: {
                    DialogState dialog = (DialogState) this.target;
                    ScreenState state = (ScreenState) arg;
                    // Returns a copy of the incoming screen state with this dialog passed in;
                    // ScreenState.copy decides which other fields carry over.
                    return ScreenState.copy(state, null, false, null, null, 0.0, null, null, null, null, 0, dialog, null, 3071);
                }
                case 4: {
                    // The flag is this dispatcher's, so each task resumes once.
                    Resumable task = (ResumableImpl) this.target;
                    UnitValue done = UnitValue.INSTANCE;
                    // resumes the task only on the first call
                    if (fired.compareAndSet(false, true)) {
                        task.resume(done);
                    }
                    return done;
                }
                case 5: {
                    DrawNode node = (DrawNode) this.target;
                    DrawHost host = (DrawHost) arg;
                    MutableObjectList canvas = host.getDrawContext().getCanvas();
                    BiActionHandler onDraw = node.onDraw;
                    // Draws only when the node has an onDraw callback, handing it the host's
                    // canvas and current graphics layer.
                    if (onDraw != null) {
                        onDraw.invoke(canvas, (LayerHandle) host.getDrawContext().graphicsLayer);
                    }
                    return UnitValue.INSTANCE;
                }
                case 6:
                    // Delegates to a GrayscaleSemantics built from the same target and kind 6, and
                    // returns its result.
                    return new GrayscaleSemantics(this.target, this.kind).invoke(arg);
                case 7: {
                    BindingController controller = (BindingController) this.target;
                    ComponentBinding binding = (ComponentBinding) arg;
                    // update runs before the optional onChange listener is told about the binding.
                    controller.update(binding);
                    ActionHandler listener = controller.onChange;
                    if (listener != null) {
                        listener.invoke(binding);
                    }
                    return UnitValue.INSTANCE;
                }
                case 8: {
                    TrackTracker tracker = (TrackTracker) this.target;
                    TraversalAction action;
                    // A matching node clears tracker.searching and stops the traversal; any other
                    // node continues it.
                    if (((TraversalNode) arg).matches) {
                        tracker.searching = false;
                        action = TraversalAction.CancelTraversal;
                    } else {
                        action = TraversalAction.ContinueTraversal;
                    }
                    return action;
                }
                case 9: {
                    Closeable resource = (ClosableResource) this.target;
                    // An IOException from close is rethrown unchanged by the outer catch.
                    resource.close();
                    return UnitValue.INSTANCE;
                }
                case 10: {
                    EditorOption option = (EditorOption) this.target;
                    EditorSettings settings = (EditorSettings) arg;
                    // Returns a copy of the editor settings with this option passed in.
                    return EditorSettings.copy(settings, false, false, 0, option, false, 23);
                }
                case 11: {
                    SessionManager manager = (SessionManager) this.target;
                    ConnectionSession session = (ConnectionSession) arg;
                    InputConnection connection = session.connection;
                    // The input connection is closed and set to null; a session whose connection
                    // is already null skips this step.
                    if (connection != null) {
                        connection.closeConnection();
                        session.connection = null;
                    }
                    ItemVector sessions = manager.sessions;
                    Object[] content = sessions.content;
                    int size = sessions.size;
                    // Linear search for the session by equality. index ends at -1 when the session
                    // is not found, and then nothing is removed.
                    int index = 0;
                    while (true) {
                        if (index >= size) {
                            index = -1;
                            break;
                        }
                        if (ArgumentChecker.areEqual((SessionRef) content[index], session)) {
                            break;
                        }
                        index++;
                    }
                    if (index >= 0) {
                        sessions.removeAt(index);
                    }
                    // onEmpty fires whenever the list is empty after this step, whether or not the
                    // session was found.
                    if (sessions.size == 0) {
                        manager.onEmpty.invoke();
                    }
                    return UnitValue.INSTANCE;
                }
                case 12:
                    return JsonPreferencesStore.handleInput((JsonPreferencesStore) this.target, (PreferencesInput) arg);
                case 13:
                    // Kinds 13 and 14 wrap their observer in a new EffectResult, tagged 8 and 10
                    // respectively, and ignore arg.
                    return new EffectResult((ListObserver) this.target, (byte) 8);
                case 14:
                    return new EffectResult((GridObserver) this.target, (byte) 10);
                case 15: {
                    ListScrollState state = (ListScrollState) this.target;
                    // arg is negated here and the result is negated again at the end, so the
                    // caller receives the consumed amount in its own sign.
                    float delta = -(Float) arg;
                    // A delta toward an end the list cannot scroll to breaks out with consumed 0.
                    // A zero delta passes both checks and also yields 0.
                    if (delta < 0.0F && !state.canScrollBackward() || delta > 0.0F && !state.canScrollForward()) {
                        break;
                    }
                    // A drag may start only when at most 0.5 is pending; a larger leftover reports
                    // an illegal state.
                    if (!(Math.abs(state.pendingScroll) <= 0.5F)) {
                        Checks.illegalState("entered drag with non-zero pending scroll");
                    }
                    state.scrolled = true;
                    // Amounts up to 0.5 only accumulate. Past that, the rounded amount is applied:
                    // pending 0 plus delta 10.3 gives pending 10.3 and shift 10.
                    if (Math.abs(state.pendingScroll += delta) > 0.5F) {
                        float pending = state.pendingScroll;
                        int shift = Math.round(pending);
                        // First tries shifting the current layout by shift; a null result sends
                        // control to the remeasure branch.
                        ListLayout shifted = ((ListLayout) state.layoutState.getValue()).shifted(shift, !state.lookahead);
                        ListLayout applied = null;
                        if (shifted != null) {
                            ListLayout approach = state.approachLayout;
                            // When an approach layout exists it must shift as well; if it cannot,
                            // neither layout changes. The two are only ever shifted together.
                            if (approach != null) {
                                ListLayout approachShifted = approach.shifted(shift, true);
                                if (approachShifted != null) {
                                    state.approachLayout = approachShifted;
                                    applied = shifted;
                                }
                            } else {
                                applied = shifted;
                            }
                        }
                        if (applied != null) {
                            state.applyLayout(applied, state.lookahead, true);
                            state.scrollEvents.setValue(UnitValue.INSTANCE);
                            // notifyScroll receives pending minus the current pendingScroll, the
                            // part of the pending amount used up by this point.
                            state.notifyScroll(pending - state.pendingScroll, applied);
                        } else {
                            // With no shifted layout, a remeasure is requested if a remeasurer is
                            // attached, and listeners are notified with the current layout.
                            Remeasurer remeasurement = state.remeasurement;
                            if (remeasurement != null) {
                                remeasurement.remeasure();
                            }
                            state.notifyScroll(pending - state.pendingScroll, state.currentLayout());
                        }
                    }
                    // If at most 0.5 is left, the whole delta counts as consumed. Otherwise the
                    // leftover is taken off delta and pendingScroll is cleared: delta 10.3 with
                    // 2.0 left gives consumed 8.3 and a return of -8.3.
                    if (Math.abs(state.pendingScroll) <= 0.5F) {
                        consumed = delta;
                        break;
                    }
                    delta -= state.pendingScroll;
                    state.pendingScroll = 0.0F;
                    consumed = delta;
                    break;
                }
                case 16: {
                    ItemFilter filter = (ItemFilter) this.target;
                    // A null filter accepts every item.
                    return filter != null ? filter.accepts(arg) : true;
                }
                case 17: {
                    ProviderHolder holder = (ProviderHolder) this.target;
                    // Returns the held provider and ignores arg.
                    return holder;
                }
                case 18: {
                    // The same algorithm as kind 15, applied to a grid, with three differences:
                    // scrolled is not set, rounding goes through MathUtils.roundToInt, and the
                    // fallback notification reads the layout state's value.
                    GridScrollState state = (GridScrollState) this.target;
                    float delta = -(Float) arg;
                    ValueState layoutState = state.layoutState;
                    if (delta < 0.0F && !state.canScrollBackward() || delta > 0.0F && !state.canScrollForward()) {
                        break;
                    }
                    if (!(Math.abs(state.pendingScroll) <= 0.5F)) {
                        Checks.illegalState("entered drag with non-zero pending scroll");
                    }
                    if (Math.abs(state.pendingScroll += delta) > 0.5F) {
                        float pending = state.pendingScroll;
                        int shift = MathUtils.roundToInt(pending);
                        GridLayout shifted = ((GridLayout) layoutState.getValue()).shifted(shift, !state.lookahead);
                        GridLayout applied = null;
                        if (shifted != null) {
                            GridLayout approach = state.approachLayout;
                            if (approach != null) {
                                GridLayout approachShifted = approach.shifted(shift, true);
                                if (approachShifted != null) {
                                    state.approachLayout = approachShifted;
                                    applied = shifted;
                                }
                            } else {
                                applied = shifted;
                            }
                        }
                        if (applied != null) {
                            state.applyLayout(applied, state.lookahead, true);
                            state.scrollEvents.setValue(UnitValue.INSTANCE);
                            state.notifyScroll(pending - state.pendingScroll, applied);
                        } else {
                            Remeasurer remeasurement = state.remeasurement;
                            if (remeasurement != null) {
                                remeasurement.remeasure();
                            }
                            state.notifyScroll(pending - state.pendingScroll, (GridLayout) layoutState.getValue());
                        }
                    }
                    // The same final rule as kind 15: a leftover above 0.5 is taken off delta and
                    // pendingScroll is cleared.
                    if (!(Math.abs(state.pendingScroll) <= 0.5F)) {
                        delta -= state.pendingScroll;
                        state.pendingScroll = 0.0F;
                    }
                    consumed = delta;
                    break;
                }
                case 19:
                    // arg is unboxed as an Integer, so a null arg throws NullPointerException.
                    return ((IndexMapper) this.target).map((Integer) arg);
                case 20: {
                    MenuState menu = (MenuState) this.target;
                    ScreenState state = (ScreenState) arg;
                    // Returns a copy of the screen state with this menu passed in.
                    return ScreenState.copy(state, null, false, null, null, 0.0, null, null, menu, null, 0, null, null, 3967);
                }
                case 21: {
                    UnitValue done = UnitValue.INSTANCE;
                    CaptureSession session = (CaptureSession) this.target;
                    Throwable error = (Throwable) arg;
                    // Checked first without the lock, so the work is skipped once an outcome
                    // exists. It is checked again under session.lock because the state may change
                    // in between.
                    if (((CaptureState) session.state.getValue()).outcome == null) {
                        CaptureFailure failure = null;
                        // Cancellation leaves failure null. Any other error becomes a
                        // CaptureFailure, and a null error is replaced with an
                        // IllegalStateException.
                        if (!(error instanceof CancellationException)) {
                            failure = new CaptureFailure("Cleanup.capture",
                                    error == null
                                    ? new IllegalStateException("Capture completed without a cleanup outcome") : error);
                        }
                        synchronized (session.lock) {
                            CaptureState current = (CaptureState) session.state.getValue();
                            if (current.outcome == null) {
                                CaptureOrigin origin = current.origin;
                                // An origin already set is kept. Otherwise it becomes System after
                                // cancellation and Error after a failure.
                                if (origin == null) {
                                    origin = failure == null ? CaptureOrigin.System : CaptureOrigin.Error;
                                }
                                CaptureFailure previous = current.failure;
                                // An earlier failure takes precedence over the new one, and the
                                // boolean argument is true only when this call produced no
                                // failure.
                                session.updateState(CaptureState.copy(current, null, null, origin, null,
                                        previous == null ? failure : previous, failure == null, 11));
                            }
                        }
                    }
                    return done;
                }
                case 22: {
                    ObjectBridge bridge = (ObjectBridge) this.target;
                    RawEvent event = (RawEvent) arg;
                    // bridge.first must itself be a LambdaDispatcher; the raw event is wrapped
                    // before it is forwarded.
                    WrappedEvent wrapped = new WrappedEvent(event);
                    ((LambdaDispatcher) bridge.first).invoke(wrapped);
                    return UnitValue.INSTANCE;
                }
                case 23: {
                    NetworkMonitor monitor = (NetworkMonitor) this.target;
                    NetworkEvent event = (NetworkEvent) arg;
                    // The event is reported wrapped as a NetworkChange.
                    monitor.report(new NetworkChange(event));
                    return UnitValue.INSTANCE;
                }
                case 24: {
                    Dialog dialog = (ScreenDialog) this.target;
                    // Shows the dialog at once and returns it inside an EffectResult tagged 11.
                    dialog.show();
                    return new EffectResult(dialog, (byte) 11);
                }
                case 25: {
                    JobWatcher watcher = (JobWatcher) this.target;
                    // Only a null arg inspects the job; a non-null arg returns Unit and does
                    // nothing else.
                    if (arg == null) {
                        Object state = watcher.job.getState();
                        // An unfinished job logs an error and yields null. A failed job rethrows
                        // its cause through the outer catch. Otherwise the unboxed state is
                        // completed.
                        if (state instanceof IncompleteState) {
                            LogUtil.error("This job has not completed yet");
                            return null;
                        }
                        if (state instanceof FailedState) {
                            throw ((FailedState) state).cause;
                        }
                        ((Completion) CoroutineUtils.unbox(state)).complete();
                    }
                    return UnitValue.INSTANCE;
                }
                case 26: {
                    SuspendLock lock = (SuspendLock) this.target;
                    // Releases the lock with a null owner.
                    lock.unlock(null);
                    return UnitValue.INSTANCE;
                }
                case 27: {
                    ValueHolder holder = (ValueHolder) this.target;
                    HolderValue value = (HolderValue) arg;
                    holder.state.setValue(value);
                    return UnitValue.INSTANCE;
                }
                case 28: {
                    ItemOwner owner = (ItemOwner) this.target;
                    // Ownership is decided by reference identity, not equals.
                    return ((OwnedItem) arg).owner == owner;
                }
                default: {
                    SelectionValue value = (SelectionValue) this.target;
                    SelectionState state = (SelectionState) arg;
                    // Any other kind copies the selection state with this value.
                    return SelectionState.copy(state, value, 0, 2);
                }
            }
            // Reached only through breaks in kinds 15 and 18; negating restores the caller's sign.
            return -consumed;
        } catch (Throwable thrown) {
            // Every throwable, checked or not, is rethrown as it is, so close failures and a job's
            // failure cause reach the caller unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    // rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

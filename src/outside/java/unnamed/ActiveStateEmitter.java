/*
 * Consumes a flow of view items, keeps a stack of the items that are currently active and drives
 * show and hide animations on the controller. Each emitted item is first passed to the controller
 * if it is an attachment. It then updates the shared stack and the empty-callback tracker. The
 * newest stack entry is compared with the value held in the repository. Only when they differ does
 * it launch a coroutine that shows or hides with a target alpha and a transition, and then it
 * records the new entry.
 */
package unnamed;

import java.util.ArrayList;

public final class ActiveStateEmitter implements FlowCollector {
    public final TrackTracker emptyTracker;
    public final Owner controller;
    /**
     * Kept in arrival order, and its last element is treated as the current state. The caller
     * passes the list in and this class stores the same object.
     */
    public final ArrayList activeStack;
    /**
     * Holds the last state acted on, so an event that leaves the stack top unchanged launches
     * nothing.
     */
    public final Repository stateRepository;
    public final CoroutineScope scope;

    public ActiveStateEmitter(TrackTracker emptyTracker, Owner controller, ArrayList activeStack, Repository stateRepository, CoroutineScope scope) {
        this.emptyTracker = emptyTracker;
        this.controller = controller;
        this.activeStack = activeStack;
        this.stateRepository = stateRepository;
        this.scope = scope;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        ViewItem item = (ViewItem) value;
        Owner controller = this.controller;
        if (item instanceof Attachment) {
            // While batching, attachments are handled at once; otherwise they are handed to the
            // pending consumer.
            if (controller.batching) {
                controller.handleAttachment((Attachment) item);
            } else {
                controller.pending.accept(item);
            }
        }

        Unit unit = Unit.INSTANCE;
        ArrayList activeStack = this.activeStack;
        // Start, EmptyCallback and Bind push themselves onto the stack. Stop, EmptyCallbackEnd,
        // Unbind and Detach remove the item they carry, which need not be on top.
        update: {
            if (item instanceof Start) {
                activeStack.add(item);
            } else if (item instanceof Stop) {
                activeStack.remove(((Stop) item).item);
            } else {
                TrackTracker emptyTracker = this.emptyTracker;
                if (item instanceof EmptyCallback) {
                    activeStack.add(item);
                    emptyTracker.active = true;
                } else if (item instanceof EmptyCallbackEnd) {
                    activeStack.remove(((EmptyCallbackEnd) item).item);
                    // Stays active while any other empty callback is still on the stack.
                    int size = activeStack.size();
                    for (int i = 0; i < size; i++) {
                        if ((ViewItem) activeStack.get(i) instanceof EmptyCallback) {
                            break update;
                        }
                    }
                    emptyTracker.active = false;
                } else if (item instanceof Bind) {
                    activeStack.add(item);
                } else if (item instanceof Unbind) {
                    activeStack.remove(((Unbind) item).item);
                } else {
                    // Any other item kind returns here without touching the stack or the
                    // repository, though an attachment has already been forwarded above.
                    if (!(item instanceof Detach)) {
                        return unit;
                    }
                    activeStack.remove(((Detach) item).item);
                }
            }
        }

        // This is the most recently added item that is still active; null means nothing is active
        // and selects the hide branch below.
        ViewItem nextState = (ViewItem) CollectionsUtil.last(activeStack);
        LayoutState nextLayout = controller.computeState(false);
        Repository stateRepository = this.stateRepository;
        if (!ArgumentChecker.areEqual(stateRepository.value, nextState)) {
            CoroutineScope scope = this.scope;
            if (nextState != null) {
                boolean isStart = nextState instanceof Start;
                // Alpha stays 0 unless the layout section that matches the state kind is present.
                // For example, a Bind on top with ContentState content gives 0.16, and with other
                // content gives 0.
                float targetAlpha = 0.0F;
                if (isStart) {
                    if (nextLayout.header instanceof HeaderState) {
                        targetAlpha = 0.08F;
                    }
                } else if (nextState instanceof EmptyCallback) {
                    if (nextLayout.empty instanceof EmptyState) {
                        targetAlpha = 0.1F;
                    }
                } else if (nextState instanceof Bind && nextLayout.content instanceof ContentState) {
                    targetAlpha = 0.16F;
                }
                // Start keeps no transition, while EmptyCallback and Bind use Transition(45, 0)
                // with default easing.
                Transition transition = TransitionDefaults.NONE;
                if (!isStart) {
                    if (nextState instanceof EmptyCallback) {
                        transition = new Transition(45, 0, Easing.DEFAULT);
                    } else if (nextState instanceof Bind) {
                        transition = new Transition(45, 0, Easing.DEFAULT);
                    }
                }
                CoroutineBuildersKt.launch$default(scope, null, null, new ShowTransition(controller, targetAlpha, transition, null, (byte) 1), 3);
            } else {
                // With an empty stack the transition depends on what was shown before: a previous
                // Bind gets Transition(150, 0), and anything else gets none.
                ViewItem previousState = (ViewItem) stateRepository.value;
                Transition defaultTransition = TransitionDefaults.NONE;
                Transition transition = !(previousState instanceof Start) && !(previousState instanceof EmptyCallback) && previousState instanceof Bind ? new Transition(150, 0, Easing.DEFAULT) : defaultTransition;
                CoroutineBuildersKt.launch$default(scope, null, null, new SuspendTaskLambda(controller, transition, null, (byte) 8), 3);
            }

            if (item instanceof Finish) {
                CoroutineBuildersKt.launch$default(scope, null, null, new HideTransition(controller, null, (byte) 19), 3);
            }

            // Stored after the launches, so the next event compares against this top. Example:
            // with a stack of [Start, Bind], an Unbind for the Bind leaves Start on top. Start
            // differs from the stored Bind, so a show with alpha 0.08 (if the header is a
            // HeaderState) and no transition is launched.
            stateRepository.value = nextState;
        }

        return unit;
    }
}

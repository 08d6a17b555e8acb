/*
 * Connects a view and a measurement handler to a toolbar state through a mutator mutex. The
 * constructor builds three callbacks tagged 0, 1 and 2 that refer back to this helper: the first
 * goes to a new ToolbarState, the other two are kept as show and hide actions. mutate wraps each
 * request in a block and runs it under the mutex in Default mode.
 */
package unnamed;

import android.view.ActionMode;
import android.view.View;

public final class ActionModeHelper implements ToolbarHost {
    public final View view;
    public final ActionHandler onMeasured;
    public final ParamState scope;

    public final MutatorMutex mutator;
    public final ToolbarState toolbarState;

    public final ActionCallback showAction;
    public final ActionCallback hideAction;
    /**
     * These three fields start as null because the constructor does not set them.
     */
    public ActionMode actionMode;
    public SelectionRect selectionRect;
    public Runnable dismissAction;


    public ActionModeHelper(View view, ActionHandler onMeasured, ParamState scope) {
        super();
        this.view = view;
        this.onMeasured = onMeasured;
        this.scope = scope;
        this.mutator = new MutatorMutex();
        this.toolbarState = new ToolbarState(new ActionCallback(this, (byte) 0));
        this.showAction = new ActionCallback(this, (byte) 1);
        this.hideAction = new ActionCallback(this, (byte) 2);
    }

    @Override
    public final Object mutate(ToolbarRequest request, LambdaWithArity continuation) {
        MutateContinuation block = new MutateContinuation(this, request, null, (byte) 1);
        MutationMode mode = MutationMode.Default;
        Object state = this.mutator.mutate(mode, block, continuation);
        // The suspension marker must be passed up unchanged so that the caller's coroutine
        // suspends. Any other result is replaced by Unit.
        if (state == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return state;
        }
        return Unit.INSTANCE;
    }
}

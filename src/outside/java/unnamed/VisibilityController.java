/*
 * Controls a shown element through a two-part visible state. animateIn asks the source to show it
 * with a show lambda and a dismiss lambda. dismiss clears only the second part of the state, and
 * cancel stops the running job if there is one. isAnimating always returns false.
 */
package unnamed;

public final class VisibilityController implements VisibilityControl {
    public final VisibilitySource source;
    public final PairedStateValue visibleState;
    public Job job;

    public VisibilityController(VisibilitySource source) {
        this.source = source;
        // Both parts of the state start from false.
        this.visibleState = new PairedStateValue(Boolean.FALSE);
    }

    @Override
    public final boolean isAnimating() {
        return false;
    }

    @Override
    public final void cancel() {
        Job j = job;
        // Does nothing when no job has been started.
        if (j != null) j.cancel(null);
    }

    @Override
    public final Object animateIn(Anchor anchor, SuspendLambda $completion) {
        DismissLambda onDismiss = new DismissLambda(this, null, (byte) 5);
        ShowLambda showOptions = new ShowLambda(this, anchor, onDismiss, null, (byte) 3);
        Object show = source.show(anchor, showOptions, $completion);
        // Passes on the suspension marker when show suspends, and returns Unit when it finished at
        // once.
        return show == CoroutineSingletons.COROUTINE_SUSPENDED ? show : Unit.INSTANCE;
    }

    @Override
    public final void dismiss() {
        Boolean value = Boolean.FALSE;
        // Only the second part is cleared, so the element stays visible while the first part is
        // true.
        visibleState.second.setValue(value);
    }

    @Override
    public final boolean isVisible() {
        PairedStateValue v = visibleState;
        // Visible when either part is true, for example first true and second false.
        return (Boolean)v.first.getValue() || (Boolean)v.second.getValue();
    }
}

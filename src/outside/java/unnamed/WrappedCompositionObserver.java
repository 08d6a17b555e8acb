/*
 * Ties a c9 view's composition to a lifecycle. o handles events: ON_DESTROY disposes, and
 * ON_CREATE applies pendingContent through setContent unless already disposed. setContent does not
 * compose directly; it hands the view a uh5 block to run when the view is ready.
 */
package unnamed;

import info.garbetia.screenstream.R;

public final class WrappedCompositionObserver implements mi0, ht2 {
    public final c9 view;
    public final si0 original;
    public boolean disposed;
    public mt2 lifecycle;
    public xg0 pendingContent;

    public WrappedCompositionObserver(c9 view, si0 original) {
        this.view = view;
        this.original = original;
        this.pendingContent = dh3.e;
    }

    public final void dispose() {
        // The disposed flag makes the teardown run at most once. The teardown clears the view tag,
        // detaches from the lifecycle, and invokes and drops owner.q's l callback.
        if (!this.disposed) {
            this.disposed = true;
            c9 owner = this.view;
            owner.getView().setTag(R.id.wrapped_composition_tag, null);
            mt2 lifecycle = this.lifecycle;
            if (lifecycle != null) lifecycle.f(this);
            this.lifecycle = null;
            j21 i = owner.q;
            if (i != null) {
                i.l.invoke();
            }
            owner.q = null;
        }
        // This call sits outside the guard, so it runs on every dispose call, including repeated
        // ones.
        this.original.n();
    }

    public final void setContent(ep1 content) {
        uh5 block = new uh5(this, (xg0) content, (byte) 16);
        c9 composeView = this.view;
        composeView.setOnReadyForComposition(block);
    }

    @Override
    public final void o(jt2 source, at2 event) {
        if (event == at2.ON_DESTROY) {
            dispose();
            return;
        }
        if (event == at2.ON_CREATE && !this.disposed) {
            setContent(this.pendingContent);
        }
    }
}

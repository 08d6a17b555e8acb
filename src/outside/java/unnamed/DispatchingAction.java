/*
 * Action handler that keeps only a text input controller; each invocation refreshes it and returns
 * null. The two constructors differ only in the mode they set, and both switch branches do the
 * same work, so mode does not change the outcome. The other constructor arguments are not stored.
 */
package unnamed;

import java.util.List;

public final class DispatchingAction implements ActionHandler {
    public final byte mode;

    public final TextInputController view;

    public DispatchingAction(ActionOwner owner, StateStore store, TextInputController emulatorView, List emptyHolders, boolean supportsEditMenu) {
        this.mode = 1;
        this.view = emulatorView;
    }

    public DispatchingAction(StateStore store, TextInputController emulatorView, List emptyHolders, boolean supportsEditMenu) {
        this.mode = 0;
        this.view = emulatorView;
    }

    @Override
    public Object invoke(Object insets) {
        return switch (this.mode) {
            case 0 -> {
                ActionTarget info = (ActionTarget) insets;
                // getClass() acts as a null check: a null argument throws NullPointerException
                // before refresh runs.
                info.getClass();
                this.view.refresh();
                yield null;
            }
            default -> {
                ActionTarget info1 = (ActionTarget) insets;
                info1.getClass();
                this.view.refresh();
                yield null;
            }
        };
    }
}

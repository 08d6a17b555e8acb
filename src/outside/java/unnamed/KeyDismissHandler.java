/*
 * Handles key events for a popup and returns whether the event was consumed. While the popup is
 * hidden, it only resets shiftState. While it is shown, an action-2 event for the key matched by
 * KeyMatcher.tabKey is consumed and sets shiftState to true. An action-2 event for
 * KeyMatcher.escapeKey clears dismissedState and dismisses the popup.
 */
package unnamed;

import android.view.KeyEvent;

public final class KeyDismissHandler implements ActionHandler {
    public final Popup popup;
    public final ComposeState shiftState;
    public final boolean enableShortcut;
    public final ComposeState dismissedState;

    public KeyDismissHandler(Popup popup, ComposeState shiftState,
                             boolean enableShortcut, ComposeState dismissedState) {
        this.popup = popup;
        this.shiftState = shiftState;
        this.enableShortcut = enableShortcut;
        this.dismissedState = dismissedState;
    }

    @Override
    public final Object invoke(Object keyEventWrapper) {
        KeyEvent event = ((KeyEventWrapper) keyEventWrapper).event;

        if (!popup.isVisible()) {
            // With the popup hidden, the event is never consumed, and shiftState is reset so it
            // cannot stay true from an earlier key.
            shiftState.setValue(Boolean.FALSE);
        } else {
            // This check runs before the Escape check, and only when enableShortcut is set and
            // Shift is not held.
            if (enableShortcut
                    && !event.isShiftPressed()
                    && ComposerUtils.getAction(event) == 2
                    && KeyMatcher.matches(KeyMapper.toKey(event.getKeyCode()), KeyMatcher.tabKey)) {
                Boolean trueValue = Boolean.TRUE;
                shiftState.setValue(trueValue);
                return trueValue;
            }

            if (ComposerUtils.getAction(event) == 2
                    && KeyMatcher.matches(KeyMapper.toKey(event.getKeyCode()), KeyMatcher.escapeKey)) {
                // dismissedState is cleared before popup.dismiss() runs, and the Escape event is
                // reported as consumed.
                dismissedState.setValue(Boolean.FALSE);
                popup.dismiss();
                return Boolean.TRUE;
            }
        }

        return Boolean.FALSE;
    }
}

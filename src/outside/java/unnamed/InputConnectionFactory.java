/*
 * Builds a new input connection on each request: a fresh command handler gets its own InputSession
 * over the shared editor store plus the injected collaborators, editorInfo is filled from the
 * store's current text, its selection and the key mapper, and both go into the returned
 * EditorInputConnection.
 */
package unnamed;

import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

public final class InputConnectionFactory implements InputConnectionSource {
    public final EditorStore editorStore;
    public final KeyMapper keyMapper;
    public final FocusTracker focusTracker;
    public final SelectionState selectionState;
    public final TextBuffer textBuffer;
    public final CompositionState compositionState;
    public final SpanController spanController;
    public final CursorState cursorState;
    public final AutoCorrector autoCorrector;

    public InputConnectionFactory(EditorStore editorStore, KeyMapper keyMapper, FocusTracker focusTracker, SelectionState selectionState, TextBuffer textBuffer, CompositionState compositionState, SpanController spanController, CursorState cursorState, AutoCorrector autoCorrector) {
        this.editorStore = editorStore;
        this.keyMapper = keyMapper;
        this.focusTracker = focusTracker;
        this.selectionState = selectionState;
        this.textBuffer = textBuffer;
        this.compositionState = compositionState;
        this.spanController = spanController;
        this.cursorState = cursorState;
        this.autoCorrector = autoCorrector;
    }

    @Override
    public final InputConnection createInputConnection(EditorInfo editorInfo) {
        EditorStore store = this.editorStore;
        // Created on every call, so each connection gets its own session and handler while the
        // store and the other collaborators are shared.
        InputCommandHandler handler = new InputCommandHandler(new InputSession(store), store, this.focusTracker, this.selectionState, this.textBuffer, this.compositionState, this.spanController, this.cursorState, this.autoCorrector);
        // Configured before the connection is built, so the connection receives editorInfo already
        // filled in.
        EditorInfoConfig.configure(editorInfo, store.getText(), store.getText().selection, this.keyMapper);
        return new EditorInputConnection(handler, editorInfo);
    }
}

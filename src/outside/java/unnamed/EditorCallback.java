/*
 * Zero-argument callback bound to a SelectionManager, with behaviour chosen by kind. Kind 0
 * returns whether editing is enabled, the negation of disabled. Kind 1 selects all text. Any other
 * kind runs onCopy if one is set.
 */
package unnamed;

public final class EditorCallback implements ParamState {
    public final byte kind;
    public final SelectionManager editor;

    public EditorCallback(SelectionManager editor, byte kind) {
        this.kind = kind;
        this.editor = editor;
    }

    @Override
    public final Object invoke() {
        UnitValue done = UnitValue.INSTANCE;
        SelectionManager editor = this.editor;
        switch (kind) {
            case 0:
                return !editor.disabled;
            case 1: {
                // The range runs from 0 to the text length and so covers every character; for
                // "abc" it is 0..3.
                TextValue selected = SelectionManager.createValue(editor.value().text,
                        TextRanges.of(0, editor.value().text.chars.length()));
                editor.onValueChange.invoke(selected);
                long selection = selected.selection;
                // The new selection goes into both selectionHolder and lastValue, so they match
                // the value just sent through onValueChange before the handles are refreshed.
                editor.selectionHolder = new ExtraBufferCapacity(selection);
                editor.lastValue = TextValue.copy(editor.lastValue, null, selection, 5);
                editor.updateHandles(true);
                return done;
            }
            default: {
                ParamState onCopy = editor.onCopy;
                if (onCopy != null) {
                    onCopy.invoke();
                }
                return done;
            }
        }
    }
}

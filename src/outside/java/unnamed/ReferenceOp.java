/*
 * Edit operation that moves the slot editor to the position of the anchor passed as argument 0.
 */
package unnamed;

public final class ReferenceOp extends EditOperation {

    public static final ReferenceOp DEFAULT = new ReferenceOp(0, 1, 1);

    public ReferenceOp(int i, int i2, int i3) {
        super(i, i2, i3);
    }

    @Override
    public final void apply(OpArguments arguments, NodeApplier applier, SlotEditor editor, LifecycleTracker tracker, ErrorContext errorContext) {
        AnchorRef anchor = (AnchorRef) arguments.get(0);
        // A null anchor fails here with a NullPointerException before any seek happens.
        anchor.getClass();
        editor.seek(editor.indexOf(anchor));
    }
}

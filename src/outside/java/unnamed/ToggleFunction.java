/*
 * Semantics-related function chosen by kind. Kind 0 reruns a semantics block node's block against
 * the receiver, invalidates its layout node and always answers false. Other kinds read a toggle
 * value from autofill fill data. When one is present they set the receiver's toggle state to On or
 * Off, answering whether they did.
 */
package unnamed;

public final class ToggleFunction implements UnaryFunction {
    public final byte kind;
    public final SemanticsReceiver scope;

    public ToggleFunction(SemanticsReceiver scope, byte kind) {
        this.kind = kind;
        this.scope = scope;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean handled = false;
        ToggleState off = ToggleState.Off;
        ToggleState on = ToggleState.On;
        SemanticsReceiver receiver = this.scope;
        switch (kind) {
            case 0: {
                UiNodeElement element = (UiNodeElement) obj;
                element.getClass();
                // The element must be a SemanticsBlockNode; the cast fails for any other element.
                SemanticsBlockNode node = (SemanticsBlockNode) element;
                node.updated = true;
                // The block runs after the updated flag is set, and the owning layout node is
                // invalidated only after the block has run.
                node.block.invoke(receiver);
                UiUtils.requireLayoutNode(node).invalidate();
                return Boolean.FALSE;
            }
            case 1: {
                Boolean toggle = ((FillValue) ((FillData) obj)).toggleValue();
                // A null toggle value sets nothing and returns false; e.g. TRUE sets On and
                // returns true.
                if (toggle != null) {
                    SemanticsSetters.setToggleState(receiver, toggle.booleanValue() ? on : off);
                    handled = true;
                }
                return Boolean.valueOf(handled);
            }
            default: {
                // Same as kind 1.
                Boolean toggle = ((FillValue) ((FillData) obj)).toggleValue();
                if (toggle != null) {
                    SemanticsSetters.setToggleState(receiver, toggle.booleanValue() ? on : off);
                    handled = true;
                }
                return Boolean.valueOf(handled);
            }
        }
    }
}

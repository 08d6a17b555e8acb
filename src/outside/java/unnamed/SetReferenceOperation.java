/*
 * Slot operation whose one object argument is a reference key; it switches the writer's current
 * value to the value of the entry registered for that key. If the writer's registry is null or has
 * no entry for the key, nothing changes. Otherwise the previous current value is first pushed onto
 * savedStack.
 */
package unnamed;

import java.util.ArrayList;

public final class SetReferenceOperation extends SlotOperation {

    public static final SetReferenceOperation INSTANCE = new SetReferenceOperation(0, 1, 1);

    public SetReferenceOperation(int intCount, int objectCount, int flags) {
        super(intCount, objectCount, flags);
    }

    @Override
    public final void apply(OperationArgs args, Applier applier, SlotWriter table, OperationContext writer, OperationState spatial) {
        ReferenceKey key = (ReferenceKey) args.get(0);
        Registry compositionContext = writer.references;
        ReferenceEntry reference = null;
        if (compositionContext != null) {
            reference = (ReferenceEntry) compositionContext.get(key);
        }
        if (reference != null) {
            ArrayList stack = writer.savedStack;
            // The stack is created on first use and kept on the writer, so successive switches
            // push onto the same list.
            if (stack == null) {
                stack = new ArrayList();
                writer.savedStack = stack;
            }
            stack.add(writer.current);
            writer.current = reference.value;
        }
    }
}

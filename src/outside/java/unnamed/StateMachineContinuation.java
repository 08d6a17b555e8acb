/*
 * Continuation that records the value it is resumed with and calls StateSource.resume again with
 * itself, so that resume can continue from the saved label and fields.
 */
package unnamed;

import java.util.LinkedHashMap;

/** Continuation of {@link StateSource#resume}; stores the resumed result and re-enters it. */
public final class StateMachineContinuation extends ContinuationImpl {
    public StateMachine stateMachine;
    public StateSource current;
    public LinkedHashMap cache;
    public String name;
    public Object result;
    public int label;
    public final StateSource source;

    public StateMachineContinuation(StateSource source, Completion completion) {
        super(completion);
        this.source = source;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Bit 31 of label is set before re-entry, while the lower bits keep the saved value.
        label |= 0x80000000;
        return source.resume(null, this);
    }
}

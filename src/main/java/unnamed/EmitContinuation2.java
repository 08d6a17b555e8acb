/*
 * Holds the suspended state of a FlowCollector.emit call: the constructor keeps the collector and
 * completion, and invokeSuspend stores the resumed result, sets label's sign bit, and calls emit
 * again with this continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.FlowCollector;

/** Continuation state for a suspended {@link FlowCollector#emit} call. */
public final class EmitContinuation2 extends ContinuationImpl {
    public EmitContinuation2(FlowCollector collector, Continuation completion) {
        super(completion);
        this.collector = collector;
    }

    public Object result;
    public final FlowCollector collector;
    public int label;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}

/*
 * Continuation for a suspended FlowCollector.emit call: on resume it records the result, flags the
 * label as a resumption and calls emit(null, this) again on the stored collector.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.FlowCollector;

public final class EmitContinuation extends ContinuationImpl {
    public final FlowCollector collector;
    public Object result;
    public int label;

    public EmitContinuation(FlowCollector flowCollector, Continuation continuation) {
        super(continuation);
        this.collector = flowCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the high bit marks this as a resumption, so a state machine reusing this
        // continuation can recognise and clear it.
        this.label |= 0x80000000;
        return this.collector.emit(null, this);
    }
}

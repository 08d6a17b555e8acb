/*
 * Holds the locals of a suspended owner.invokeAllSuspending call, namely the list, source,
 * iterator and label, across suspension points.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public final class SuspendContinuation4 extends ContinuationImpl {
    public ArrayList list;
    public ErrorHolder source;
    public Iterator iterator;
    public Object result;
    public int label;
    public final ModeHelper owner;

    public SuspendContinuation4(ModeHelper owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit of label tells invokeAllSuspending that it is resuming with this
        // continuation rather than starting afresh.
        label |= 0x80000000;
        return owner.invokeAllSuspending(null, null, this);
    }
}

/*
 * Continuation for Receiver.receive. It stores the resumed value, a flow slot and its label
 * between suspensions.
 */
package unnamed;

public final class ReceiverContinuation extends ContinuationImpl {

    public final Receiver owner;
    public Object lastResult;
    public Object flow;
    public int labelState;

    public ReceiverContinuation(Receiver receiver, ContinuationImpl continuation) {
        super(continuation);
        this.owner = receiver;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.lastResult = obj;
        // marks the continuation as resumed
        this.labelState |= 0x80000000;
        // Resumes by calling receive again with this object, so the callee can pick up the stored
        // result, flow and label.
        return this.owner.receive(this);
    }
}

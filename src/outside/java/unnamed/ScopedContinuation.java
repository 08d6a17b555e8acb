/*
 * Resumption state for ChannelReceiver.process. Resuming stores the result, sets the sign bit of
 * labelBits and calls process again with null arguments and this object.
 */
package unnamed;

public final class ScopedContinuation extends ContinuationBase {
    public Object result;
    public int labelBits;
    public final ChannelReceiver owner;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.labelBits |= Integer.MIN_VALUE;
        return this.owner.process(null, null, null, null, null, this);
    }

    public ScopedContinuation(ChannelReceiver owner, ContinuationBase completion) {
        super(completion);
        this.owner = owner;
    }
}

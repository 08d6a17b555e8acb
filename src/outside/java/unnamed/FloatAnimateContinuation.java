/*
 * Resumption state for FloatAnimations.animate. Resuming stores the result, sets the sign bit of
 * labelBits and calls animate again with this object.
 */
package unnamed;

public final class FloatAnimateContinuation extends ContinuationBase {
    public FloatHolder holder;
    public Object result;
    public int labelBits;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.labelBits |= Integer.MIN_VALUE;
        return FloatAnimations.animate(null, 0.0F, this);
    }

    public FloatAnimateContinuation(ContinuationRef completion) {
        super(completion);
    }
}

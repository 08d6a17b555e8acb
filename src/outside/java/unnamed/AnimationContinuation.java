/*
 * Continuation for SwipeFlingBehavior.performFling. On resume it stores the value, sets the top
 * bit of label, and calls performFling again, passing itself along with null and 0.
 */
package unnamed;

public final class AnimationContinuation extends ContinuationBase {
    public final SwipeFlingBehavior owner;
    public Object result;
    public int label;

    public AnimationContinuation(SwipeFlingBehavior discardableOwner, ContinuationBase continuation) {
        super(continuation);
        this.owner = discardableOwner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= 0x80000000;
        return this.owner.performFling(null, 0.0f, this);
    }
}

/*
 * Continuation for a suspended EngineMutex.lock call: on resume it stores the result, flags the
 * label as resumed and re-enters lock(false, this) on its owner.
 */
package unnamed;

public final class ContinuationWithOwner extends ContinuationImpl {
    public Object result;
    public int label;
    public final EngineMutex owner;
    public boolean started;

    public ContinuationWithOwner(EngineMutex engineMutex, ContinuationImpl continuation) {
        super(continuation);
        this.owner = engineMutex;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return owner.lock(false, this);
    }
}

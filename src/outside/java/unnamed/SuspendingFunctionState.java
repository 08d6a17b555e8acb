/*
 * Continuation frame for owner.process. On resume it stores the result and sets resultState's sign
 * bit. It then calls process again with this frame to continue.
 */
package unnamed;

public final class SuspendingFunctionState extends SuspendFrame {
  public SuspendLock continuation;
  public CacheKey stateOwner;
  public Object result;
  public int resultState;
  public final Owner owner;

  public SuspendingFunctionState(Owner state, SuspendFrame continuation) {
    super(continuation);
    this.owner = state;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    this.resultState |= Integer.MIN_VALUE;
    return this.owner.process(null, this);
  }
}

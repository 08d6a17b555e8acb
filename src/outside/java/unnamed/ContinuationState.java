/*
 * Continuation frame for FlowExtensions.shareIn. On resume it stores the result and sets
 * resultState's sign bit as a resumed marker. It then re-enters shareIn with this frame.
 */
package unnamed;

public final class ContinuationState extends SuspendFrame {
   public SharedTarget savedTarget;
   public boolean savedFlag;
   public Object result;
   public int resultState;

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.resultState |= Integer.MIN_VALUE;
      return FlowExtensions.shareIn(null, null, false, this);
   }

   public ContinuationState(ResumeTarget completion) {
      super(completion);
   }
}

/*
 * Adapts a ScheduledFuture to ReleasableHandle, so cancelling the handle cancels the scheduled
 * task.
 */
package unnamed;

import java.util.concurrent.ScheduledFuture;

public final class ScheduledFutureHandle implements ReleasableHandle {
   public final ScheduledFuture future;

   public ScheduledFutureHandle(ScheduledFuture future) {
      super();
      this.future = future;
   }

   @Override
   public final void cancel() {
      // false lets a run already in progress finish and stops only pending runs.
      this.future.cancel(false);
   }

   @Override
   public final String toString() {
      return "DisposableFutureHandle[" + this.future + "]";
   }
}

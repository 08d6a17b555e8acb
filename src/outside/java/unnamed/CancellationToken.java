/*
 * Carries an optional CancellationException. The shared NOT_CANCELLED and CANCELLED instances
 * exist only when FutureSupport.generateCancellationCauses is false, and are null otherwise. In
 * that case callers need their own tokens with a cause.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class CancellationToken {
   public static CancellationToken NOT_CANCELLED = !FutureSupport.generateCancellationCauses ? new CancellationToken(false, (CancellationException)null) : null;
   public static CancellationToken CANCELLED;

   static {
      CANCELLED = !FutureSupport.generateCancellationCauses ? new CancellationToken(true, (CancellationException)null) : null;
   }

   public final CancellationException cancellationException;

   public CancellationToken(boolean isCancellation, CancellationException cancellationException) {
      this.cancellationException = cancellationException;
   }
}

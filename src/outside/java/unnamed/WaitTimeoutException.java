/*
 * A cancellation raised when a wait runs past its timeout, with the milliseconds included in the
 * message. It records an empty stack trace instead of capturing the real one.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class WaitTimeoutException
        extends CancellationException {
    public WaitTimeoutException(long millis) {
        super(CommonUtils.concat(millis, "Timed out waiting for ", " ms"));
    }

    @Override
    public final Throwable fillInStackTrace() {
        setStackTrace(ElementConverter.EMPTY_STACK);
        return this;
    }
}

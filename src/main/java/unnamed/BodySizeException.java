/*
 * Signals that a body's size is longer than expected and keeps that expected size. For coroutines
 * it supplies a fresh copy whose cause is the original.
 */
package unnamed;

import kotlinx.coroutines.CopyableThrowable;

public final class BodySizeException extends IllegalStateException implements CopyableThrowable {

    public final long expectedSize;

    public BodySizeException(long j) {
        super("Body.size is too long. Expected " + j);
        this.expectedSize = j;
    }

    @Override
    public final Throwable createCopy() {
        BodySizeException bodySizeException = new BodySizeException(this.expectedSize);
        bodySizeException.initCause(this);
        return bodySizeException;
    }
}

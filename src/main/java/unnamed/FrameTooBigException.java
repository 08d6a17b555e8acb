/*
 * Exception for an oversized frame. A negative frameSize, such as -1, leaves the size out of the
 * message. createCopy returns a new instance with the same size whose cause is this one.
 */
package unnamed;

import kotlinx.coroutines.CopyableThrowable;

public final class FrameTooBigException extends Exception implements CopyableThrowable {
    public final long frameSize;

    public FrameTooBigException(long frameSize, FrameTooBigException cause) {
        super(cause);
        this.frameSize = frameSize;
    }

    @Override
    public final String getMessage() {
        long size = this.frameSize;
        return "Frame is too big" + (size >= 0L ? ": " + size : "");
    }

    @Override
    public final Throwable createCopy() {
        return new FrameTooBigException(this.frameSize, this);
    }
}

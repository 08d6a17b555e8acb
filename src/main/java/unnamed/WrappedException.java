/*
 * Exception type that passes its message and cause straight to WrappedIoException.
 */
package unnamed;

public final class WrappedException extends WrappedIoException {
    public WrappedException(String str, Throwable th) {
        super(str, th);
    }

    public WrappedException(Throwable th) {
        super(th);
    }
}

/*
 * Message-only throwable that extends Throwable directly, so catch blocks for Exception do not
 * catch it.
 */
package unnamed;

public final class DecodeFailure extends Throwable {
    public DecodeFailure(String message) {
        super(message);
    }
}

/*
 * Malformed-input exception that reports a caller-supplied message; the input length passed to the
 * superclass is always zero.
 */
package unnamed;

import java.nio.charset.MalformedInputException;

public final class CharsetDecodeException extends MalformedInputException {
    public final String message;

    public CharsetDecodeException(String message) {
        super(0);
        this.message = message;
    }

    @Override
    public final String getMessage() {
        return this.message;
    }
}

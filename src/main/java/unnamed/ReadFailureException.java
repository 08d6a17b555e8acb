/*
 * Abstract IOException base that keeps a message and an underlying cause.
 */
package unnamed;

import java.io.IOException;

public abstract class ReadFailureException extends IOException {
    public ReadFailureException(String message, Throwable cause) {
        super(message, cause);
    }
}

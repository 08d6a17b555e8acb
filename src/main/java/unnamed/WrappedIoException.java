/*
 * Checked IO exception that wraps a cause and takes the cause's message unless a message is given.
 */
package unnamed;

import java.io.IOException;

public class WrappedIoException extends IOException {
    public WrappedIoException(Throwable cause){
        super(cause != null ? cause.getMessage() : null, cause);
    }

    public WrappedIoException(String message, Throwable cause){
        super(message, cause);
    }
}

/*
 * Unchecked exception for encoding failures. It can be built from a message, a cause, both, or a
 * byte code.
 */
package unnamed;

public final class EncodingException extends RuntimeException {
    public EncodingException() {
    }

    public EncodingException(byte b) {
        // Only code 10 turns on suppression and a writable stack trace. Any code other than 4, 5
        // or 10 gets the cleanup message.
        super(b == 4 ? "encoded assembly failure" : b == 5 ? "Native JPEG ownership failed internally" : b == 10 ? "Message was missing required fields.  (Lite runtime could not determine which fields were missing)." : "Encoding cleanup did not settle exactly", null, b == 10, b == 10);
    }

    public EncodingException(Throwable th) {
        super(th);
    }

    public EncodingException(String str) {
        super(str);
    }

    public EncodingException(String str, Throwable th) {
        super(str, th);
    }
}

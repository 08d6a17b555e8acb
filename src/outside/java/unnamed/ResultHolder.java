/*
 * Pairs a tagged response with an exception; neither is checked for null.
 */
package unnamed;

public final class ResultHolder {
    public final Exception error;
    public final TaggedHolder response;

    public ResultHolder(TaggedHolder response, Exception exception) {
        this.response = response;
        this.error = exception;
    }
}

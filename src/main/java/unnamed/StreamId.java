/*
 * Wraps one stream's id string, fixed once constructed.
 */
package unnamed;

public final class StreamId {
    public final String value;

    public StreamId(String value) {
        this.value = value;
    }
}

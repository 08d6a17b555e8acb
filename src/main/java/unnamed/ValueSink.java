/*
 * Receiver for a position, a window and indexed float scales.
 */
package unnamed;

public interface ValueSink {
    void setPosition(int position);

    void setWindow(int window);

    void setScale(int index, float scale);
}

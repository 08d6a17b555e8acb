/*
 * Contract for a video encoder backend. It covers configuration, buffer dequeuing, size queries on
 * placed items, and encoding with callback handles.
 */
package unnamed;

public interface VideoEncoderCore {
    void configure(int configuration, int[] texture, int[] buffer, ScopeHandle callback);
    long dequeue(int count, int surfaceIndex, int timeoutUs, boolean poll);
    int getBufferSize(PlacedItem buffer);
    int getOutputSize(PlacedItem buffer);
    ResultHandle encode(PlacedItem[] input, ScopeHandle callback, int[] inputBuffer, int bitrate, int frameRate, int[] extractorIds, int offset, int flags, int timestamp);
}

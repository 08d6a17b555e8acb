/*
 * Immutable position record holding an end marker, flags, a start, a line, a source line and a
 * timestamp.
 */
package unnamed;

public final class PositionRecord {
    public final Marker end;
    public final short flags;
    public final int start;
    public final int line;
    public final int sourceLine;
    public final long timestamp;

    public PositionRecord(Marker end, int flags, int start, int line, int sourceLine, long timestamp) {
        this.end = end;
        // The cast to short keeps only the low 16 bits of flags, so 0x10001 is stored as 1.
        this.flags = (short) flags;
        this.start = start;
        this.line = line;
        this.sourceLine = sourceLine;
        this.timestamp = timestamp;
    }
}

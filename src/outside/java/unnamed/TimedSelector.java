package unnamed;

public final class TimedSelector implements Selector {
    public final byte durationSeconds;

    @Override
    public final int getDurationSeconds() {
        return this.durationSeconds & 0xFF;
    }

    @Override
    public final Slot select(long timeMicros, Slot a, Slot b, Slot c) {
        // Multiply in long: 255 seconds gives 255,000,000 micros, with no int overflow.
        long thresholdMicros = (this.durationSeconds & 0xFF) * 1000000L;
        // Before the threshold slot a is chosen, at or after it slot b; c is used only by
        // fallback.
        if (timeMicros < thresholdMicros) {
            return a;
        }
        return b;
    }

    @Override
    public final Slot fallback(long timeMicros, Slot a, Slot b, Slot c) {
        return c;
    }

    @Override
    public final int getOrder() {
        return 0;
    }

    public TimedSelector(int durationSeconds) {
        // Narrowed to a byte and read back as unsigned, so values up to 255 are kept: 200 is
        // stored as -56 and read as 200.
        this.durationSeconds = (byte) durationSeconds;
    }
}

/*
 * Shifts a wrapped VectorizedSpec later in time by offset. The total offset time grows by offset.
 * Value queries before the offset return one of the inputs unchanged, and later queries see
 * playTime minus offset. Equality and hashing cover both the delegate and the offset.
 */
package unnamed;

public final class DelayedTransition implements VectorizedSpec {
    public final VectorizedSpec delegate;
    public final long offset;

    public DelayedTransition(VectorizedSpec delegate, long offset) {
        this.delegate = delegate;
        this.offset = offset;
    }

    @Override
    public final boolean isComplete() {
        return delegate.isComplete();
    }

    @Override
    public final long getOffsetTime(AnimVector initialValue, AnimVector targetValue, AnimVector initialVelocity) {
        return delegate.getOffsetTime(initialValue, targetValue, initialVelocity) + offset;
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof DelayedTransition)) {
            return false;
        }

        DelayedTransition that = (DelayedTransition) other;
        return that.offset == offset
                && ArgumentChecker.areEqual(that.delegate, delegate);
    }

    @Override
    public final int hashCode() {
        int i = delegate.hashCode();
        return i * 31 + Long.hashCode(offset);
    }

    @Override
    public final AnimVector getEndValue(long playTime, AnimVector initialValue, AnimVector targetValue, AnimVector initialVelocity) {
        // Before the delay ends, the end value is the initialVelocity argument. Example: with
        // offset 100, playTime 40 returns it, and playTime 250 asks the delegate at 150.
        if (playTime < offset) return initialVelocity;
        return delegate.getEndValue(playTime - offset, initialValue, targetValue, initialVelocity);
    }

    @Override
    public final AnimVector getStartValue(long playTime, AnimVector initialValue, AnimVector targetValue, AnimVector initialVelocity) {
        // Before the delay ends, the start value stays at initialValue.
        if (playTime < offset) return initialValue;
        return delegate.getStartValue(playTime - offset, initialValue, targetValue, initialVelocity);
    }
}

/*
 * Cancelable input handler contract in which cancel and onComplete both default to finish(), and
 * fling and scroll are off by default. Implementers must supply dispatch and finish.
 */
package unnamed;

public interface InputHandler extends Cancelable {
    default boolean canFling() {
        return false;
    }

    default boolean canScroll() {
        return false;
    }

    @Override
    default void cancel() {
        finish();
    }

    default long defaultTimeout() {
        int stable = DurationDefaults.stable;
        // Unless it is overridden, the timeout is DurationDefaults.DEFAULT.
        return DurationDefaults.DEFAULT;
    }

    void dispatch(TrackResult trackResult, kw3 pass, long j);

    void finish();

    default void onComplete() {
        finish();
    }
}

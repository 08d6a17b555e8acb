/*
 * Turns key events into slider value changes. When the handler is enabled, a type-2 event on a
 * navigation key computes a new value from the captured current value and the SliderState range
 * and passes it to onValueChange. A type-1 event on those keys calls the optional onSubmit.
 * altMode decides which keys are live: left/right in alt mode, up/down otherwise, with home/end
 * and page keys in both. The result is TRUE when the event is consumed and FALSE otherwise.
 */
package unnamed;

import android.view.KeyEvent;

public final class KeyEventHandler implements Callback1 {
    public final boolean enabled;
    public final SliderState sliderState;
    public final short steps;
    public final boolean reversed;
    public final Callback1 onValueChange;
    public final boolean altMode;
    public final float current;
    public final ParamState onSubmit;

    public KeyEventHandler(boolean enabled, SliderState sliderState, int steps, boolean reversed, Callback1 onValueChange, boolean altMode, float current, ParamState onSubmit) {
        this.enabled = enabled;
        this.sliderState = sliderState;
        // The step count is narrowed to a short, so values outside the short range wrap.
        this.steps = (short) steps;
        this.reversed = reversed;
        this.onValueChange = onValueChange;
        this.altMode = altMode;
        this.current = current;
        this.onSubmit = onSubmit;
    }

    @Override
    public final Object invoke(Object obj) {
        KeyEvent keyEvent = ((KeyEventWrapper) obj).nativeEvent;
        SliderState sliderState = this.sliderState;
        float max = sliderState.rangeEnd;
        // A disabled handler consumes no event of any type.
        if (!this.enabled) {
            return Boolean.FALSE;
        }
        int type = ComposerUtils.keyEventType(keyEvent);
        boolean alt = this.altMode;
        // Type 2 events move the value, type 1 events only notify onSubmit, and every other type
        // returns FALSE.
        if (type == 2) {
            float min = sliderState.rangeStart;
            float span = max - min;
            float range = Math.abs(span);
            short s = this.steps;
            // With steps at 0 or below, the range is cut into 100 parts. With steps = 4 it is cut
            // into 5 parts, so a range from 0 to 10 gives stepSize 2.
            int divisions = s > 0 ? s + 1 : 100;
            float stepSize = range / divisions;
            // reversed flips the sign of single steps in both modes, and of page steps only in
            // altMode.
            float direction = this.reversed ? -1.0f : 1.0f;
            // Home and End jump straight to rangeStart or rangeEnd, in either mode and without
            // coerceToRange.
            if (SliderKeys.matches(KeyCodeMapper.keyOf(keyEvent.getKeyCode()), SliderKeys.HOME) || SliderKeys.matches(KeyCodeMapper.keyOf(keyEvent.getKeyCode()), SliderKeys.HOME_ALT)) {
                this.onValueChange.invoke(min);
                return Boolean.TRUE;
            }
            if (SliderKeys.matches(KeyCodeMapper.keyOf(keyEvent.getKeyCode()), SliderKeys.END) || SliderKeys.matches(KeyCodeMapper.keyOf(keyEvent.getKeyCode()), SliderKeys.END_ALT)) {
                this.onValueChange.invoke(Float.valueOf(max));
                return Boolean.TRUE;
            }
            // Every step starts from the value captured when this handler was built.
            float value = this.current;
            long key = KeyCodeMapper.keyOf(keyEvent.getKeyCode());
            if (alt) {
                if (SliderKeys.matches(key, SliderKeys.LEFT) || SliderKeys.matches(key, SliderKeys.LEFT_ALT)) {
                    // In altMode, left subtracts one signed step and right adds one, each clamped
                    // by coerceToRange.
                    this.onValueChange.invoke(Float.valueOf(AbstractSocketAddress.coerceToRange(value - (direction * stepSize), sliderState)));
                    return Boolean.TRUE;
                }
                if (SliderKeys.matches(key, SliderKeys.RIGHT) || SliderKeys.matches(key, SliderKeys.RIGHT_ALT)) {
                    this.onValueChange.invoke(Float.valueOf(AbstractSocketAddress.coerceToRange((direction * stepSize) + value, sliderState)));
                    return Boolean.TRUE;
                }
                if (SliderKeys.matches(key, SliderKeys.PAGE_UP) || SliderKeys.matches(key, SliderKeys.PAGE_UP_ALT)) {
                    // The page factor is divisions / 10 in integer division, passed through clamp
                    // with 1 and 10. With 100 divisions the factor is 10, so page up here
                    // subtracts 10 signed steps.
                    this.onValueChange.invoke(Float.valueOf(AbstractSocketAddress.coerceToRange(value - (AbstractSocketAddress.clamp(divisions / 10, 1, 10) * (direction * stepSize)), sliderState)));
                    return Boolean.TRUE;
                }
                // Any other key in altMode is left unconsumed.
                if (!SliderKeys.matches(key, SliderKeys.PAGE_DOWN) && !SliderKeys.matches(key, SliderKeys.PAGE_DOWN_ALT)) {
                    return Boolean.FALSE;
                }
                this.onValueChange.invoke(Float.valueOf(AbstractSocketAddress.coerceToRange((direction * stepSize * AbstractSocketAddress.clamp(divisions / 10, 1, 10)) + value, sliderState)));
                return Boolean.TRUE;
            }
            // Without altMode, up adds one signed step and down subtracts one.
            if (SliderKeys.matches(key, SliderKeys.UP) || SliderKeys.matches(key, SliderKeys.UP_ALT)) {
                this.onValueChange.invoke(Float.valueOf(AbstractSocketAddress.coerceToRange((direction * stepSize) + value, sliderState)));
                return Boolean.TRUE;
            }
            if (SliderKeys.matches(key, SliderKeys.DOWN) || SliderKeys.matches(key, SliderKeys.DOWN_ALT)) {
                this.onValueChange.invoke(Float.valueOf(AbstractSocketAddress.coerceToRange(value - (direction * stepSize), sliderState)));
                return Boolean.TRUE;
            }
            if (SliderKeys.matches(key, SliderKeys.PAGE_UP) || SliderKeys.matches(key, SliderKeys.PAGE_UP_ALT)) {
                // Page up adds the page factor times stepSize, and page down subtracts it. The
                // reversed sign is not applied on these lines.
                this.onValueChange.invoke(Float.valueOf(AbstractSocketAddress.coerceToRange((AbstractSocketAddress.clamp(divisions / 10, 1, 10) * stepSize) + value, sliderState)));
                return Boolean.TRUE;
            }
            // Any key not matched above is left unconsumed.
            if (!SliderKeys.matches(key, SliderKeys.PAGE_DOWN) && !SliderKeys.matches(key, SliderKeys.PAGE_DOWN_ALT)) {
                return Boolean.FALSE;
            }
            this.onValueChange.invoke(Float.valueOf(AbstractSocketAddress.coerceToRange(value - (AbstractSocketAddress.clamp(divisions / 10, 1, 10) * stepSize), sliderState)));
            return Boolean.TRUE;
        }
        if (type != 1) {
            return Boolean.FALSE;
        }
        // onSubmit may be null. A matching key is still consumed even when nothing is called.
        ParamState paramState = this.onSubmit;
        long releasedKey = KeyCodeMapper.keyOf(keyEvent.getKeyCode());
        if (alt) {
            // In altMode, left/right, home/end and page keys all trigger onSubmit.
            if (SliderKeys.matches(releasedKey, SliderKeys.LEFT) || SliderKeys.matches(releasedKey, SliderKeys.LEFT_ALT) || SliderKeys.matches(releasedKey, SliderKeys.RIGHT) || SliderKeys.matches(releasedKey, SliderKeys.RIGHT_ALT) || SliderKeys.matches(releasedKey, SliderKeys.HOME) || SliderKeys.matches(releasedKey, SliderKeys.HOME_ALT) || SliderKeys.matches(releasedKey, SliderKeys.END) || SliderKeys.matches(releasedKey, SliderKeys.END_ALT) || SliderKeys.matches(releasedKey, SliderKeys.PAGE_UP) || SliderKeys.matches(releasedKey, SliderKeys.PAGE_UP_ALT) || SliderKeys.matches(releasedKey, SliderKeys.PAGE_DOWN) || SliderKeys.matches(releasedKey, SliderKeys.PAGE_DOWN_ALT)) {
                if (paramState != null) {
                    paramState.invoke();
                }
                return Boolean.TRUE;
            }
        } else if (SliderKeys.matches(releasedKey, SliderKeys.UP) || SliderKeys.matches(releasedKey, SliderKeys.UP_ALT) || SliderKeys.matches(releasedKey, SliderKeys.DOWN) || SliderKeys.matches(releasedKey, SliderKeys.DOWN_ALT) || SliderKeys.matches(releasedKey, SliderKeys.HOME) || SliderKeys.matches(releasedKey, SliderKeys.HOME_ALT) || SliderKeys.matches(releasedKey, SliderKeys.END) || SliderKeys.matches(releasedKey, SliderKeys.END_ALT) || SliderKeys.matches(releasedKey, SliderKeys.PAGE_UP) || SliderKeys.matches(releasedKey, SliderKeys.PAGE_UP_ALT) || SliderKeys.matches(releasedKey, SliderKeys.PAGE_DOWN) || SliderKeys.matches(releasedKey, SliderKeys.PAGE_DOWN_ALT)) {
            if (paramState != null) {
                paramState.invoke();
            }
            return Boolean.TRUE;
        }
        return Boolean.FALSE;
    }
}

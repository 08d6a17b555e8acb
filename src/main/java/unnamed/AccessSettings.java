/*
 * Holds the stream's access settings as they are read from storage; the mask tells which elements
 * were present.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

/**
 * The stream's access protection: an optional PIN, how long it lasts, and the lockout after wrong
 * PINs.
 */
public final class AccessSettings {
    public static final PinPolicy DEFAULT_PIN_POLICY = PinPolicy.NewOnModuleStart;
    /**
     * Only the second element, pinPolicy, has a serializer here; PUBLICATION mode lets threads
     * race to create it, and the first result is kept.
     */
    public static final Lazy[] lazySerializers = {null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> PinPolicy.Companion.serializer()), null, null, null, null};
    public final boolean pinEnabled;
    public final PinPolicy pinPolicy;
    public final PinValue pin;
    public final boolean hidePinOnCaptureStart;
    public final boolean limitWrongPins;
    public final int blockMinutes;

    /**
     * Bit i of mask set means element i was read; every other element takes its default.
     */
    public AccessSettings(int mask, boolean pinEnabled, PinPolicy pinPolicy, PinValue pin, boolean hidePinOnCaptureStart, boolean limitWrongPins, int blockMinutes) {
        // Each missing element takes its default: mask 5 (bits 0 and 2) keeps the given pinEnabled
        // and pin, sets the policy to NewOnModuleStart, sets hidePinOnCaptureStart and
        // limitWrongPins to true, and sets blockMinutes to 3. A missing pinEnabled is false, and a
        // missing pin is null.
        this.pinEnabled = (mask & 1) != 0 && pinEnabled;
        this.pinPolicy = (mask & 2) != 0 ? pinPolicy : DEFAULT_PIN_POLICY;
        this.pin = (mask & 4) != 0 ? pin : null;
        this.hidePinOnCaptureStart = (mask & 8) == 0 || hidePinOnCaptureStart;
        this.limitWrongPins = (mask & 16) == 0 || limitWrongPins;
        this.blockMinutes = (mask & 32) != 0 ? blockMinutes : 3;
    }
}

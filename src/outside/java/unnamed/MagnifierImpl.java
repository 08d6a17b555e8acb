/*
 * Shows an Android Magnifier at points packed as two floats in one long, with the high 32 bits as
 * x and the low 32 bits as y.
 */
package unnamed;

import android.widget.Magnifier;

public final class MagnifierImpl extends MagnifierBase {
    @Override
    public final void showMagnifier(long j, long j2, float f) {
        // A NaN zoom leaves the magnifier's current zoom unchanged.
        if (!Float.isNaN(f)) {
            this.magnifier.setZoom(f);
        }
        // The mask drops both sign bits; the constant is two packed NaN floats.
        if ((9223372034707292159L & j2) != 9205357640488583168L) {
            // When j2 holds a real point, the four-argument show places the magnifier window there
            // and takes j as the source; otherwise only the source point is passed.
            this.magnifier.show(Float.intBitsToFloat((int) (j >> 32)), Float.intBitsToFloat((int) (j & 4294967295L)), Float.intBitsToFloat((int) (j2 >> 32)), Float.intBitsToFloat((int) (j2 & 4294967295L)));
        } else {
            this.magnifier.show(Float.intBitsToFloat((int) (j >> 32)), Float.intBitsToFloat((int) (j & 4294967295L)));
        }
    }

    public MagnifierImpl(Magnifier magnifier) {
        super(magnifier);
    }
}

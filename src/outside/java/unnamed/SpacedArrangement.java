/*
 * Positions children along one axis from their sizes, writing each start offset into the output
 * array and mirroring the offsets when the direction is not Ltr.
 */
package unnamed;

public final class SpacedArrangement implements Placeable {
    public final float gap;
    public final float fallbackGap;
    public final float spacing;

    /**
     * The gap and the fallback gap are both f, so spacing, their mean, is also f.
     */
    public SpacedArrangement(float f) {
        this.gap = f;
        this.fallbackGap = f;
        this.spacing = (f + f) / 2.0f;
    }

    @Override
    public final float getSpacing() {
        return this.spacing;
    }

    @Override
    public final void arrange(DensityProvider densityProvider, int i, int[] iArr, Direction direction, int[] iArr2) {
        if (iArr.length == 0) {
            return;
        }
        int gapPx = densityProvider.roundToPx(this.gap);
        int fallbackGapPx = densityProvider.roundToPx(this.fallbackGap);
        int i2 = 0;
        int i3 = 0;
        for (int i4 : iArr) {
            // Index 0 starts at 0. Index 1 starts after the first child plus gapPx, or plus
            // fallbackGapPx when the first size is 0. Index 2 sits flush with the end, and later
            // indices get 0. With total 100, sizes 20, 30 and 10, and gap 8, the starts are 0, 28
            // and 90; mirrored for right-to-left, they become 80, 42 and 0.
            if (i2 == 0 || i2 != 1) {
                i3 = i2 == 2 ? i - i4 : 0;
            } else {
                int i5 = iArr[0];
                i3 = i5 + (i5 > 0 ? gapPx : fallbackGapPx);
            }
            if (direction != Direction.Ltr) {
                i3 = (i - i3) - i4;
            }
            iArr2[i2] = i3;
            i2++;
        }
    }
}

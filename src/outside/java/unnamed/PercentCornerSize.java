/*
 * A corner size given as a percent in [0, 100], a range the constructor enforces. toPx scales
 * SizeMath.minDimension of the size; e.g. 25 percent of 80 gives 20. Equality and hashing use
 * Float.compare and Float.hashCode, which agree on NaN and on signed zero.
 */
package unnamed;

public final class PercentCornerSize implements CornerSizeSpec {
    public final float percent;

    public PercentCornerSize(float f) {
        this.percent = f;
        if (f < 0.0f || f > 100.0f) {
            ArgumentErrors.raise("The percent should be in the range of [0, 100]");
        }
    }

    @Override
    public final float toPx(long j, DensityProvider density) {
        return (this.percent / 100.0f) * SizeMath.minDimension(j);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PercentCornerSize)) {
            return false;
        }
        return Float.compare(this.percent, ((PercentCornerSize) obj).percent) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.percent);
    }

    @Override
    public final String toString() {
        return "CornerSize(size = " + this.percent + "%)";
    }
}

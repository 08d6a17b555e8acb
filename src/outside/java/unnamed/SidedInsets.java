/*
 * Wraps another IntrinsicMeasurer and gives 0 for any value whose side bit is not set in sides.
 * Widths use fixed bits (32 for min, 16 for max). Heights pick a bit by direction: 4 or 8 for Ltr,
 * and 1 or 2 otherwise. toString names the sides from pairs of these same bits.
 */
package unnamed;

public final class SidedInsets implements IntrinsicMeasurer {
    public final IntrinsicMeasurer insets;
    public final int sides;

    public SidedInsets(IntrinsicMeasurer insets, int sides) {
        this.insets = insets;
        this.sides = sides;
    }

    // Each value is only passed through when its side flag is set in sides.
    @Override
    public final int getMinIntrinsicWidth(yw0 density) {
        return (this.sides & 32) != 0 ? this.insets.getMinIntrinsicWidth(density) : 0;
    }

    @Override
    public final int getMaxIntrinsicWidth(yw0 density) {
        return (this.sides & 16) != 0 ? this.insets.getMaxIntrinsicWidth(density) : 0;
    }

    @Override
    public final int getMinIntrinsicHeight(yw0 density, Direction direction) {
        // e.g. sides = 5 passes min height through for Ltr through bit 4, and for any other
        // direction through bit 1, which 5 also has.
        return (this.sides & (direction == Direction.Ltr ? 4 : 1)) != 0 ? this.insets.getMinIntrinsicHeight(density, direction) : 0;
    }

    @Override
    public final int getMaxIntrinsicHeight(yw0 density, Direction direction) {
        return (this.sides & (direction == Direction.Ltr ? 8 : 2)) != 0 ? this.insets.getMaxIntrinsicHeight(density, direction) : 0;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SidedInsets)) {
            return false;
        }
        SidedInsets sidedInsets = (SidedInsets) other;
        return ArgumentChecker.areEqual(this.insets, sidedInsets.insets) && this.sides == sidedInsets.sides;
    }

    @Override
    public final int hashCode() {
        // Combines the hashes as insets hash times 31 plus the sides value, in step with equals,
        // which compares both.
        return Integer.hashCode(this.sides) + (this.insets.hashCode() * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        int i = this.sides;
        // A named side needs both of its bits: Start is 8|1, Left 8|2, End 4|2 and Right 4|1. So
        // sides = 9 prints only Start, because 9 & 10 = 8, 9 & 6 = 0 and 9 & 5 = 1.
        if ((i & 9) == 9) {
            AbstractSocketAddress.appendPart(sb, "Start");
        }
        if ((i & 10) == 10) {
            AbstractSocketAddress.appendPart(sb, "Left");
        }
        if ((i & 16) == 16) {
            AbstractSocketAddress.appendPart(sb, "Top");
        }
        if ((i & 6) == 6) {
            AbstractSocketAddress.appendPart(sb, "End");
        }
        if ((i & 5) == 5) {
            AbstractSocketAddress.appendPart(sb, "Right");
        }
        if ((i & 32) == 32) {
            AbstractSocketAddress.appendPart(sb, "Bottom");
        }
        return "(" + this.insets + " only " + StringConcat.join("WindowInsetsSides(", sb.toString(), ")") + ")";
    }
}

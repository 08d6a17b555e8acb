/*
 * Style node that carries a byte flag, where zero means unset and any other value means set.
 */
package unnamed;

public final class FlagNode extends DelegatingTextStyle {

    public final byte flag;

    public FlagNode(ResolvedStyle resolvedStyle, byte b) {
        super(resolvedStyle);
        this.flag = b;
    }

    @Override
    public final boolean isFlagSet() {
        switch (this.flag) {
            case 0:
                return false;
            default:
                return true;
        }
    }

    @Override
    public final StyleNode copyWithFlag(ResolvedStyle resolvedStyle) {
        // Copies normalise the flag to 0 or 1. For example, a node built with byte 5 copies to one
        // holding 1, and isFlagSet gives the same answer for both.
        switch (this.flag) {
            case 0:
                return new FlagNode(resolvedStyle, (byte) 0);
            default:
                return new FlagNode(resolvedStyle, (byte) 1);
        }
    }
}

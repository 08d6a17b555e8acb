/*
 * A one-argument function whose behavior depends on mode. Mode 0 ignores its argument and returns
 * value, and every other mode returns a Boolean telling whether the argument is the same reference
 * as value.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class IdentityPredicate implements Function1 {
    public final byte mode;
    public final Object value;

    public IdentityPredicate(Object value, byte mode) {
        this.mode = mode;
        this.value = value;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean z;
        switch (mode) {
            case 0:
                ((Integer) obj).intValue();
                return value;
            case 1:
                z = obj == value;
                break;
            default:
                z = obj == value;
                break;
        }
        return Boolean.valueOf(z);
    }
}

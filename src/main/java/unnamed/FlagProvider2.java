/*
 * Kotlin no-argument function whose result depends on a kind byte: kind 0 returns null and any
 * other kind returns Boolean.TRUE; the two shared instances cover both results.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FlagProvider2 extends Lambda implements Function0 {
    public static final FlagProvider2 trueInstance = new FlagProvider2(0, (byte) 1);
    public static final FlagProvider2 nullInstance = new FlagProvider2(0, (byte) 0);
    public final byte kind;

    /**
     * The int goes to Lambda as the function's arity, and both shared instances pass 0.
     */
    public FlagProvider2(int i, byte b) {
        super(i);
        this.kind = b;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return null;
            default:
                return Boolean.TRUE;
        }
    }
}

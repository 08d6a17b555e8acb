/*
 * Kotlin function reference to EnabledFlag's no-argument constructor; each call to invoke builds a
 * new EnabledFlag.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class NewInstanceSupplier extends FunctionReferenceImpl implements Function0 {
    /**
     * Shared instance; the arguments give the reference's arity 0, owner class, name and JVM
     * signature.
     */
    public static final NewInstanceSupplier factory = new NewInstanceSupplier(0, EnabledFlag.class, "<init>", "<init>()V", 0);

    @Override
    public final Object invoke() {
        return new EnabledFlag();
    }

    public NewInstanceSupplier(int i, Class c, String s, String s1, int i1) {
        super(i, c, s, s1, i1);
    }
}

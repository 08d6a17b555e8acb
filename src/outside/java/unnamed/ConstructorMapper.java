/*
 * Singleton one-argument function that wraps a reflected Constructor in a new m74. The superclass
 * arguments describe that m74 constructor reference, with arity 1.
 */
package unnamed;

import java.lang.reflect.Constructor;

public final class ConstructorMapper extends zp1 implements bp1 {
    public static final ConstructorMapper INSTANCE = new ConstructorMapper(1, m74.class, "<init>", "<init>(Ljava/lang/reflect/Constructor;)V", 0);

    @Override
    public final Object invoke(Object p0) {
        Constructor constructor = (Constructor) p0;
        return new m74(constructor);
    }

    public ConstructorMapper(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}

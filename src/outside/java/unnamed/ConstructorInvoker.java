/*
 * Reflective caller that creates instances through a wrapped Constructor, passing its declaring
 * class and generic parameter types to the base class.
 */
package unnamed;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.Arrays;

public final class ConstructorInvoker extends ReflectionCaller {
    public ConstructorInvoker(Constructor constructor) {
        super(constructor, constructor.getDeclaringClass(), ReflectUtil.genericParameterTypes(constructor));
    }

    /**
     * A null args array throws NullPointerException. The argument count is checked before
     * newInstance, which receives a copy of the arguments rather than the caller's array.
     * Reflection exceptions propagate to the caller.
     */
    @Override
    public final Object call(Object[] args) throws IllegalAccessException, InstantiationException, InvocationTargetException {
        args.getClass();
        int length = args.length;
        checkArgumentCount(length);
        return ((Constructor) this.member).newInstance(Arrays.copyOf(args, length));
    }
}

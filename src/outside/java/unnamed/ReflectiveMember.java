/*
 * Wraps a reflective Method or Field as a MemberCaller: it computes the parameter types the caller
 * expects and performs the actual reflective get or invoke. For methods, the type list is the
 * method's parameters, with the declaring class put first when a receiver is taken. For fields,
 * the list is just the declaring class or nothing. The isGetter flag changes both results: a field
 * is read from the first argument instead of statically, and a void method's result is replaced by
 * Unit.
 */
package unnamed;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;

/**
 * Reflective caller backed by a {@link Method} or a {@link Field}.
 */
public abstract class ReflectiveMember extends MemberCaller {
    public final boolean isGetter;

    public ReflectiveMember(Method method, boolean hasExtensionReceiver, Type contextType[]) {
        super(
                method,
                method.getGenericReturnType(),
                declaringTypes(method, hasExtensionReceiver, contextType)
        );
        // Set when the generic return type is void; invokeMethod then returns Unit instead of the
        // null that Method.invoke gives.
        this.isGetter = method.getGenericReturnType().equals(Void.TYPE);
    }

    // With bit 2 set in the flags, the receiver flag follows whether the method is non-static.
    public ReflectiveMember(Method method, boolean hasExtensionReceiver, int flags) {
        this(
                method,
                (flags & 2) != 0 ? !Modifier.isStatic(method.getModifiers()) : hasExtensionReceiver,
                method.getGenericParameterTypes()
        );
    }

    public ReflectiveMember(Field field, boolean hasExtensionReceiver) {
        super(
                field,
                field.getGenericType(),
                hasExtensionReceiver ? new Type[]{field.getDeclaringClass()} : new Type[0]
        );

        // For fields, the flag means the instance comes from the first argument; without it, the
        // field is read with a null instance, as a static field.
        this.isGetter = hasExtensionReceiver;
    }

    private static Type[] declaringTypes(Method method, boolean hasExtensionReceiver, Type[] contextType) {
        Type types[] = contextType;

        if (hasExtensionReceiver) {
            final SpreadList builder = new SpreadList(2);
            builder.add(method.getDeclaringClass());
            builder.addSpread(contextType);

            final ArrayList list = builder.list;
            // Example: a method declared on Foo with parameters (int, String) and a receiver gives
            // [Foo, int, String]; without a receiver, the parameter array is returned as it is.
            types = (Type[]) list.toArray(new Type[list.size()]);
        }

        return types;
    }

    @Override
    public Object getFieldValue(Object[] args)
            throws IllegalAccessException, InvocationTargetException {

        Objects.requireNonNull(args);

        checkObjectInstance(args);
        final Field field = (Field) reflectionObject;
        final Object instance = isGetter ? ArrayHelpers.first(args) : null;
        return field.get(instance);
    }

    public final Object invokeMethod(Object instance, Object[] args)
            throws IllegalAccessException, InvocationTargetException {

        Objects.requireNonNull(args);

        final Method method = (Method) reflectionObject;
        // The method receives a copy of args, so changes it makes to that array do not reach the
        // caller's array.
        final Object result = method.invoke(instance, Arrays.copyOf(args, args.length));
        if (isGetter) {
            return Unit.INSTANCE;
        }
        return result;
    }
}

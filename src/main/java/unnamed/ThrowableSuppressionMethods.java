/*
 * Looks up Throwable's addSuppressed and getSuppressed once, by reflection in a static
 * initializer, and keeps them in two fields. A field stays null when Throwable has no matching
 * public method, so code using them must check for null before invoking.
 */
package unnamed;

import java.lang.reflect.Method;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.ArraysKt;

public abstract class ThrowableSuppressionMethods {
    public static final Method addSuppressedMethod;
    public static final Method getSuppressedMethod;

    static {
        Method[] supportedMethods = Throwable.class.getMethods();
        supportedMethods.getClass();
        int length = supportedMethods.length;
        int variableIndex = 0;
        Method addSuppressed = null;
        Method getSuppressed = null;
        while (true) {
            if (variableIndex >= length) {
                break;
            }
            Method method = supportedMethods[variableIndex];
            if (Intrinsics.areEqual(method.getName(), "addSuppressed")) {
                Class<?>[] parameterTypes = method.getParameterTypes();
                parameterTypes.getClass();
                // singleOrNull yields null unless there is exactly one parameter, so only the
                // one-argument overload taking a Throwable is accepted.
                Class<?> firstParameterType = (Class<?>) ArraysKt.singleOrNull(parameterTypes);
                if (Intrinsics.areEqual(firstParameterType, Throwable.class)) {
                    addSuppressed = method;
                    break;
                }
            }
            variableIndex++;
        }
        int variable = 0;
        while (true) {
            if (variable >= length) {
                break;
            }
            Method method = supportedMethods[variable];
            // Matched by name alone; the first public method named getSuppressed is taken whatever
            // its parameters.
            if (Intrinsics.areEqual(method.getName(), "getSuppressed")) {
                getSuppressed = method;
                break;
            }
            variable++;
        }
        addSuppressedMethod = addSuppressed;
        getSuppressedMethod = getSuppressed;
    }
}

/*
 * Computes one reflective result about a ReflectedFunction, chosen by kind. Kind 0 builds a
 * descriptor, kind 1 returns the underlying Method's type parameters, kind 2 returns the
 * function's type parameters, and any other kind builds a caller for the method. For kind 2,
 * resolved type info is used directly; otherwise the parameters are resolved through the
 * function's class container, or an empty list is returned when there is no such container.
 */
package unnamed;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;

public final class ReflectionCache implements Function0 {
    public final byte kind;
    public final ReflectedFunction function;

    public ReflectionCache(ReflectedFunction function, byte kind) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public final Object invoke() {
        Object result;
        switch (this.kind) {
            case 0:
                result = FunctionDescriptors.create(this.function);
                break;
            case 1:
                result = this.function.getMethod().getTypeParameters();
                break;
            case 2: {
                ResolutionContext context = TypeResolution.defaultContext;
                TypeInfo typeInfo = this.function.typeInfo;
                if (typeInfo.isResolved()) {
                    Iterable parameters = typeInfo.parameters;
                    // The list is presized to the parameter count, or to 10 when the iterable's
                    // size is not known.
                    ArrayList list = new ArrayList<>(Iterables.collectionSizeOrDefault(parameters, 10));
                    for (TypeParameterNode parameter : (Iterable<TypeParameterNode>) parameters) {
                        // Each node is cast to TypeParameterImpl; a node of any other type throws
                        // ClassCastException.
                        list.add((TypeParameterImpl) parameter);
                    }
                    result = list;
                } else {
                    DeclarationContainer container = this.function.container;
                    ClassContainer classContainer;
                    if (container instanceof ClassContainer) {
                        classContainer = (ClassContainer) container;
                    } else {
                        classContainer = null;
                    }
                    // A container that is not a ClassContainer yields an empty list instead of a
                    // lookup.
                    result = classContainer == null
                            ? EmptyList.INSTANCE
                            : TypeResolution.resolveParameters(classContainer, TypeResolution.lookup(this.function, LookupKind.PARAMETERS));
                }
                break;
            }
            default: {
                MethodCaller caller;
                // Static and instance methods each pick a bound caller, carrying the receiver
                // class, when a receiver is bound. Otherwise they pick a MethodInvoker, whose last
                // argument is 2 for static methods and 0 for instance methods.
                if (Modifier.isStatic(this.function.getMethod().getModifiers())) {
                    Method method = this.function.getMethod();
                    caller = LayoutUtil.hasBoundReceiver(this.function)
                            ? new StaticBoundCaller(method, false, LayoutUtil.receiverClass(this.function))
                            : new MethodInvoker(method, false, 6, (byte) 2);
                } else {
                    Method method = this.function.getMethod();
                    caller = LayoutUtil.hasBoundReceiver(this.function)
                            ? new InstanceBoundCaller(method, LayoutUtil.receiverClass(this.function))
                            : new MethodInvoker(method, false, 6, (byte) 0);
                }
                result = caller;
                break;
            }
        }
        return result;
    }
}

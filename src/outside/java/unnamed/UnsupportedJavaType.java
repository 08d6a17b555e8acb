/*
 * Function reference to javaTypeNotSupported whose invoke always throws UnsupportedTypeError; it
 * is shared through JAVA_TYPE_NOT_SUPPORTED.
 */
package unnamed;

public final class UnsupportedJavaType extends FunctionRefImpl implements ParamState {
    public static final UnsupportedJavaType JAVA_TYPE_NOT_SUPPORTED = new UnsupportedJavaType(0, CapturedTypeSupport.class, "javaTypeNotSupported", "javaTypeNotSupported()Ljava/lang/Void;", 1);

    public UnsupportedJavaType(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke() {
        // Callers reaching this get an error, never a fallback value.
        throw new UnsupportedTypeError("javaType for captured types is not supported");
    }
}

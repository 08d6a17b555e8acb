/*
 * Declares two typed Boolean keys, preventCompression and preventDecompression. Each key carries a
 * descriptor built from the Boolean class reference and, when it can be resolved, the reflected
 * boolean type.
 */
package unnamed;

public abstract class CompressionOptions2 {
    public static final TypedKey preventCompression;
    public static final TypedKey preventDecompression;

    static {
        Class<Boolean> cls = boolean.class;
        ClassRef boolTypeSerial0 = TypeReflection.factory.classOf(Boolean.class);
        TypeRef boolKtype0 = null;
        // A failure to reflect the type is swallowed, so the descriptor is built with a null type
        // reference and class initialization does not fail here.
        try {
            boolKtype0 = TypeReflection.typeOf(cls);
        } catch (Throwable unused) {
        }
        TypeDescriptor boolTypeInfo0 = new TypeDescriptor(boolTypeSerial0, false, boolKtype0);
        preventCompression = new TypedKey("preventCompression", boolTypeInfo0);
        ClassRef boolTypeSerial1 = TypeReflection.factory.classOf(Boolean.class);
        TypeRef boolKtype1 = null;
        try {
            boolKtype1 = TypeReflection.typeOf(cls);
        } catch (Throwable unused2) {
        }
        TypeDescriptor boolTypeInfo1 = new TypeDescriptor(boolTypeSerial1, false, boolKtype1);
        preventDecompression = new TypedKey("preventDecompression", boolTypeInfo1);
    }
}

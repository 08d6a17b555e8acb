/*
 * Lists Kotlin's four unsigned array classes; each constant stores the short name taken from its
 * parsed class path.
 */
package unnamed;

public enum UnsignedArrayType {
    UBYTEARRAY(FlowOps.parse("kotlin/UByteArray", false)),
    USHORTARRAY(FlowOps.parse("kotlin/UShortArray", false)),
    UINTARRAY(FlowOps.parse("kotlin/UIntArray", false)),
    ULONGARRAY(FlowOps.parse("kotlin/ULongArray", false));

    public final SimpleName classId;

    UnsignedArrayType(ClassPath classPath) {
        this.classId = classPath.shortName();
    }
}

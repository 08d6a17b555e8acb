/*
 * Base for callable references that describe a function by receiver, owning class, name, JVM-style
 * signature, arity and flags. Two references are equal only when all seven stored values match.
 * hashCode mixes the same values, so equal references hash alike. toString is handed to
 * ReferenceRenderer.
 */
package unnamed;

import java.io.Serializable;

public abstract class FunctionRef implements ArityFunction, Serializable {
    public final Object receiver;
    public final Class owner;
    public final String name;
    public final String signature;
    public final boolean isTopLevel;
    public final byte arity;
    public final int flags;

    public FunctionRef() {
        // The no-argument form describes exitProcess on MathUtil with arity 1; its flags value 9
        // yields isTopLevel true and flags 4.
        this(1, ReceiverMarker.NONE, MathUtil.class, "exitProcess", "exitProcess(I)Ljava/lang/Void;", 9);
    }

    public FunctionRef(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        this.receiver = receiver;
        this.owner = owner;
        this.name = name;
        this.signature = signature;
        // Bit 0 of the incoming flags becomes isTopLevel, and the rest is stored shifted down;
        // e.g. 5 gives true and 2.
        this.isTopLevel = (flags & 0x1) == 1;
        this.arity = (byte) arity;
        this.flags = flags >> 1;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof FunctionRef))
                return false;
            FunctionRef functionReference = (FunctionRef) other;
            if (this.isTopLevel != functionReference.isTopLevel || arity != functionReference.arity || flags != functionReference.flags || !ArgumentChecker.areEqual(receiver, functionReference.receiver) || !ArgumentChecker.areEqual(owner, functionReference.owner) || !name.equals(functionReference.name) || !signature.equals(functionReference.signature))
                return false;
        }
        return true;
    }

    @Override
    public final int getArity() {
        return arity;
    }

    @Override
    public final int hashCode() {
        Object object = receiver;
        int i = ((object != null) ? object.hashCode() : 0) * 31;
        Class clazz = owner;
        // 1231 and 1237 are the values Boolean.hashCode uses for true and false.
        return ((HashHelpers.combine(HashHelpers.combine((i + ((clazz != null) ? clazz.hashCode() : 0)) * 31, 31, name), 31, signature) + (this.isTopLevel ? 1231 : 1237)) * 31 + arity) * 31 + flags;
    }

    @Override
    public final String toString() {
        return ReferenceRenderer.INSTANCE.render(this);
    }
}

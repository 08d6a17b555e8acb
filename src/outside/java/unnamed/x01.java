/*
 * Describes a declaration that also carries a proto, source, return type, type parameters and
 * container source, and passes the rest to e14. L0 copies it with a new owner, name, visibility,
 * original, kind and receiver, reusing these five values and the current object's flags.
 * isExternal takes its answer from the proto.
 */
package unnamed;

public final class x01 extends e14 implements b01 {

    public final p24 proto;
    public final sb3 source;
    public final n73 returnType;
    public final fy5 typeParameters;
    public final m01 containerSource;

    public x01(tr0 containingDeclaration,
               c14 original,
               ui annotations,
               u63 name,
               wz0 visibility,
               boolean isSuspend,
               rb3 receiverName,
               int kind,
               boolean isInline,
               boolean isOperator,
               boolean isInfix,
               boolean isExternalDeclaration,
               boolean hasStableParameterNames,
               p24 proto,
               sb3 source,
               n73 returnType,
               fy5 typeParameters,
               m01 containerSource) {
        // Hands the flags to e14 in the order inline, operator, stable parameter names, infix,
        // external, with o35.h fixed before them.
        super(containingDeclaration, original, annotations, name, visibility, isSuspend, receiverName, kind, o35.h, isInline, isOperator, hasStableParameterNames,isInfix ,isExternalDeclaration);
        // Each getClass call here only checks its argument for null; proto, returnType,
        // typeParameters and containerSource get no such check.
        containingDeclaration.getClass();
        annotations.getClass();
        name.getClass();
        visibility.getClass();
        receiverName.getClass();
        // A kind of 0 is rejected.
        if (kind == 0) {
            throw null;
        }
        source.getClass();

        this.proto = proto;
        this.source = source;
        this.returnType = returnType;
        this.typeParameters = typeParameters;
        this.containerSource = containerSource;
    }

    @Override
    public final e14 L0(tr0 newOwner, u63 newName, wz0 newVisibility, c14 original, int type, rb3 newReceiver) {
        newOwner.getClass();
        newName.getClass();
        newVisibility.getClass();
        // As in the constructor, a kind of 0 fails, because throw null throws
        // NullPointerException.
        if (type == 0) {
            throw null;
        }
        newReceiver.getClass();
        return new x01(newOwner, original, getAnnotations(), newName, newVisibility, p, newReceiver, type, x, y, B, isExternal(), z, proto, source, returnType, typeParameters, containerSource);
    }

    @Override
    public final n73 V() {
        return returnType;
    }

    @Override
    public final sb3 g0() {
        return source;
    }

    @Override
    public final boolean isExternal() {
        // Reads the external flag from proto.n through zg1.H rather than from the value given to
        // the constructor.
        return zg1.H.f(proto.n);
    }

    @Override
    public final m01 q() {
        return containerSource;
    }

    @Override
    public final y0 z() {
        return proto;
    }
}

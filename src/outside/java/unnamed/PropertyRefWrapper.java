/*
 * Property reference whose get result depends on the kind byte fixed at construction. invoke just
 * returns get. c reads through the reflected object that computeReflected obtains from o84.a.f.
 */
package unnamed;

public final class PropertyRefWrapper extends h14 implements tf2 {
    public final byte kind;

    public PropertyRefWrapper(Object receiver, Class owner, String name, String signature, int flags, byte b) {
        super(receiver, owner, name, signature, flags);
        this.kind = b;
    }

    @Override
    public final sf2 c() {
        return ((tf2) getReflected()).c();
    }

    @Override
    public final ee2 computeReflected() {
        return o84.a.f(this);
    }

    @Override
    public final Object get() {
        byte b = this.kind;
        Object receiver = this.receiver;
        // Kinds 0 and 1 read l71.m, kind 4 returns the receiver's simple class name, and kinds 2,
        // 3 and any other value call u55.getValue. The receiver must have the type that its kind
        // expects, or the cast throws ClassCastException.
        switch (b) {
            case 0:
                return ((l71) receiver).m;
            case 1:
                return ((l71) receiver).m;
            case 2:
                return ((u55) receiver).getValue();
            case 3:
                return ((u55) receiver).getValue();
            case 4:
                return receiver.getClass().getSimpleName();
            default:
                return ((u55) receiver).getValue();
        }
    }

    @Override
    public final Object invoke() {
        return get();
    }
}

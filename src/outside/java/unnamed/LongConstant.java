/*
 * A constant wrapping a long. Its type is the module's built-in LONG primitive, and it prints as,
 * for example, "42.toLong()".
 */
package unnamed;

public final class LongConstant extends ConstantValue {

    public LongConstant(long value) {
        super(value);
    }

    @Override
    public TypeRef getType(ModuleInfo module) {
        module.getClass();
        BuiltInTypes builtIns = module.getBuiltIns();
        builtIns.getClass();
        return builtIns.getPrimitiveType(PrimitiveKind.LONG);
    }

    @Override
    public String toString() {
        return ((Number) value).longValue() +
                ".toLong()";
    }
}

/*
 * Builds shared reflective type descriptors once, at class load, for Object, Cloneable,
 * Serializable and Unit, using the TypeLookup factory.
 */
package unnamed;

import java.io.Serializable;
import java.util.Collections;

public final class KTypes {
    public static final TypeInfo unitType;
    public static final ReflectType anyClass;
    public static final ReflectType anyType;

    public static final ReflectType cloneableClass;

    public static final ReflectType serializableClass;
    static {
        anyClass = TypeLookup.typeOf(Object.class);
        TypeFactory factory = TypeLookup.FACTORY;
        // Unlike anyClass, this is a created type for Object with no type arguments and its
        // boolean flag set to true.
        anyType = factory.createType(factory.classOf(Object.class), Collections.EMPTY_LIST, true);
        cloneableClass = TypeLookup.typeOf(Cloneable.class);
        serializableClass = TypeLookup.typeOf(Serializable.class);
        ReflectClass unitClass = factory.classOf(Unit.class);
        EmptyList emptyList = EmptyList.INSTANCE;
        ListValue arguments = new ListValue(emptyList);
        TypeOption option = TypeOption.DEFAULT;
        // The Unit type gets an empty argument list, every boolean flag false and the default
        // option.
        unitType = new TypeInfo(unitClass, emptyList, false, arguments, null, false, false, false, null, option);
    }
}

/*
 * Wraps a Java array type, either a GenericArrayType or an array Class, and derives an adapter for
 * its component type. Components are sorted into primitive, nested array, wildcard or other.
 * Nested arrays are handled by building another instance of this class, so multi-dimensional
 * arrays become a chain of adapters.
 */
package unnamed;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.util.Collection;

public final class GenericArrayTypeImpl extends JavaTypeAdapter {
    public final Type type;
    public final JavaTypeAdapter componentAdapter;

    public GenericArrayTypeImpl(Type type) {
        this.type = type;
        if (type instanceof GenericArrayType) {
            Type gat = ((GenericArrayType) type).getGenericComponentType();
            gat.getClass();
            // Component checks go in order: primitive, then nested array, then wildcard, then any
            // other type.
            if ((gat instanceof Class) && ((Class<?>) gat).isPrimitive()) {
                componentAdapter = new PrimitiveArrayType((Class<?>) gat);
            } else if (!(gat instanceof GenericArrayType) && !((gat instanceof Class) && ((Class<?>) gat).isArray())) {
                if (gat instanceof WildcardType) {
                    componentAdapter = new WildcardTypeAdapter((WildcardType) gat);
                } else {
                    componentAdapter = new ClassTypeAdapter(gat);
                }
            } else {
                componentAdapter = new GenericArrayTypeImpl(gat);
            }
        } else {
            // E.g. int[][] arrives as a Class, and its component int[] is an array, so it
            // recurses. That level's component int then gets a PrimitiveArrayType.
            if ((type instanceof Class) && ((Class<?>) type).isArray()) {
                Class<?> cls = ((Class<?>) type).getComponentType();
                cls.getClass();
                if (cls.isPrimitive()) {
                    componentAdapter = new PrimitiveArrayType(cls);
                } else if (!((Object) cls instanceof GenericArrayType) && !cls.isArray()) {
                    if ((Object) cls instanceof WildcardType) {
                        componentAdapter = new WildcardTypeAdapter((WildcardType) (Object) cls);
                    } else {
                        componentAdapter = new ClassTypeAdapter(cls);
                    }
                } else {
                    componentAdapter = new GenericArrayTypeImpl(cls);
                }
            } else {
                // Types that are neither a GenericArrayType nor an array Class are rejected, so
                // every instance has a component adapter.
                throw new IllegalArgumentException("Not an array type (" + type.getClass() + "): " + type);
            }
        }
    }

    @Override
    public final Type getType() {
        return type;
    }

    @Override
    public final Collection getAnnotations() {
        // Returns the same shared empty collection for every instance.
        return EmptyCollections.EMPTY;
    }
}

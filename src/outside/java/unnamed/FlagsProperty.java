/*
 * Mutable property reference to FlagsHolder's int field flags. Reads return it boxed as an
 * Integer, and writes accept any Number through intValue, so 3.9 is stored as 3. One shared
 * reference is kept in INSTANCE.
 */
package unnamed;

public final class FlagsProperty extends MutablePropertyReference {
    public static final FlagsProperty INSTANCE = new FlagsProperty(FlagsHolder.class, "flags", "getFlags$org_jetbrains_kotlin_kotlin_metadata()I", 0);

    @Override
    public final Object get(Object obj) {
        return Integer.valueOf(((FlagsHolder) obj).flags);
    }

    @Override
    public final void set(Object obj, Object obj2) {
        ((FlagsHolder) obj).flags = ((Number) obj2).intValue();
    }

    public FlagsProperty(Class owner, String str, String str2, int i) {
        super(owner, str, str2, i);
    }
}

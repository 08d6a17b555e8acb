/*
 * Builds, at class load, the attribute key named IgnoreTrailingSlashAttributeKey, typed as
 * non-nullable Unit, and keeps it in a static field. The reflective type reference is filled in
 * when available.
 */
package unnamed;

public abstract class TrailingSlashKeys {
    public static final AttrKey ignoreTrailingSlashKey;

    static {
        KotlinClass nonNullType = TypeReflection.factory.classOf(Unit.class);
        TypeRef nullableCustomType0 = null;
        TypeRef unitCustomType = null;
        // Catching Throwable means even an error from typeOf cannot abort class initialization; in
        // that case only the class object is known.
        try {
            unitCustomType = TypeReflection.typeOf(Unit.class);
        } catch (Throwable ignoredUnitException) {
            // The type reference is optional; it stays null.
        }
        TypeDescriptor unitTypeInfo = new TypeDescriptor(nonNullType, false, unitCustomType);
        ignoreTrailingSlashKey = new AttrKey("IgnoreTrailingSlashAttributeKey", unitTypeInfo);
        KotlinClass nonNullType2 = TypeReflection.factory.classOf(PluginComponent.class);
        try {
            nullableCustomType0 = TypeReflection.typeOf(PluginComponent.class);
        } catch (Throwable ignoredNameException) {
            // The type reference is optional; it stays null.
        }
        TypeDescriptor boxedTypeInfo = new TypeDescriptor(nonNullType2, false, nullableCustomType0);
        new AttrKey("IgnoreTrailingSlash", boxedTypeInfo);
    }
}

/*
 * Maps an index and a FontStyleSpec to a FontDefinition. The default style returns the shared
 * default without resolving anything. Otherwise an optional family is resolved through the class
 * loader and font provider, and an optional weight through resolveWeight; each missing part
 * becomes null. When callbackHolder is set, family resolution receives an IndexedCallback that
 * carries the index and a cache slot.
 */
package unnamed;

public final class TypefaceLookup implements BinaryActionHandler {
    public final ClassLoader classLoader;
    public final FontProvider fontProvider;
    public final ValueProducer callbackHolder;
    public final Repository cache;

    public TypefaceLookup(ClassLoader classLoader, FontProvider fontProvider, ValueProducer callbackHolder, Repository cache) {
        this.classLoader = classLoader;
        this.fontProvider = fontProvider;
        this.callbackHolder = callbackHolder;
        this.cache = cache;
    }

    @Override
    public final Object invoke(Object index, Object carry) {
        int idx = ((Number) index).intValue();
        FontStyleSpec style = (FontStyleSpec) carry;
        // getClass() is a null check, so a null style throws NullPointerException.
        style.getClass();
        if (style.equals(FontStyleSpec.DEFAULT)) {
            return FontDefinition.DEFAULT;
        }
        FontFamilySpec family = style.family;
        FamilyDefinition definition = null;
        if (family != null) {
            IndexedCallback callback;
            // callbackHolder is only tested for null here; its value is not passed on.
            if (this.callbackHolder == null) {
                callback = null;
            } else {
                CacheSlot aliasSlot = new CacheSlot(this.cache, (byte) 7);
                callback = new IndexedCallback(aliasSlot, idx, (byte) 0);
            }
            definition = CoreUtils.resolveFamily(family, this.classLoader, this.fontProvider, true, callback);
        }
        FontWeightSpec weight = style.weight;
        return new FontDefinition(definition, weight != null ? CoreUtils.resolveWeight(weight) : null);
    }
}

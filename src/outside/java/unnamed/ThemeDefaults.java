/*
 * Exposes defaultStyle, taken from StyleCatalog.baseStyle when the class loads.
 */
package unnamed;

public abstract class ThemeDefaults {
    public static final StyleToken defaultStyle = StyleCatalog.baseStyle;
}

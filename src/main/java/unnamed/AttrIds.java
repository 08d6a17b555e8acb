/*
 * Holds six fixed arrays of attribute resource ids grouped as theme, colors, layout, flow, text
 * and icon. Every array is in ascending numeric order, and some ids appear in more than one group,
 * so editing one array does not change the others.
 */
package unnamed;

public abstract class AttrIds {
    public static final int[] attrsTheme = {16843173, 16843551, 16844359, 2130968619, 2130968747};
    public static final int[] attrsColors = {2130968720, 2130968721, 2130968722, 2130968723, 2130968724, 2130968725, 2130968726, 2130968727};
    public static final int[] attrsLayout = {16844082, 16844083, 16844095, 16844143, 16844144, 2130968718, 2130968728, 2130968729, 2130968730, 2130968993};
    public static final int[] attrsFlow = {2130968726, 2130968727, 2130968729};
    public static final int[] attrsText = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
    public static final int[] attrsIcon = {16843173, 16844052};
}

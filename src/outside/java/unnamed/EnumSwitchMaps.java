/*
 * Builds a lookup table from SizingMode ordinals to case numbers: Scale gets 1, TargetSize gets 2,
 * and any other ordinal stays 0.
 */
package unnamed;

public abstract class EnumSwitchMaps {

    public static final int[] sizingModeMap;

    static {
        int[] sizingMap = new int[SizingMode.values().length];
        // Each store sits in its own try. A constant missing at run time raises NoSuchFieldError,
        // which leaves only its own entry at 0.
        try {
            sizingMap[SizingMode.Scale.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            sizingMap[SizingMode.TargetSize.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        sizingModeMap = sizingMap;
        // The maps for the other two enums are built but not kept.
        int[] threeWayMap = new int[ThreeWayMode.values().length];
        try {
            threeWayMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            threeWayMap[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            threeWayMap[2] = 3;
        } catch (NoSuchFieldError e) {}
        int[] twoWayMap = new int[TwoWayMode.values().length];
        try {
            twoWayMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            twoWayMap[1] = 2;
        } catch (NoSuchFieldError e) {}
    }

}

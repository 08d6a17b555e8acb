/*
 * Holds one shared default Appearance built with Empty.NONE in all five slots.
 */
package unnamed;

public abstract class DefaultStyles2 {
    public static final Appearance defaultStyle;

    static {
        Empty empty = Empty.NONE;
        defaultStyle = new Appearance(empty, empty, empty, empty, empty, (byte) 11);
    }
}

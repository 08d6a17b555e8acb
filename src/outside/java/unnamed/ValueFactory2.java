/*
 * Static factory that returns a new IntSlot built with 6 on each call.
 */
package unnamed;

public abstract class ValueFactory2 {

    static {
        new IntSlot(0);
    }

    public static final IntSlot createDefault() {
        return new IntSlot(6);
    }
}

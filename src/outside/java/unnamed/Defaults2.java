/*
 * Holds one shared state, created by StateFactory with initial value false.
 */
package unnamed;

public abstract class Defaults2 {

    public static final qq3 hiddenState;

    static {
        hiddenState=StateFactory.create(Boolean.FALSE);
    }
}

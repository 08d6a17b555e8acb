/*
 * Wraps a single immutable int so it can be passed around as an object.
 */
package unnamed;

public final class Holder {

    public final int value;

    public Holder(int value) {

        this.value = value;
    }
}

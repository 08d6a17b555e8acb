/*
 * A ForegroundSlot whose id is always 11.
 */
package unnamed;

public final class FixedIdProvider implements ForegroundSlot {
    @Override
    public final int getId() {
        return 11;
    }
}

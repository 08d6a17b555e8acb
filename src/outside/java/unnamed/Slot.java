/*
 * Entry with a fixed owner and a mutable int state and value.
 */
package unnamed;

public final class Slot {
    public final SlotOwner owner;
    public int state;
    public Object value;

    public Slot(SlotOwner owner, int state, Object value) {
        this.owner = owner;
        this.state = state;
        this.value = value;
    }
}

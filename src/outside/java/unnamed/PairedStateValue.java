/*
 * Holder backed by two state cells that both start with the constructor's value. getValue reads
 * the first cell and getPayload the second. releaseObject writes only the first, and nothing in
 * this class writes the second.
 */
package unnamed;

public final class PairedStateValue extends BaseHolder {
    public final StateCell first;
    public final StateCell second;

    @Override
    public final Object getValue() {
        return this.first.getValue();
    }

    @Override
    public final Object getPayload() {
        return this.second.getValue();
    }

    @Override
    public final void releaseObject(Object obj) {
        this.first.setValue(obj);
    }

    public PairedStateValue(Object obj) {
        super((byte) 5);
        this.first = StateCells.create(obj);
        this.second = StateCells.create(obj);
    }
}

/*
 * Gate state for a host: a ready flag that starts false and a queue of pending items.
 */
package unnamed;

public final class ProcessingGate {

    public final GateHost host;
    public boolean ready = false;
    public final PendingQueue pending = new PendingQueue();

    public ProcessingGate(GateHost gateHost) {
        this.host = gateHost;
    }
}

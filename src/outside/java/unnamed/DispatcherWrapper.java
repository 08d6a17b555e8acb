/*
 * A DispatchTarget that only holds the StateHolder2 it was built with.
 */
package unnamed;

public final class DispatcherWrapper implements DispatchTarget {
    public final StateHolder2 dispatcher;

    public DispatcherWrapper(StateHolder2 stateHolder2) {
        this.dispatcher = stateHolder2;
    }
}

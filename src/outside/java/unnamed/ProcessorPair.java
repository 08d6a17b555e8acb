/*
 * Pairs a plugin hook with the handler to run there; InvokeDispatcher kind 20 builds two of these.
 */
package unnamed;

public final class ProcessorPair {
    public final PluginComponent key;
    public final ContinuationArgFunction value;

    public ProcessorPair(PluginComponent key, ContinuationArgFunction value) {
        this.key = key;
        this.value = value;
    }
}

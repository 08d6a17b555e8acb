/*
 * Exposes an Upstream as a shared flow: collection forwards to the upstream, and buffering fuses
 * through LayoutUtil.
 */
package unnamed;

public final class SharedFlowAdapter implements SharedFlow, Flow, Collectable {
    public final Upstream upstream;

    private final ServerConfig job;

    public SharedFlowAdapter(Upstream upstream) {
        this.upstream = upstream;
        this.job = null;
    }

    @Override
    public final Flow buffer(Flowable flowable, int capacity, BufferStrategy strategy) {
        return LayoutUtil.fuse(this, flowable, capacity, strategy);
    }

    @Override
    public final Object collect(FlowCollector3 collector, Continuation continuation) {
        this.upstream.collect(collector, continuation);
        // The upstream's own result is discarded, and the caller always gets COROUTINE_SUSPENDED.
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}

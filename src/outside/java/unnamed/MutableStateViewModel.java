/*
 * View model whose state is a StateFlowHolder that starts at null, and update writes each new
 * value into it. The constructor registers a subscription whose callback is Callback of kind 4
 * bound to this. block is stored mutable and used by no member shown here.
 */
package unnamed;

public final class MutableStateViewModel extends BaseViewModel implements ObservableState, StateEmitter {
    public Function2 block;
    public final StateFlowHolder state;

    @Override
    public final void update(MutableValue value) {
        state.setValue(value);
    }

    public MutableStateViewModel(Function2 block) {
        this.block = block;
        Empty policy = Empty.DEFAULT;
        this.state = new StateFlowHolder(null, policy);
        Callback callback = new Callback(this, (byte) 4);
        EventSource source = EventSources.defaultSource;
        registerSubscription(new Subscription(null, null, callback));
    }

}

/*
 * Frame for a suspended call. Its public fields keep values across a suspension, and label records
 * where execution resumes.
 */
package unnamed;

public final class FlowCollectorContinuation extends ContinuationImpl {

    public DispatchKey dispatchKey;
    public Object element;
    public ValueCollector collector;
    public StateRecord state;
    public Repository repository;

    public long limit;
    public long count;
    public long total;
    public long startTime;
    public long endTime;

    public boolean done;
    public boolean first;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object v) {
        this.result = v;
        label |= Integer.MIN_VALUE;

        return CoroutineUtils.execute(
                null,
                null,
                0L,
                false,
                false,
                this
        );
    }

    public FlowCollectorContinuation(Continuation completion) {
        super(completion);
    }
}

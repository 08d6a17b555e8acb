/*
 * Continuation state for a suspending ApplicationRunner.execute. On resumption it saves the
 * resumed value, sets the sign bit of label to mark a resumed call, and re-enters execute with
 * itself.
 */
package unnamed;

import java.util.List;

public final class ResumableCall extends ContinuationImpl {
    public int label;
    public final ApplicationRunner runner;
    public String name;
    public List items;
    public Object result;

    public ResumableCall(ApplicationRunner runner, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.runner = runner;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        return this.runner.execute(null, null, this);
    }
}

/*
 * Holds the state of a suspended collection from a Reader under a Lock. It re-enters Flows.collect
 * with itself when resumed.
 */
package unnamed;

import java.io.EOFException;

public final class SourceContinuation extends ContinuationImpl {
    public int resumeState;
    public Object output;
    public Reader source;
    public Lock lock;
    public Object value;

    public SourceContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) throws EOFException, ValidationException {
        this.value = obj;
        // The sign bit is set to mark a resumption, and the received value is stored before the
        // collection restarts.
        this.resumeState |= Integer.MIN_VALUE;
        return Flows.collect(null, this);
    }
}

/*
 * Continuation for a suspending inflate. invokeSuspend stores the resumed result, sets the sign
 * bit in flags and calls InflaterSupport.inflateFrame again, passing itself as the continuation.
 */
package unnamed;

import java.util.zip.DataFormatException;

public final class CoroutineResumeState extends pm0 {
    public int flags;
    public int label;
    public Object result;

    @Override
    public final Object invokeSuspend(Object obj) throws DataFormatException {
        this.result = obj;
        this.flags |= Integer.MIN_VALUE;
        return InflaterSupport.inflateFrame(null, null, null, null, this);
    }

    public CoroutineResumeState(om0 completion) {
        super(completion);
    }
}

package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Base class whose default processing ignores the continuation and returns Unit.
 */
public abstract class DefaultResultHandler {

	public Object process(Continuation continuation) {
		return Unit.INSTANCE;
	}
}

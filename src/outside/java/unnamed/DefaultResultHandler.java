package unnamed;

/**
 * Base class whose default processing ignores the continuation and returns UnitResult.
 */
public abstract class DefaultResultHandler {

	public Object process(ContinuationRef continuation) {
		return UnitResult.INSTANCE;
	}
}

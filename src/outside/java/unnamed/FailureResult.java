/*
 * Groups a primary and a secondary exception with a ResultFailure outcome; the constructor only
 * stores them.
 */
package unnamed;

public final class FailureResult {
	public final Exception primaryError;
	public final Exception secondaryError;
	public final ResultFailure outcome;

	public FailureResult(Exception primaryError, Exception secondaryError, ResultFailure outcome) {
		this.primaryError = primaryError;
		this.secondaryError = secondaryError;
		this.outcome = outcome;
	}
}

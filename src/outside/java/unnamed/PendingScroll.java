/*
 * Holds at most one pending event timestamp, taken from an event in a and handed back to the event
 * in b.
 */
package unnamed;

public final class PendingScroll extends t1 {
	public long pendingTimestamp = -1L;
	public f50 pendingSnapshot;

	@Override
	public boolean a(final s1 kind) {
		final var event = (rw4) kind;
		if (this.pendingTimestamp >= 0L) return false;
		if (event.s < event.t) event.t = event.s;
		this.pendingTimestamp = event.s;
		return true;
	}

	@Override
	public om0[] b(final s1 kind) {
		final var event = (rw4) kind;
		final var timestamp = this.pendingTimestamp;
		// Cleared before v runs, so the slot is free again even if v throws.
		this.pendingTimestamp = -1L;
		this.pendingSnapshot = null;
		return event.v(timestamp);
	}
}

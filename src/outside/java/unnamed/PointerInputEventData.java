/*
 * Immutable value describing one pointer sample: identity, timing, positions, press state,
 * pressure, type, hover, history, scroll, scale and pan. The long position fields are compared,
 * hashed and printed through kj3 helpers, and the id goes through p42. equals, hashCode and
 * toString all cover the same thirteen fields in declaration order, so two samples that are equal
 * also hash alike.
 */
package unnamed;

import java.util.ArrayList;

public final class PointerInputEventData {
	public final long id;
	public final long uptime;
	public final long positionOnScreen;
	public final long position;

	public final boolean down;
	public final float pressure;
	public final byte type;
	public final boolean activeHover;

	/**
	 * Raw list of earlier samples for this pointer.
	 */
	public final ArrayList historical;

	public final long scrollDelta;

	public final float scaleGestureFactor;

	public final long panGestureOffset;

	public final long originalEventPosition;

	public PointerInputEventData(
		final long id,
		final long uptime,
		final long positionOnScreen,
		final long position,
		final boolean down,
		final float pressure,
		final int type,
		final boolean activeHover,
		final ArrayList historical,
		final long scrollDelta,
		final float scaleGestureFactor,
		final long panGestureOffset,
		final long originalEventPosition
	) {
		// The arguments are stored as given, with no checks.
		this.id = id;
		this.uptime = uptime;
		this.positionOnScreen = positionOnScreen;
		this.position = position;
		this.down = down;
		this.pressure = pressure;
		// Narrowed to a byte, so only the low 8 bits of the int are kept. For example, 258 is
		// stored as 2.
		this.type = (byte) type;
		this.activeHover = activeHover;
		// Kept by reference, so later changes to the list also change equals, hashCode and
		// toString.
		this.historical = historical;
		this.scrollDelta = scrollDelta;
		this.scaleGestureFactor = scaleGestureFactor;
		this.panGestureOffset = panGestureOffset;
		this.originalEventPosition = originalEventPosition;
	}

	@Override
	public boolean equals(final Object other) {
		// The floats use Float.compare instead of ==, so NaN equals NaN and 0.0f differs from
		// -0.0f. This matches the Float-based hashing in hashCode.
		return this == other
			|| (other instanceof PointerInputEventData that
			&& p42.o(this.id, that.id)
			&& this.uptime == that.uptime
			&& kj3.b(this.positionOnScreen, that.positionOnScreen)
			&& kj3.b(this.position, that.position)
			&& this.down == that.down
			&& Float.compare(this.pressure, that.pressure) == 0
			&& this.type == that.type
			&& this.activeHover == that.activeHover
			&& this.historical.equals(that.historical)
			&& kj3.b(this.scrollDelta, that.scrollDelta)
			&& Float.compare(this.scaleGestureFactor, that.scaleGestureFactor) == 0
			&& kj3.b(this.panGestureOffset, that.panGestureOffset)
			&& kj3.b(this.originalEventPosition, that.originalEventPosition)
		);
	}

	@Override
	public int hashCode() {
		// Starts from the id hash times 31, then folds in each later field in turn with multiplier
		// 31.
		int result = r43.e(
			r43.c(r43.c(r43.c(Long.hashCode(this.id) * 31, 31, this.uptime), 31, this.positionOnScreen), 31, this.position),
			31,
			this.down
		);
		result = gy3.b(this.pressure, result, 31);
		result = r43.e(r43.b(this.type, result, 31), 31, this.activeHover);
		result = r43.c((this.historical.hashCode() + result) * 31, 31, this.scrollDelta);
		result = r43.c(gy3.b(this.scaleGestureFactor, result, 31), 31, this.panGestureOffset);
		// The last field is added without another multiply by 31.
		return Long.hashCode(this.originalEventPosition) + result;
	}

	@Override
	public String toString() {
		// Each packed field is formatted through its helper before concatenation, so the output
		// shows formatted values, not raw longs.
		final var id = p42.Q(this.id);
		final var uptime = this.uptime;
		final var positionOnScreen = kj3.h(this.positionOnScreen);
		final var position = kj3.h(this.position);
		final var down = this.down;
		final var pressure = this.pressure;
		final var type = ww3.a(this.type);
		final var activeHover = this.activeHover;
		final var historical = this.historical;
		final var scrollDelta = kj3.h(this.scrollDelta);
		final var scaleGestureFactor = this.scaleGestureFactor;
		final var panGestureOffset = kj3.h(this.panGestureOffset);
		final var originalEventPosition = kj3.h(this.originalEventPosition);
		return "PointerInputEventData(" + "id=" + id + ", uptime=" + uptime + ", positionOnScreen=" + positionOnScreen
			+ ", position=" + position + ", down=" + down + ", pressure=" + pressure + ", type=" + type
			+ ", activeHover=" + activeHover + ", historical=" + historical + ", scrollDelta=" + scrollDelta
			+ ", scaleGestureFactor=" + scaleGestureFactor + ", panGestureOffset=" + panGestureOffset
			+ ", originalEventPosition=" + originalEventPosition + ")";
	}
}

/*
 * Accumulates drag deltas into a packed pair of floats and reports how far the total has gone past
 * a threshold. The pair keeps x in the high 32 bits and y in the low 32 bits; a null orientation
 * measures both axes, while a set orientation measures only its own axis.
 */
package unnamed;

public final class FlingState {

	public Object orientation;
	public long packedVelocity;

	public FlingState(long packedVelocity, Orientation orientation) {
		this.orientation = orientation;
		this.packedVelocity = packedVelocity;
	}

	public final float getAxisVelocity(long j) {
		long longValue;
		// Horizontal reads the high half; any other orientation, null included, reads the low
		// half.
		if (this.orientation == Orientation.Horizontal) {
			longValue = j >> 32;
		} else {
			longValue = j & 4294967295L;
		}
		return Float.intBitsToFloat((int) longValue);
	}

	public FlingState(Orientation orientation) {
		this(0L, orientation);
	}

	public FlingState() {
		this(null);
	}

	/**
	 * Adds delta to the stored value first, so calls accumulate, and returns the overflow without
	 * storing it. With no orientation, stored (6, 8) and threshold 5 give length 10, unit (0.6,
	 * 0.8) and a result of (3, 4); horizontal x = 7 gives 7 - 5 = 2 with y unchanged.
	 */
	public static long computeFlingOffset(FlingState state, long delta, float threshold) {
		long plus = PackedOffset.plusOffset(state.packedVelocity, delta);
		state.packedVelocity = plus;
		float abs;
		if (state.orientation == null) {
			abs = PackedOffset.getDistance(plus);
		} else {
			abs = Math.abs(state.getAxisVelocity(plus));
		}
		// A zero magnitude never passes, even when the threshold is zero.
		if (abs > 0.0f && abs >= threshold) {
			Object orientation = state.orientation;
			long packedVelocity = state.packedVelocity;
			if (orientation == null) {
				float distance = PackedOffset.getDistance(packedVelocity);
				float x = Float.intBitsToFloat((int) (packedVelocity >> 32)) / distance;
				float y = Float.intBitsToFloat((int) (packedVelocity & 4294967295L)) / distance;
				long scaled = PackedOffset.timesOffset(threshold,
						(long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 4294967295L);
				return PackedOffset.minusOffset(state.packedVelocity, scaled);
			}
			float axisVelocity = state.getAxisVelocity(packedVelocity) - Math.signum(state.getAxisVelocity(state.packedVelocity)) * threshold;
			long current = state.packedVelocity;
			// the component across the orientation stays unchanged
			float crossVelocity = Float.intBitsToFloat((int) (state.orientation == Orientation.Horizontal ? current & 4294967295L : current >> 32));
			if (state.orientation == Orientation.Horizontal) {
				return (long) Float.floatToRawIntBits(axisVelocity) << 32 | Float.floatToRawIntBits(crossVelocity) & 4294967295L;
			}
			return (long) Float.floatToRawIntBits(crossVelocity) << 32 | Float.floatToRawIntBits(axisVelocity) & 4294967295L;
		}
		// unspecified offset
		return 9205357640488583168L;
	}
}

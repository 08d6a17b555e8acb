package unnamed;

public final class SizeResolver {
    public final byte mode;
    public final ep1 measurer;

    public SizeResolver(ep1 measurer, byte b) {
        this.mode = b;
        this.measurer = measurer;
    }

    // Packs f with half of the source size on the other axis, maps that point into measureScope and returns f's axis.
    public final float resolve(float f, PlacedCoordinates result, PlacedCoordinates measureScope) {
        switch (this.mode) {
            case 0:
                // Mode 0 puts f in the low half and half the width in the high half, then reads
                // back the low float.
                return Float.intBitsToFloat((int) (measureScope.localPositionOf(result,
                        (((long) Float.floatToRawIntBits(((int) (result.getSize() >> 32)) / 2.0f)) << 32)
                                | (Float.floatToRawIntBits(f) & 4294967295L)) & 4294967295L));
            default:
                // Other modes put f in the high half and half the height in the low half, then
                // read back the high float.
                float f2 = ((int) (result.getSize() & 4294967295L)) / 2.0f;
                return Float.intBitsToFloat((int) (measureScope.localPositionOf(result,
                        (((long) Float.floatToRawIntBits(f)) << 32)
                                | (Float.floatToRawIntBits(f2) & 4294967295L)) >> 32));
        }
    }
}

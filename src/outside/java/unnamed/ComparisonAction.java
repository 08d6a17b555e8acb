/*
 * Computes one of two results, chosen by mode, from two ComposeState holders. Mode 0 copies the
 * first holder's EditorState, with a copied options set, into the second holder and returns Unit.
 * Any other mode compares a transformed origin with a packed offset and returns a quadrant code
 * from 1 to 4, or 0 when either holder is empty.
 */
package unnamed;

public final class ComparisonAction implements ParamState {

    public final byte mode;

    public final ComposeState first;
    public final ComposeState second;

    public ComparisonAction(ComposeState first, ComposeState second, byte mode) {
        this.mode = mode;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {

        int result = 0;

        switch (mode) {
            case 0: {
                EditorState obj = (EditorState) first.getValue();
                // A null value skips the copy and is stored into the second holder as null.
                if (obj != null) {
                    obj = EditorState.copy(obj, null, null, OptionSet
                            .copy(obj.options, false, null, null, false, false, 0, 59), null, null, 27);
                }
                second.setValue(obj);

                return Unit.INSTANCE;
            }
            default: {
                if (first.getValue() != null && second.getValue() != null) {

                    final long m1;
                    final long m2;

                    CoordinateSpace coordinates = (CoordinateSpace) first.getValue();

                    // Where the local origin lands after the transform; the result is packed the
                    // same way as the offset below.
                    m1 = coordinates.transformOffset(0L);

                    PackedOffset offset = (PackedOffset) second.getValue();

                    m2 = offset.packedValue;

                    // Each long packs two float bit patterns: x in the high 32 bits and y in the
                    // low 32 bits.
                    float m2x = Float.intBitsToFloat((int) (m2 >> 32));
                    float m1x = Float.intBitsToFloat((int) (m1 >> 32));
                    float m2y = Float.intBitsToFloat((int) (m2 & 4294967295L));
                    float m1y = Float.intBitsToFloat((int) (4294967295L & m1));

                    // Example: origin (10, 10) with offset (5, 3) has x not greater and y smaller,
                    // giving 1; offset (15, 12) gives 4. A NaN x also takes this first branch,
                    // because the <= test fails.
                    if (!(m2x <= m1x)) {
                        if (m2y < m1y) {
                            result = 2;
                        } else {
                            result = 4;
                        }
                    } else if (m2y < m1y) {
                        result = 1;
                    } else {
                        result = 3;
                    }
                }
            }
        }

        return result;
    }
}

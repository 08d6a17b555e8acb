/*
 * Holds seven long values with value-based equality. equals compares each field with
 * ColorValues.same in the order first, fourth, second, fifth, third, sixth, seventh. hashCode
 * folds the fields in that same order.
 */
package unnamed;

public final class PackedMetrics {

    public final long first;
    public final long second;
    public final long third;
    public final long fourth;
    public final long fifth;
    public final long sixth;
    public final long seventh;

    public PackedMetrics(long first, long second,
                         long third, long fourth, long fifth,
                         long sixth, long seventh) {
        super();
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = seventh;
    }

    @Override
    public final boolean equals(final Object other) {
        // The same instance is equal at once, and null or another type is unequal. Otherwise every
        // pair must match, and the first mismatch short-circuits.
        if (this != other) {
            if (other != null && other instanceof PackedMetrics) {
                PackedMetrics that =
                        (PackedMetrics) other;
                int index = ColorDefaults.index;
                if (ColorValues.same(this.first, that.first)
                        && ColorValues.same(this.fourth, that.fourth)
                        && ColorValues.same(this.second, that.second)
                        && ColorValues.same(this.fifth, that.fifth)
                        && ColorValues.same(this.third, that.third)
                        && ColorValues.same(this.sixth, that.sixth)
                        && ColorValues.same(this.seventh, that.seventh)) {
                    return true;
                } else {
                    return false;
                }
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        int result = ColorDefaults.index;
        // Starts from Long.hashCode(first) * 31 and applies mixHash, with the argument 31, for
        // fourth, second, fifth, third and sixth in turn. Long.hashCode(seventh) is added last, so
        // the order of the nesting decides the result.
        return CodeHelpers.mixHash(CodeHelpers.mixHash(CodeHelpers.mixHash(CodeHelpers.mixHash(CodeHelpers.mixHash(Long.hashCode(this.first) * 31, 31,
                                                               this.fourth),
                                                           31,
                                                          this.second),
                                                      31,
                                                     this.fifth),
                                                 31,
                                                this.third),
                                            31,
                                           this.sixth)
                + Long.hashCode(this.seventh);
    }
}

/*
 * Holds two possibly null values in final fields as a serializable pair with value equality,
 * usable as a map or set key, printed as "(first, second)".
 */
package unnamed;

import java.io.Serializable;
import kotlin.jvm.internal.Intrinsics;

public final class ObjectPair implements Serializable {

    public final Object first;

    public final Object second;

    public ObjectPair(Object obj, Object obj2) {
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ObjectPair)) {
            return false;
        }
        ObjectPair objectPair = (ObjectPair) obj;
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals on the left
        // value.
        return Intrinsics.areEqual(this.first, objectPair.first) && Intrinsics.areEqual(this.second, objectPair.second);
    }

    @Override
    public final int hashCode() {
        Object obj = this.first;
        int i = 0;
        // Result is 31 * hash(first) + hash(second), with a null part counting as 0; for example,
        // hashes 2 and 5 give 67.
        int hashCode = (obj == null ? 0 : obj.hashCode()) * 31;
        Object obj2 = this.second;
        if (obj2 != null) {
            i = obj2.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public final String toString() {
        return "(" + this.first + ", " + this.second + ")";
    }
}

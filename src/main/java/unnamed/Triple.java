/*
 * Immutable holder of three values of any type, null included. equals compares the values
 * component by component with null-safe equality, hashCode folds the three hashes with factor 31,
 * and toString prints them in parentheses.
 */
package unnamed;

import java.io.Serializable;
import kotlin.jvm.internal.Intrinsics;

/**
 * A tuple of three elements.
 *
 * @property first First value.
 * @property second Second value.
 * @property third Third value.
 */
public final class Triple implements Serializable {

	public final Object first;
	public final Object second;
	public final Object third;

	public Triple(Object first, Object second, Object third) {
		this.first = first;
		this.second = second;
		this.third = third;
	}

	@Override
	public boolean equals(Object obj) {
		if (this != obj) {
			if (!(obj instanceof Triple)) {
				return false;
			}
			Triple triple = (Triple) obj;
			if (!Intrinsics.areEqual(this.first, triple.first) || !Intrinsics.areEqual(
					this.second, triple.second) || !Intrinsics.areEqual(
					this.third, triple.third)) {
				return false;
			}
		}
		return true;
	}

	@Override
	public int hashCode() {
		Object firstValue = this.first;
		int i = 0;
		int hashCode = (firstValue == null ? 0 : firstValue.hashCode()) * 31;
		Object secondValue = this.second;
		int hashCode2 = (hashCode + (secondValue == null ? 0 : secondValue.hashCode())) * 31;
		Object thirdValue = this.third;
		if (thirdValue != null) {
			i = thirdValue.hashCode();
		}
		return hashCode2 + i;
	}

	@Override
	public String toString() {
		// Nulls print as the word null, so components 1, null and "x" give (1, null, x).
		StringBuilder stringBuilder = new StringBuilder();
		stringBuilder.append('(');
		stringBuilder.append(this.first);
		stringBuilder.append(", ");
		stringBuilder.append(this.second);
		stringBuilder.append(", ");
		stringBuilder.append(this.third);
		stringBuilder.append(')');
		return stringBuilder.toString();
	}

}

/*
 * Composite key made of six KeyPart values. equals compares the parts one by one and hashCode
 * folds them in the order first to sixth.
 */
package unnamed;

public final class SixPartKey {
    public final KeyPart fifth;
    public final KeyPart first;
    public final KeyPart fourth;
    public final KeyPart second;
    public final KeyPart sixth;
    public final KeyPart third;

    public SixPartKey(KeyPart first, KeyPart second, KeyPart third, KeyPart fourth, KeyPart fifth, KeyPart sixth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || !(other instanceof SixPartKey)) {
            return false;
        }
        SixPartKey sixPartKey = (SixPartKey) other;
        // A mismatch in any one part makes the keys unequal; the checks run from first to sixth
        // and stop at the first difference.
        if (!ArgumentChecker.areEqual(this.first, sixPartKey.first) || !ArgumentChecker.areEqual(this.second, sixPartKey.second) || !ArgumentChecker.areEqual(this.third, sixPartKey.third) || !ArgumentChecker.areEqual(this.fourth, sixPartKey.fourth) || !ArgumentChecker.areEqual(this.fifth, sixPartKey.fifth) || !ArgumentChecker.areEqual(this.sixth, sixPartKey.sixth)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Nested form of ((((first*31+second)*31+third)*31+fourth)*31+fifth)*31+sixth. It calls
        // hashCode on each part directly, so every part must be non-null before the key is hashed.
        return this.sixth.hashCode() + ((this.fifth.hashCode() + ((this.fourth.hashCode() + ((this.third.hashCode() + ((this.second.hashCode() + (this.first.hashCode() * 31)) * 31)) * 31)) * 31)) * 31);
    }
}

/*
 * Enum of three severities numbered 0 to 2, each stored as a byte and returned by getNumber.
 */
package unnamed;

public enum Severity implements ProtoEnum {
    WARNING(0),
    ERROR(1),
    HIDDEN(2);

    public final byte value;

    Severity(int value) {
        this.value = (byte) value;
    }

    @Override
    public final int getNumber() {
        return this.value;
    }
}

/*
 * Enum of four modalities, each returning its number 0 to 3 through getNumber from a stored byte.
 */
package unnamed;

public enum Modality implements ProtoEnum {
    FINAL(0),
    OPEN(1),
    ABSTRACT(2),
    SEALED(3);

    public final byte value;

    Modality(int value) {
        this.value = (byte) value;
    }

    @Override
    public final int getNumber() {
        return this.value;
    }
}

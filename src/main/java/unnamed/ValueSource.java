/*
 * Supplies a value on demand together with a flag that says whether it is valid.
 */
package unnamed;

public interface ValueSource {
    Object getValue();

    boolean isValid();
}

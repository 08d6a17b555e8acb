/*
 * A ValueHolder that declares no further members.
 */
package unnamed;

public interface ValueSource2 extends ValueHolder {
}

/*
 * Reports whether the work is complete and exposes its result value.
 */
package unnamed;

public interface Timed {
    boolean isComplete();
    ResultValue getResult();
}

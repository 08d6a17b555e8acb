/*
 * Empty abstract base that implements ValueHolder and adds no members.
 */
package unnamed;

public abstract class AbstractHolder implements ValueHolder {
}

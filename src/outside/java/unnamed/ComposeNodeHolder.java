/*
 * Abstract base that keeps a fixed route node reference for its subclasses.
 */
package unnamed;

public abstract class ComposeNodeHolder {
    public final RouteNode node;

    public ComposeNodeHolder(RouteNode node) {
        super();
        this.node = node;
    }
}

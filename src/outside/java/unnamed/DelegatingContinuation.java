/*
 * Parent-data node whose create ignores both arguments and returns the node itself.
 */
package unnamed;

public final class DelegatingContinuation extends Node implements ParentDataNode {

    public Object result;

    @Override
    public final Object create(DensityProvider densityProvider, Object obj) {
        return this;
    }
}

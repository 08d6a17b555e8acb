/*
 * When collected, wraps the target and this node in a CollectScope and hands it to block, which
 * must be set first. It reports itself as not reusable.
 */
package unnamed;

public final class CollectingNode extends Node implements LocalReaderNode, CollectableNode {
    public ActionHandler block;

    @Override
    public final void onCollect(CollectTarget target) {
        CollectScope mouseEvent = new CollectScope(target, this);
        block.invoke(mouseEvent);
    }

    @Override
    public final boolean isReusable() {
        return false;
    }
}

/*
 * Builds a tree of path segments in which each node keeps its parent, its segment, its children,
 * its observers and a cached BaseNode. getOrCreateChild finds or appends the child for a segment,
 * giving it this node's enabled flag and options. addObserver clears only this node's cache, while
 * invalidate and onCleared clear it for the whole subtree. toString rebuilds the node's path by
 * recursing up to the root.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public class RouteNode extends BaseNode {
    public final RouteNode parent;
    public final PathSegment segment;
    public final ArrayList children;
    public final ArrayList observers;
    public BaseNode cache;

    public RouteNode(RouteNode parent, PathSegment segment, boolean enabled, NodeOptions options) {
        super(enabled, options);
        this.parent = parent;
        this.segment = segment;
        this.children = new ArrayList();
        this.observers = new ArrayList();
    }

    /**
     * Recurses depth first, so the cache of every node in the subtree is dropped.
     */
    public final void invalidate() {
        this.cache = null;
        Iterator iterator = this.children.iterator();
        while (true) {
            if (!iterator.hasNext()) {
                return;
            }
            RouteNode child = (RouteNode) iterator.next();
            child.invalidate();
        }
    }

    @Override
    public final void onCleared() {
        this.invalidate();
    }

    @Override
    public final String toString() {
        RouteNode parentNode = this.parent;
        String string = parentNode != null ? parentNode.toString() : null;
        PathSegment segment = this.segment;
        // E.g. a root with an empty segment prints /, its child with segment text a prints /a, and
        // an empty child of that prints /a/; a separator is added only when the parent's text does
        // not already end with one.
        if (string == null) {
            if (segment instanceof EmptySegment) {
                return "/";
            }
            return "/" + segment;
        }
        if (segment instanceof EmptySegment) {
            if (StringHelpers.endsWith(string, '/')) {
                return string;
            }
            return string + '/';
        }
        if (StringHelpers.endsWith(string, '/')) {
            return string + segment;
        }
        return string + '/' + segment;
    }

    public final RouteNode getOrCreateChild(PathSegment segment) {
        ArrayList arrayList = this.children;
        Iterator iterator = arrayList.iterator();
        Object obj;
        while (true) {
            if (!iterator.hasNext()) {
                obj = null;
                break;
            }
            obj = iterator.next();
            RouteNode child = (RouteNode) obj;
            // Linear search by equals that returns the first match, so this method does not add a
            // second child for an equal segment.
            if (!child.segment.equals(segment)) {
                continue;
            }
            break;
        }
        RouteNode node = (RouteNode) obj;
        if (node == null) {
            // The new child takes this node's enabled flag and options.
            node = new RouteNode(this, segment, this.enabled, options);
            arrayList.add(node);
        }
        return node;
    }

    public final void addObserver(RouteObserver observer) {
        if (observer == null) throw null;
        this.observers.add(observer);
        // Only this node's cache is dropped; the children keep theirs.
        this.cache = null;
    }
}

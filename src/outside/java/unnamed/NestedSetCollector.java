/*
 * Visitor that, for each class descriptor other than the root, adds the transformed contents of
 * its lazy member scope to a shared set.
 */
package unnamed;

import java.util.Collection;
import java.util.Set;

public final class NestedSetCollector extends NodeVisitor {
    public final h73 root;
    public final Set collected;
    public final ActionHandler transform;

    public NestedSetCollector(h73 classDescriptor, Set set, ActionHandler actionHandler) {
        this.root = classDescriptor;
        this.collected = set;
        this.transform = actionHandler;
    }

    @Override
    public final boolean visit(Object obj) {
        h73 classDescriptor = (h73) obj;
        classDescriptor.getClass();
        // Identity check: the root itself is never collected and always returns true.
        if (classDescriptor != this.root) {
            k13 memberScope = classDescriptor.j0();
            memberScope.getClass();
            if (memberScope instanceof LazyMemberScope) {
                // The transform's result is cast to a Collection and all of it is added; this is
                // the only path that returns false.
                this.collected.addAll((Collection) this.transform.invoke(memberScope));
                return false;
            }
        }
        return true;
    }
}

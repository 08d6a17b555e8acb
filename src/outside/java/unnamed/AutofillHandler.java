/*
 * Connects Compose semantics nodes to Android autofill for one host view. Construction flags the
 * view for autofill and requires it to have an autofill id. Focus changes become exit and entry
 * notifications on the bridge, and entry bounds are read from the node bounds table. Values
 * supplied by autofill are looked up by semantics id in the tree. They are pushed back into nodes
 * through the nodes' SET_TEXT and FILL semantics actions.
 */
package unnamed;

import android.graphics.Rect;
import android.util.SparseArray;
import android.view.autofill.AutofillId;
import android.view.autofill.AutofillValue;

public final class AutofillHandler extends AutofillCallbackBase implements SemanticsChangeListener, FocusChangeListener {
    public final SemanticsTree semantics;
    public boolean enabled;
    public final ComposeHostView view;
    public final NodeBoundsTable nodes;
    public final Rect bounds;
    public final AutofillId autofillId;
    public final PendingChanges pending;
    public final AutofillBridge root;
    public final String tag;

    public AutofillHandler(AutofillBridge root, SemanticsTree semantics, ComposeHostView view, NodeBoundsTable nodes, String str) {
        this.root = root;
        this.semantics = semantics;
        this.view = view;
        this.nodes = nodes;
        this.tag = str;
        this.bounds = new Rect();
        // 1 is View.IMPORTANT_FOR_AUTOFILL_YES, so the platform considers this view for autofill.
        view.setImportantForAutofill(1);
        AutofillIdHolder s = AutofillIds.ofView(view);
        AutofillId autofillId = s != null ? (AutofillId) s.value : null;
        // A view without an autofill id makes construction fail with an illegal-state error, so
        // every handler holds a non-null id.
        if (autofillId != null) {
            this.autofillId = autofillId;
            this.pending = new PendingChanges();
            return;
        }
        throw Errors.illegalState("Required value was null.");
    }

    @Override
    public final void onFocusChanged(FocusTarget previous, FocusTarget current) {
        ComposeHostView composeView = this.view;
        AutofillBridge bridge = this.root;
        // The previous target is handled first, so the bridge hears the exit before the entry.
        // Either side is skipped when it is null, has no layout node, or has semantics that are
        // not autofillable.
        if (previous != null) {
            UiNode previousNode = UiUtils.requireLayoutNode(previous);
            if (previousNode != null) {
                SemanticsConfig config = previousNode.semanticsConfig();
                if (config != null && ErrorLogger.isAutofillable(config)) {
                    int i = previousNode.semanticsId;
                    bridge.notifyExited(composeView, i);
                }
            }
        }
        if (current != null) {
            UiNode currentNode = UiUtils.requireLayoutNode(current);
            if (currentNode != null) {
                SemanticsConfig semantics = currentNode.semanticsConfig();
                if (semantics != null && ErrorLogger.isAutofillable(semantics)) {
                    int id = currentNode.semanticsId;
                    NodeBoundsTable table = this.nodes;
                    // The bounds table is consulted separately, and a node missing from it gets no
                    // entry notification.
                    UiNode boundsNode = (UiNode) table.nodeMap.get(id);
                    if (boundsNode != null) {
                        // A node whose state is -4 is left without any entry notification.
                        if (boundsNode.state == -4) {
                            return;
                        }
                        LongArrayHolder store = table.boundsStore;
                        int index = table.indexOf(boundsNode);
                        long[] values = (long[]) store.values;
                        // Bounds occupy two consecutive longs starting at the node's index: the
                        // first packs left and top, the second right and bottom.
                        long topLeft = values[index];
                        long bottomRight = values[index + 1];
                        // each long packs two ints: high half is x, low half is y
                        int left = (int) (topLeft >> 32);
                        // E.g. topLeft = (10L << 32) | 20 and bottomRight = (110L << 32) | 60 give
                        // Rect(10, 20, 110, 60).
                        bridge.notifyEntered(composeView, id, new Rect(left, (int) (topLeft & 4294967295L), (int) (bottomRight >> 32), (int) (4294967295L & bottomRight)));
                    }
                }
            }
        }
    }

    public final void applyAutofillValues(SparseArray sparseArray) {
        // Each key is a semantics id; ids with no node in the tree are skipped.
        int size = sparseArray.size();
        for (int i = 0; i < size; i++) {
            int key = sparseArray.keyAt(i);
            AutofillValue value = (AutofillValue) sparseArray.get(key);
            UiNode node = (UiNode) this.semantics.nodesById.get(key);
            if (node != null) {
                SemanticsConfig config = node.semanticsConfig();
                if (config != null) {
                    Registry properties = config.properties;
                    // When a node has both actions, both run: SET_TEXT gets the value's text
                    // wrapped as AnnotatedText, and FILL gets the AutofillValue wrapped in
                    // FillValue.
                    LabeledAction setTextAction = (LabeledAction) properties.get(SemanticsActions.SET_TEXT);
                    if (setTextAction != null) {
                        UnaryFunction action = (UnaryFunction) setTextAction.action;
                        if (action != null) {
                            action.invoke(new AnnotatedText(value.getTextValue().toString()));
                        }
                    }
                    LabeledAction fillAction = (LabeledAction) properties.get(SemanticsActions.FILL);
                    if (fillAction != null) {
                        UnaryFunction action = (UnaryFunction) fillAction.action;
                        if (action != null) {
                            action.invoke(new FillValue(value));
                        }
                    }
                }
            }
        }
    }
}
